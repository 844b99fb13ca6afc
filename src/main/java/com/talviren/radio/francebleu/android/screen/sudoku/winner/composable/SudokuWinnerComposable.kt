/*
 * Shows a sudoku victory screen as one padded, vertically scrollable column: a branded square
 * holding an illustration, a title, a centred message and a close button. The caller passes the
 * title and message as TextProperty values, which toText turns into displayed text. The caller
 * also passes a close callback that goes to the button unchanged. The screen keeps no state of its
 * own beyond the remembered scroll position. Spacing, colours and shapes come from the design
 * module's resources (DesignR), while the image and strings come from the app's own R.
 */
package com.talviren.radio.francebleu.android.screen.sudoku.winner.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.design.R as DesignR
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.button.iciButtonSizing
import com.talviren.radio.francebleu.android.design.extension.toText
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

/**
 * The caller's modifier comes first in the chain, so anything the caller adds is applied outside
 * this screen's own sizing, padding and scrolling.
 */
@Composable
fun SudokuWinnerScreen(
    victoryTitle: TextProperty,
    victoryText: TextProperty,
    onCloseButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding is placed before verticalScroll, so the margins stay fixed around the scroll
    // area and the content scrolls inside them.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = dimensionResource(id = DesignR.dimen.five_units),
                vertical = dimensionResource(id = DesignR.dimen.two_units),
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Image
        Box(
            modifier = Modifier
                .width(200.dp)
                .height(200.dp)
                .background(
                    color = colorResource(id = DesignR.color.token_bg_brand_secondary),
                    shape = RoundedCornerShape(dimensionResource(id = DesignR.dimen.one_unit)),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription leaves the illustration without a label for accessibility
            // services, so they skip it as decorative.
            Image(
                painter = painterResource(id = R.drawable.sudoku_victory),
                contentDescription = null,
            )
        }

        // This gap and the one below the message both use five_units, so the space above the title
        // matches the space below the text, while the title and message sit directly against each
        // other.
        Spacer(modifier = Modifier.height(dimensionResource(id = DesignR.dimen.five_units)))

        // Title
        Text(
            text = victoryTitle.toText(),
            color = colorResource(id = DesignR.color.token_text_primary),
            style = MaterialTheme.getIciTypography().mSemiBoldPoppins,
        )

        // Info
        Text(
            text = victoryText.toText(),
            color = colorResource(id = DesignR.color.token_text_secondary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.getIciTypography().baseRegular,
        )

        // The close button gets a fixed 250dp width, so its size does not follow the message width
        // or the screen width.
        Spacer(modifier = Modifier.height(dimensionResource(id = DesignR.dimen.five_units)))

        // Close button
        IciButton(
            buttonContentProperty = ButtonContentProperty.SoloText(
                text = TextProperty.Res(R.string.sudoku_close),
            ),
            buttonTypeProperty = ButtonTypeProperty.Primary,
            onClick = onCloseButtonClicked,
            sizing = iciButtonSizing().large,
            modifier = Modifier.width(250.dp),
        )
    }
}

/**
 * The function wraps the screen in IciTheme so the theme's typography and colours resolve. It
 * supplies sample string resources and a no-op close callback.
 */
@Composable
fun SudokuWinnerPreview() = IciTheme {
    // The modifier parameter is left out here, so the default empty Modifier is used.
    SudokuWinnerScreen(
        victoryTitle = TextProperty.Res(R.string.sudoku_winner_title_expert),
        victoryText = TextProperty.Res(R.string.sudoku_winner_normal),
        onCloseButtonClicked = {},
    )
}

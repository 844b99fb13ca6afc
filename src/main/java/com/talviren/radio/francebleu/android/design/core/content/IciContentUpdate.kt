/*
 * Builds a full-height update screen in Compose from one IciContentUpdateProperty: a logo header,
 * a thin divider, a centred panel and a wide primary button at the bottom. IciContentUpdate reads
 * the button label and onClick from the property itself. It passes the whole property to
 * UpdatePanelView, which reads the title and the optional message. The preview shows only the
 * theme, with no screen content.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.button.iciButtonSizing
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentUpdateProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun IciContentUpdate(
    property: IciContentUpdateProperty,
    modifier: Modifier = Modifier,
) {
    // The background is set on the caller's modifier, so the caller's size constraints decide how
    // far the primary colour reaches.
    Column(
        modifier = modifier.background(colorResource(R.color.token_bg_primary)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The logo is decorative: a null contentDescription makes accessibility services skip it.
        // Its width is a fixed 147dp, while its height comes from the four_units dimension.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ici_logo_boarding),
            contentDescription = null,
            modifier =
                Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.two_units),
                        vertical = dimensionResource(R.dimen.one_unit),
                    ).width(147.dp)
                    .height(dimensionResource(R.dimen.four_units)),
        )

        // A Spacer filled with the separator colour serves as a 1dp full-width divider line.
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(R.color.token_border_separator_subtle)),
        )
        // weight(1f) gives this Box all the height left after the logo, divider and button, so the
        // panel is centred in that space and the button sits at the bottom.
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            UpdatePanelView(property)
        }

        // The padding comes before fillMaxWidth, so the button spans the column width minus
        // three_units on each side.
        IciButton(
            ButtonContentProperty.SoloText(property.button),
            ButtonTypeProperty.Primary,
            property.onClick,
            modifier =
                Modifier
                    .padding(
                        start = dimensionResource(R.dimen.three_units),
                        end = dimensionResource(R.dimen.three_units),
                        bottom = dimensionResource(R.dimen.two_units),
                    ).fillMaxWidth(),
            size = iciButtonSizing().large,
        )
    }
}

/**
 * Stacks an illustration, a title and an optional message, each centred horizontally, inside the
 * space its caller gives it.
 */
@Composable
fun UpdatePanelView(
    property: IciContentUpdateProperty,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ici_with_notification),
            contentDescription = null,
            modifier =
                Modifier
                    .padding(bottom = dimensionResource(R.dimen.four_units)),
        )
        // The title is always shown, centred, in the semi-bold Poppins style from the Ici
        // typography.
        Text(
            text = property.title.text,
            color = colorResource(R.color.token_text_primary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.getIciTypography().mSemiBoldPoppins,
        )

        // When message is null, neither its Text nor its top padding is added, so the title is the
        // last element.
        property.message?.let {
            Text(
                text = it.text,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.one_unit)),
                color = colorResource(R.color.token_text_secondary),
                textAlign = TextAlign.Center,
                style = MaterialTheme.getIciTypography().baseRegular,
            )
        }
    }
}

/**
 * IciTheme wraps empty content here, so the preview shows only the theme and no update screen.
 */
@Composable
@Preview(showBackground = true)
fun UpdateScreenPreview() {
    IciTheme {
    }
}

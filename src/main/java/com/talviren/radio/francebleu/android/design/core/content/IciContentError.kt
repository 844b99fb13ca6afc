/*
 * Draws a full-screen error state as a centred column with an optional icon, an optional title, a
 * required message and an optional primary button, all read from one ErrorProperty. Each optional
 * part is emitted only when its field is non-null, so the column shrinks around what is present
 * and stays centred. A second composable renders sample connectivity text inside IciTheme for
 * previewing.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.button.iciButtonSizing
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun IciContentError(
    property: ErrorProperty,
    modifier: Modifier = Modifier,
) {
    // Because fillMaxSize makes the column take the whole area, Arrangement.Center centres the
    // content vertically. The grid-margin horizontal padding keeps the text and the full-width
    // button off the screen edges.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin_grid)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is drawn as a square four_units wide and high. Its spacer sits inside the let,
        // so the gap appears only when an icon does.
        property.icon?.let { icon ->
            Image(
                painter = painterResource(icon.imageRes),
                contentDescription = icon.contentDescription,
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.four_units))
                    .height(dimensionResource(id = R.dimen.four_units)),
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.two_units)))
        }
        // The title uses the primary text colour and a semibold style, while the message uses the
        // secondary colour and a regular style. No spacer separates the title from the message.
        property.title?.let { title ->
            Text(
                text = title.text,
                color = colorResource(id = R.color.token_text_primary),
                textAlign = TextAlign.Center,
                style = getIciTypography(MaterialTheme).mSemiBoldPoppins,
            )
        }
        // The message has no null guard, so every ErrorProperty must carry one, and it is always
        // drawn.
        Text(
            text = property.message.text,
            color = colorResource(id = R.color.token_text_secondary),
            textAlign = TextAlign.Center,
            style = getIciTypography(MaterialTheme).baseRegular,
        )
        // This spacer sits outside the action check, so a two_units gap is left under the message
        // even when no button follows.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.two_units)))
        // The button appears whenever action text is set, whatever onActionClick holds. With a
        // null callback, as in the preview below, the button still shows, but the safe call makes
        // a tap do nothing.
        property.action?.let { action ->
            IciButton(
                content = ButtonContentProperty.SoloText(action),
                type = ButtonTypeProperty.Primary,
                onClick = { property.onActionClick?.invoke() },
                modifier = Modifier.fillMaxWidth(),
                size = iciButtonSizing().large,
            )
        }
    }
}

/**
 * Both the icon and the callback are null here, so the sample shows the title, the message and a
 * button that does nothing when tapped.
 */
@Composable
fun IciContentErrorPreview() {
    IciTheme {
        IciContentError(
            property = ErrorProperty(
                icon = null,
                title = TextProperty(text = "Non connecté"),

                message = TextProperty(text = "Activez une connexion à internet pour écouter vos contenus sauvegardés"),
                action = TextProperty(text = "Activer internet"),
                onActionClick = null,
            ),

        )
    }
}

/*
 * Draws a player toast bar on the brand background, with a leading icon, a title that fills the
 * free width and a trailing dismiss button. All text and callbacks come from a
 * ToastPlayerProperty, so the caller decides the wording and what each tap does, and the bar
 * itself holds no state. A preview shows it inside IciTheme with sample text and empty callbacks.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.button.iciButtonSizing
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ToastPlayerProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun ToastPlayer(
    property: ToastPlayerProperty,
    modifier: Modifier = Modifier
) {

    Row(
        modifier = modifier
            .background(colorResource(id = R.color.token_bg_brand_primary))
            .clickable {
                // A tap anywhere on the row calls onClick, while the trailing button sends its own
                // tap to onDismiss instead.
                property.onClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is only decoration, so it has no content description and screen readers rely on
        // the title text beside it.
        Icon(
            painter = painterResource(id = R.drawable.watch),
            contentDescription = null,
            modifier = Modifier.padding(
                dimensionResource(id = R.dimen.two_units)
            ),
            tint = colorResource(id = R.color.token_icon_invert)
        )

        // Weight 1f lets the title take all the width the icon and button leave over, which keeps
        // the button at the end edge.
        Text(
            text = property.title.text,
            modifier = Modifier
                .weight(1f),
            color = colorResource(id = R.color.token_icon_invert),
            style = MaterialTheme.getIciTypography().baseMedium,
        )

        // The button passes onDismiss straight through, so dismissing stays apart from the row's
        // onClick.
        IciButton(
            type = ButtonTypeProperty.Icon,
            onClick = property.onDismiss,
            size = iciButtonSizing().icon,
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.two_units)),
            content = ButtonContentProperty.SoloText(property.button)
        )
    }
}

@Preview(showBackground = false)
@Composable
fun ToastPlayerPreview() {
    // The preview draws inside IciTheme, and its empty lambdas make taps do nothing.
    IciTheme {
        ToastPlayer(
            property = ToastPlayerProperty(
                title = TextProperty("Play episode !"),
                button = TextProperty("Dismiss"),
                onDismiss = { },
                onClick = { }
            )
        )
    }
}

/*
 * Renders an error card: a full-width panel with rounded corners and a secondary background, whose
 * content is stacked vertically and centered. ErrorProperty drives the layout, and its optional
 * parts (icon, title and action button) are left out when their fields are null. The message is
 * always shown. The button appears only when action text is set, and a tap calls onActionClick,
 * which may itself be null. A preview draws a sample card inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.button.iciButtonSizing
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun ErrorFeed(property: ErrorProperty, modifier: Modifier = Modifier) {
    // Background comes before padding in the modifier chain, so the rounded colored shape fills
    // the whole card and the three_units inset applies only to the content inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(R.color.token_bg_secondary),
                shape = RoundedCornerShape(
                    dimensionResource(R.dimen.three_quarters_unit)
                )
            )
            .padding(
                horizontal = dimensionResource(R.dimen.three_units),
                vertical = dimensionResource(R.dimen.three_units)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spacer sits inside this let block, so the two_units gap below the icon exists only
        // when an icon is drawn. The icon is a fixed four_units square whatever the drawable's own
        // size.
        property.icon?.let {
            Image(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.four_units))
                    .height(dimensionResource(R.dimen.four_units)),
                painter = painterResource(it.imageRes),
                contentDescription = it.contentDescription
            )
            Spacer(
                modifier = Modifier
                    .height(
                        dimensionResource(R.dimen.two_units)
                    )
            )
        }
        // No spacer follows the title, so it sits directly on top of the message text.
        property.title?.let {
            Text(
                text = it.text,
                style = MaterialTheme.iciTypography.mSemiBoldPoppins,
                color = colorResource(R.color.token_text_primary),
                textAlign = TextAlign.Center,
            )
        }
        // The message is the only part that is not optional. A card with every optional field null
        // still shows this centered secondary-colored text.
        Text(
            text = property.message.text,
            style = MaterialTheme.iciTypography.baseRegular,
            color = colorResource(R.color.token_text_secondary),
            textAlign = TextAlign.Center,
        )
        // Placing the spacer inside this block keeps a trailing gap off the bottom of the card
        // when there is no action.
        property.action?.let {
            Spacer(
                modifier = Modifier
                    .height(
                        dimensionResource(R.dimen.two_units)
                    )
            )
            // The action text becomes the button's only content. The click handler uses a safe
            // call, so the button still renders with a null onActionClick, and a tap then does
            // nothing.
            IciButton(
                modifier = Modifier.fillMaxWidth(),
                content = ButtonContentProperty.SoloText(it),
                type = ButtonTypeProperty.Primary,
                size = iciButtonSizing().large,
                onClick = { property.onActionClick?.invoke() }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ErrorViewComposablePreview() {
    IciTheme {
        // The preview fills every optional field so all parts of the card show, but onActionClick
        // is null, so its Retry button does nothing.
        ErrorFeed(
            property = ErrorProperty(
                title = TextProperty(text = "Erreur"),
                icon = ImageProperty.Resource(imageRes = R.drawable.ic_error, contentDescription = "search"),
                action = TextProperty(text = "Retry"),
                message = TextProperty(text = "Le service n'est pas encore disponible"),
                onActionClick = null
            )
        )
    }
}

/*
 * Draws a pill-shaped, clickable information chip with a leading icon, a bold label and a trailing
 * chevron in one row. IciInformationButton takes everything variable from an
 * InformationButtonProperty: the icon resource and its description, the label text and the click
 * callback. Colors, sizes and the chevron come from design resources. The outer Surface handles
 * clipping and clicks, while the inner Row draws the background and border and sets height and
 * padding. A preview renders the chip with sample values inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.atoms.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.InformationButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Holds no state: each click is forwarded to property.onClick. The caller-supplied modifier is
 * applied to the outer Surface ahead of the clip and click modifiers.
 */
@Composable
fun IciInformationButton(
    property: InformationButtonProperty,
    modifier: Modifier = Modifier,
) {
    // Clipping to the oval radius before clickable keeps the touch ripple inside the rounded shape
    // rather than a rectangle.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.radius_oval)))
            .clickable { property.onClick() }
    ) {
        // Background and border use the same oval shape as the clip, so their edges line up.
        // Padding comes after them in the chain, so it insets the content inside the drawn pill.
        // heightIn sets only a minimum, so taller content can still grow the row.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.token_bg_secondary),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_oval))
                )
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.token_border_primary),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_oval))
                )
                .heightIn(min = dimensionResource(id = R.dimen.five_units))
                .padding(
                    start = dimensionResource(id = com.talviren.radio.francebleu.android.design.R.dimen.one_unit_and_half),
                    end = dimensionResource(id = com.talviren.radio.francebleu.android.design.R.dimen.one_unit),
                )
        ) {
            // vectorResource loads the id as an ImageVector, so property.icon.imageRes must point
            // to a vector drawable.
            Image(
                imageVector = ImageVector.vectorResource(id = property.icon.imageRes),
                contentDescription = property.icon.contentDescription
            )

            Spacer(modifier = Modifier.width(dimensionResource(id = com.talviren.radio.francebleu.android.design.R.dimen.one_unit)))

            // The label and the chevron tint both use token_text_primary.
            Text(
                text = property.label.text,
                style = MaterialTheme.iciTypography.sBold,
                color = colorResource(id = R.color.token_text_primary)
            )

            Spacer(modifier = Modifier.width(dimensionResource(id = com.talviren.radio.francebleu.android.design.R.dimen.half_unit)))

            // The chevron is decorative, so it has no content description. It is sized as a square
            // of two_units on each side.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .width(dimensionResource(id = com.talviren.radio.francebleu.android.design.R.dimen.two_units))
                    .height(dimensionResource(id = com.talviren.radio.francebleu.android.design.R.dimen.two_units)),
                tint = colorResource(id = R.color.token_text_primary)
            )

        }
    }
}

@Preview
@Composable
fun IciInformationButtonPreview() {
    IciTheme {
        // The sample reuses the chevron drawable as the leading icon, with no description and a
        // click that does nothing.
        IciInformationButton(
            property = InformationButtonProperty(
                icon = ImageProperty.Resource(
                    imageRes = R.drawable.ic_chevron_right,
                    contentDescription = null
                ),
                label = TextProperty(text = "Information"),
                onClick = {}
            )
        )
    }
}

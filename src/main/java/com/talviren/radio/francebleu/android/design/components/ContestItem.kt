/*
 * Draws a contest entry as a rounded, tappable card row, with a square logo, a title over a
 * description, and a trailing arrow. All content and the tap handler come from one
 * ContestItemProperty, while sizes and colors come from design resources. The preview renders one
 * sample entry inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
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

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ContestItemProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun ContestItem(
    property: ContestItemProperty,
    modifier: Modifier = Modifier,
) {
    // Modifiers apply outside-in, so the caller's modifier wraps the whole card. The clip comes
    // before clickable to keep the ripple inside the rounded corners. Padding comes last, so the
    // padded margin is part of the tappable, colored area.
    Row(
        modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.one_unit)))
            .clickable(onClick = property.onClick)
            .background(colorResource(R.color.token_bg_secondary), RoundedCornerShape(dimensionResource(R.dimen.one_unit)))
            .padding(dimensionResource(R.dimen.three_units)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo must expose a drawable resource id through imageRes. It is decorative, since
        // contentDescription is null and the title carries the meaning, and it is always drawn at
        // a fixed nine-unit square.
        Image(
            painterResource(property.logo.imageRes),
            contentDescription = null,
            modifier =
                Modifier
                    .width(dimensionResource(R.dimen.nine_units))
                    .height(dimensionResource(R.dimen.nine_units)),
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.one_unit_and_half)))

        // With weight(1f), the text column takes whatever width is left after the logo, both
        // spacers and the arrow. Long text therefore wraps inside the column instead of pushing
        // the arrow off the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = property.title.text,
                color = colorResource(R.color.token_text_primary),
                style = MaterialTheme.iciTypography.baseSemiBoldPoppins,
            )
            Text(
                text = property.description.text,
                color = colorResource(R.color.token_text_secondary),
                style = MaterialTheme.iciTypography.sMedium,
            )
        }

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.three_units)))

        // The arrow is purely decorative, with no content description. The tap is handled by the
        // Row's clickable, not by this icon.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = colorResource(R.color.token_icon_secondary),
        )
    }
}

@Preview
@Composable
fun ContestItemPreview() {
    IciTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            // The onClick here is a no-op lambda, so tapping in the preview does nothing.
            ContestItem(
                property =
                    ContestItemProperty(
                        logo = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
                        title = TextProperty("Un concert des Exemples"),
                        description = TextProperty("Mercredi 2 juillet au Café Exemple à Lyon"),
                        onClick = {},

                    ),
            )
        }
    }
}

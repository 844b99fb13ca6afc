/*
 * Draws a small circular icon button: a six-unit square box with oval corners and the secondary
 * background colour, whose click runs the property's onClick. A three-unit icon from the property
 * sits centred inside.
 */
package com.talviren.radio.francebleu.android.design.atoms.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.proprety.components.ExternalLinkButtonProperty

@Composable
fun ExternalLinkButton(property: ExternalLinkButtonProperty) {
    // Modifier order matters: the end padding comes first, so it lies outside the six-unit square
    // and is neither tinted nor clickable. The clip comes before background and clickable, so both
    // the fill and the press ripple stay within the rounded shape.
    Box(
        modifier = Modifier.padding(end = dimensionResource(id = R.dimen.three_units))
            .width(dimensionResource(id = R.dimen.six_units))
            .height(dimensionResource(id = R.dimen.six_units))
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.radius_oval)))
            .background(color = colorResource(id = R.color.token_bg_secondary))
            .clickable(onClick = property.onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is half the box size on each side and is centred by contentAlignment.
        IciImage(
            property = property.icon,
            modifier =
                Modifier
                    .width(dimensionResource(id = R.dimen.three_units))
                    .height(dimensionResource(id = R.dimen.three_units)),
        )
    }
}

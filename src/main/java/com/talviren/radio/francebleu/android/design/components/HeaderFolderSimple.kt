/*
 * Renders a folder header as one top-aligned column: a cropped cover image, the title, an optional
 * description and a closing separator. Every shown value comes from a single HeaderFolderProperty.
 * The caller's modifier is applied only to the outer column, and each child builds its own
 * modifier from a fresh Modifier.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.atoms.separator.SeparatorLine
import com.talviren.radio.francebleu.android.design.atoms.shimmer.ShimmerBrush
import com.talviren.radio.francebleu.android.design.proprety.components.HeaderFolderProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun HeaderFolderSimple(
    property: HeaderFolderProperty,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding comes before the fixed height, so the cover is 200dp tall with two_units of
        // space above and below it, for example 200dp plus twice two_units overall. Clip comes
        // after the height, so the rounded corners bound only the image area. The shimmer
        // background is drawn after clipping, so it stays inside those corners behind the image.
        IciImage(
            property = property.cover,
            contentScale = ContentScale.Crop,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.two_units))
                    .height(200.dp)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.one_unit_and_half)))
                    .background(brush = ShimmerBrush()),
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = property.title.text,
            style = MaterialTheme.iciTypography.xlBold,
            color = colorResource(R.color.token_text_primary),
        )

        // When the description is null nothing is emitted, so the title is followed directly by
        // the separator.
        property.description?.let { description ->
            ExpandableDescription(description)
        }

        // The separator gets two_units of space above and below, separating the header from
        // whatever the caller places next.
        SeparatorLine(
            modifier =
                Modifier.padding(
                    top = dimensionResource(R.dimen.two_units),
                    bottom = dimensionResource(R.dimen.two_units),
                ),
        )
    }
}

/*
 * Draws a large folder header from one HeaderFolderProperty: the cover goes to IciImage, and the
 * title and optional description go to Text. The image and the text column sit side by side at
 * equal weight. A separator line is drawn after them.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
fun HeaderFolderLarge(
    property: HeaderFolderProperty,
    modifier: Modifier = Modifier,
) {
    // Only this Row receives the caller's modifier. The separator below is emitted as a sibling,
    // so the parent layout places it.
    Row(
        modifier = modifier.padding(
            top = dimensionResource(R.dimen.four_units),
            bottom = dimensionResource(R.dimen.three_units)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Clip comes before background, so the shimmer brush is painted inside the rounded shape.
        // Crop fills the fixed 335dp-high box without leaving gaps.
        IciImage(
            property = property.cover,
            modifier = Modifier
                .weight(0.5f)
                .height(335.dp)
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.one_unit_and_half)))
                .background(ShimmerBrush()),
            contentScale = ContentScale.Crop
        )
        // The start padding is taken out of this column's half of the width, so the text area ends
        // up narrower than the image.
        Column(
            modifier = Modifier
                .weight(0.5f)
                .padding(start = dimensionResource(R.dimen.three_units)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = property.title.text,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.token_text_primary),
                style = MaterialTheme.iciTypography.xlBold
            )
            // When description or its text is null, nothing is drawn and the column holds only the
            // title.
            property.description?.text?.let {
                Text(
                    text = it.text,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = colorResource(R.color.token_text_primary),
                    style = MaterialTheme.iciTypography.baseRegular
                )
            }
        }
    }
    // This sits outside the Row and ignores the modifier parameter, so its position depends on the
    // caller's layout.
    SeparatorLine(Modifier.padding(bottom = dimensionResource(R.dimen.two_units)))
}

/*
 * Lays out one entry of a program schedule as a horizontal row: a fixed-width timeline column on
 * the left, a gap, then a chronicle block that fills the remaining width. The row gets its margins
 * and widths from dimension resources and passes each half of its property to the matching child
 * composable. A preview composable renders one row with sample data.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramChronicleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramChronicleRowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramTimelineProperty

/**
 * The height is set to IntrinsicSize.Min, so the row is as tall as its children's minimum
 * intrinsic height. Both children then get that shared bounded height, so a child that fills its
 * height can match the taller side.
 */
@Composable
fun ProgramChronicleRow(property: ProgramChronicleRowProperty) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(R.dimen.horizontal_margin_grid))
        .height(IntrinsicSize.Min),
    verticalAlignment = Alignment.Top
) {
    // The width is fixed at five_units, so the timeline column stays the same size no matter how
    // long the chronicle text is.
    ProgramTimeline(
        property = property.timeline,
        modifier = Modifier.width(dimensionResource(R.dimen.five_units))
    )
    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.one_unit_and_half)))
    // Row measures its children in order, so fillMaxWidth here takes only the width left after the
    // timeline and the spacer.
    ProgramChronicle(
        property = property.chronicle,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * The click handlers are empty lambdas, so the preview renders without any behaviour attached.
 */
@Preview(showBackground = true)
@Composable
fun ProgramChronicleRowPreview() {
    ProgramChronicleRow(
        ProgramChronicleRowProperty(
            timeline = ProgramTimelineProperty(
                label = TextProperty("16h00"),
                button = RoundedButtonProperty(
                    animateProperty = AnimateProperty.None,
                    imageProperty = ImageProperty.Resource(R.drawable.ic_play, null),
                    size = RoundedButtonSizeProperty.MEDIUM,
                    onClick = {  }
                ),
                showLine = true
            ),
            chronicle = ProgramChronicleProperty(
                subtitle = TextProperty("Le 16/18 France Bleu Pays d’Auvergne"),
                title = TextProperty("Le 16/18 du mardi 18 avril"),
                cover = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                isLast = true,
                onClick = {}

            )
        )
    )

}

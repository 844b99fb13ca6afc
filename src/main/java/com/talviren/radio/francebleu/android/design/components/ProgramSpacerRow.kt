/*
 * Lays out one row of a program list: a ProgramTimeline in the left column, then a spacer in the
 * right column whose size is set by the property. Both children are read from a single
 * ProgramSpacerRowProperty. The row's margin padding, left column width and gap match
 * ProgramMoreRowShimmer, so rows of either kind stack with aligned columns.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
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

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.spacer.IciSpacer
import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramSpacerRowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramTimelineProperty

@Composable
fun ProgramSpacerRow(
    property: ProgramSpacerRowProperty,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so its effects apply before the full width,
    // margin padding and intrinsic height set here.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin_grid))
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The width is fixed at five units, so the timeline column keeps the same width whatever
        // its label text is.
        ProgramTimeline(
            property.timeline,
            modifier = Modifier
                .width(dimensionResource(R.dimen.five_units))
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.one_unit_and_half)))
        // The right column's size comes wholly from property.spacer, for example
        // SpacerProperty.FiveUnits in the preview.
        IciSpacer(property = property.spacer)
    }
}

@DevicePreviews
@Composable
fun ProgramSpacerRowPreview() {
    // Sample data: a 16h00 label, a medium play button with no animation and an empty click
    // handler, a visible timeline line, and a five-unit spacer.
    ProgramSpacerRow(
        property = ProgramSpacerRowProperty(
            timeline = ProgramTimelineProperty(
                label = TextProperty("16h00"),
                button = RoundedButtonProperty(
                    animateProperty = AnimateProperty.None,
                    imageProperty = ImageProperty.Resource(R.drawable.ic_play, null),
                    size = RoundedButtonSizeProperty.MEDIUM,
                    onClick = {}
                ),
                showLine = true

            ),
            spacer = SpacerProperty.FiveUnits
        )
    )
}

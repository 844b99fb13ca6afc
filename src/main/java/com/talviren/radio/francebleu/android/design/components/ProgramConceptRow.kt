/*
 * Lays out one program entry as a horizontal row: a fixed-width timeline column on the left, a
 * fixed gap, then the program concept filling the rest of the width. All content comes from a
 * single ProgramConceptRowProperty, whose timeline and concept parts are passed unchanged to
 * ProgramTimeline and ProgramConcept. A preview renders the row with sample data and no-op click
 * handlers.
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
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramConceptProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramConceptRowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramTimelineProperty

@Composable
fun ProgramConceptRow(property: ProgramConceptRowProperty) {
    // The height is set to IntrinsicSize.Min, which gives the row a bounded height equal to the
    // largest minimum intrinsic height of its children. Children that fill their height can then
    // stretch to match the tallest one instead of facing an unbounded height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.horizontal_margin_grid))
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top,
    ) {
        // The timeline width is fixed by the five_units dimension, so the timeline column keeps
        // the same width whatever the concept's content.
        ProgramTimeline(
            property = property.timeline,
            modifier = Modifier
                .width(dimensionResource(R.dimen.five_units)),
        )
        Spacer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.one_unit_and_half)),
        )
        // This child is placed last because Row measures unweighted children in order, each
        // against the width still left. Here fillMaxWidth takes only what remains after the
        // timeline and spacer; placed first, it would take the whole row.
        ProgramConcept(
            property = property.concept,
            modifier = Modifier
                .fillMaxWidth(),
        )
    }
}

@DevicesPreviews
@Composable
fun ProgramConceptRowPreview() {
    ProgramConceptRow(
        property = ProgramConceptRowProperty(
            timeline = ProgramTimelineProperty(
                label = TextProperty("16h00"),
                button = RoundedButtonProperty(
                    animateProperty = AnimateProperty.None,
                    imageProperty = ImageProperty.Resource(R.drawable.ic_play, null),
                    size = RoundedButtonSizeProperty.MEDIUM,
                    onClick = {},
                ),
                showLine = true,
            ),
            concept = ProgramConceptProperty(
                title = TextProperty("Le 16/18 France Bleu Pays d’Auvergne"),
                subtitle = TextProperty("Le 16/18 du mardi 18 avril"),
                cover = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                onDetailClick = {},
                expended = false,
            ),
        ),
    )
}

/*
 * Lays out a programme row whose right side is a More control instead of programme details. The
 * timeline column sits on the left at a fixed width, followed by a fixed gap, and the More element
 * is centred in the remaining width. The row reads its timeline and more parts from
 * ProgramMoreRowProperty and passes each on unchanged; what toggling does is decided by the
 * onToggle callback carried in MoreProperty. The outer row uses the same padding, widths and gap
 * as ProgramLiveRow, so the timeline columns of both row types line up.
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
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.MoreProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramMoreRowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramTimelineProperty

@Composable
fun ProgramMoreRow(property: ProgramMoreRowProperty) {
    // The row is full width inside the grid margin. IntrinsicSize.Min bounds its height to the
    // tallest child's minimum intrinsic height, so the timeline and the More area are laid out
    // against one shared height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.horizontal_margin_grid))
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The timeline takes its fixed five_units width first. The spacer's width is also claimed
        // before the inner row is measured.
        ProgramTimeline(
            property.timeline,
            Modifier.width(dimensionResource(id = R.dimen.five_units))
        )

        Spacer(Modifier.width(dimensionResource(id = R.dimen.one_unit_and_half)))

        // The inner row takes only the width left after the timeline and the spacer.
        // Arrangement.Center then places More in the middle of that leftover space, not against
        // the spacer.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            More(
                property.more
            )
        }
    }
}

/**
 * Preview with sample French labels, the slide_down icon and empty toggle and play handlers, so
 * nothing reacts to clicks.
 */
@Preview(locale = "fr", fontScale = 1f)
@Composable
fun ProgramRowPreview() {
    ProgramMoreRow(
        property = ProgramMoreRowProperty(
            timeline = ProgramTimelineProperty(
                label = TextProperty("16h00"),
                button = RoundedButtonProperty(
                    animateProperty = AnimateProperty.None,
                    ImageProperty.Resource(
                        R.drawable.ic_play
                    ),
                    size = RoundedButtonSizeProperty.MEDIUM,
                    onClick = {}
                ),
                showLine = true
            ),
            more = MoreProperty(
                label = TextProperty(
                    text = "Voir les chroniques"
                ),
                icon = ImageProperty.Resource(
                    R.drawable.slide_down
                ),
                onToggle = {}
            )
        )
    )

}

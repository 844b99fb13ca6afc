/*
 * Lays out one live-programme entry as a row: a fixed-width timeline column on the left, a fixed
 * gap, then the live programme details filling the width that is left. Everything drawn comes from
 * the ProgramLiveRowProperty passed in. The row keeps no state of its own and hands the timeline
 * and live parts to ProgramTimeline and ProgramLive unchanged. A preview function renders it with
 * sample French content.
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
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramLiveProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramLiveRowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramTimelineProperty

@Composable
fun ProgramLiveRow(property: ProgramLiveRowProperty) {
    // The row spans the full width minus the grid's horizontal margin on each side.
    // IntrinsicSize.Min sets its height to the largest minimum intrinsic height among the
    // children. This gives every child a bounded height to measure against, so a child that fills
    // its height matches the tallest sibling instead of growing without limit.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.horizontal_margin_grid))
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The timeline is pinned to five_units wide. Row measures unweighted children in order, so
        // the timeline and the spacer take their width before ProgramLive is measured.
        ProgramTimeline(
            property.timeline,
            Modifier.width(dimensionResource(id = R.dimen.five_units))
        )

        Spacer(Modifier.width(dimensionResource(id = R.dimen.one_unit_and_half)))

        // fillMaxWidth here gets only the width left over after the timeline and the spacer, not
        // the full row width.
        ProgramLive(
            property.live,
            Modifier.fillMaxWidth()
        )
    }
}

/**
 * Renders the row with a French locale and unscaled fonts. The click callbacks are empty, so the
 * preview does nothing when tapped.
 */
@Preview(locale = "fr", fontScale = 1f)
@Composable
fun ProgramLiveRowPreview() {
    ProgramLiveRow(
        property = ProgramLiveRowProperty(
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
            live = ProgramLiveProperty(
                title = TextProperty(
                    text = "Le 16/18 France Bleu Pays d’Auvergne"
                ),
                subtitle = TextProperty(
                    text = "Le 16/18 du mardi 18 avril"
                ),
                cover = ImageProperty.Resource(
                    R.drawable.ic_android_black_24dp,
                ),
                onDetailClick = {},
                expended = false

            )
        )
    )
}

/*
 * Draws the loading placeholder for the replay detail screen as shimmer blocks laid out like the
 * loaded page. The public entry point picks a two-pane layout on very large screens and a single
 * column otherwise. Both layouts stack the same header: a 200dp block, two short text bars, a
 * separator-framed row with a round block and two lines, a 92dp block and an expandable text
 * placeholder. The expressions placeholders go below the header in the single column and into a
 * right-hand pane in the two-pane layout. Nothing here holds state; sizes come from dimension
 * resources and fixed dp values.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.separator.SeparatorLine
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.components.ExpandableShimmer
import com.talviren.radio.francebleu.android.design.components.ExpressionFtvShimmer
import com.talviren.radio.francebleu.android.design.components.ExpressionFtvTabShimmer
import com.talviren.radio.francebleu.android.design.components.SubsectionTitleShimmer
import com.talviren.radio.francebleu.android.design.configuration.isLargeScreen
import com.talviren.radio.francebleu.android.design.configuration.isVeryLargeScreen
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * Shimmer on ftv replay detail screen
 */
private const val NB_HIGHLIGHTS_LARGE_ITEMS = 3
/**
 * Number of stacked ExpressionFtvShimmer rows in every list variant, used by the single-column
 * list and by the tablet right pane; NB_HIGHLIGHTS_LARGE_ITEMS above sets the tiles per row in the
 * grid variant.
 */
private const val NB_LIST_ITEMS = 10

/**
 * Only the chosen layout receives the caller's modifier. A large but not very large screen still
 * takes the phone branch and gets the tile grid from ExpressionsFtvShimmer.
 */
@Composable
fun IciContentFtvReplayDetailsShimmer(
    modifier: Modifier = Modifier,
) {
    if (isVeryLargeScreen()) {
        FtvReplayDetailShimmerTablet(modifier)
    } else {
        FtvReplayDetailShimmerPhone(modifier)
    }
}

/**
 * Each tile has weight 1f, so with NB_HIGHLIGHTS_LARGE_ITEMS = 3 the row leaves two four_units
 * gaps and splits the rest of the width into three equal tiles.
 */
@Composable
private fun ExpressionsFtvRowShimmer() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.four_units)),
        verticalAlignment = Alignment.Top
    ) {
        // The loop index is unused; the loop only repeats the tile.
        for (i in 0 until NB_HIGHLIGHTS_LARGE_ITEMS) {
            ExpressionFtvTabShimmer(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = dimensionResource(R.dimen.seven_units))
            )
        }
    }
}

/**
 * Emits its children without a container of its own, so they stack inside the caller's Column.
 * Only the phone layout calls it.
 */
@Composable
private fun ExpressionsFtvShimmer() {
    SubsectionTitleShimmer()
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.one_unit_and_half)))
    // Large screens get two rows of three, six tiles in all. Smaller screens get NB_LIST_ITEMS =
    // 10 list rows, each followed by a spacer, so a gap also trails the last row.
    if (isLargeScreen()) {
        // 3 per line
        ExpressionsFtvRowShimmer()
        ExpressionsFtvRowShimmer()
    } else {
        for (i in 0 until NB_LIST_ITEMS) {
            ExpressionFtvShimmer()
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.one_unit_and_half)))
        }
    }
}

/**
 * Single-column layout used below the very-large breakpoint, covering header, separators and the
 * expressions section in one scroll-free Column.
 */
@Composable
private fun FtvReplayDetailShimmerPhone(modifier: Modifier = Modifier) {
    // Padding is chained after background and fillMaxSize, so the white fill also covers the side
    // and top margins.
    Column(
        modifier = modifier
            .background(colorResource(R.color.white))
            .fillMaxSize()
            .padding(
                start = dimensionResource(R.dimen.horizontal_margin_grid),
                top = dimensionResource(R.dimen.three_units),
                end = dimensionResource(R.dimen.horizontal_margin_grid),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Full-width block with rounded corners, sized like the main image area.
        Shimmer(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            radius = dimensionResource(R.dimen.one_unit_and_half),
        )
        // Fixed widths of 73dp and 275dp make the two bars read as a short label and a longer
        // title line, not full-width text.
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.two_units))
                .width(73.dp)
                .height(dimensionResource(R.dimen.two_units)),
            radius = dimensionResource(R.dimen.three_quarters_unit),
        )
        Shimmer(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.one_unit_and_half))
                .width(275.dp)
                .height(dimensionResource(R.dimen.two_units_and_half)),
            radius = dimensionResource(R.dimen.three_quarters_unit),
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.three_units)))
        // This separator and the one after the row frame the round block and its two text lines.
        SeparatorLine()
        Row(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.one_unit_and_half),
                bottom = dimensionResource(R.dimen.one_unit_and_half),
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A square of six_units rounded with radius_oval, so it renders as a circle.
            Shimmer(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.six_units))
                    .height(dimensionResource(R.dimen.six_units)),
                radius = dimensionResource(R.dimen.radius_oval),
            )
            Column(
                modifier = Modifier.padding(start = dimensionResource(R.dimen.one_unit_and_half)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Shimmer(
                    modifier = Modifier
                        .width(135.dp)
                        .height(dimensionResource(R.dimen.two_units_and_half))
                )
                Shimmer(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.one_unit))
                        .width(135.dp)
                        .height(dimensionResource(R.dimen.two_units_and_half))
                )
            }
        }
        SeparatorLine()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))
        Shimmer(
            modifier = Modifier
                .fillMaxWidth()
                .height(92.dp),
            radius = dimensionResource(R.dimen.one_unit_and_half),
        )
        // Vertical padding sets the gap to the 92dp block above and to the last separator below.
        ExpandableShimmer(
            Modifier.padding(
                top = dimensionResource(R.dimen.two_units),
                bottom = dimensionResource(R.dimen.three_units)
            )
        )
        SeparatorLine()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.three_units)))
        // Expressions section, laid out as tiles or a list depending on isLargeScreen.
        ExpressionsFtvShimmer()
    }
}

/**
 * Two-pane layout. Weights 7.7 and 4 give the left pane 7.7 / 11.7, about 66%, of the width left
 * after the outer margins, and the right pane the rest.
 */
@Composable
private fun FtvReplayDetailShimmerTablet(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(
            start = dimensionResource(R.dimen.horizontal_margin_grid),
            top = dimensionResource(R.dimen.two_units),
            end = dimensionResource(R.dimen.horizontal_margin_grid),
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(7.7f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Repeats the phone header blocks with the same white fill and margins, but stops
            // after the expandable placeholder. The expressions section moves to the right pane
            // instead.
            Column(
                modifier = modifier
                    .background(colorResource(R.color.white))
                    .fillMaxSize()
                    .padding(
                        start = dimensionResource(R.dimen.horizontal_margin_grid),
                        top = dimensionResource(R.dimen.three_units),
                        end = dimensionResource(R.dimen.horizontal_margin_grid),
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Shimmer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    radius = dimensionResource(R.dimen.one_unit_and_half),
                )
                Shimmer(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.two_units))
                        .width(73.dp)
                        .height(dimensionResource(R.dimen.two_units)),
                    radius = dimensionResource(R.dimen.three_quarters_unit),
                )
                Shimmer(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.one_unit_and_half))
                        .width(275.dp)
                        .height(dimensionResource(R.dimen.two_units_and_half)),
                    radius = dimensionResource(R.dimen.three_quarters_unit),
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.three_units)))
                SeparatorLine()
                Row(
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.one_unit_and_half),
                        bottom = dimensionResource(R.dimen.one_unit_and_half),
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Shimmer(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.six_units))
                            .height(dimensionResource(R.dimen.six_units)),
                        radius = dimensionResource(R.dimen.radius_oval),
                    )
                    Column(
                        modifier = Modifier.padding(start = dimensionResource(R.dimen.one_unit_and_half)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Shimmer(
                            modifier = Modifier
                                .width(135.dp)
                                .height(dimensionResource(R.dimen.two_units_and_half))
                        )
                        Shimmer(
                            modifier = Modifier
                                .padding(top = dimensionResource(R.dimen.one_unit))
                                .width(135.dp)
                                .height(dimensionResource(R.dimen.two_units_and_half))
                        )
                    }
                }
                SeparatorLine()
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))
                Shimmer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(92.dp),
                    radius = dimensionResource(R.dimen.one_unit_and_half),
                )
                // Bottom three_units padding ends the left pane; no separator follows because
                // nothing is stacked below it.
                ExpandableShimmer(
                    Modifier.padding(
                        top = dimensionResource(R.dimen.two_units),
                        bottom = dimensionResource(R.dimen.three_units)
                    )
                )
            }
        }
        // The start padding of three_units sits inside the pane's weighted width and keeps the
        // list clear of the left pane.
        Column(
            modifier = Modifier
                .weight(4f)
                .padding(start = dimensionResource(R.dimen.three_units)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Matches the three_units top padding of the left pane's inner Column, so the
            // subsection title starts level with the 200dp block.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.three_units)))
            SubsectionTitleShimmer()
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.one_unit_and_half)))
            // Always the list of NB_LIST_ITEMS rows, never the tile grid, because this pane is
            // narrow even on very large screens.
            for (i in 0 until NB_LIST_ITEMS) {
                ExpressionFtvShimmer()
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.one_unit_and_half)))
            }
        }
    }
}

/**
 * Calls the private phone layout directly, skipping the screen-size check, so it renders whatever
 * the preview size is. IciTheme wraps it for theming, and PreviewLightDark renders light and dark
 * variants.
 */
@Composable
@PreviewLightDark
fun FtvReplayDetailShimmerPhonePreview() {
    IciTheme {
        FtvReplayDetailShimmerPhone()
    }
}

/**
 * Same approach for the two-pane layout, which is visible in previews only through this direct
 * call.
 */
@Composable
@PreviewLightDark
fun FtvReplayDetailShimmerTabletPreview() {
    IciTheme {
        FtvReplayDetailShimmerTablet()
    }
}

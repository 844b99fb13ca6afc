/*
 * Draws a grey loading placeholder for a web radio detail header, built only from Shimmer blocks
 * and an IciButtonLargeShimmer. The public composable picks a tablet layout (artwork left, text
 * column right) or a phone layout (artwork centred above the text) through isLargeScreen, then
 * adds one bar below that both layouts share. Both layouts reuse the private timeline placeholder,
 * a thin track with two small blocks at opposite ends. Sizes come from dimension resources plus a
 * few fixed dp widths, and no state is kept, so each composition draws the same shapes.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButtonLargeShimmer
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.configuration.isLargeScreen
import com.talviren.radio.francebleu.android.design.theme.IciTheme

/**
 * Web radio detail header loading placeholder. The layout depends on the current screen size.
 */
@Composable
fun WebRadioDetailHeaderShimmer(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is used only here, with vertical padding added around the whole
    // placeholder; the inner layouts get fresh modifiers, so caller settings never reach them
    // twice.
    Column(
        modifier = modifier.padding(vertical = dimensionResource(id = R.dimen.three_units)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The branch is chosen each time this composes. The tablet variant leaves a six_units gap
        // before the shared bar and the phone variant leaves five_units.
        if (isLargeScreen()) {
            WebRadioDetailHeaderShimmerTablet(modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.six_units)))
        } else {
            WebRadioDetailHeaderShimmerPhone(modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.five_units)))
        }

        // Shared trailing bar with a fixed 168dp width, so it does not follow the 200dp width of
        // the blocks above.
        Shimmer(
            modifier = Modifier
                .width(168.dp)
                .height(dimensionResource(id = R.dimen.three_units)),
            radius = dimensionResource(id = R.dimen.three_quarters_unit)
        )
    }
}

@Composable
private fun WebRadioDetailHeaderShimmerTablet(modifier: Modifier = Modifier) {
    // Row places the artwork square and the text column side by side with their tops aligned.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The end padding comes before the size in the chain, so the gap lies outside the square
        // and the drawn artwork keeps its full 200 by 200dp.
        Shimmer(
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.three_units))
                .width(200.dp)
                .height(200.dp),
            radius = dimensionResource(id = R.dimen.one_unit_and_half)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Shimmer(
                modifier = Modifier
                    .width(200.dp)
                    .height(dimensionResource(id = R.dimen.two_units_and_half)),
                radius = dimensionResource(id = R.dimen.three_quarters_unit)
            )
            Shimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.one_unit))
                    .width(160.dp)
                    .height(dimensionResource(id = R.dimen.two_units)),
                radius = dimensionResource(id = R.dimen.three_quarters_unit)
            )
            // The timeline sets no width of its own, and its track uses fillMaxWidth. It therefore
            // spans whatever width this column is given, and the two_units_and_half bottom padding
            // separates it from the bar below.
            WebRadioDetailTimelineShimmer(
                modifier = Modifier.padding(
                    top = dimensionResource(id = R.dimen.two_units),
                    bottom = dimensionResource(id = R.dimen.two_units_and_half)
                )
            )
            Shimmer(
                modifier = Modifier
                    .width(200.dp)
                    .height(dimensionResource(id = R.dimen.two_units_and_half)),
                radius = dimensionResource(id = R.dimen.three_quarters_unit)
            )
            // The width is set before the top padding, so the padding adds space above without
            // narrowing the button. The 200dp matches the text bars above.
            IciButtonLargeShimmer(
                modifier = Modifier
                    .width(200.dp)
                    .padding(top = dimensionResource(id = R.dimen.three_units))
            )
        }
    }
}

@Composable
private fun WebRadioDetailHeaderShimmerPhone(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this inner group is centred, through align, so the artwork and title bars sit
        // mid-screen while the timeline, bar and button below keep start alignment.
        Column(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Shimmer(
                modifier = Modifier
                    .width(200.dp)
                    .height(200.dp),
                radius = dimensionResource(id = R.dimen.one_unit_and_half)
            )
            Shimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.three_units))
                    .width(200.dp)
                    .height(dimensionResource(id = R.dimen.two_units_and_half)),
                radius = dimensionResource(id = R.dimen.three_quarters_unit)
            )
            Shimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.one_unit))
                    .width(160.dp)
                    .height(dimensionResource(id = R.dimen.two_units)),
                radius = dimensionResource(id = R.dimen.three_quarters_unit)
            )
        }
        // The timeline fills the width of the phone column, unlike the fixed-width blocks above
        // it.
        WebRadioDetailTimelineShimmer(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.two_units)))
        // Vertical padding adds two_units_and_half both above and below this bar, which spaces it
        // from the timeline and the button.
        Shimmer(
            modifier = Modifier
                .padding(vertical = dimensionResource(id = R.dimen.two_units_and_half))
                .width(200.dp)
                .height(dimensionResource(id = R.dimen.three_units)),
            radius = dimensionResource(id = R.dimen.three_quarters_unit)
        )
        // On phones the button stretches across the full width, where the tablet layout fixes it
        // at 200dp.
        IciButtonLargeShimmer(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Progress-style placeholder: a half_unit-tall track with two four_units-wide blocks beneath it,
 * spaced one_unit below.
 */
@Composable
private fun WebRadioDetailTimelineShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Shimmer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.half_unit)),
            radius = dimensionResource(id = R.dimen.three_quarters_unit)
        )
        Row(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.one_unit)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Shimmer(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.four_units))
                    .height(dimensionResource(id = R.dimen.two_units)),
                radius = dimensionResource(id = R.dimen.three_quarters_unit)
            )
            // The weighted spacer takes the leftover row width and pushes the second block to the
            // end of the row. weight is only available in a Row or Column scope.
            Spacer(modifier = Modifier.weight(1f))
            Shimmer(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.four_units))
                    .height(dimensionResource(id = R.dimen.two_units)),
                radius = dimensionResource(id = R.dimen.three_quarters_unit)
            )
        }
    }
}

/**
 * Wraps the phone layout in IciTheme so theme values resolve. It always shows the phone variant,
 * whatever the screen size.
 */
@Composable
fun DirectShimmerPhonePreview() {
    IciTheme {
        WebRadioDetailHeaderShimmerPhone()
    }
}

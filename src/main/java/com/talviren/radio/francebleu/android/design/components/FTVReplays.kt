/*
 * Renders a replays section: a header with a title and a see-more action above a horizontally
 * scrolling row of small replay cards, all taken from one FTVReplaysProperty. The Column paints
 * the secondary dark background and the vertical padding, the header gets its own grid margins,
 * and the row reuses the property's horizontal margin as its content padding.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.FTVReplaysProperty

@Composable
internal fun FTVReplays(property: FTVReplaysProperty, modifier: Modifier = Modifier) {
    // Only vertical padding is set here; horizontal insets are given to each child, so the card
    // row's padding sits inside the scrolling row rather than narrowing the column.
    Column(
        modifier = modifier
            .fillWidthOfParent(marginHorizontal = property.marginHorizontal.toDp())
            .background(colorResource(R.color.token_bg_secondary_dark))
            .padding(
                start = 0.dp,
                top = dimensionResource(R.dimen.three_units),
                end = 0.dp,
                bottom = dimensionResource(R.dimen.four_units),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click callback and seeMore pass through unchanged; the header's horizontal grid
        // margin is separate from property.marginHorizontal, which the row uses.
        FTVReplaySectionSeeMore(
            title = property.title,
            onSeeMoreButtonClick = property.onSeeMoreButtonClick,
            seeMore = property.seeMore,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.horizontal_margin_grid),
                top = 0.dp,
                end = dimensionResource(R.dimen.horizontal_margin_grid),
                bottom = dimensionResource(R.dimen.two_units)
            )
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.two_units)))
        LazyRow(
            contentPadding = PaddingValues(horizontal = property.marginHorizontal.toDp()),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.one_unit))
        ) {
            // Draws one CardReplaySmall per entry, in list order; an empty list draws no cards.
            items(property.cards) { card ->
                CardReplaySmall(card)
            }
        }
    }
}

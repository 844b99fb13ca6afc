/*
 * Draws a fixed-column grid of shimmer placeholders, each rendered by ComposableShimmerProperty,
 * with user scrolling turned off. Its span rule lets some shimmer kinds sit side by side in single
 * cells while every other kind takes a whole row, and on large screens articles join the
 * single-cell kinds.
 */
package com.talviren.radio.francebleu.android.design.core.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.configuration.isLargeScreen
import com.talviren.radio.francebleu.android.design.core.content.ComposableShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty

@Suppress("ModifierMissing")
@Composable
fun LazyVerticalGridListShimmerProperties(
    items: List<ShimmerProperty>,
    column: Int,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    state: LazyGridState = rememberLazyGridState(),
) {
    // The screen-size result is read once here and captured by the span lambda, so every item is
    // sized against the same answer.
    val largeScreen = isLargeScreen()
    // Spacing is set only between columns, so consecutive rows get no gap from this grid.
    LazyVerticalGrid(
        columns = GridCells.Fixed(column),
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.three_units), Alignment.Start),
        userScrollEnabled = false
    ) {
        itemsIndexed(
            items = items,
            // Cards, podcasts and (on large screens) articles take one cell; everything else spans the full row
            span = { _, item ->
                if (item !is ShimmerProperty.ArticleCard &&
                    !(item is ShimmerProperty.Article && largeScreen) &&
                    item !is ShimmerProperty.Podcast) {
                    // Example: with column = 3, a full-row item gets span 3 and the item after it
                    // starts a new row.
                    GridItemSpan(column)
                } else {
                    // Example: with column = 3, three consecutive Podcast items share one row.
                    GridItemSpan(1)
                }
            }
        ) { _, item ->
            ComposableShimmerProperty(item)
        }
    }
}

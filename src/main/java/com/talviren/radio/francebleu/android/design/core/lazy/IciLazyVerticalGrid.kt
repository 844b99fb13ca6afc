/*
 * Shows a list of item properties in a vertical lazy grid with a fixed number of columns. The
 * property supplies the horizontal margins, and the caller supplies top and bottom padding. Each
 * item is drawn by ComposableProperty, and a span rule decides whether it fills one cell or a
 * whole row. When the property's scrollToTop flag is true, an effect animates the given grid state
 * back to the first item.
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.core.content.ComposableProperty
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleSimpleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardReplayLargeProperty
import com.talviren.radio.francebleu.android.design.proprety.components.LazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.components.PodcastProperty

@Composable
fun IciLazyVerticalGrid(
    property: LazyVerticalGridProperty,
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    contentPaddingTop: Dp = 0.dp,
    contentPaddingBottom: Dp = 0.dp,
) {
    // The same margin is used for start and end, so the content is inset evenly on both sides,
    // while the vertical padding defaults to 0 dp.
    val paddingValues =
        PaddingValues(
            start = property.marginHorizontal.toDp(),
            top = contentPaddingTop,
            end = property.marginHorizontal.toDp(),
            bottom = contentPaddingBottom,
        )

    // Columns get three_units of space between them and are packed toward the start of the row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(property.columnCount),
        state = state,
        contentPadding = paddingValues,
        horizontalArrangement = Arrangement
            .spacedBy(
                dimensionResource(id = R.dimen.three_units),
                Alignment.Start,
            ),
        modifier = modifier,
    ) {
        itemsIndexed(
            property.items,
            // Card-like items take a single cell; every other item spans the full row.
            span = { _, item ->
                if ((item is ArticleProperty && item !is ArticleSimpleProperty) ||
                    item is PodcastProperty ||
                    item is CardReplayLargeProperty
                ) {
                    GridItemSpan(1)
                } else {
                    // With columnCount 3, such an item returns GridItemSpan(3), so it sits alone
                    // on its row.
                    GridItemSpan(property.columnCount)
                }
            },
        ) { _, item ->
            ComposableProperty(item)
        }
    }
    // Keyed on the flag, so this runs on first composition and again only when the flag changes;
    // if the flag stays true, it does not scroll again.
    LaunchedEffect(key1 = property.scrollToTop) {
        if (property.scrollToTop) {
            state.animateScrollToItem(0)
        }
    }
}

/*
 * Shows a horizontal, lazily composed row of Chips built from property.items, with a one_unit gap
 * before every chip except the first. When property.scrollToIndex is set, a one-time effect
 * animates the shared list state so that item scrolls into view.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.chips.Chips
import com.talviren.radio.francebleu.android.design.proprety.components.ChipsProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

import kotlinx.coroutines.launch

@Composable
fun ChipsList(
    property: ChipsProperty,
    modifier: Modifier = Modifier
) {
    // The same state object is passed to LazyRow below, which lets the effect move the row's
    // scroll position.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    property.scrollToIndex?.toInt()?.let {
        // Keyed on Unit, so it runs once when this branch first enters composition. A later change
        // of scrollToIndex to another value does not scroll again.
        LaunchedEffect(Unit) {
            coroutineScope.launch {
                listState.animateScrollToItem(it)
            }
        }
    }

    LazyRow(
        modifier = modifier,
        state = listState
    ) {
        itemsIndexed(property.items) { index, chips ->
            Chips(
                property = chips,
                modifier = if (index == 0) {
                    Modifier
                } else {
                    Modifier
                        .padding(start = dimensionResource(id = R.dimen.one_unit))
                }
            )
        }
    }
}

@Preview
@Composable
fun DaysListPreview() {
    IciTheme {
    }
}

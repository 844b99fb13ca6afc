/*
 * Lays out a list of property items as a vertically scrolling column with horizontal margins,
 * handing each item to ComposableProperty in list order.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentColumnProperty

@Composable
fun IciContentColumn(
    property: IciContentColumnProperty,
    modifier: Modifier = Modifier,
) {
    // The scroll position from rememberScrollState survives recomposition, and because padding
    // comes after verticalScroll, the margins sit inside the scrolled content.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = property.marginHorizontal.toDp(),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This lambda's property shadows the outer one and holds each entry of items; an empty
        // list leaves an empty scroll area.
        property.items.forEach { property -> ComposableProperty(property) }
    }
}

/*
 * Renders the events of an EventsProperty as a horizontally scrolling row, composing one Event per
 * entry lazily as it comes into view. The same marginHorizontal value, converted with toDp, feeds
 * both fillWidthOfParent and the content padding, so the two stay in step.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.EventsProperty

@Composable
fun Events(
    property: EventsProperty,
    modifier: Modifier = Modifier
) {
    // Content padding insets only the first and last items, while spacedBy puts the gap between
    // neighbours and never at the ends; an empty events list composes no items.
    LazyRow(
        modifier = modifier.fillWidthOfParent(property.marginHorizontal.toDp()),
        contentPadding = PaddingValues(
            horizontal = property.marginHorizontal.toDp()
        ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.one_unit_and_half)),
        content = {
            items(property.events) {
                Event(it)
            }
        }
    )
}

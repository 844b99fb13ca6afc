/*
 * Lays out the entries of a CardPlaysProperty as a horizontally scrolling lazy row. Each entry of
 * cardPlayProperties becomes one CardPlay, and the cards are separated by the one_unit dimension.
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
import com.talviren.radio.francebleu.android.design.proprety.components.CardPlaysProperty

@Composable
fun CardPlays(property: CardPlaysProperty, modifier: Modifier = Modifier) {
    // marginHorizontal is converted with toDp and used twice, once for fillWidthOfParent and once
    // as the horizontal content padding, so both read the same value.
    LazyRow(
        modifier = modifier.fillWidthOfParent(property.marginHorizontal.toDp()),
        contentPadding = PaddingValues(horizontal = property.marginHorizontal.toDp()),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.one_unit)),
    ) {
        // Lazy items are composed only as they scroll into view. With an empty list the row draws
        // nothing but its padding.
        items(property.cardPlayProperties) {
            CardPlay(property = it)
        }
    }
}

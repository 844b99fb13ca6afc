/*
 * Shows a horizontally scrolling row of category cards, with one CardCategory for each entry in
 * property.categories. The same marginHorizontal value, converted to dp, is passed to
 * fillWidthOfParent and used as the row's horizontal content padding, so changing it moves both
 * together.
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
import com.talviren.radio.francebleu.android.design.proprety.components.CardCategoriesProperty

@Composable
fun CardCategories(
    property: CardCategoriesProperty,
    modifier: Modifier = Modifier
) {
    // Content padding sits inside the scrollable area, so the first and last cards start inset by
    // the margin but can scroll into it. Cards are spaced one_unit apart.
    LazyRow(
        modifier = modifier.fillWidthOfParent(property.marginHorizontal.toDp()),
        contentPadding = PaddingValues(horizontal = property.marginHorizontal.toDp()),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.one_unit))
    ) {
        // Items have no explicit key, so they are tracked by position in the list.
        items(property.categories) { category ->
            CardCategory(category)
        }
    }
}

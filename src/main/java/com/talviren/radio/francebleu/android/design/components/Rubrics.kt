/*
 * Shows a horizontally scrolling row of category cards, one card per entry in the property's
 * rubrics list. Each entry becomes a CardCategoryProperty built from its image, title and click
 * handler. Spacing comes from a dimension resource and the side margin from the property.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.components.CardCategoryProperty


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
import com.talviren.radio.francebleu.android.design.proprety.components.RubricsProperty

@Composable
fun Rubrics(
    property: RubricsProperty,
    modifier: Modifier = Modifier
) {
    // The same horizontal margin feeds both the width modifier and the content padding, so the
    // first and last cards start inset by that margin while items can still scroll through the
    // padded edges.
    LazyRow(
        modifier = modifier.fillWidthOfParent(property.marginHorizontal.toDp()),
        contentPadding = PaddingValues(horizontal = property.marginHorizontal.toDp()),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.one_unit))
    ) {
        // Cards sit one_unit apart, and an empty rubrics list leaves the row empty.
        items(property.rubrics) { rubric ->
            CardCategory(CardCategoryProperty(rubric.image, rubric.title, rubric.onClick))
        }
    }
}

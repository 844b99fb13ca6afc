/*
 * Shows a loading placeholder as a shimmer grid whose items and column count come from
 * IciContentShimmerProperty.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.core.lazy.LazyVerticalGridListShimmerProperties
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty

@Composable
fun IciContentShimmer(
    modifier: Modifier = Modifier,
    property: IciContentShimmerProperty,
) {
    // The same marginHorizontal value pads both sides after conversion to Dp, and the bottom gets
    // a fixed two-unit gap so the last row is not flush with the edge; the top has no padding.
    LazyVerticalGridListShimmerProperties(
        property.items,
        column = property.columnCount,
        modifier = modifier,
        contentPadding = PaddingValues(
            start = property.marginHorizontal.toDp(),
            end = property.marginHorizontal.toDp(),
            bottom = dimensionResource(id = R.dimen.two_units),
        ),
    )
}

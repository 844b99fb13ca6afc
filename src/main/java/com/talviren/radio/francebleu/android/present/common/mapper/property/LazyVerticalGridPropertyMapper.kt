/*
 * Wraps a list of item properties into a vertical grid property with a column count and a
 * horizontal margin.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.components.LazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

class LazyVerticalGridPropertyMapper {
    /**
     * The enabled flag is passed on as scrollToTop; items and columns are forwarded unchanged,
     * with no check on the column count.
     */
    fun map(
        items: List<Property>,
        enabled: Boolean,
        columns: Int,
        marginHorizontal: MarginHorizontalProperty,
    ): LazyVerticalGridProperty = LazyVerticalGridProperty(
        items = items,
        scrollToTop = enabled,
        columnCount = columns,
        marginHorizontal = marginHorizontal,
    )
}

/*
 * Describes a list of shimmer items laid out in columns with a horizontal margin, as an
 * IciContentProperty variant.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.content

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty

/**
 * Neither columnCount nor items is checked here, so zero, negative or empty values pass through as
 * given.
 */
data class IciContentShimmerProperty(
    val items: List<ShimmerProperty>,
    val columnCount: Int,
    val marginHorizontal: MarginHorizontalProperty
) : IciContentProperty

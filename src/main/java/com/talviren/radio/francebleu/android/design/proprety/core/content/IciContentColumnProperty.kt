/*
 * Describes column content as a list of generic Property items with one horizontal margin setting.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.content

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * As a data class, equality compares the item list and the margin together.
 */
data class IciContentColumnProperty(
    val items: List<Property>,
    val marginHorizontal: MarginHorizontalProperty
) : IciContentProperty

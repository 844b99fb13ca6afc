/*
 * Holds the chip list and an optional index; nothing here checks that the index lies within items.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class ChipsProperty(
    val items: List<ChipsItemProperty>,
    val scrollToIndex: Int?,
) : Property

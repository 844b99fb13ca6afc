/*
 * Combines a search field, a lazy vertical grid and an optional title into one IciContentProperty
 * variant.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.content

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.LazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchFieldProperty

/**
 * Only title is nullable; as a data class, two instances are equal only when all three properties
 * are equal.
 */
data class IciContentSearchProperty(
    val searchField: SearchFieldProperty,
    val lazyVerticalGrid: LazyVerticalGridProperty,
    val title: TextProperty?
) : IciContentProperty

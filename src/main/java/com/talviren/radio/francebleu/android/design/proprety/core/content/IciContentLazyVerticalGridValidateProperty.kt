/*
 * Pairs a validate ButtonProperty with a LazyVerticalGridProperty; otherwise it matches the
 * grid-only content variant.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.content

import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.LazyVerticalGridProperty

data class IciContentLazyVerticalGridValidateProperty(
    val validateButton: ButtonProperty,
    val lazyVerticalGrid: LazyVerticalGridProperty
) : IciContentProperty

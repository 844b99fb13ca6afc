/*
 * Adapts a LazyVerticalGridProperty to IciContentProperty by holding it as the only field.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.content

import com.talviren.radio.francebleu.android.design.proprety.components.LazyVerticalGridProperty

data class IciContentLazyVerticalGridProperty(
    val lazyVerticalGrid: LazyVerticalGridProperty
) : IciContentProperty

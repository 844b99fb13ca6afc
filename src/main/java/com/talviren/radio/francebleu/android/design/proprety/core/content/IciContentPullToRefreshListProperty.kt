/*
 * Pairs a LazyVerticalGridProperty with the Boolean isPullToRefresh and a no-argument
 * onPullToRefresh callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.content

import com.talviren.radio.francebleu.android.design.proprety.components.LazyVerticalGridProperty

/**
 * Data class equality includes the callback lambda, which is compared by reference.
 */
data class IciContentPullToRefreshListProperty(
    val lazyVerticalGrid: LazyVerticalGridProperty,
    val isPullToRefresh: Boolean,
    val onPullToRefresh: () -> Unit
) : IciContentProperty

/*
 * Pager state: the item list, the starting and current page indices, and the page count.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

data class PagerProperty(
    val items: List<PagerItemProperty>,
    val initialPageIndex: Int,
    val currentPageIndex: Int,
    val pageCount: Int
)

/*
 * Pairs a clicked item's data with its position in the list.
 */
package com.talviren.radio.francebleu.android.present.screen.show

data class DiffusionItemClickEvent<T>(
    val data: T,
    val position: Int,
)

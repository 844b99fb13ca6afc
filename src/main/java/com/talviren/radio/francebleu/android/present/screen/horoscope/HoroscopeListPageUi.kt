/*
 * Pairs a horoscope folder's header item with its article items.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

data class HoroscopeListPageUi(
    val articles: List<ItemUi>,
    val folder: ItemUi
)

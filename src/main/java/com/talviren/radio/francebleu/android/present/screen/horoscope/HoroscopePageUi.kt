/*
 * Screen model bundling diffusion items, article items and one folder item.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

data class HoroscopePageUi(
    val diffusions: List<ItemUi>,
    val articles: List<ItemUi>,
    val folder: ItemUi,
)

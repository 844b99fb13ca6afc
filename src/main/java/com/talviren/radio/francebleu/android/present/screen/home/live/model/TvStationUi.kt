/*
 * Holds the id, title and area strings for one TV station.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

data class TvStationUi(
    val id: String,
    val title: String,
    val area: String,
)

/*
 * Plain value holding a TV station's id, title and area.
 */
package com.talviren.radio.francebleu.android.domain.tvstations.model

data class TvStationDto(
    val id: String,
    val title: String,
    val area: String
)

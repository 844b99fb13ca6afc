/*
 * One station as Gson builds it from the JSON asset.
 */
package com.talviren.radio.francebleu.android.data.tvstations.model

data class TvStationEntity(
    val id: String,
    val title: String,
    val area: String
)

/*
 * One external link, built from each remote link of a station.
 */
package com.talviren.radio.francebleu.android.domain.station.model

data class BlueStationExternalLink(
    var id: String? = null,
    var url: String,
    var title: String
)

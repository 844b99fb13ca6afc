/*
 * Holds a station's live stream URL, which may be null.
 */
package com.talviren.radio.francebleu.android.domain.station.model

data class StationMetadata(
    val liveStreamUrl: String?,
)

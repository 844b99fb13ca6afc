/*
 * Live video stream of a station; the URL is required, the title optional.
 */
package com.talviren.radio.francebleu.android.domain.live.model

data class StationVideoLiveDto(
    val dailymotionUrl: String,
    val programTitle: String?
)

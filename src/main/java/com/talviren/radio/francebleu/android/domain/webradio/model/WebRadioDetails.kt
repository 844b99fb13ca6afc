package com.talviren.radio.francebleu.android.domain.webradio.model

import com.talviren.radio.francebleu.android.domain.live.model.LiveStation

/**
 * Domain model for web radio data
 */
data class WebRadioDetails(
    val webRadio: LiveStation.WebRadio,
    val delayToRefresh: Long,
    val next: String?,
    val previous: List<WebRadioPrevious>,
)

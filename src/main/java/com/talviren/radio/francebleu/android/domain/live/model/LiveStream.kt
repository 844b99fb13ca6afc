/*
 * Holds one of three video sources: two are given by URL, and the native one by a video id.
 */
package com.talviren.radio.francebleu.android.domain.live.model

/**
 * Encapsulates a video stream
 */
sealed class LiveStream {
    data class DailymotionLink(val url: String) : LiveStream()
    data class ExternalLink(val url: String) : LiveStream()
    data class TelroBexNative(val videoId: String) : LiveStream()
}

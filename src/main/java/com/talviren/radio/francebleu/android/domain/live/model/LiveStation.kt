/*
 * Models a live program as one of three variants, so a `when` over LiveStation can cover every
 * case; each variant carries an optional cover and channel, titles, start and end times, and its
 * own stream links.
 */
package com.talviren.radio.francebleu.android.domain.live.model

import com.talviren.radio.francebleu.android.domain.image.model.Cover
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

sealed class LiveStation {

    /**
     * Has no audio link, only an optional video stream, and is the only variant whose title is
     * non-null.
     */
    data class France3(
        val cover: Cover?,
        val title: String,
        val subtitle: String?,
        val startMs: Long,
        val endMs: Long,
        val videoLink: LiveStream?,
        val channel: String?
    ) : LiveStation()

    /**
     * The only variant tied to a RadioStation and a Contact; its audio and video links may each be
     * null.
     */
    data class FranceBleu(
        val id: String?,
        val station: RadioStation,
        val cover: Cover?,
        val contact: Contact?,
        val title: String?,
        val subtitle: String?,
        val startMs: Long,
        val endMs: Long,
        val audioLink: String?,
        val videoLink: LiveStream?,
        val channel: String?
    ) : LiveStation()

    /**
     * Requires an id and an audio link, and has no video stream.
     */
    data class WebRadio(
        val id: String,
        val cover: Cover?,
        val channel: String?,
        val title: String?,
        val subtitle: String?,
        val startMs: Long,
        val endMs: Long,
        val audioLink: String
    ) : LiveStation()
}

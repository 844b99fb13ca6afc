/*
 * Only the gateway and tokenizer steps pair a START with an END. FIRST_IMPRESSION alone carries
 * data: the start position, whether ads exist, and firstEpgFinished, which is false unless set.
 */
package fr.telrobex.player.tracking.tracker

/**
 * Steps of a video's start, from VIDEO_SET to FIRST_IMPRESSION.
 */
sealed class VideoInitEventType {
    object VIDEO_SET : VideoInitEventType()
    object GATEWAY_START : VideoInitEventType()
    object GATEWAY_END : VideoInitEventType()
    object GEOLOC_START : VideoInitEventType()
    object TOKENIZER_START : VideoInitEventType()
    object TOKENIZER_END : VideoInitEventType()
    object PATH_VALIDER_START : VideoInitEventType()
    object DAI_RETRIEVER_START : VideoInitEventType()
    object BROADCAST_TIME_START : VideoInitEventType()
    object VIDEO_START : VideoInitEventType()
    /**
     * A class rather than an object, so each first impression is a new instance with its own
     * values.
     */
    class FIRST_IMPRESSION(
        val startPosition: Int,
        val hasAds: Boolean,
        val firstEpgFinished: Boolean = false
    ) : VideoInitEventType()
}

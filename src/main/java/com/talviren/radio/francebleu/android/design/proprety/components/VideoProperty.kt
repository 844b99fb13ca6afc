/*
 * Models the three ways a video can be shown: two hosted players keyed by a video id with article
 * markdown attached, and one that carries no id and hands playback to a caller-supplied callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

/**
 * Sealed, so a when over Dailymotion, Youtube and TelroBex is exhaustive; each subclass passes its
 * preview up.
 */
sealed class VideoProperty(open val preview: ImageProperty) {
    data class Dailymotion(
        val videoId: String,
        override val preview: ImageProperty,
        val bodyMarkdownProperty: BodyMarkdownProperty.ArticleVideo,
        ) : VideoProperty(
        preview = preview
    )

    data class Youtube(
        val videoId: String,
        override val preview: ImageProperty,
        val bodyMarkdownProperty: BodyMarkdownProperty.ArticleVideo,
        ) : VideoProperty(
        preview = preview
    )

    /**
     * Because onPlayVideoRequest is a lambda, two instances holding separately created lambdas
     * compare unequal even when their previews match.
     */
    data class TelroBex(
        override val preview: ImageProperty,
        val onPlayVideoRequest: () -> Unit,
        ) : VideoProperty(preview = preview)

}

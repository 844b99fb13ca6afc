/*
 * Identifies a video by its id and the provider that hosts it.
 */
package com.talviren.radio.francebleu.android.domain.articles.models

data class VideoInfo(
    val id: String,
    val provider: VideoProvider,
)

/*
 * Pairs a list of audio items with a nullable next value.
 */
package com.talviren.radio.francebleu.android.domain.replay.model

import com.talviren.radio.francebleu.android.domain.articles.models.Audio

data class Audios(
    val audio: List<Audio>,
    val next: String?
)

/*
 * Converts a paged audio response into Audios, keeping the items AudioMapper can map plus the
 * next-page value.
 */
package com.talviren.radio.francebleu.android.data.tolisten.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.response.replay.AudiosResponse
import com.talviren.radio.francebleu.android.data.articles.mapper.AudioMapper
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.replay.model.Audios

class ExpressionsMapper(
    private val audioMapper: AudioMapper
) {
    fun toExpressions(audiosResponse: AudiosResponse): Audios {
        // Null items give an empty list, and items for which toAudio returns null are dropped.
        val audios: List<Audio> = audiosResponse.items
            ?.mapNotNull { replayResponse ->
                audioMapper.toAudio(replayResponse)
            }.orEmpty()

        // A missing pagination block gives a null next value.
        val next = audiosResponse.pagination?.next

        return Audios(audios, next)
    }
}

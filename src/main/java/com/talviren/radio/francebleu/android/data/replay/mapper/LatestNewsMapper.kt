/*
 * Turns a latest-news response into a LatestNews model by mapping each entry under news.talviRen
 * through the injected AudioMapper.
 */
package com.talviren.radio.francebleu.android.data.replay.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.response.replay.LatestNewsResponse
import com.talviren.radio.francebleu.android.data.articles.mapper.AudioMapper
import com.talviren.radio.francebleu.android.domain.replay.model.LatestNews

class LatestNewsMapper(
    private val audioMapper: AudioMapper,
) {
    fun toLatestNews(entity: LatestNewsResponse): LatestNews? {
        val audios = entity.news?.talviRen?.mapNotNull {
            audioMapper.toAudio(it)
        }
        // A missing list, or one whose entries all mapped to null, gives null rather than an empty
        // LatestNews.
        return if (!audios.isNullOrEmpty()) LatestNews(audios) else null
    }
}

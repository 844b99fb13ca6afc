/*
 * Fetches embedded audio or image records by id, passing each request straight to EmbedRepository.
 */
package com.talviren.radio.francebleu.android.domain.embed

import com.talviren.radio.francebleu.android.domain.embed.model.EmbedAudioDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedImageDto

import io.reactivex.Single

class EmbedDomain(private val embedRepository: EmbedRepository) {

    /**
     * Returns the repository's Single unchanged, leaving scheduling and error handling to the
     * caller.
     */
    fun getEmbedAudioById(id: String): Single<EmbedAudioDto> {
        return embedRepository.getEmbedAudio(id)
    }

    fun getEmbedImageById(id: String): Single<EmbedImageDto> {
        return embedRepository.getEmbedImage(id)
    }
}

/*
 * Adds write methods to the embed lookup, so one store can both be filled with audio and image
 * DTOs and serve them by id.
 */
package com.talviren.radio.francebleu.android.data.embed.datastore.base

import com.talviren.radio.francebleu.android.domain.embed.model.EmbedAudioDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedImageDto

interface CacheEmbedDatastore : EmbedDatastore {
    fun cacheEmbedAudio(embedAudio: EmbedAudioDto)
    fun cacheEmbedImage(embedImage: EmbedImageDto)
}

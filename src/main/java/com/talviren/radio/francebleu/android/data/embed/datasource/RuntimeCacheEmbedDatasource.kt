/*
 * Holds audio and image embeds in two in-memory maps keyed by embed id. cacheEmbeds fills the
 * maps, and the two getters read them, throwing DataException for any id not yet stored.
 */
package com.talviren.radio.francebleu.android.data.embed.datasource

import com.talviren.radio.francebleu.android.domain.embed.model.AudioEmbed
import com.talviren.radio.francebleu.android.domain.embed.model.Embeds
import com.talviren.radio.francebleu.android.domain.embed.model.ImageEmbed
import com.talviren.radio.francebleu.android.domain.exception.DataException

class RuntimeCacheEmbedDatasource {

    private val embedAudioCacheMap = mutableMapOf<String, AudioEmbed>()
    private val embedImageCacheMap = mutableMapOf<String, ImageEmbed>()

    @Throws(DataException::class)
    fun getEmbedAudio(id: String): AudioEmbed =
        embedAudioCacheMap[id] ?: throw DataException("$id not in audio cache")

    @Throws(DataException::class)
    fun getEmbedImage(id: String): ImageEmbed =
        embedImageCacheMap[id] ?: throw DataException("$id not in image cache")

    private fun cacheEmbedAudio(embed: AudioEmbed) {
        embedAudioCacheMap[embed.id] = embed
    }

    private fun cacheEmbedImage(embed: ImageEmbed) {
        embedImageCacheMap[embed.id] = embed
    }

    fun cacheEmbeds(embeds: Embeds?) {
        // A null Embeds leaves both maps untouched.
        embeds ?: return
        // Images are stored before audio, and an id already present is overwritten by the newer
        // entry.
        embeds.imageEmbeds.forEach { cacheEmbedImage(it.copy()) }
        embeds.audioEmbeds.forEach { cacheEmbedAudio(it.copy()) }
    }
}

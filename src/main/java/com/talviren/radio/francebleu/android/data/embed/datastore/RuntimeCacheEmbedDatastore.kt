/*
 * Keeps embed audio and image DTOs in memory for the life of this instance, keyed by their id, and
 * serves them back as RxJava Singles; looking up an id that was never cached fails with
 * DataException.
 */
package com.talviren.radio.francebleu.android.data.embed.datastore

import com.talviren.radio.francebleu.android.data.embed.datastore.base.CacheEmbedDatastore
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedAudioDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedImageDto
import com.talviren.radio.francebleu.android.domain.exception.DataException

import io.reactivex.Single

class RuntimeCacheEmbedDatastore : CacheEmbedDatastore {

    /**
     * Plain mutable maps with no locking; caching a DTO whose id is already present replaces the
     * earlier entry.
     */
    private val embedAudioCacheMap = mutableMapOf<String, EmbedAudioDto>()
    private val embedImageCacheMap = mutableMapOf<String, EmbedImageDto>()

    override fun getEmbedAudio(id: String): Single<EmbedAudioDto> =
        if (embedAudioCacheMap.containsKey(id)) {
            Single.just(embedAudioCacheMap[id]!!)
        } else {
            // A miss is reported as an error, because a Single must emit exactly one value or an
            // error.
            Single.error(DataException())
        }

    override fun getEmbedImage(id: String): Single<EmbedImageDto> =
        if (embedImageCacheMap.containsKey(id)) {
            Single.just(embedImageCacheMap[id]!!)
        } else {
            Single.error(DataException())
        }

    override fun cacheEmbedAudio(embedAudio: EmbedAudioDto) {
        embedAudioCacheMap[embedAudio.id] = embedAudio
    }

    override fun cacheEmbedImage(embedImage: EmbedImageDto) {
        embedImageCacheMap[embedImage.id] = embedImage
    }
}

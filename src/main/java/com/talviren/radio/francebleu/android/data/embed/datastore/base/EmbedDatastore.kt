/*
 * Read side of embed storage: it looks up an audio or image DTO by id and delivers the result, or
 * a failure, through an RxJava Single.
 */
package com.talviren.radio.francebleu.android.data.embed.datastore.base

import com.talviren.radio.francebleu.android.domain.embed.model.EmbedAudioDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedImageDto

import io.reactivex.Single

interface EmbedDatastore {
    fun getEmbedAudio(id: String): Single<EmbedAudioDto>
    fun getEmbedImage(id: String): Single<EmbedImageDto>
}

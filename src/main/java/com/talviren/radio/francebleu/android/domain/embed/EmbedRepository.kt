/*
 * Looks up one audio or image embed by its string id and returns the model itself, not a nullable
 * value.
 */
package com.talviren.radio.francebleu.android.domain.embed

import com.talviren.radio.francebleu.android.domain.embed.model.AudioEmbed
import com.talviren.radio.francebleu.android.domain.embed.model.ImageEmbed
import com.talviren.radio.francebleu.android.domain.exception.DataException

interface EmbedRepository {

    /**
     * Both lookups may throw DataException.
     */
    @Throws(DataException::class)
    fun getEmbedAudio(id: String): AudioEmbed

    @Throws(DataException::class)
    fun getEmbedImage(id: String): ImageEmbed
}

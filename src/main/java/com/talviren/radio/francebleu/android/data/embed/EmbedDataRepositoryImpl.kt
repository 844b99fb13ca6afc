/*
 * Passes each audio or image embed lookup straight to RuntimeCacheEmbedDatasource for the domain
 * layer, so a lookup succeeds only after that datasource has been filled.
 */
package com.talviren.radio.francebleu.android.data.embed

import com.talviren.radio.francebleu.android.data.embed.datasource.RuntimeCacheEmbedDatasource
import com.talviren.radio.francebleu.android.domain.embed.EmbedRepository
import com.talviren.radio.francebleu.android.domain.embed.model.AudioEmbed
import com.talviren.radio.francebleu.android.domain.embed.model.ImageEmbed
import com.talviren.radio.francebleu.android.domain.exception.DataException

class EmbedDataRepositoryImpl(
    private val embedDatastore: RuntimeCacheEmbedDatasource
) : EmbedRepository {

    /**
     * A DataException for an unknown id reaches the caller unchanged.
     */
    @Throws(DataException::class)
    override fun getEmbedAudio(id: String): AudioEmbed = embedDatastore.getEmbedAudio(id)

    @Throws(DataException::class)
    override fun getEmbedImage(id: String): ImageEmbed = embedDatastore.getEmbedImage(id)
}

package com.talviren.radio.francebleu.android.data.access.proximity.mapper

import com.talviren.radio.francebleu.android.domain.articles.models.VideoProvider

object VideoProviderMapper {

    /**
     * Unknown providers yield null, not a default. The France TV key here is "telrobex", unlike
     * "ftv" in ArticleSourceMapper.
     */
    fun mapToVideoProviderTypeDto(input: String): VideoProvider? {
        return when (input) {
            FRANCE_TV -> VideoProvider.FRANCE_TV
            YOUTUBE -> VideoProvider.YOUTUBE
            DAILYMOTION -> VideoProvider.DAILYMOTION
            else -> null
        }
    }

    private const val YOUTUBE = "youtube"
    private const val DAILYMOTION = "dailymotion"
    private const val FRANCE_TV = "telrobex"
}

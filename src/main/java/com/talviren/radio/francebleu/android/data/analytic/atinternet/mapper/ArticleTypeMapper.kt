package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper

import com.talviren.radio.francebleu.android.domain.articles.models.ArticleType

/**
 * Class Mapper for article type tracking that will create the page type and custom content type
 * relative to the current article
 */
class ArticleTypeMapper{

    /**
     * Returns the page type
     */
    fun getPageType(type: ArticleType): String {
        // Only EVENT gets its own page type; every other ArticleType, including any added later,
        // falls through to "articles".
        return when (type) {
            ArticleType.EVENT -> "evenements"
            else -> "articles"
        }
    }

    /**
     * Returns the custom content type
     */
    fun getContentType(type: ArticleType): String {
        // With no else branch, adding an ArticleType breaks compilation here until it gets a
        // content type.
        return when (type) {
            ArticleType.EVENT -> "event"
            ArticleType.NATIONAL -> "national"
            ArticleType.LOCAL -> "local"
            ArticleType.VIDEO -> "video"
            ArticleType.AUDIO -> "audio"
        }
    }
}

/*
 * Turns a raw source string into a SourceType: exact matches on two keys give FRANCE_BLEU or
 * FRANCE_TV, and anything else, null included, becomes ICI.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.mapper

import com.talviren.radio.francebleu.android.domain.actuality.model.SourceType

class ArticleSourceMapper {
    fun mapToArticleSourceType(sourceType: String?) = if (sourceType == FRANCE_BLEU) {
        SourceType.FRANCE_BLEU
    } else if (sourceType == FRANCE_TV) {
        SourceType.FRANCE_TV
    } else {
        SourceType.ICI
    }

    companion object {
        private const val FRANCE_BLEU = "talviren"
        private const val FRANCE_TV = "ftv"
    }
}

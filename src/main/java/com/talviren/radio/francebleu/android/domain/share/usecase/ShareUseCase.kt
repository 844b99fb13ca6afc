/*
 * Builds share text for expressions and concepts: each is fetched by id, checked for a non-empty
 * title and link, and formatted by share. A missing link or empty title yields null. A
 * DataException from the fetch also yields null and is logged as a warning, while any other
 * exception reaches the caller.
 */
package com.talviren.radio.francebleu.android.domain.share.usecase

import com.talviren.radio.francebleu.android.domain.actuality.model.SourceType
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.concept.ConceptRepository
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.expression.ExpressionRepository

class ShareUseCase(
    private val expressionRepository: ExpressionRepository,
    private val conceptRepository: ConceptRepository,
    private val timberProvider: TimberProvider
) {

    fun expression(expressionId: String) = try {
        expressionRepository.fetch(expressionId).let {
            if (! it.path.isNullOrEmpty() && it.title.isNotEmpty()) {
                share(it.title, it.path, SourceType.FRANCE_BLEU)
            } else null
        }
    } catch (e: DataException) {
        timberProvider.w(LOG_TAG, e, "Couldn't share Show $expressionId")
        null
    }

    fun concept(conceptId: String) = try {
        conceptRepository.fetch(conceptId, null).let {
            if (! it.concept.url.isNullOrEmpty() && it.concept.title.isNotEmpty()) {
                share(it.concept.title, it.concept.url, SourceType.FRANCE_BLEU)
            } else null
        }
    } catch (e: DataException) {
        timberProvider.w(LOG_TAG, e, "Couldn't share Show $conceptId")
        null
    }

    /**
     * ICI and FRANCE_BLEU map to the same label; because this when is an expression over the enum,
     * adding a SourceType constant needs a branch here before it compiles.
     */
    private fun getSourceDisplayed(sourceType: SourceType) = when (sourceType) {
        SourceType.ICI -> SOURCE_FRANCE_BLEU
        SourceType.FRANCE_BLEU -> SOURCE_FRANCE_BLEU
        SourceType.FRANCE_TV -> SOURCE_FRANCE_TV
    }

    /**
     * Fills the format with the title, path and source label; for example, title Matin, path /live
     * and FRANCE_TV give "Matin - /live - via FTV".
     */
    fun share(title: String, path: String, sourceType: SourceType) = String.format(
        SHARE_TEXT_FORMAT_GENERIC,
        title,
        path,
        getSourceDisplayed(sourceType)
    )


    companion object {
        private const val LOG_TAG = "ShareUseCase"
        private const val SHARE_TEXT_FORMAT_GENERIC = "%1s - %2s - via %3s"
        const val SOURCE_FRANCE_BLEU = "France Bleu"
        const val SOURCE_FRANCE_TV = "FTV"
    }
}

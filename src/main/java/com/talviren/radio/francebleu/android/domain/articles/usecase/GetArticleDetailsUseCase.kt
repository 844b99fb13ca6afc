/*
 * Fetches an article's details for the selected department and enriches them through
 * ConsolidateArticleDetailsUseCase. It also offers two helpers that work on article ids by their
 * provider prefix, RF_ or FTV_. getRealArticleId trims an id and adds RF_ when neither prefix is
 * present. getArticleIdSource maps an id to FRANCE_TV or FRANCE_BLEU by that prefix.
 * getArticleDetails calls neither helper and uses the id it receives as given, both for the fetch
 * and for the next lookup.
 */
package com.talviren.radio.francebleu.android.domain.articles.usecase

import com.talviren.radio.francebleu.android.domain.actuality.model.SourceType
import com.talviren.radio.francebleu.android.domain.articles.ArticleDetailsRepository
import com.talviren.radio.francebleu.android.domain.articles.exception.BadArticleIdException
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleDetails
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext

class GetArticleDetailsUseCase(
    private val consolidateArticleDetailsUseCase: ConsolidateArticleDetailsUseCase,
    private val articleDetailsRepository: ArticleDetailsRepository,
    private val departmentRepository: DepartmentRepository,
    private val crashlyticsRepository: CrashlyticsRepository,
    private val timberProvider: TimberProvider,
) {
    fun getArticleDetails(articleId: String, articleContext: ArticleContext): Result<ArticleDetails> {
        // A missing department makes error throw IllegalStateException. That exception, and any
        // Exception from the fetch or the consolidation, is logged as a warning and returned as
        // Result.failure. Errors are not caught.
        return try {
            // get department
            val department = departmentRepository.selected()
                ?: error("No department selected")

            val articleDetail: ArticleDetails =
                articleDetailsRepository.getArticleDetail(articleId, department.code)

            val consolidatedArticle: ArticleDetails = consolidateArticleDetailsUseCase(
                articleId,
                articleDetail,
                articleContext
            )

            Result.success(consolidatedArticle)

        } catch (e: Exception) {
            timberProvider.w(LOG_TAG, e, "ArticleDetailsUseCase error")
            Result.failure(e)
        }
    }

    /**
     * Get the real article id from the given articleId
     * We need to set the right prefix according to the provider
     */
    fun getRealArticleId(articleId: String): String {
        // An id containing a space is only reported to Crashlytics, and processing goes on. trim
        // removes only leading and trailing whitespace, so inner spaces stay in the result.
        if (articleId.contains(SPACE)) {
            crashlyticsRepository.log(BadArticleIdException("Bad format for articleId: $articleId"))
        }
        val formattedArticleId = articleId.trim()

        // Is articleId already have the right provider prefix ?
        return if (
            formattedArticleId.startsWith(RF_PREFIX)
            || formattedArticleId.startsWith(FTV_PREFIX)
        ) {
            // An already prefixed id such as "FTV_42" is returned as is. An unprefixed " 123 "
            // becomes "RF_123" in the else branch. The prefix match is case-sensitive.
            formattedArticleId
        } else {
            // if not, we just set the RF_ prefix
            RF_PREFIX + formattedArticleId
        }
    }

    /**
     * Get the source type from the given articleId
     */
    fun getArticleIdSource(articleId: String): SourceType =
        when {
            // The id is not trimmed here, so " FTV_1" falls through to FRANCE_BLEU, as do RF_ ids
            // and unprefixed ids.
            articleId.startsWith(FTV_PREFIX) -> {
                SourceType.FRANCE_TV
            }
            else -> {
                SourceType.FRANCE_BLEU
            }
        }

    companion object {
        private const val LOG_TAG = "ArticleDetailsUseCase"
        private const val RF_PREFIX = "RF_"
        private const val FTV_PREFIX = "FTV_"
        private const val SPACE = " "
    }
}

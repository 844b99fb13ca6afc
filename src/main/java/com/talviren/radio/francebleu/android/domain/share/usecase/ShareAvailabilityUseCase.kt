/*
 * Decides whether an article can be shared: its title and share URL must both be non-null and
 * non-empty, so an empty title gives false.
 */
package com.talviren.radio.francebleu.android.domain.share.usecase

import com.talviren.radio.francebleu.android.domain.articles.models.ArticleDetails
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

class ShareAvailabilityUseCase(
    private val timberProvider: TimberProvider
) {

    fun isArticleShareAvailable(article: ArticleDetails) = isShareAvailable {
        ! article.title.isNullOrEmpty() && ! article.shareUrl.isNullOrEmpty()
    }

    /**
     * Any Exception thrown by the check is logged and turned into false, so callers never see it.
     */
    private fun isShareAvailable(function: () -> Boolean) = try {
        function()
    } catch (e: Exception) {
        timberProvider.e(LOG_TAG, e, "Cannot get available state")
        false
    }

    companion object {
        private const val LOG_TAG = "ShareAvailabilityUC"
    }
}

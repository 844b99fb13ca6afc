/*
 * Passes a context and the current article id straight to NextRepository and returns its nullable
 * ArticleLink unchanged.
 */
package com.talviren.radio.francebleu.android.domain.next.usecase

import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext

class GetNextArticleUseCase(private val nextRepository: NextRepository) {

    /**
     * No checks or caching happen here, so any ordering or end-of-list behaviour comes from the
     * repository.
     */
    fun exec(articleContext: ArticleContext, currentArticleId: String): ArticleLink? = nextRepository.getNextArticle(articleContext, currentArticleId)
}

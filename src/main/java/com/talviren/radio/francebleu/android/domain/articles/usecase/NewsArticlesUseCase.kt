/*
 * Loads one page of up to 20 local articles for the department codes the caller supplies, without
 * looking up a selected department, and copies their links into the LOCAL next-article list. A
 * null cursor clears that list before appending, while any other cursor adds to it. The repository
 * Result is returned as is, and the clear and append run even if the load failed.
 */
package com.talviren.radio.francebleu.android.domain.articles.usecase

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.articles.models.ArticlesListType
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext

class NewsArticlesUseCase(
    private val articleRepository: ArticleListRepository,
    private val nextRepository: NextRepository,
) {
    /**
     * deptCodes is passed through unchanged, so several departments can be queried in one call,
     * and an empty list reaches the repository as it is.
     */
    operator fun invoke(
        deptCodes: List<String>,
        cursor: String?,
        isRefreshRequired: Boolean,
    ): Result<Articles> {
        val articles = articleRepository.getArticles(
            type = ArticlesListType.LOCAL,
            deptCodes = deptCodes,
            articlesLimit = ARTICLES_LIMIT,
            cursor = cursor,
            isRefreshRequired = isRefreshRequired,
        )

        // links of the loaded Articles, if any
        val links = articles.getOrNull()?.links

        // reset next if it s the first query (no cursor set)
        if (cursor == null) {
            nextRepository.clear(ArticleContext.LOCAL)
        }

        // append the list to the next repository
        nextRepository.append(ArticleContext.LOCAL, links)

        return articles
    }

    companion object {
        private const val ARTICLES_LIMIT = 20
    }
}

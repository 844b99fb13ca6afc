package com.talviren.radio.francebleu.android.domain.articles.usecase

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext

class RubricArticlesUseCase(
    private val articleRepository: ArticleListRepository,
    private val nextRepository: NextRepository,
) {
    /**
     * The query is scoped only by rubricId, with no department, and isRefreshRequired is
     * forwarded.
     */
    operator fun invoke(
        rubricId: String,
        cursor: String?,
        isRefreshRequired: Boolean,
    ): Result<Articles> {
        val articles = articleRepository.getRubricArticles(
            rubricId,
            ARTICLES_LIMIT,
            cursor,
            isRefreshRequired,
        )

        // links of the loaded Articles, if any
        val links = articles.getOrNull()?.links

        // reset next if it s the first query (no cursor set)
        if (cursor == null) {
            // The clear runs whether or not the fetch succeeded, so a failed first page still
            // empties the RUBRIC next list.
            nextRepository.clear(ArticleContext.RUBRIC)
        }

        // append the list to the next repository
        nextRepository.append(ArticleContext.RUBRIC, links)

        return articles
    }

    companion object {
        private const val ARTICLES_LIMIT = 20
    }
}

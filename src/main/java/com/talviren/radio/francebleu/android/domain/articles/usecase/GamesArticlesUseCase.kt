/*
 * Loads one page of up to 20 games articles for the selected department and keeps the GAMES
 * next-article list in step with the pages loaded. A null cursor starts over: the GAMES list is
 * cleared, then the page's links are appended. A non-null cursor only appends. The repository
 * Result is returned as is, so the caller sees load errors, while the next list still gets the
 * clear and the append.
 */
package com.talviren.radio.francebleu.android.domain.articles.usecase

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.articles.models.ArticlesListType
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext

class GamesArticlesUseCase(
    private val articleRepository: ArticleListRepository,
    private val departmentRepository: DepartmentRepository,
    private val nextRepository: NextRepository,
) {
    /**
     * Without a selected department this returns a DataException failure before calling either
     * repository. isRefreshRequired is passed unchanged to the article load.
     */
    operator fun invoke(
        cursor: String?,
        isRefreshRequired: Boolean,
    ): Result<Articles> {
        // Get main department
        val mainDepartment = departmentRepository.selected()
            ?: return Result.failure(DataException("Department not selected"))

        val articles = articleRepository.getArticles(
            ArticlesListType.GAMES,
            listOf(mainDepartment.code),
            ARTICLES_LIMIT,
            cursor,
            isRefreshRequired,
        )

        // links of the loaded Articles, if any
        val links = articles.getOrNull()?.links

        // reset next if it s the first query (no cursor set)
        if (cursor == null) {
            nextRepository.clear(ArticleContext.GAMES)
        }

        // append the list to the next repository
        nextRepository.append(ArticleContext.GAMES, links)

        return articles
    }

    companion object {
        private const val ARTICLES_LIMIT = 20
    }
}

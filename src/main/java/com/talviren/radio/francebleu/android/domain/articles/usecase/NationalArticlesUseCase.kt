/*
 * Loads one page of up to 20 national articles for the selected department and records their links
 * in the LIVE next-article list, not in a national one. A null cursor means a first page, so the
 * LIVE list is cleared before this page's links are appended. Later pages only append. The article
 * Result is returned unchanged, and the clear and append run whether or not the load succeeded.
 */
package com.talviren.radio.francebleu.android.domain.articles.usecase

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.articles.models.ArticlesListType
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext

class NationalArticlesUseCase(
    private val departmentRepository: DepartmentRepository,
    private val articleRepository: ArticleListRepository,
    private val nextRepository: NextRepository,
) {
    /**
     * Returns a DataException failure before loading anything when no department is selected.
     * isRefreshRequired goes straight to the repository.
     */
    operator fun invoke(
        cursor: String?,
        isRefreshRequired: Boolean,
    ): Result<Articles> {
        // Get main department
        val mainDepartment = departmentRepository.selected()
            ?: return Result.failure(DataException("No department selected"))

        val articles = articleRepository.getArticles(
            ArticlesListType.NATIONAL,
            listOf(mainDepartment.code),
            ARTICLES_LIMIT,
            cursor,
            isRefreshRequired,
        )

        // links of the loaded Articles, if any
        val links = articles.getOrNull()?.links

        // reset next if it s the first query (no cursor set)
        if (cursor == null) {
            nextRepository.clear(ArticleContext.LIVE)
        }

        // add links
        nextRepository.append(ArticleContext.LIVE, links)

        return articles
    }

    companion object {
        private const val ARTICLES_LIMIT = 20
    }
}

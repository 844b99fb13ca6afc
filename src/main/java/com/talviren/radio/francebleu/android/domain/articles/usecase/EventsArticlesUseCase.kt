/*
 * Loads one page of up to 20 event articles for the selected department and copies its links into
 * the EVENT next-article list, so a later next lookup can follow the same order. A null cursor
 * marks the first page: the EVENT list is cleared, then the new links are appended. Later pages
 * only append. The repository Result is returned unchanged, and the clear and append run even when
 * the load failed.
 */
package com.talviren.radio.francebleu.android.domain.articles.usecase

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.articles.models.ArticlesListType
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext

class EventsArticlesUseCase(
    private val articleRepository: ArticleListRepository,
    private val departmentRepository: DepartmentRepository,
    private val nextRepository: NextRepository,
) {

    /**
     * Returns an IllegalArgumentException failure before any repository call when no department is
     * selected, so the EVENT list is left untouched. The article load always passes
     * isRefreshRequired as false.
     */
    operator fun invoke(cursor: String?): Result<Articles> {
        // null if no department is selected
        val deptCode = departmentRepository.selected()?.code
            ?: return Result.failure(IllegalArgumentException("Main department not selected"))

        val result = articleRepository.getArticles(
            type = ArticlesListType.EVENTS,
            deptCodes = listOf(deptCode),
            articlesLimit = ARTICLES_DETAILS_LIMIT,
            cursor = cursor,
            isRefreshRequired = false,
        )

        val articles = result.getOrNull()?.links

        // reset next if it s the first query (no cursor set)
        if (cursor == null) {
            nextRepository.clear(ArticleContext.EVENT)
        }

        nextRepository.append(
            articleContext = ArticleContext.EVENT,
            articles,
        )

        return result
    }

    companion object {
        private const val ARTICLES_DETAILS_LIMIT = 20
    }
}

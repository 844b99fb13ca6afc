/*
 * Fetches one page of traffic articles for the selected department, up to 20 per page, and feeds
 * that page's links into the next list kept under the traffic context. The fetch result is
 * returned unchanged.
 */
package com.talviren.radio.francebleu.android.domain.articles.usecase

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.articles.models.ArticlesListType
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext

class TrafficArticlesUseCase(
    private val articleRepository: ArticleListRepository,
    private val departmentRepository: DepartmentRepository,
    private val nextRepository: NextRepository
) {

    operator fun invoke(lastSeenDate: String?): Result<Articles> {

        // If no department is selected or its code is null, the call returns a failure before any
        // fetch, so the next list is neither cleared nor extended.
        val trafficArticles = departmentRepository.selected()?.code?.let { code ->
            articleRepository.getArticles(ArticlesListType.TRAFFIC, listOf(code), ARTICLES_DETAILS_LIMIT, lastSeenDate, false)
        } ?: return Result.failure(IllegalArgumentException("Main department not selected"))

        // This is null when the fetch failed, and that null is still passed to append below.
        val links = trafficArticles.getOrNull()?.links

        // A first page (no last seen date) restarts the "next" list
        if (null == lastSeenDate) {
            nextRepository.clear(ArticleContext.TRAFFIC)
        }
        nextRepository.append(ArticleContext.TRAFFIC, links)

        return trafficArticles
    }

    companion object {
        private const val ARTICLES_DETAILS_LIMIT = 20
    }
}

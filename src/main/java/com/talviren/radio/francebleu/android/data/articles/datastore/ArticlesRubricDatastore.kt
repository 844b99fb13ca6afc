/*
 * Wraps the rubric datasource so a page of a rubric's articles comes back as Result<Articles>,
 * with the raw response mapped into domain Articles. Any Exception from the request or the mapping
 * is logged as a warning and returned as a failure. The caller receives the original exception
 * inside the Result.
 */
package com.talviren.radio.francebleu.android.data.articles.datastore

import com.talviren.radio.francebleu.android.data.articles.datasource.ArticlesRubricApiDatasource
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticlesMapper
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

class ArticlesRubricDatastore(
    private val rubricApiDatasource: ArticlesRubricApiDatasource,
    private val timberProvider: TimberProvider,
    private val articlesMapper: ArticlesMapper
) {
    companion object {
        private const val LOG_TAG = "RubricDatastore"
    }

    fun articles(rubricId: String, page: Int, cursor: String?, noCache: Boolean): Result<Articles> {
        return try {
            val articles = rubricApiDatasource.getArticles(rubricId = rubricId, page = page, cursor = cursor, noCache = noCache)
            // Mapping runs inside the try, so a mapper exception becomes a failure in the same way
            // as a request error.
            Result.success(articlesMapper.mapToArticles(articles))
        } catch (e: Exception) {
            timberProvider.w(LOG_TAG, e, "requestArticlesDatasource error")
            Result.failure(e)
        }
    }
}

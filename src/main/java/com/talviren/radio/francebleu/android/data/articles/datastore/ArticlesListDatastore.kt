/*
 * Produces a page of domain Articles for a list type and set of departments. The type is first
 * mapped into the API's local-only flag and its models and theme filters, then the datasource is
 * queried and the response is mapped to Articles. Any Exception from the request or the mapping is
 * logged as a warning and returned as Result.failure rather than thrown.
 */
package com.talviren.radio.francebleu.android.data.articles.datastore

import com.talviren.radio.francebleu.android.data.articles.datasource.ArticlesListProximityApiDatasource
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticleTypeMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticlesMapper
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.articles.models.ArticlesListType
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

class ArticlesListDatastore(
    private val datasource: ArticlesListProximityApiDatasource,
    private val timberProvider: TimberProvider,
    private val articlesMapper: ArticlesMapper,
    private val articleTypeMapper: ArticleTypeMapper,
) {
    companion object {
        private const val LOG_TAG = "ArticlesListDatastore"
    }

    fun getArticles(
        type: ArticlesListType,
        deptCodes: List<String>,
        page: Int,
        cursor: String?,
        noCache: Boolean
    ): Result<Articles> {
        // The mapper yields the API-level filters; models and theme may be null and are forwarded
        // unchanged.
        val proximityArticleType = articleTypeMapper.map(type)
        return requestArticles(
            deptCodes = deptCodes,
            isLocal = proximityArticleType.isLocal,
            models = proximityArticleType.models,
            page = page,
            theme = proximityArticleType.theme,
            cursor = cursor,
            noCache = noCache
        )
    }

    private fun requestArticles(
        deptCodes: List<String>,
        isLocal: Boolean,
        models: String?,
        page: Int,
        theme: String?,
        cursor: String?,
        noCache: Boolean
    ): Result<Articles> {
        return try {
            val articles = datasource.getArticles(
                deptCodes = deptCodes,
                isLocal = isLocal,
                models = models,
                page = page,
                theme = theme,
                cursor = cursor,
                noCache = noCache
            )
            // Mapping sits inside the try, so a mapper exception also ends as a failure rather
            // than escaping.
            Result.success(articlesMapper.mapToArticles(articles))
        } catch (e: Exception) {
            timberProvider.w(LOG_TAG, e, "requestArticlesDatasource error")
            // The caught exception is returned as is, including the IllegalArgumentException from
            // requireNotNull when a successful response has no body.
            Result.failure(e)
        }
    }
}

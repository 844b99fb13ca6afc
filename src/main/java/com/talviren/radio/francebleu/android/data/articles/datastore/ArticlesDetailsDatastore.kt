/*
 * Loads an article's details from the proximity API and maps the raw entity into the domain
 * ArticleDetails. It then hands the article's embeds to the runtime embed cache before returning.
 * If the fetch or the mapping throws, nothing is cached and the exception propagates.
 */
package com.talviren.radio.francebleu.android.data.articles.datastore

import com.talviren.radio.francebleu.android.data.articles.datasource.ArticlesDetailsProximityApiDatasource
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticleDetailsMapper
import com.talviren.radio.francebleu.android.data.embed.datasource.RuntimeCacheEmbedDatasource
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleDetails

class ArticlesDetailsDatastore(
    private val articlesDetailsProximityApiDatasource: ArticlesDetailsProximityApiDatasource,
    private val cacheEmbedDatastore: RuntimeCacheEmbedDatasource,
    private val articleDetailsMapper: ArticleDetailsMapper
) {
    fun getArticleDetails(articleId: String, deptCode: String): ArticleDetails {
        return articlesDetailsProximityApiDatasource.getArticleDetails(articleId, deptCode)
            .let { articleDetailsMapper.map(it) }
            .also {
                // Either content or its embeds may be null, and the possibly null list is passed
                // to the cache as is.
                cacheEmbedDatastore.cacheEmbeds(it.content?.embeds)
            }
    }
}

/*
 * Fetches the articles of one highlight from the API datasource and maps the raw entity into the
 * domain Articles model. Calling the class as a function runs both steps in order.
 */
package com.talviren.radio.francebleu.android.data.folders.datastore

import com.talviren.radio.francebleu.android.data.articles.mapper.ArticlesMapper
import com.talviren.radio.francebleu.android.data.folders.datasource.HighlightArticlesApiDatasource
import com.talviren.radio.francebleu.android.domain.articles.models.Articles

class HighlightArticlesDatastore(
    private val articlesHighlightApiDatasource: HighlightArticlesApiDatasource,
    private val articlesMapper: ArticlesMapper,
) {

    /**
     * The caller's three arguments are handed to the datasource unchanged. Any exception raised
     * there propagates without being caught.
     */
    operator fun invoke(highlightId: String, moreUrl: String?, enableCache: Boolean): Articles {
        val articlesEntity = articlesHighlightApiDatasource
            .getHighlightArticles(
                highlightId = highlightId,
                itemId = moreUrl,
                isForce = enableCache
            )
        return articlesMapper.mapToArticles(articlesEntity)
    }
}

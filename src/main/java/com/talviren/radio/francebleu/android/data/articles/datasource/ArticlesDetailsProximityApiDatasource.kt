/*
 * Fetches one article's raw details from the proximity API with a blocking call. Any unsuccessful
 * HTTP status becomes a DataException carrying the status code.
 */
package com.talviren.radio.francebleu.android.data.articles.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.ArticleDetailsEntity
import com.talviren.radio.francebleu.android.domain.exception.DataException

class ArticlesDetailsProximityApiDatasource(private var api: ProximityApiService) {
    companion object {
        private const val REQUEST_ERROR_MESSAGE = "ProximityDatastore : %s"
    }

    fun getArticleDetails(articleId: String, deptCode: String): ArticleDetailsEntity {
        val response = api.getArticleDetails(articleId, deptCode).execute()
        if (!response.isSuccessful) {
            throw DataException(REQUEST_ERROR_MESSAGE.format(response.code()))
        }
        // A successful response with no body makes requireNotNull throw IllegalArgumentException
        // instead of returning null.
        return requireNotNull(response.body())
    }
}

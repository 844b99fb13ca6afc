/*
 * Fetches one page of raw article listings from the proximity API with a blocking call, turning
 * the caller's filters into request arguments. HTTP error statuses become a DataException with the
 * code, and exceptions thrown by execute are not caught here.
 */
package com.talviren.radio.francebleu.android.data.articles.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.response.article.ArticlesResponse
import com.talviren.radio.francebleu.android.domain.exception.DataException

class ArticlesListProximityApiDatasource(
    private val api: ProximityApiService
) {
    companion object {
        private const val REQUEST_ERROR_MESSAGE = "ProximityDatastore : %s"
        private const val NO_CACHE = "no-cache"
    }

    fun getArticles(
        deptCodes: List<String>,
        isLocal: Boolean,
        models: String?,
        page: Int,
        theme: String?,
        cursor: String?,
        noCache: Boolean
    ): ArticlesResponse {
        // Department codes travel as one comma-separated value, so ["29", "56"] becomes "29,56"
        // and an empty list becomes an empty string.
        val deptCodesString = deptCodes.joinToString(",")
        // page is sent as limit and cursor as next, and cacheControl is "no-cache" only when
        // noCache is true.
        val response = api.getArticles(
            cacheControl = if (noCache) NO_CACHE else null,
            deptCode = deptCodesString,
            localOnly = isLocal,
            next = cursor,
            models = models,
            limit = page,
            theme = theme
        ).execute()
        if (!response.isSuccessful) {
            throw DataException(REQUEST_ERROR_MESSAGE.format(response.code()))
        }
        return requireNotNull(response.body())
    }
}

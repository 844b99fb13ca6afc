/*
 * Wraps ProximityApiService in blocking calls and keeps paging state between them. getArticles
 * fetches the first page and stores the department code, the localOnly flag and the next cursor in
 * nextLinks. getArticlesNext replays those values with the stored cursor, then replaces them with
 * the new page's values, so it only works after a successful getArticles. Any status other than
 * 200 throws DataException. Each result is wrapped in a one-value flow, but the request runs when
 * the method is called, not when the flow is collected.
 */
package com.talviren.radio.francebleu.android.data.proximity.datastore

import com.talviren.radio.francebleu.android.data.proximity.api.ProximityApiService
import com.talviren.radio.francebleu.android.data.proximity.models.ArticleDetailsEntity
import com.talviren.radio.francebleu.android.data.proximity.models.ArticlesEntity
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.exception.NoNextPageException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ProximityDatastore(private var api: ProximityApiService) {

    companion object {
        private const val ARTICLES_NEXT = "ARTICLES_NEXT"
        private const val ARTICLES_DEPT_CODE = "ARTICLES_DEPT_CODE"
        private const val ARTICLES_LOCAL_ONLY = "ARTICLES_LOCAL_ONLY"
    }

    /**
     * Holds one paging sequence per instance, keyed by the companion constants; each getArticles
     * call restarts it.
     */
    private val nextLinks = mutableMapOf<String, Any?>()

    @Suppress("BlockingMethodInNonBlockingContext")
    fun getArticles(deptCode: String, localOnly: Boolean? = false): Flow<ArticlesEntity> {
        // execute() blocks the calling thread until the response arrives.
        val response = api.getArticles(deptCode, localOnly).execute()

        when (response.code()) {
            200 -> {
                nextLinks[ARTICLES_DEPT_CODE] = deptCode
                nextLinks[ARTICLES_LOCAL_ONLY] = localOnly
                // A body with no pagination stores null, so the next getArticlesNext throws
                // NoNextPageException.
                nextLinks[ARTICLES_NEXT] = response.body()?.pagination?.next

                // A 200 response with no body makes requireNotNull throw IllegalArgumentException.
                return flowOf(requireNotNull(response.body()))
            }
            else -> {
                // For example, a 404 response throws with the message "ProximityDatastore : 404".
                throw DataException("ProximityDatastore : " + response.code())
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun getArticlesNext(): Flow<ArticlesEntity> {
        val nextLink = nextLinks[ARTICLES_NEXT] as String?
        val deptCode = nextLinks[ARTICLES_DEPT_CODE] as String?
        val localOnly = nextLinks[ARTICLES_LOCAL_ONLY] as Boolean? ?: false

        // Paging has ended, or never started, when either value is null or empty.
        if (nextLink.isNullOrEmpty() || deptCode.isNullOrEmpty()) {
            throw NoNextPageException("ProximityDatastore : Data Ended")
        }

        val response = api.getArticles(deptCode, localOnly, nextLink).execute()

        when (response.code()) {
            200 -> {
                nextLinks[ARTICLES_DEPT_CODE] = deptCode
                nextLinks[ARTICLES_LOCAL_ONLY] = localOnly
                nextLinks[ARTICLES_NEXT] = response.body()?.pagination?.next

                return flowOf(requireNotNull(response.body()))
            }
            else -> {
                throw DataException("ProximityDatastore : " + response.code())
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun getArticleDetail(idArticle: String): Flow<ArticleDetailsEntity> {
        // Details requests leave nextLinks untouched, so paging can continue afterwards.
        val response = api.getArticleDetails(idArticle).execute()

        when (response.code()) {
            200 -> {
                return flowOf(requireNotNull(response.body()))
            }
            else -> {
                throw DataException("ProximityDatastore : " + response.code())
            }
        }
    }
}

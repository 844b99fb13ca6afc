/*
 * Fetches one page of a rubric's articles from the proximity API with a blocking call and converts
 * failures into domain exceptions. IOException from the call becomes ConnectionException, and
 * JsonSyntaxException becomes DataException with a fixed message. A successful call with an
 * unsuccessful status becomes DataException with the code.
 */
package com.talviren.radio.francebleu.android.data.articles.datasource

import com.google.gson.JsonSyntaxException
import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.response.article.ArticlesResponse
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import java.io.IOException

class ArticlesRubricApiDatasource(
    private val proximityApiService: ProximityApiService
) {
    companion object {
        private const val NO_CACHE = "no-cache"
        private const val REQUEST_ERROR_MESSAGE = "RubricApiDatasource : %s"
        private const val JSON_SYNTAX_ERROR = "Bad json provided"
    }

    fun getArticles(rubricId: String, page: Int, cursor: String?, noCache: Boolean): ArticlesResponse {
        // cacheControl is "no-cache" only when noCache is true and null otherwise. page is sent as
        // limit and cursor as next.
        val response = try {
            proximityApiService.getRubricArticles(
                cacheControl = if (noCache) NO_CACHE else null,
                rubricId = rubricId,
                next = cursor,
                limit = page
            ).execute()
        } catch (e: IOException) {
            throw ConnectionException(REQUEST_ERROR_MESSAGE.format("Cannot get rubric articles"), e)
        } catch (e: JsonSyntaxException) {
            // Parsing the body during execute can throw JsonSyntaxException, and that is reported
            // with a fixed message rather than the parser's detail.
            throw DataException(REQUEST_ERROR_MESSAGE.format(JSON_SYNTAX_ERROR))
        }
        if (!response.isSuccessful) {
            throw DataException(REQUEST_ERROR_MESSAGE.format(response.code()))
        }
        // An empty body on a successful response throws IllegalArgumentException, which none of
        // the catches above handles.
        return requireNotNull(response.body())
    }
}

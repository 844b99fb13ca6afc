/*
 * Loads the raw response for one expression from the Proximity API with a blocking Retrofit call.
 * Network IOExceptions become a ConnectionException that keeps the cause. Non-success status codes
 * become a DataException.
 */
package com.talviren.radio.francebleu.android.data.expression.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.response.expression.ExpressionResponse
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import retrofit2.Response
import java.io.IOException

class ProximityExpressionDatasource(
    private val proximityApiService: ProximityApiService
) {
    fun fetch(expressionId: String): ExpressionResponse {
        val response: Response<ExpressionResponse> = try {
            proximityApiService.getExpression(expressionId).execute()
        } catch (e: IOException) {
            // The resulting message reads "ProximityExpressionDatasource : Cannot get expression".
            throw ConnectionException(REQUEST_ERROR_MESSAGE.format("Cannot get expression"), e)
        }

        if (!response.isSuccessful) {
            // For a 500 the message reads "ProximityExpressionDatasource : 500".
            throw DataException(REQUEST_ERROR_MESSAGE.format(response.code()))
        }

        // A successful response with no body fails with IllegalArgumentException, not
        // DataException.
        return requireNotNull(response.body())
    }

    companion object {
        private const val REQUEST_ERROR_MESSAGE = "ProximityExpressionDatasource : %s"
    }
}

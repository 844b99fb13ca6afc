/*
 * Keeps ExoPlayer's default load error handling but replaces its fallback check. A failed load is
 * eligible for fallback only when it fails with one of the HTTP status codes listed here.
 */
package fr.telrobex.player.core.video.player.exo

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource

import java.io.IOException
import java.net.HttpURLConnection

class FtvLoadErrorHandlingPolicy: DefaultLoadErrorHandlingPolicy() {

    private val responseCodesForFallback = arrayOf(
        HttpURLConnection.HTTP_FORBIDDEN, // 403
        HttpURLConnection.HTTP_NOT_FOUND, // 404
        HttpURLConnection.HTTP_CLIENT_TIMEOUT, // 408
        HttpURLConnection.HTTP_GONE, // 410
        416, // Requested Range Not Satisfiable
        HttpURLConnection.HTTP_INTERNAL_ERROR, // 500
        HttpURLConnection.HTTP_NOT_IMPLEMENTED, // 501
        HttpURLConnection.HTTP_BAD_GATEWAY, // 502
        HttpURLConnection.HTTP_UNAVAILABLE, // 503
        HttpURLConnection.HTTP_GATEWAY_TIMEOUT // 504
    )

    override fun isEligibleForFallback(exception: IOException): Boolean {
        // Any IOException that is not an InvalidResponseCodeException, such as a connection
        // failure, returns false. For example, a 404 response is eligible and a 401 is not.
        return (exception as? HttpDataSource.InvalidResponseCodeException)?.let { it.responseCode in responseCodesForFallback } ?: false
    }
}

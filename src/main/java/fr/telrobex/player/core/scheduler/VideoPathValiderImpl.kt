/*
 * Checks that a video's media url answers an HTTP GET with a 2xx status, and otherwise throws an
 * FtvPlayerException that names the cause. valid first performs the request, recording the status
 * code, the X-ErrorType header on a 403 and any unexpected exception. Malformed urls, timeouts and
 * unknown hosts are thrown at once instead. After the connection step it maps the recorded values
 * to errors: 403 header values are tested before the generic 4xx and 5xx classes, with a redirect
 * or unknown error as the fallback.
 */
package fr.telrobex.player.core.scheduler

import android.content.Context
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.util.NetworkUtil
import fr.telrobex.player.util.UserAgentUtils
import fr.telrobex.player.util.logger.Log
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException

internal class VideoPathValiderImpl(private val context: Context) : VideoPathValider {

    companion object {

        private val LOG_TAG = VideoPathValiderImpl::class.java.simpleName

        private const val RESPONSE_TIMEOUT_SEC = 15

        /**
         * 15 * 1000 = 15000 ms, applied only as the connect timeout.
         */
        private const val RESPONSE_TIMEOUT_MS = RESPONSE_TIMEOUT_SEC * 1000
        private const val RESPONSE_CODE_MSG = "ResponseCode "
        private const val RESPONSE_HEADER_403_TYPE_ERROR_NAME = "X-ErrorType"
        private const val RESPONSE_HEADER_403_TYPE_ERROR_VALUE_GEO = "geo"
        private const val RESPONSE_HEADER_403_TYPE_ERROR_VALUE_TOKEN = "token"

        private const val VALID_VIDEO_PATH_FAILED_MSG = "ValidVideoPath failed."
    }

    override fun valid(ftvVideo: FtvVideo, countryCode: String) {
        val videoPathUrl = ftvVideo.media?.url
        Log.v(LOG_TAG, "ValidVideoPath : $videoPathUrl")

        // Stays 0 when no response is obtained, which later gives class 0 and skips the 2xx, 4xx
        // and 5xx branches.
        var responseCode = 0

        // Check error type when code == 403
        // "geo" when the video is not allowed
        // "token" when token is no more valid or is an invalid one
        var responseCode403HeaderErrorType: String? = null
        // Error during connection
        var error: Exception? = null

        try {
            // A null or unparsable url makes the URL constructor throw MalformedURLException.
            val myUrl = URL(videoPathUrl)
            val conn = myUrl.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = RESPONSE_TIMEOUT_MS
            conn.setRequestProperty("User-Agent", UserAgentUtils.getUserAgent(context))
            conn.connect()

            // The code and header are read before inputStream, which HttpURLConnection makes throw
            // for 4xx and 5xx responses; the recorded values survive that throw, which lands in
            // the generic catch.
            responseCode = conn.responseCode
            Log.v(LOG_TAG, "Http response code: $responseCode")

            if (responseCode == 403) {
                responseCode403HeaderErrorType =
                        conn.getHeaderField(RESPONSE_HEADER_403_TYPE_ERROR_NAME)
            }

            conn.inputStream.close()
            conn.disconnect()
        } catch (e: MalformedURLException) {
            Log.v(LOG_TAG, VALID_VIDEO_PATH_FAILED_MSG, e)
            throw FtvPlayerException(
                            FtvPlayerError.VideoPathMalformedError,
                            null,
                            e
            )
        } catch (e: SocketTimeoutException) {
            Log.v(LOG_TAG, VALID_VIDEO_PATH_FAILED_MSG, e)
            throw FtvPlayerException(
                            FtvPlayerError.VideoAccessTimeoutError,
                            null,
                            e
            )
        } catch (e: UnknownHostException) {
            Log.v(LOG_TAG, VALID_VIDEO_PATH_FAILED_MSG, e)
            // The NetworkUtil.isConnected result picks between two errors, and both carry the
            // video value and the url, or an empty string if the url is null.
            if (!NetworkUtil.isConnected(context)) {
                throw FtvPlayerException(
                                FtvPlayerError.NetworkAccessUnresolvedError,
                                null,
                                e,
                                ftvVideo.value,
                                videoPathUrl.orEmpty()
                )
            } else {
                throw FtvPlayerException(
                                FtvPlayerError.NetworkAccessUnknownHostError,
                                null,
                                e,
                                ftvVideo.value,
                                videoPathUrl.orEmpty()
                )
            }
        } catch (e: Exception) {
            Log.v(LOG_TAG, VALID_VIDEO_PATH_FAILED_MSG, e)
            // Other failures are kept rather than thrown, so the status checks below still run
            // with whatever responseCode was recorded before the failure.
            error = e
        }

        // Integer division gives the status class, for example 404 / 100 = 4, 204 / 100 = 2, and 0
        // when there was no response.
        val responseCodeClass = responseCode / 100

        if (error == null && responseCodeClass == 2) {
            return
        }

        Log.v(LOG_TAG,
              "ValidVideoPath failed, found a non 2xx response code: $responseCode")

        // Header values are compared ignoring case, so "GEO" also matches; a 403 with any other
        // header value, or none, falls through to the 4xx branch.
        if (responseCode == 403
            && RESPONSE_HEADER_403_TYPE_ERROR_VALUE_GEO.equals(
                        responseCode403HeaderErrorType,
                        ignoreCase = true
        )
        ) {
            throw FtvPlayerException(
                            FtvPlayerError.VideoSecurityGeoError,
                            arrayOf<Any>(countryCode),
                            RESPONSE_CODE_MSG + responseCode + " - XErrorType : " + responseCode403HeaderErrorType
            )
        }
        if (responseCode == 403
            && RESPONSE_HEADER_403_TYPE_ERROR_VALUE_TOKEN.equals(
                        responseCode403HeaderErrorType,
                        ignoreCase = true
        )
        ) {
            throw FtvPlayerException(
                            FtvPlayerError.VideoSecurityTokenError,
                            null,
                            RESPONSE_CODE_MSG + responseCode + " - XErrorType : " + responseCode403HeaderErrorType
            )
        }
        if (responseCodeClass == 4) {
            throw FtvPlayerException(
                            FtvPlayerError.VideoAccessPath4xxError,
                            null,
                            RESPONSE_CODE_MSG + responseCode
            )
        }
        if (responseCodeClass == 5) {
            throw FtvPlayerException(
                            FtvPlayerError.VideoAccessPath5xxError,
                            null,
                            RESPONSE_CODE_MSG + responseCode
            )
        }

        // Reached for class 0, 1xx, 3xx, other codes, or a 2xx with a recorded error. The
        // NetworkUtil.isConnectedNoRedirect result picks between a redirect error and
        // VideoUnknowError, which keeps the recorded exception.
        if (!NetworkUtil.isConnectedNoRedirect()) {
            throw FtvPlayerException(
                            FtvPlayerError.NetworkAccessRedirectError,
                            null,
                            RESPONSE_CODE_MSG + responseCode,
                            ftvVideo.value
            )
        } else {
            throw FtvPlayerException(
                            FtvPlayerError.VideoUnknowError,
                            null,
                            error,
                            "Error when testing video path access.",
                            RESPONSE_CODE_MSG + responseCode
            )
        }
    }
}

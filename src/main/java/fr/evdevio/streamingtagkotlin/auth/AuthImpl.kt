package fr.evdevio.streamingtagkotlin.auth

import android.net.Uri
import android.util.Log
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import fr.evdevio.streamingtagkotlin.R
import fr.evdevio.streamingtagkotlin.auth.response.AuthResponse
import fr.evdevio.streamingtagkotlin.exception.BadAuthResponseFromServer
import fr.evdevio.streamingtagkotlin.technical.ContextHolder
import fr.evdevio.streamingtagkotlin.technical.TagRequestQueue
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Auth client implementation. Without an URL it asks the session service of the resources, or the
 * stand-in's while the system property "standin.estat.url" holds it.
 *
 */
class AuthImpl @JvmOverloads constructor(
    private val authUrl: String = System.getProperty("standin.estat.url") ?: DEFAULT_AUTH_URL
) : Auth {

    companion object {
        /**
         * Read from resources when the class loads, so ContextHolder must hold a context before
         * AuthImpl is first used.
         */
        private val DEFAULT_AUTH_URL = ContextHolder.getString(R.string.authUrl)
    }

    /**
     * Request Auth response.
     *
     * @param serial the serial
     * @param onComplete the callback to be called once the response is retrieved
     */

    override fun requestSession(serial: String, onComplete: (AuthResponse) -> Unit) {
        // The serial becomes one percent-encoded path segment, e.g. ".../auth" plus "abc" gives
        // ".../auth/abc".
        val url = Uri.parse(authUrl).buildUpon().appendPath(serial).build()
        Log.i("AUTH_IMPL", "Send Auth request : $url")

        // Filled in parseNetworkResponse before a listener runs. It stays 0 when no response is
        // parsed.
        val serverTimestampOffset = Ref.LongRef()

        TagRequestQueue.addRequest(
            object : StringRequest(
                Method.GET,
                url.toString(),
                Response.Listener { response ->
                    Log.i("AUTH_IMPL", "[SUCCESS] Auth called")
                    onComplete(getAuthResponseFromData(response, serverTimestampOffset.element))
                },
                Response.ErrorListener { error ->
                    Log.e("AUTH_IMPL", "Error while calling Auth : $error")
                    // An error response that has a body is still parsed as an auth payload. With
                    // no body, a generated response is used.
                    error?.networkResponse?.data?.let {
                        onComplete(getAuthResponseFromData(String(it, StandardCharsets.UTF_8), serverTimestampOffset.element))
                    } ?: onComplete(AuthResponse.generate())
                }) {
                override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
                    serverTimestampOffset.element = retrieveServerTimestampOffset(response)
                    return super.parseNetworkResponse(response)
                }
            }
        )
    }

    /**
     * Retrieve server timestamp offset from volley response.
     *
     * @param response the response
     * @return the timestamp offset
     */

    internal fun retrieveServerTimestampOffset(response: NetworkResponse): Long {
        try {
            response.headers?.let {
                if (it["date"] != null) {
                    // Matches the HTTP Date header. Locale.US makes the English day and month
                    // names parse.
                    val dateFormat = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US)
                    dateFormat.parse(it["date"]!!)?.let { parseDate ->
                        val timestamp = parseDate.time / 1000
                        // Positive means the local clock is ahead, e.g. local 1000 s minus server
                        // 940 s gives 60.
                        val offset = (System.currentTimeMillis() / 1000) - timestamp
                        // Drift within ±30 seconds counts as none and yields 0.
                        if (offset > 30 || offset < -30) {
                            return offset
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Also reached when the header is missing or any exception occurs during parsing.
        return 0
    }

    /**
     * Gets auth response from data.
     *
     * @param data the data
     * @param time the time
     * @return the auth response from data
     */

    private fun getAuthResponseFromData(data: String?, time: Long): AuthResponse {
        // Null, blank or malformed data all produce a generated response.
        return if (data.isNullOrBlank()) {
            AuthResponse.generate()
        } else {
            try {
                AuthResponse(data, time)
            } catch (e: BadAuthResponseFromServer) {
                AuthResponse.generate()
            }
        }
    }
}

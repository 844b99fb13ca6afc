/*
 * Turns francebleu.fr web URLs into DeepLink values by asking a remote path service what content
 * the URL points to. handle first checks the whole URL against the host pattern, then calls
 * getPath synchronously, so it blocks the calling thread. A successful body goes to the private
 * handle overload, which picks a destination from the id and model type. A failed response is
 * logged with its HTTP code and yields null.
 */
package com.talviren.radio.francebleu.android.data.deeplink.datastore

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.response.path.PathResponse
import com.talviren.radio.francebleu.android.data.deeplink.mapper.AppLinkMapper
import com.talviren.radio.francebleu.android.data.deeplink.model.AppLinkType
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.deeplink.model.DeepLink

class HandleAppLinkDatastore(
    private val proximityApiService: ProximityApiService,
    private val timberProvider: TimberProvider
) {

    fun handle(uri: String): DeepLink? {
        if (matches(uri)) {
            // execute() runs the request synchronously, and any exception it throws is not caught
            // here.
            val response = proximityApiService.getPath(uri).execute()
            return if (response.isSuccessful) {
                // requireNotNull throws IllegalArgumentException if a successful response has no
                // body.
                handle(requireNotNull(response.body()))
            } else {
                timberProvider.e(LOG_TAG, "Error during requested path (code: ${response.code()}")
                null
            }
        }
        return null
    }

    internal fun matches(uri: String): Boolean {
        return Regex(AUTHORIZED_HOST_PATTERN).matches(uri)
    }

    private fun handle(response: PathResponse): DeepLink? {
        // Without an id only a URL-based WebView can be built, whatever the model says.
        val id = response.id ?: return handleWebView(response)
        return when (AppLinkMapper.toAppLinkType(response.model)) {
            AppLinkType.ARTICLE -> DeepLink.Article(id)
            AppLinkType.EXPRESSION -> DeepLink.Expression(id)
            AppLinkType.CONCEPT -> DeepLink.Concept(id)
            // Unknown or null models also reach this branch, which yields null if the response has
            // no url.
            AppLinkType.WEBVIEW -> handleWebView(response)
        }
    }

    private fun handleWebView(response: PathResponse): DeepLink? {
        val url = response.url ?: return null
        return DeepLink.WebView(url)
    }

    companion object {
        private const val AUTHORIZED_HOST_PATTERN =
            "(https?://(.+?\\.)?francebleu\\.fr(/[A-Za-z0-9\\-._~:/?#%\\[\\]@!\$&'()*+,;=]*)?)"
        private const val LOG_TAG = "AppLinkDatastore"
    }
}

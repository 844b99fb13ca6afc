/*
 * Sends a markdown web view's navigation to app callbacks instead of loading pages: both
 * shouldOverrideUrlLoading variants return true, and page completion is passed on after the
 * accompanist client's own handling.
 */
package com.talviren.radio.francebleu.android.design.common

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient
import com.talviren.radio.francebleu.android.design.proprety.callbacks.BodyMarkdownCallbacks

/**
 * Web view client of a markdown body: links go to the callbacks (phone numbers, mail addresses,
 * other URIs) and the end of the page load is reported to them.
 */
@Suppress("DEPRECATION")
class BodyMarkdownWebViewClient(private val callbacks: BodyMarkdownCallbacks) : AccompanistWebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        callbacks.onPageFinished(view, url)
    }

    /**
     * String-based variant: every URL goes to openUri, with no tel or mailto split.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        callbacks.openUri(url)
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        when {
            url.startsWith(PREFIX_PHONE_NUMBER_URI) -> {
                callbacks.openPhoneNumberUri(url)
            }
            url.startsWith(PREFIX_MAIL_URI) -> {
                // replace removes every occurrence of the prefix, not only the leading one, while
                // the phone branch keeps its tel: prefix.
                callbacks.openMailUri(url.replace(PREFIX_MAIL_URI, ""))
            }
            else -> {
                callbacks.openUri(url)
            }
        }
        // Returning true in every branch means the WebView never navigates by itself.
        return true
    }

    companion object {
        private const val PREFIX_PHONE_NUMBER_URI = "tel:"
        private const val PREFIX_MAIL_URI = "mailto:"
    }
}

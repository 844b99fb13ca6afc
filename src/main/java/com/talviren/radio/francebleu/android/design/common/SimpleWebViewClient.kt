/*
 * Sends each link the web view tries to load to WebViewCallbacks instead of letting the web view
 * navigate, with tel: and mailto: links split from the rest.
 */
package com.talviren.radio.francebleu.android.design.common

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient
import com.talviren.radio.francebleu.android.design.proprety.callbacks.WebViewCallbacks

/**
 * Custom web view client who manages call of link from the web view.
 */
@Suppress("DEPRECATION")
class SimpleWebViewClient(private val callbacks: WebViewCallbacks) : AccompanistWebViewClient() {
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
                callbacks.openMailUri(url.replace(PREFIX_MAIL_URI, ""))
            }
            else -> {
                callbacks.openUri(url)
            }
        }
        // Returning true tells the web view the load is handled here, so it never navigates
        // itself.
        return true
    }

    companion object {
        private const val PREFIX_PHONE_NUMBER_URI = "tel:"
        private const val PREFIX_MAIL_URI = "mailto:"
    }
}

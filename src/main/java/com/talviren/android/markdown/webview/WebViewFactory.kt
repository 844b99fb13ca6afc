/*
 * Builds a WebView around one MarkdownJavascriptInterface. The same object is exposed to page
 * scripts and receives every navigation the page attempts and every page-finished event, so the
 * app decides where each link goes.
 */
package com.talviren.android.markdown.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talviren.android.markdown.bridge.MarkdownJavascriptInterface
import com.talviren.android.markdown.webview.fullscreen.FullScreenChromeClient

/**
 * Matched against the full request URL, and only this prefix is stripped, so "mailto:x" reaches
 * openMailUri as "x" and "tel:123" reaches openPhoneNumberUri as "123".
 */
private const val PREFIX_MAIL_URI = "mailto:"
private const val PREFIX_PHONE_NUMBER_URI = "tel:"

/**
 * Builds the article WebView: JavaScript on, the app bridge bound under its class name, mail and
 * phone links and other links handed to the bridge, full-screen video through FullScreenChromeClient.
 */
class WebViewFactory {

    @SuppressLint("SetJavaScriptEnabled")
    fun getWebView(context: Context, appInterface: MarkdownJavascriptInterface): WebView =
        WebView(context).apply {
            settings.javaScriptEnabled = true
            // Lets page scripts use localStorage and sessionStorage.
            settings.domStorageEnabled = true
            // Page scripts must call the bridge by the interface's simple class name, so renaming
            // that class changes the name scripts see.
            addJavascriptInterface(appInterface, MarkdownJavascriptInterface::class.java.simpleName)
            webChromeClient = FullScreenChromeClient(context)
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url = request.url.toString()
                    when {
                        url.startsWith(PREFIX_MAIL_URI) -> appInterface.openMailUri(url.removePrefix(PREFIX_MAIL_URI))
                        url.startsWith(PREFIX_PHONE_NUMBER_URI) -> appInterface.openPhoneNumberUri(url.removePrefix(PREFIX_PHONE_NUMBER_URI))
                        else -> appInterface.openUri(url)
                    }
                    // Returning true cancels the WebView's own loading for every URL, plain http
                    // links included, so nothing is loaded except what the bridge chooses to do.
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    appInterface.onPageFinished(view, url)
                }
            }
        }
}

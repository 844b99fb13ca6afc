/*
 * Callbacks that page script calls in the rendered WebView; each is annotated so JavaScript can
 * reach it. renderView hands an implementation to the WebView factory, and the consent block built
 * by MarkdownBaseRenderer calls acceptVendor and openConsentsSettings.
 */
package com.talviren.android.markdown.bridge

import android.webkit.JavascriptInterface
import android.webkit.WebView

abstract class MarkdownJavascriptInterface {

    @JavascriptInterface
    abstract fun openAudioEmbed(source: String)

    @JavascriptInterface
    abstract fun openImageUrl(url: String)

    @JavascriptInterface
    abstract fun openUri(uri: String)

    @JavascriptInterface
    abstract fun openMailUri(uri: String)

    @JavascriptInterface
    abstract fun openPhoneNumberUri(uri: String)

    @JavascriptInterface
    abstract fun openImageEmbed(source: String)

    @JavascriptInterface
    abstract fun openBounceEmbed(bounceMark: String, uri: String)

    @JavascriptInterface
    abstract fun acceptVendor(vendor: String)

    @JavascriptInterface
    abstract fun openConsentsSettings()

    @JavascriptInterface
    abstract fun refreshScreen()

    @JavascriptInterface
    abstract fun onPageFinished(view: WebView, url: String)
}

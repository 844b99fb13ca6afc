/*
 * Adapts a BodyMarkdownCallbacks into the MarkdownJavascriptInterface that the markdown bridge
 * expects. Each override passes its arguments unchanged to the callback of the same name and
 * returns that result, so all behaviour lives in the callbacks object. The mapper itself holds no
 * state.
 */
package com.talviren.radio.francebleu.android.design.mapper

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.talviren.android.markdown.bridge.MarkdownJavascriptInterface
import com.talviren.radio.francebleu.android.design.proprety.callbacks.BodyMarkdownCallbacks

class BodyMarkdownCallbacksMapper {

    /**
     * Builds a new anonymous object on each call. Because the function is public, Kotlin types its
     * result as MarkdownJavascriptInterface, so callers see only that base type's members.
     */
    fun toAppInterface(
        callbacks: BodyMarkdownCallbacks,
    ) = object : MarkdownJavascriptInterface() {

        // From Android 4.2 on, page scripts can reach only methods annotated @JavascriptInterface.
        // Such calls arrive on a WebView background thread, not the main thread.
        @JavascriptInterface
        override fun onPageFinished(view: WebView, url: String) =
            callbacks.onPageFinished(view, url)

        @JavascriptInterface
        override fun openAudioEmbed(audioEmbedId: String) =
            callbacks.openAudioEmbed(audioEmbedId)

        @JavascriptInterface
        override fun openBounceEmbed(stationId: String, bounceEmbedId: String) =
            callbacks.openBounceEmbed(stationId, bounceEmbedId)

        @JavascriptInterface
        override fun openConsentsSettings() =
            callbacks.openConsentsSettings()

        @JavascriptInterface
        override fun openImageEmbed(imageEmbedId: String) =
            callbacks.openImageEmbed(imageEmbedId)

        @JavascriptInterface
        override fun openMailUri(uri: String) =
            callbacks.openMailUri(uri)

        @JavascriptInterface
        override fun openImageUrl(imageUrl: String) =
            callbacks.openImageUrl(imageUrl)

        @JavascriptInterface
        override fun openPhoneNumberUri(uri: String) =
            callbacks.openPhoneNumberUri(uri)

        @JavascriptInterface
        override fun openUri(uri: String) =
            callbacks.openUri(uri)

        @JavascriptInterface
        override fun refreshScreen() =
            callbacks.refreshScreen()

        @JavascriptInterface
        override fun acceptVendor(vendorId: String) =
            callbacks.acceptVendor(vendorId)
    }
}

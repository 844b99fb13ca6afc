/*
 * Shows markdown-rendered HTML in a WebView through two entry points that differ only in layout
 * params. The video variant fills its parent both ways, and the article variant fills the width
 * and wraps its height. Both pass the HTML, its base path and the callbacks to one private
 * composable. In inspection mode that composable shows the raw HTML as text. Otherwise it builds
 * the WebView, configures it once on creation and exposes the callbacks to page scripts through a
 * JavaScript interface.
 */
package com.talviren.radio.francebleu.android.design.components

import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewStateWithHTMLData
import com.talviren.android.markdown.bridge.MarkdownJavascriptInterface
import com.talviren.radio.francebleu.android.design.common.BodyMarkdownWebViewClient
import com.talviren.radio.francebleu.android.design.common.setupDarkMode
import com.talviren.radio.francebleu.android.design.mapper.BodyMarkdownCallbacksMapper
import com.talviren.radio.francebleu.android.design.proprety.callbacks.BodyMarkdownCallbacks
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownProperty

@Composable
fun BodyMarkdownArticleVideo(property: BodyMarkdownProperty.ArticleVideo, modifier: Modifier) {
    BodyMarkdownWebView(
        modifier = modifier,
        html = property.html,
        path = property.path,
        callbacks = property.callbacks,
        params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ),
    )
}

@Composable
fun BodyMarkdownArticle(property: BodyMarkdownProperty.Article, modifier: Modifier = Modifier) {
    BodyMarkdownWebView(
        modifier,
        html = property.html,
        path = property.path,
        callbacks = property.callbacks,
        params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ),
    )
}

@Composable
private fun BodyMarkdownWebView(
    modifier: Modifier = Modifier,
    html: String,
    path: String,
    callbacks: BodyMarkdownCallbacks,
    params: FrameLayout.LayoutParams,
) {
    // Previews and inspection tools set this flag, and there the HTML string is shown as plain
    // text instead of in a WebView.
    if (LocalInspectionMode.current) {
        Text(text = html)
    } else {
        // Remembered without keys, so the client keeps the callbacks from the first composition.
        val webViewClient = remember { BodyMarkdownWebViewClient(callbacks) }
        // path is passed as the base URL the HTML is loaded against.
        val state = rememberWebViewStateWithHTMLData(html, path)
        val mapper = BodyMarkdownCallbacksMapper()
        // A new mapper and interface are built on every recomposition, but only the one present
        // when the WebView is created is attached in onCreated. Page scripts reach it as
        // window.MarkdownJavascriptInterface.
        val markdownJavaScriptInterface = mapper.toAppInterface(callbacks)
        // Read here because onCreated is not composable, and the value is fixed at the moment the
        // WebView is created.
        val darkModeEnabled = isSystemInDarkTheme()

        // Back presses are not captured, so they go to the app rather than to the WebView's
        // history.
        WebView(
            state = state,
            layoutParams = params,
            modifier = modifier,
            captureBackPresses = false,
            onCreated = { webView ->
                // The Webview should adapt to the background for dark mode
                setupDarkMode(webView.settings, darkModeEnabled)

                // Do not show a scroll bar on the WebView
                webView.isVerticalScrollBarEnabled = false

                // Enable JavaScript and DOM storage
                webView.settings.domStorageEnabled = true
                webView.settings.javaScriptEnabled = true
                webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                webView.addJavascriptInterface(
                    markdownJavaScriptInterface,
                    MarkdownJavascriptInterface::class.java.simpleName,
                )
                webView.setBackgroundColor(Color.TRANSPARENT)
            },
            client = webViewClient,
        )
    }
}

/*
 * Builds WebViews that show prepared HTML, and fragments that host a given view. renderView takes
 * a WebView from the lazily created factory, adds a link-preview bridge whose callback crawls a
 * URI and writes the result into the page, sets cookie and mixed-content settings, then loads the
 * HTML. renderFragment wraps a view through getMarkdownFragment and swaps it into a container.
 */
package com.talviren.android.markdown

import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import com.leocardz.link.preview.library.LinkPreviewCallback
import com.leocardz.link.preview.library.SourceContent
import com.leocardz.link.preview.library.TextCrawler
import com.talviren.android.markdown.bridge.LinkPreviewInterface
import com.talviren.android.markdown.bridge.MarkdownJavascriptInterface
import com.talviren.android.markdown.embed.MarkdownBaseRenderer.Companion.ENCODING_TYPE
import com.talviren.android.markdown.fragment.MarkdownFragment
import com.talviren.android.markdown.utils.CookieUtil
import com.talviren.android.markdown.webview.WebViewFactory
import org.json.JSONObject

class MarkdownRenderer {

    /**
     * Created on first use, then shared by every renderView call on this instance.
     */
    private val webViewFactory: WebViewFactory by lazy { WebViewFactory() }

    fun renderView(
        context: Context,
        baseUrl: String,
        html: String,
        appInterface: MarkdownJavascriptInterface,
        cookie: String? = null,
        expiry: Long? = null
    ): WebView {
        return webViewFactory.getWebView(context, appInterface).apply {
            // Registered under the simple class name, so page script reaches it as
            // window.LinkPreviewInterface.previewUri(elementId, uri).
            addJavascriptInterface(
                object : LinkPreviewInterface() {
                    @JavascriptInterface
                    override fun previewUri(elementId: String, uri: String) {
                        // A new crawler for each request; the page is only patched from onPos, and
                        // nothing is written when the crawl yields no content.
                        TextCrawler().makePreview(
                            object : LinkPreviewCallback {
                                override fun onPre() {
                                }

                                override fun onPos(
                                    sourceContent: SourceContent?,
                                    b: Boolean
                                ) {
                                    if (sourceContent == null) {
                                        return
                                    }

                                    // Crawled values are quoted as JS string literals and set as text,
                                    // so page content can't inject script into the WebView
                                    val title = JSONObject.quote(sourceContent.title.toString())
                                    val description = JSONObject.quote(sourceContent.description.toString())
                                    val image = JSONObject.quote(sourceContent.images.getOrNull(0).toString())
                                    val id = JSONObject.quote(elementId)
                                    val javascriptCall =
                                        "document.getElementById($id).style.visibility = \"visible\";" +
                                                "document.getElementById($id).getElementsByClassName(\"title\")[0].textContent = $title;" +
                                                "document.getElementById($id).getElementsByClassName(\"copyright\")[0].textContent = $description;" +
                                                "document.getElementById($id).getElementsByClassName(\"preview\")[0].src = $image;"
                                    // this@apply targets the WebView being configured, not the
                                    // anonymous callback object.
                                    this@apply.evaluateJavascript(javascriptCall, null)
                                }
                            },
                            uri
                        )
                    }
                },
                LinkPreviewInterface::class.java.simpleName
            )

            // Runs before loadDataWithBaseURL, so whatever it sets is in place when the page
            // starts loading.
            CookieUtil().cookieDailymotion(cookie, expiry)

            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Relative URLs in html resolve against baseUrl.
            loadDataWithBaseURL(baseUrl, html, MIME_TYPE, ENCODING_TYPE, null)

            // Transparent so the host layout's background shows behind the content.
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun renderFragment(
        supportFragmentManager: FragmentManager,
        containerId: Int,
        view: View
    ): MarkdownFragment {
        val markdownFragment = getMarkdownFragment(view)

        // replace removes whatever fragment sits in containerId; commit is scheduled, so the
        // returned fragment may not be attached yet.
        supportFragmentManager.beginTransaction()
            .replace(containerId, markdownFragment, MarkdownFragment::class.java.simpleName)
            .commit()
        return markdownFragment
    }

    /**
     * Builds the fragment without a transaction, for callers that add it themselves.
     */
    fun getMarkdownFragment(view: View): MarkdownFragment = MarkdownFragment.newInstance(view)

    companion object {
        private const val MIME_TYPE = "text/html"
    }
}

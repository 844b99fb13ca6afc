/*
 * Starts a local HTTP server before each test and stops it afterwards; the server serves one HTML
 * page with title, description and image meta tags. The first test renders HTML through
 * MarkdownRenderer and checks what the WebView was loaded with and which JavaScript interfaces it
 * carries. It then asks the preview interface for the served page and polls the main looper until
 * the renderer evaluates its fill-in script. The second test adds the rendered view as a fragment,
 * saves the activity state and rebuilds a new activity from that state alone.
 */
package com.talviren.android.markdown

import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.sun.net.httpserver.HttpServer
import com.talviren.android.markdown.fragment.MarkdownFragment
import com.talviren.android.markdown.bridge.LinkPreviewInterface
import com.talviren.android.markdown.bridge.MarkdownJavascriptInterface
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The article WebView: the page and the app bridge are loaded, and a link preview asked by the page
 * is filled from the linked page, served here on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MarkdownRendererTest {

    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back later through
        // server.address.port; a backlog of 0 means the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The og:title holds &quot; entities and the og:image holds a path relative to the page,
        // so the script can show both decoded and resolved.
        server.createContext("/page") { exchange ->
            val body = ("<html><head><title>fallback</title>" +
                "<meta property=\"og:title\" content=\"Le &quot;titre&quot;\"/>" +
                "<meta name=\"description\" content=\"Une description\"/>" +
                "<meta property=\"og:image\" content=\"/img.png\"/></head><body></body></html>").toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            // The declared length must equal the byte count, and use closes the response body,
            // which ends the exchange.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * Every callback does nothing; the first test only checks that this exact object is the one
     * registered.
     */
    private val bridge = object : MarkdownJavascriptInterface() {
        override fun openAudioEmbed(source: String) {}
        override fun openImageUrl(url: String) {}
        override fun openUri(uri: String) {}
        override fun openMailUri(uri: String) {}
        override fun openPhoneNumberUri(uri: String) {}
        override fun openImageEmbed(source: String) {}
        override fun openBounceEmbed(bounceMark: String, uri: String) {}
        override fun acceptVendor(vendor: String) {}
        override fun openConsentsSettings() {}
        override fun refreshScreen() {}
        override fun onPageFinished(view: WebView, url: String) {}
    }

    @Test
    fun renderedPageFillsLinkPreviewFromTheLinkedPage() {
        val context = RuntimeEnvironment.getApplication()
        val webView = MarkdownRenderer().renderView(context, "https://base.example/", "<p>article</p>", bridge)
        val shadow = shadowOf(webView)

        assertEquals("<p>article</p>", shadow.lastLoadDataWithBaseURL.data)
        assertEquals(bridge, shadow.getJavascriptInterface("MarkdownJavascriptInterface"))
        val preview = shadow.getJavascriptInterface("LinkPreviewInterface") as LinkPreviewInterface

        val url = "http://127.0.0.1:${server.address.port}/page"
        // The preview is filled off the main thread, so the loop below idles the main looper until
        // a script appears or ten seconds pass.
        preview.previewUri("preview-1", url)
        val deadline = System.currentTimeMillis() + 10_000
        while (shadow.lastEvaluatedJavascript == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val script = shadow.lastEvaluatedJavascript
        assertNotNull("the preview was never filled", script)
        assertTrue(script, script.contains("document.getElementById(\"preview-1\")"))
        // The entities are decoded and the text is then quoted for JavaScript, so Le
        // &quot;titre&quot; becomes "Le \"titre\"" in the script.
        assertTrue(script, script.contains("textContent = \"Le \\\"titre\\\"\""))
        assertTrue(script, script.contains("textContent = \"Une description\""))
        // JSONObject.quote escapes each slash, which JavaScript reads back as a plain slash.
        assertTrue(script, script.contains(".src = \"http:\\/\\/127.0.0.1:${server.address.port}\\/img.png\""))
    }

    @Test
    fun aRenderedFragmentIsRestoredWithoutItsViewAfterProcessDeath() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val webView = MarkdownRenderer().renderView(controller.get(), "https://base.example/", "<p>article</p>", bridge)
        MarkdownRenderer().renderFragment(controller.get().supportFragmentManager, android.R.id.content, webView)
        shadowOf(Looper.getMainLooper()).idle()
        // The idle above committed the transaction, so the fragment is part of the saved state.
        val state = Bundle().also { controller.saveInstanceState(it) }

        // A new process rebuilds the fragment from the saved state alone, without the view.
        val restored = Robolectric.buildActivity(FragmentActivity::class.java).setup(state).get()

        val fragment = restored.supportFragmentManager.findFragmentByTag("MarkdownFragment") as MarkdownFragment
        assertNull(fragment.view)
    }
}

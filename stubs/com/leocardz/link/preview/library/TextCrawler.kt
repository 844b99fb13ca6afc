// Stand-in for the link-preview library (com.leocardz:link-preview, not served): fetches the page with jsoup
// off the main thread and hands its title, description and images to the callback on the main thread.
package com.leocardz.link.preview.library

import android.os.Handler
import android.os.Looper
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class TextCrawler {

    fun makePreview(callback: LinkPreviewCallback, url: String) {
        callback.onPre()
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            val content = try {
                read(url, Jsoup.connect(url).followRedirects(true).get())
            } catch (e: Exception) {
                null
            }
            mainHandler.post { callback.onPos(content, content == null) }
        }.start()
    }

    private fun meta(document: Document, vararg keys: String): String? = keys.asSequence()
        .mapNotNull { key ->
            document.selectFirst("meta[property=$key], meta[name=$key]")?.attr("content")?.takeIf { it.isNotBlank() }
        }
        .firstOrNull()

    internal fun read(url: String, document: Document): SourceContent {
        val images = document.select("meta[property=og:image]").map { it.absUrl("content").ifEmpty { it.attr("content") } }
            .ifEmpty { document.select("img[src]").map { it.absUrl("src") } }
            .filter { it.isNotEmpty() }
        return SourceContent(
            url = url,
            title = meta(document, "og:title") ?: document.title(),
            description = meta(document, "og:description", "description") ?: "",
            images = images
        )
    }
}

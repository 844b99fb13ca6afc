/*
 * Turns a bounce embed into HTML and splices it into a page's source. render loads a bundled
 * template and wraps it in a container through the base class. It then writes a JavaScript click
 * call and two URL-decoded texts into elements it finds by class name. Finally the base class
 * replaces the pattern matches with that container.
 */
package com.talviren.android.markdown.embed.bounce.simple

import android.content.Context
import com.talviren.android.markdown.bridge.MarkdownJavascriptInterface
import com.talviren.android.markdown.embed.MarkdownBaseRenderer
import com.talviren.android.markdown.embed.web.ConsentProvider
import com.talviren.android.markdown.utils.FileUtils
import java.net.URLDecoder
import java.util.regex.Pattern

class MarkdownSimpleBounceRenderer(consentProvider: ConsentProvider): MarkdownBaseRenderer(consentProvider) {

    companion object {
        private const val EMBED_REPLACEMENT_FILE = "bounce_simple.html"
        private const val EMBED_TYPE_BOUNCE = "bounce"
        private const val HTML_CLASS_REDIRECT_KEY = "redirect"
        private const val HTML_CLASS_TITLE_KEY = "title"
        private const val HTML_ACTION_CLICK_KEY = "onclick"
        private const val UTF8 = "UTF-8"
    }

    /**
     * Example: stationId s1 and id e1 give the onclick value
     * MarkdownJavascriptInterface.openBounceEmbed("s1", "e1").
     */
    fun render(
        context: Context,
        source: String,
        pattern: Pattern,
        bounceEmbed: MarkdownSimpleBounceEmbed
    ): String {
        // Load embed replacement template html
        val embedTemplate = FileUtils.loadResource(context, EMBED_REPLACEMENT_FILE, UTF8)

        // Build the embed container, then fill in the click action, title and label
        val containerElement = createEmbedShell(embedTemplate, EMBED_TYPE_BOUNCE)
        // Only the first element with each class is changed, and if the template has none, that
        // step is skipped without error.
        containerElement.getElementsByClass(HTML_CLASS_REDIRECT_KEY).firstOrNull()?.apply {
            attr(HTML_ACTION_CLICK_KEY, "${MarkdownJavascriptInterface::class.java.simpleName}.openBounceEmbed(\"${bounceEmbed.stationId.escapeJsString()}\", \"${bounceEmbed.id.escapeJsString()}\")")
        }
        containerElement.getElementsByClass(HTML_CLASS_REDIRECT_KEY).firstOrNull()?.apply {
            // URLDecoder turns %20 and + into spaces, so "Top+Story" shows as "Top Story", and a
            // malformed % sequence throws IllegalArgumentException.
            text(URLDecoder.decode(bounceEmbed.title, UTF8))
        }
        containerElement.getElementsByClass(HTML_CLASS_TITLE_KEY).firstOrNull()?.apply {
            text(URLDecoder.decode(bounceEmbed.bounceLabel, UTF8))
        }

        // Replace the embed in the source html
        return replaceEmbedInSource(source, pattern, containerElement)
    }

    // Escapes a value placed inside a double-quoted JavaScript string literal
    private fun String.escapeJsString(): String = replace("\\", "\\\\").replace("\"", "\\\"")
}

/*
 * Turns a web embed into HTML and puts it in place of the pattern's match in the Markdown source.
 * Only the first match is tested against the blacklist patterns. On a hit, it uses a link preview
 * if the embed has a URL, or a blacklist notice that points to fallbackUrl otherwise; both come
 * from bundled templates. Without a hit, it wraps the embed's own HTML in a shell that carries its
 * vendor and purposes.
 */
package com.talviren.android.markdown.embed.web

import android.content.Context
import android.net.Uri
import com.talviren.android.markdown.bridge.LinkPreviewInterface
import com.talviren.android.markdown.embed.MarkdownBaseRenderer
import com.talviren.android.markdown.utils.FileUtils
import java.util.UUID
import java.util.regex.Pattern
import org.json.JSONObject
import org.jsoup.nodes.Element

class MarkdownWebRenderer(
    consentProvider: ConsentProvider
) : MarkdownBaseRenderer(consentProvider) {

    fun render(
        context: Context,
        source: String,
        pattern: Pattern,
        webEmbed: MarkdownWebEmbed,
        blacklistMatcher: List<Pattern>,
        fallbackUrl: String
    ): String {
        val matcher = pattern.matcher(source)
        // group(0) is the whole first match. With no match the blacklist check is skipped and the
        // embed is rendered normally.
        val matchedUrl = if (matcher.find()) matcher.group(0) else null
        if (matchedUrl != null) {
            // The return leaves render at the first blacklist pattern that matches, so later
            // patterns are not tried.
            blacklistMatcher.forEach { blacklistPattern ->
                if (blacklistPattern.toRegex().containsMatchIn(matchedUrl)) {
                    return replaceEmbedInSource(
                        source = source,
                        regex = pattern,
                        replacement = if (webEmbed.url != null) {
                            createPreviewEmbed(context, webEmbed.url)
                        } else {
                            createBlacklistEmbed(context, fallbackUrl)
                        }
                    )
                }
            }
        }
        return createEmbedShell(
            html = webEmbed.html,
            type = webEmbed.queryType,
            didomiVendor = webEmbed.didomiVendorId,
            didomiPurposes = webEmbed.didomiPurposes
        ).apply {
            // Every element that has a width attribute gets width 100%, so fixed-size frames
            // stretch to the container.
            this.getElementsByAttribute("width").attr("width", "100%")
        }.let {
            replaceEmbedInSource(source = source, regex = pattern, replacement = it)
        }
    }

    private fun createBlacklistEmbed(context: Context, url: String): Element {
        val fileText = FileUtils.loadResource(
            context = context,
            filename = "blacklist.html",
            encoding = "UTF-8"
        )
        return createEmbedShell(fileText, EMBED_TYPE_BLACKLIST).apply {
            getElementsByTag("a").first()?.attr("href", url)
        }
    }

    private fun createPreviewEmbed(context: Context, url: String): Element {
        val fileText = FileUtils.loadResource(
            context = context,
            filename = "preview.html",
            encoding = "UTF-8"
        )

        val domain: String? = Uri.parse(url).authority

        return createEmbedShell(fileText, EMBED_TYPE_PREVIEW).apply {
            getElementsByTag("a").first()?.attr("href", url)?.text("Afficher sur $domain")
            // The random id ties the preview-link elements to the script below, which passes the
            // same id to the bridge.
            val uid = UUID.randomUUID().toString()
            getElementsByClass("preview-link").attr("id", uid)
            val jsMethod = LinkPreviewInterface::class.java.simpleName +
                    ".previewUri(\"$uid\", ${JSONObject.quote(url)})"
            // The script is appended last, after the elements it refers to in document order.
            appendChild(Element("script").append(jsMethod))
        }
    }

    companion object {
        private const val EMBED_TYPE_BLACKLIST = "blacklist"
        private const val EMBED_TYPE_PREVIEW = "preview"
    }
}

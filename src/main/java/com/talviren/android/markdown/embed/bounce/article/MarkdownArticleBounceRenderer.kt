/*
 * Builds the HTML for a Bounce article embed and splices it into Markdown text. render loads the
 * bounce_article.html resource and wraps it through createEmbedShell with type bounce. A series of
 * Element extension helpers then mutate that shell in place, setting the click handler, the label,
 * the article's text fields, the source logo and the cover image. All of them must run before
 * replaceEmbedInSource receives the shell. Each helper targets only the first element carrying its
 * class and does nothing if the template has none.
 */
package com.talviren.android.markdown.embed.bounce.article

import android.content.Context
import com.talviren.android.markdown.bridge.MarkdownJavascriptInterface
import com.talviren.android.markdown.embed.MarkdownBaseRenderer
import com.talviren.android.markdown.embed.bounce.article.model.ArticleSourceIcon
import com.talviren.android.markdown.embed.web.ConsentProvider
import com.talviren.android.markdown.utils.FileUtils
import java.util.regex.Pattern
import org.jsoup.nodes.Element
import org.json.JSONObject

/**
 * An extension of [MarkdownBaseRenderer] designed to allow Bounce article content to be displayed
 * inside a Markdown string.
 */
internal class MarkdownArticleBounceRenderer(consentProvider: ConsentProvider) :
    MarkdownBaseRenderer(consentProvider) {

    /**
     * Replaces the given pattern inside given Markdown source by actual bounce Html embed
     */
    fun render(
        context: Context,
        source: String,
        pattern: Pattern,
        bounceEmbed: MarkdownArticleBounceEmbed,
    ): String {
        val bounceEmbedShell = createEmbedShell(
            html = FileUtils.loadResource(context, EMBED_REPLACEMENT_FILE, "UTF-8"),
            type = EMBED_TYPE_BOUNCE,
        )

        bounceEmbedShell.bindClick(
            stationId = bounceEmbed.stationId,
            embedId = bounceEmbed.id,
        )

        // The label goes through the encoded variant, while the article fields below use
        // bindTextClassElement.
        bounceEmbedShell.bindEncodedTextClassElement(
            classId = HTML_CLASS_BOUNCE_TITLE_KEY,
            text = bounceEmbed.bounceLabel,
        )

        val article = bounceEmbed.article
        bounceEmbedShell.bindTextClassElement(
            classId = HTML_CLASS_LOCATION_KEY,
            text = article.location,
        )
        bounceEmbedShell.bindTextClassElement(
            classId = HTML_CLASS_TITLE_KEY,
            text = article.title,
        )
        bounceEmbedShell.bindTextClassElement(
            classId = HTML_CLASS_SOURCE_KEY,
            text = article.sourceLabel,
        )
        bounceEmbedShell.bindTextClassElement(
            classId = HTML_CLASS_DATE_KEY,
            text = article.date,
        )
        // Both image helpers may return early, so a missing icon or cover keeps whatever src the
        // template already had.
        bounceEmbedShell.bindArticleSourceIcon(
            icon = article.sourceIcon,
        )
        bounceEmbedShell.bindArticleCover(
            coverUrl = article.coverUrl,
        )

        return replaceEmbedInSource(source, pattern, bounceEmbedShell)
    }

    /**
     * Sets onclick on the first element with the bounce class. With stationId s1 and embedId e9
     * the value is MarkdownJavascriptInterface.openBounceEmbed("s1", "e9"), and JSONObject.quote
     * quotes and escapes each argument.
     */
    private fun Element.bindClick(
        stationId: String,
        embedId: String,
    ) {
        getElementsByClass(HTML_CLASS_BOUNCE_KEY).firstOrNull()?.attr(
            HTML_ACTION_CLICK_KEY,
            "${MarkdownJavascriptInterface::class.java.simpleName}." +
                "openBounceEmbed(${JSONObject.quote(stationId)}, ${JSONObject.quote(embedId)})",
        )
    }

    /**
     * A null icon leaves the logo's src from the template. Otherwise the light Base64 drawable
     * string becomes the src.
     */
    private fun Element.bindArticleSourceIcon(icon: ArticleSourceIcon?) {
        if (icon == null) {
            return
        }

        getElementsByClass(HTML_CLASS_LOGO_KEY).firstOrNull()?.attr(
            SRC_ATTR,
            icon.drawableLightBase64,
        )
    }

    /**
     * A null cover URL leaves the template's cover src untouched. Any non-null string, even an
     * empty one, replaces it.
     */
    private fun Element.bindArticleCover(coverUrl: String?) {
        if (coverUrl == null) {
            return
        }

        getElementsByClass(HTML_CLASS_COVER_KEY).firstOrNull()?.attr(
            SRC_ATTR,
            coverUrl,
        )
    }

    private companion object {
        // Custom embed configuration
        const val EMBED_TYPE_BOUNCE = "bounce"
        const val EMBED_REPLACEMENT_FILE = "bounce_article.html"

        // HTML id, class names and field constants
        const val HTML_ACTION_CLICK_KEY = "onclick"
        const val HTML_CLASS_BOUNCE_KEY = "bounce"
        /**
         * Class lookups match whole class names, so the title lookup does not hit an element whose
         * only class is bounce-title.
         */
        const val HTML_CLASS_BOUNCE_TITLE_KEY = "bounce-title"
        const val HTML_CLASS_COVER_KEY = "cover"
        const val HTML_CLASS_DATE_KEY = "date"
        const val HTML_CLASS_LOCATION_KEY = "location"
        const val HTML_CLASS_LOGO_KEY = "logo"
        const val HTML_CLASS_SOURCE_KEY = "source"
        const val HTML_CLASS_TITLE_KEY = "title"
        const val SRC_ATTR = "src"
    }
}

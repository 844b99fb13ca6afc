/*
 * Converts markdown into a full HTML page for an Android web view, with stylesheets, local asset
 * scripts and consent-gated social scripts in the head. The commonmark parser renders the markdown
 * into a content div of a jsoup shell document. The serialized HTML then has matching image tags
 * wrapped in a clickable frame, and finally passes through the embed renderers, one pattern at a
 * time. The full-size video path reuses this pipeline by feeding it a single embed tag with a
 * matching one-entry pattern map. The consent provider passed to the constructor is shared by the
 * script checks and all five lazily built renderers.
 */
package com.talviren.android.markdown

import android.content.Context
import com.talviren.android.markdown.bridge.MarkdownJavascriptInterface
import com.talviren.android.markdown.embed.MarkdownEmbed
import com.talviren.android.markdown.embed.audio.MarkdownAudioEmbed
import com.talviren.android.markdown.embed.audio.MarkdownAudioRenderer
import com.talviren.android.markdown.embed.bounce.article.MarkdownArticleBounceEmbed
import com.talviren.android.markdown.embed.bounce.article.MarkdownArticleBounceRenderer
import com.talviren.android.markdown.embed.bounce.simple.MarkdownSimpleBounceEmbed
import com.talviren.android.markdown.embed.bounce.simple.MarkdownSimpleBounceRenderer
import com.talviren.android.markdown.embed.image.MarkdownImageEmbed
import com.talviren.android.markdown.embed.image.MarkdownImageRenderer
import com.talviren.android.markdown.embed.web.ConsentProvider
import com.talviren.android.markdown.embed.web.MarkdownWebEmbed
import com.talviren.android.markdown.embed.web.MarkdownWebRenderer
import com.talviren.android.markdown.model.FullSizeEmbedVideoType
import java.util.regex.Pattern
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer
import org.jsoup.nodes.Document

class MarkdownParser(private val consentProvider: ConsentProvider) {

    /**
     * Parser and renderer are built on first use and then reused, so one instance serves every
     * later conversion.
     */
    private val parser: Parser by lazy { Parser.builder().build() }
    private val htmlRenderer: HtmlRenderer by lazy { HtmlRenderer.builder().build() }
    /**
     * Each embed renderer is created only when replaceEmbeds first meets an embed of its type.
     */
    private val embedWebRenderer by lazy { MarkdownWebRenderer(consentProvider) }
    private val embedImageRenderer by lazy { MarkdownImageRenderer(consentProvider) }
    private val embedAudioRenderer by lazy { MarkdownAudioRenderer(consentProvider) }
    private val embedSimpleBounceRenderer by lazy { MarkdownSimpleBounceRenderer(consentProvider) }
    private val embedArticleBounceRenderer by lazy { MarkdownArticleBounceRenderer(consentProvider) }

    /**
     * Builds the page in a fixed order: head links and scripts, then body content, then
     * serialization, image wrapping and embed replacement; the last two work on the HTML string,
     * not the document.
     */
    fun toHtml(
        context: Context,
        markdown: String,
        embedMatcher: Map<Pattern, MarkdownEmbed>,
        blacklistMatcher: List<Pattern>,
        fallbackUrl: String,
        defaultCssUrl: String = DEFAULT_CSS,
        customCssUrl: String? = null
    ): String {
        // The shell gets an empty base URI, so every head entry below uses an absolute file or
        // https URL.
        return Document.createShell("").apply {
            head().appendElement("link")
                .attr("rel", "stylesheet")
                .attr("type", "text/css")
                .attr("href", defaultCssUrl)

            // Added after the default stylesheet, so at equal specificity its rules win in the CSS
            // cascade.
            customCssUrl?.let {
                head().appendElement("link")
                    .attr("rel", "stylesheet")
                    .attr("type", "text/css")
                    .attr("href", customCssUrl)
            }

            head().appendElement("script")
                .attr("type", "text/javascript")
                .attr(
                    "src",
                    "file:///android_asset/script.js"
                )

            head().appendElement("script")
                .attr("type", "text/javascript")
                .attr(
                    "src",
                    "file:///android_asset/fullscreen.js"
                )

            // Must run while the document object still exists, because the social scripts are
            // appended to its head before serialization.
            importEmbedJavascripts(embedMatcher, this)

            body().appendElement("div")
                .addClass("content")
                .append(htmlRenderer.render(parser.parse(markdown)))
        }.html().let {
            // Image wrapping runs before embed replacement, so only images from the markdown
            // itself get the click frame, not img tags produced later by embed renderers.
            addImgOnClicks(it)
        }.let {
            replaceEmbeds(
                context = context,
                html = it,
                embedMatcher = embedMatcher,
                blacklistMatcher = blacklistMatcher,
                fallbackUrl = fallbackUrl
            )
        }
    }

    /**
     * Renders one video that fills the page, reusing toHtml with a markdown source that is only
     * the embed tag.
     */
    fun toFullSizeVideoEmbedHtml(
        context: Context,
        embedVideoType: FullSizeEmbedVideoType,
        embedVideoId: String,
        defaultCssUrl: String = DEFAULT_FULL_SIZE_EMBED_VIDEO_CSS,
        customCssUrl: String? = null
    ): String {
        val embedVideoTypeQuery = embedVideoType.queryType
        val videoAsHtml = htmlFromEmbedVideoType(embedVideoType, embedVideoId)
        val embedMatcher = mutableMapOf<Pattern, MarkdownEmbed>()

        // Braces are escaped so the pattern matches the literal tag; with query type q and id abc
        // it matches the text {% embed q abc %} built below.
        val pattern =
            Pattern.compile(
                "\\{% embed $embedVideoTypeQuery $embedVideoId %\\}"
            )

        // The embed carries the prebuilt iframe as its html and no url, with the vendor id and
        // purposes taken from the video type.
        embedMatcher[pattern] =
            MarkdownWebEmbed(
                id = embedVideoId,
                url = null,
                html = videoAsHtml,
                didomiVendorId = embedVideoType.didomiVendorId,
                didomiPurposes = embedVideoType.didomiPurposes,
                queryType = embedVideoTypeQuery
            )

        val markdownVideoEmbed = "{% embed $embedVideoTypeQuery $embedVideoId %}"

        // An empty blacklist and fallback URL are passed since the only embed is the one built
        // here.
        return toHtml(
            context = context,
            markdown = markdownVideoEmbed,
            embedMatcher = embedMatcher,
            blacklistMatcher = emptyList(),
            fallbackUrl = "",
            defaultCssUrl = defaultCssUrl,
            customCssUrl = customCssUrl
        )
    }

    /**
     * Some web embeds (facebook, twitter, instagram) need an additional javascript
     * to be loaded in the document head.
     * It is added only if the embed has a Didomi vendor and that vendor's consent has been accepted.
     */
    private fun importEmbedJavascripts(
        embedMatcher: Map<Pattern, MarkdownEmbed>,
        document: Document
    ) {
        // Only web embeds whose query type is one of the three listed can add a script, and a null
        // vendor id adds nothing. Each accepted embed appends its own tag, so two accepted embeds
        // of one type add the same script twice.
        embedMatcher
            .filter { (_, embed) -> embed is MarkdownWebEmbed && embed.queryType in EMBEDS_IMPORT_JS }
            .map { it.value as MarkdownWebEmbed }
            .forEach { webEmbed ->
                when {
                    webEmbed.didomiVendorId != null -> {
                        when (webEmbed.queryType) {
                            QUERY_TYPE_FACEBOOK -> {
                                if (consentProvider.isVendorAccepted(
                                        webEmbed.didomiVendorId
                                    )
                                ) importFacebookJavascript(document)
                            }
                            QUERY_TYPE_TWITTER -> {
                                if (consentProvider.isVendorAccepted(
                                        webEmbed.didomiVendorId
                                    )
                                ) importTwitterJavascript(document)
                            }
                            QUERY_TYPE_INSTAGRAM -> {
                                if (consentProvider.isVendorAccepted(
                                        webEmbed.didomiVendorId
                                    )
                                ) importInstagramJavascript(document)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Loads the SDK asynchronously and deferred, with anonymous cross-origin mode and a fixed
     * nonce attribute.
     */
    private fun importFacebookJavascript(document: Document) {
        document.head().appendElement("script")
            .attr("type", "text/javascript")
            .attr("async", null)
            .attr("defer", null)
            .attr("crossorigin", "anonymous")
            .attr("src", "https://connect.facebook.net/fr_FR/sdk.js#xfbml=1&version=v10.0")
            .attr("nonce", "5to948Oi")
    }

    private fun importInstagramJavascript(document: Document) {
        document.head().appendElement("script")
            .attr("type", "text/javascript")
            .attr("async", null)
            .attr("src", "https://platform.instagram.com/en_US/embeds.js")
    }

    private fun importTwitterJavascript(document: Document) {
        document.head().appendElement("script")
            .attr("type", "text/javascript")
            .attr("async", null)
            .attr("src", "https://platform.twitter.com/widgets.js")
            .attr("charset", "utf-8")
    }

    /**
     * The when is an expression over the enum, so a new video type will not compile until it gets
     * a branch here.
     */
    private fun htmlFromEmbedVideoType(
        embedVideoType: FullSizeEmbedVideoType,
        embedVideoId: String
    ): String {
        return when (embedVideoType) {
            FullSizeEmbedVideoType.YOUTUBE -> {
                "<iframe class=\"youtube\" " +
                    "width=\"100%\" " +
                    "height=\"100%\" " +
                    "src=\"https://www.youtube.com/embed/${embedVideoId}?feature=oembed\"" +
                    " frameborder=\"0\" allowfullscreen></iframe>"
            }
            FullSizeEmbedVideoType.DAILYMOTION -> {
                "<iframe class=\"dailymotion\" " +
                    "frameborder=\"0\" " +
                    "width=\"100%\" " +
                    "height=\"100%\"" +
                    " src=\"https://www.dailymotion.com/embed/video/${embedVideoId}\"" +
                    " allowfullscreen></iframe>"
            }
        }
    }

    private fun addImgOnClicks(html: String): String {
        // Group 1 captures the src value. Example: <img src="a.png" alt="x" /> yields a.png; a tag
        // whose src quote is directly followed by > does not match, since at least one more
        // character is required.
        return "<img.*?src=\"(.*?)\"[^\\>]+>".toRegex()
            .replace(html) {
                if (it.groupValues.size == 2) {
                    addOnClickToImgTag(it.groupValues[0], it.groupValues[1])
                } else {
                    it.value
                }
            }
    }

    /**
     * Wraps the original tag unchanged in a picture-frame div whose onclick passes the image URL
     * to the JavaScript interface, named by its class simple name.
     */
    private fun addOnClickToImgTag(imgTag: String, url: String): String {
        val onClickCall = buildString {
            append("window.")
            append(MarkdownJavascriptInterface::class.java.simpleName)
            append(".openImageUrl(&quot;")
            append(escapeJsString(org.jsoup.parser.Parser.unescapeEntities(url, true)))
            append("&quot;)")
        }

        return "<div class=\"picture-frame\" onclick=\"$onClickCall\">$imgTag</div>"
    }

    private fun escapeJsString(value: String): String = buildString {
        value.forEach { c ->
            if ((c.code < 128 && c.isLetterOrDigit()) || c in "/:.-_~?=%#+,;@!*()[]$") {
                append(c)
            } else {
                append(String.format("\\u%04x", c.code))
            }
        }
    }

    private fun replaceEmbeds(
        context: Context,
        html: String,
        embedMatcher: Map<Pattern, MarkdownEmbed>,
        blacklistMatcher: List<Pattern>,
        fallbackUrl: String
    ): String {
        // Renders with the first pattern, then recurses on the rest; an empty map returns the HTML
        // unchanged. A map of three patterns gives three renders, and the fourth call returns.
        // Order follows the map's iteration order.
        return embedMatcher
            .entries
            .firstOrNull()
            ?.let { (regex, markdownEmbed) ->
                val renderedHtml = when (markdownEmbed) {
                    is MarkdownWebEmbed -> {
                        embedWebRenderer.render(
                            context = context,
                            source = html,
                            pattern = regex,
                            webEmbed = markdownEmbed,
                            blacklistMatcher = blacklistMatcher,
                            fallbackUrl = fallbackUrl
                        )
                    }
                    is MarkdownImageEmbed -> {
                        embedImageRenderer.render(
                            context = context,
                            source = html,
                            pattern = regex,
                            imageEmbed = markdownEmbed
                        )
                    }
                    is MarkdownAudioEmbed -> {
                        embedAudioRenderer.render(
                            context = context,
                            source = html,
                            pattern = regex,
                            audioEmbed = markdownEmbed
                        )
                    }
                    is MarkdownSimpleBounceEmbed -> {
                        embedSimpleBounceRenderer.render(
                            context = context,
                            source = html,
                            pattern = regex,
                            bounceEmbed = markdownEmbed
                        )
                    }
                    is MarkdownArticleBounceEmbed -> {
                        embedArticleBounceRenderer.render(
                            context = context,
                            source = html,
                            pattern = regex,
                            bounceEmbed = markdownEmbed
                        )
                    }
                    else -> {
                        // Any embed type without a renderer aborts the whole conversion instead of
                        // leaving the tag in the output.
                        throw IllegalStateException("Embed ${markdownEmbed::class.java.simpleName} is not supported")
                    }
                }

                // Dropping the handled pattern shrinks the map by one each call, which ends the
                // recursion.
                val filteredMatchers = embedMatcher
                    .filter { it.key != regex }

                return replaceEmbeds(
                    context = context,
                    html = renderedHtml,
                    embedMatcher = filteredMatchers,
                    blacklistMatcher = blacklistMatcher,
                    fallbackUrl = fallbackUrl
                )
            }
            ?: html
    }

    companion object {
        private const val DEFAULT_CSS = "file:///android_asset/default.css"
        private const val DEFAULT_FULL_SIZE_EMBED_VIDEO_CSS =
            "file:///android_asset/default_full_size_embed_video.css"
        private const val QUERY_TYPE_FACEBOOK = "facebook"
        private const val QUERY_TYPE_TWITTER = "twitter"
        private const val QUERY_TYPE_INSTAGRAM = "instagram"
        /**
         * Checked with in by importEmbedJavascripts to pick which web embeds need a head script.
         */
        private val EMBEDS_IMPORT_JS =
            arrayOf(QUERY_TYPE_FACEBOOK, QUERY_TYPE_TWITTER, QUERY_TYPE_INSTAGRAM)
    }
}

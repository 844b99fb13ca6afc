/*
 * Turns article markdown into HTML property objects for a WebView body renderer, and switches
 * audio-embed play state inside such a WebView through JavaScript. For an article, the body is
 * checked for content, its embeds are mapped to properties, and the markdown is parsed with embed
 * matchers and blacklist patterns. Leftover template tags are then stripped, and the result is
 * wrapped with the current consent string and the callbacks. For a full-size video, the design
 * video type is mapped to the parser's type and the parser builds a standalone embed page. The
 * class is also the parser's ConsentProvider, so the parser's vendor checks and base-URL lookups
 * come back here.
 */
package com.talviren.radio.francebleu.android.common.provider

import android.app.Application
import android.webkit.WebView

import com.talviren.android.markdown.MarkdownParser
import com.talviren.android.markdown.embed.web.ConsentProvider
import com.talviren.android.markdown.model.FullSizeEmbedVideoType
import com.talviren.radio.francebleu.android.common.provider.mapper.EmbedMapper
import com.talviren.radio.francebleu.android.common.provider.mapper.FullSizeEmbedVideoTypeMapper
import com.talviren.radio.francebleu.android.design.proprety.callbacks.BodyMarkdownCallbacks
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownEmbedsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownFullSizeEmbedVideoProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpandableBodyMarkdownArticleProperty
import com.talviren.radio.francebleu.android.domain.articles.models.MarkdownContent
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.player.models.isPlaying
import com.talviren.radio.francebleu.android.player.utils.MediaIdHelper
import com.talviren.radio.francebleu.android.present.common.mapper.property.EmbedPropertyMapper
import com.talviren.radio.francebleu.android.present.common.provider.BodyMarkdownProvider
import com.talviren.radio.francebleu.android.present.common.provider.RgpdConsentProvider

import java.util.regex.Pattern

class BodyMarkdownProviderImpl(
    private val application: Application,
    private val rgpdManager: RgpdConsentProvider,
    private val embedMapper: EmbedMapper,
    private val embedMapperProperty: EmbedPropertyMapper,
    private val fullSizeEmbedVideoTypeMapper: FullSizeEmbedVideoTypeMapper,
) : BodyMarkdownProvider, ConsentProvider {

    companion object {
        private const val FTV_BASE_URL = "https://france3-regions.francetvinfo.fr"
        const val MARKDOWN_CSS_FILE_URI: String = "file:///android_asset/style/style.css"
        const val MARKDOWN_EMBED_VIDEO_CSS_FILE_URI: String =
            "file:///android_asset/style/style_full_size_embed_video.css"
    }

    /**
     * Built on first render and given this instance as its consent source, so vendor checks made
     * during parsing go through rgpdManager.
     */
    private val markdownParser by lazy { MarkdownParser(this) }

    override fun bodyMarkdownArticleProperty(
        baseUrl: String?,
        content: MarkdownContent?,
        callbacks: BodyMarkdownCallbacks,
    ): BodyMarkdownProperty.Article? {
        // Null content, a null body, and a body that is empty or whitespace once newlines are
        // dropped all yield null; for example "\n \n" becomes " ", which is blank.
        if (content?.body?.replace("\n", "")?.isBlank() != false) return null

        // Computed once and used twice, both to build the embed matcher for rendering and as the
        // embeds carried by the returned Article.
        val embedsProperty = content.embeds?.let { embedMapperProperty.toEmbedsItem(it) }

        // A null baseUrl falls back to FTV_BASE_URL, both here as the parser's fallback URL and
        // below as the Article path.
        val html = renderArticleHtml(
            html = content.body,
            embedsProperty = embedsProperty,
            blacklistPatterns = MarkdownBlackListProvider.blacklistPatterns,
            baseUrl = baseUrl ?: FTV_BASE_URL,
        ) ?: return null

        // The consent string is read again on each call, so the property reflects consent at build
        // time.
        return BodyMarkdownProperty.Article(
            path = baseUrl ?: FTV_BASE_URL,
            html = html,
            body = content.body,
            embeds = embedsProperty,
            consentString = rgpdManager.getConsentString(),
            callbacks = callbacks,
        )
    }

    override fun expandableBodyMarkdownArticleProperty(
        baseUrl: String?,
        content: MarkdownContent?,
        callbacks: BodyMarkdownCallbacks,
        expanded: Boolean,
    ): ExpandableBodyMarkdownArticleProperty? {
        // The expandable wrapper exists only when the plain article property does; every null case
        // of bodyMarkdownArticleProperty carries through.
        val bodyProperty = bodyMarkdownArticleProperty(baseUrl, content, callbacks) ?: return null
        return ExpandableBodyMarkdownArticleProperty(bodyProperty, expanded)
    }

    override fun updatePlayingStateWebView(
        webView: Any?,
        mediaId: String?,
        playbackState: IciPlaybackStateCompat?,
    ) {
        // The parameter is typed Any?, so a null or any non-WebView value does nothing.
        if (webView is WebView) {
            val isPlaying = playbackState?.isPlaying == true
            // The script gets the media id, minus its suffix, only when the id is non-empty and
            // the state is playing; a paused state, a null state or an empty id all send null
            // instead.
            if (!mediaId.isNullOrEmpty() && isPlaying) {
                val mediaIdWithoutSuffix = MediaIdHelper.removeSuffix(mediaId)
                webView.evaluateJavascript(
                    "javascript:updateAudioEmbedsPlayStop(\"$mediaIdWithoutSuffix\");",
                    null,
                )
            } else {
                webView.evaluateJavascript("javascript:updateAudioEmbedsPlayStop(null);", null)
            }
        }
    }

    override fun bodyMarkdownArticleVideoProperty(
        baseUrl: String?,
        embedVideoType: BodyMarkdownFullSizeEmbedVideoProperty,
        embedVideoId: String,
        callbacks: BodyMarkdownCallbacks,
    ): BodyMarkdownProperty.ArticleVideo {
        // The design-layer video type is translated to the parser's FullSizeEmbedVideoType before
        // rendering, and uses the full-size video stylesheet rather than the article one.
        val html = renderArticleVideoHtml(
            fullSizeEmbedVideoTypeMapper.map(embedVideoType),
            embedVideoId,
        )
        return BodyMarkdownProperty.ArticleVideo(
            path = baseUrl ?: FTV_BASE_URL,
            html = html,
            consentString = rgpdManager.getConsentString(),
            callbacks = callbacks,
        )
    }

    /**
     * The template-tag regex is lazy and does not cross lines: "a {% x %} b {% y %} c" becomes
     * "a  b  c", because each tag is removed only up to its own " %}".
     */
    private fun renderArticleHtml(
        html: String?,
        embedsProperty: BodyMarkdownEmbedsProperty?,
        blacklistPatterns: List<Pattern>,
        baseUrl: String,
    ): String? = html?.let {
        // Leftover template tags such as "{% ... %}" are stripped from the rendered HTML
        return@let markdownParser.toHtml(
            context = application,
            markdown = it,
            embedMatcher = embedMapper.mapEmbeds(it, embedsProperty),
            blacklistMatcher = blacklistPatterns,
            fallbackUrl = baseUrl,
            defaultCssUrl = MARKDOWN_CSS_FILE_URI,
        ).replace("\\{% .*? %\\}".toRegex(), "")
    }

    private fun renderArticleVideoHtml(
        embedVideoType: FullSizeEmbedVideoType,
        embedVideoId: String,
    ): String = markdownParser.toFullSizeVideoEmbedHtml(
        context = application,
        embedVideoType = embedVideoType,
        embedVideoId = embedVideoId,
        defaultCssUrl = MARKDOWN_EMBED_VIDEO_CSS_FILE_URI,
    )

    /**
     * Called back by the markdown parser as its ConsentProvider; the answer comes straight from
     * rgpdManager.
     */
    override fun isVendorAccepted(vendorId: String): Boolean =
        rgpdManager.isVendorAccepted(vendorId)

    /**
     * Gives the parser the same default base URL used when an article has no baseUrl.
     */
    override fun getFtvBaseUrl(): String = FTV_BASE_URL
}

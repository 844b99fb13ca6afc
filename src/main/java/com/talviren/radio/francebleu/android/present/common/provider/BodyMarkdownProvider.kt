package com.talviren.radio.francebleu.android.present.common.provider

import com.talviren.radio.francebleu.android.design.proprety.callbacks.BodyMarkdownCallbacks
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownFullSizeEmbedVideoProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpandableBodyMarkdownArticleProperty
import com.talviren.radio.francebleu.android.domain.articles.models.MarkdownContent
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat

/**
 * See [BodyMarkdownProviderImpl].
 */
interface BodyMarkdownProvider {

    /**
     * Returns a plain String, so callers and tests need no Android URL types.
     */
    fun getFtvBaseUrl(): String

    /**
     * The web view is typed Any so this interface compiles without Android view classes.
     * Implementations must cast it back to their concrete view type before use. The media ID and
     * playback state are passed together so the page can reflect which media is playing and in
     * what state.
     */
    fun updatePlayingStateWebView(
        webView: Any?,
        mediaId: String?,
        playbackState: IciPlaybackStateCompat?
    )

    /**
     * Builds parameters on the [BodyMarkdownProperty] for an ARTICLE type.
     *
     * @param baseUrl of the page, the France TV base URL when null.
     * @param content to display; null gives no property.
     * @param callbacks of the [BodyMarkdownProperty] to build.
     * @return data model of the [BodyMarkdownProperty] to build.
     */
    fun bodyMarkdownArticleProperty(
        baseUrl: String?,
        content: MarkdownContent?,
        callbacks: BodyMarkdownCallbacks
    ): BodyMarkdownProperty.Article?


    /**
     * Builds parameters on the [BodyMarkdownProperty] for an ARTICLE type.
     *
     * @param baseUrl of the page, the France TV base URL when null.
     * @param embedVideoType of the embedded player.
     * @param embedVideoId of the video to embed.
     * @param callbacks of the [BodyMarkdownProperty] to build.
     * @return data model of the [BodyMarkdownProperty] to build.
     */
    fun bodyMarkdownArticleVideoProperty(
        baseUrl: String?,
        embedVideoType: BodyMarkdownFullSizeEmbedVideoProperty,
        embedVideoId: String,
        callbacks: BodyMarkdownCallbacks
    ): BodyMarkdownProperty.ArticleVideo

    /**
     * Builds parameters on the [BodyMarkdownProperty] for an ARTICLE type.
     *
     * @param baseUrl of the page, the France TV base URL when null.
     * @param content to display; null gives no property.
     * @param callbacks of the [BodyMarkdownProperty] to build.
     * @param expanded of the [ExpandableBodyMarkdownArticleProperty] to build.
     * @return data model of the [BodyMarkdownProperty] to build.
     */
    fun expandableBodyMarkdownArticleProperty(
        baseUrl: String?,
        content: MarkdownContent?,
        callbacks: BodyMarkdownCallbacks,
        expanded: Boolean
    ): ExpandableBodyMarkdownArticleProperty?
}

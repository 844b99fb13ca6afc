/*
 * Converts an article's video info into a VideoProperty variant chosen by provider. All variants
 * share one preview built from the article's own image, with a landscape fallback. Embedded
 * providers get a body markdown embed property, while the remaining provider hands playback to a
 * callback.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.callbacks.BodyMarkdownCallbacks
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownFullSizeEmbedVideoProperty
import com.talviren.radio.francebleu.android.design.proprety.components.VideoProperty
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleDetails
import com.talviren.radio.francebleu.android.domain.articles.models.VideoProvider
import com.talviren.radio.francebleu.android.present.common.provider.BodyMarkdownProvider
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

/**
 * Maps an article's video: Dailymotion and YouTube play in an embedded page, a France TV video
 * is handed to onPlayFtvVideoRequest with its id. An article without video has none.
 */
class VideoPropertyMapper(
    private val bodyMarkdownProvider: BodyMarkdownProvider,
    private val drawableResources: DrawableResources,
) {

    fun map(
        article: ArticleDetails,
        bodyMarkdownCallbacks: BodyMarkdownCallbacks,
        onPlayFtvVideoRequest: (String) -> Unit,
    ): VideoProperty? {
        val video = article.videoInfo ?: return null
        // The preview comes from the article image, not the video, so missing image info gives a
        // null legend and url and the fallback drawable shows instead.
        val preview = ImageProperty.Remote(
            article.imageInfo?.legend,
            article.imageInfo?.url,
            drawableResources.fallbackLandscape,
        )
        // This when has no else branch, so a new VideoProvider value will not compile until it
        // gets a branch here.
        return when (video.provider) {
            VideoProvider.DAILYMOTION -> VideoProperty.Dailymotion(
                video.id,
                preview,
                embed(BodyMarkdownFullSizeEmbedVideoProperty.DAILYMOTION, video.id, bodyMarkdownCallbacks),
            )
            VideoProvider.YOUTUBE -> VideoProperty.Youtube(
                video.id,
                preview,
                embed(BodyMarkdownFullSizeEmbedVideoProperty.YOUTUBE, video.id, bodyMarkdownCallbacks),
            )
            // Playback is deferred: the lambda captures the video id and calls
            // onPlayFtvVideoRequest only when it is invoked, and no embed is built for this case.
            VideoProvider.FRANCE_TV -> VideoProperty.TelroBex(preview) { onPlayFtvVideoRequest(video.id) }
        }
    }

    /**
     * Both embed variants use the base URL from getFtvBaseUrl and differ only in the embed type
     * constant and the video id.
     */
    private fun embed(
        type: BodyMarkdownFullSizeEmbedVideoProperty,
        videoId: String,
        callbacks: BodyMarkdownCallbacks,
    ) = bodyMarkdownProvider.bodyMarkdownArticleVideoProperty(
        bodyMarkdownProvider.getFtvBaseUrl(),
        type,
        videoId,
        callbacks,
    )
}

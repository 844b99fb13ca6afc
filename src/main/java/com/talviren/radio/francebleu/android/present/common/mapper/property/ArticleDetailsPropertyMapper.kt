/*
 * Assembles the ArticleDetailsProperty for an article details screen from a domain ArticleDetails.
 * Image, video, event period and source mapping go to injected helpers, while the remaining text
 * fields are filled directly. Callbacks from the caller are passed through to the video mapping or
 * wrapped for the image viewer, and the mapper keeps no state of its own.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.callbacks.BodyMarkdownCallbacks
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleDetailsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TextSeeMoreProperty
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleDetails
import com.talviren.radio.francebleu.android.present.common.mapper.model.ArticleSourceMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * The article strings supply the see-more and see-less labels for the collapsible authors text.
 * The drawable resources supply the landscape fallback for the main image.
 */
class ArticleDetailsPropertyMapper(
    private val imagePropertyMapper: ImagePropertyMapper,
    private val articleSourceMapper: ArticleSourceMapper,
    private val videoPropertyMapper: VideoPropertyMapper,
    private val dateItemPropertyMapper: DateItemPropertyMapper,
    private val drawableResources: DrawableResources,
    private val articleStrings: StringResources.ArticleStrings,
) {
    /**
     * Authors become a collapsible text only when present. The date, stand-first, footer and
     * localization become null when missing, while the title is passed as is. The image viewer
     * callback receives only the url of the image it is given, or null when that image is null.
     * The source icon and its content description both come from the article source via
     * ArticleSourceMapper.
     */
    fun map(
        articleDetails: ArticleDetails,
        bodyMarkdownCallbacks: BodyMarkdownCallbacks,
        onPlayFtvVideoRequest: (String) -> Unit,
        onImageViewer: (String?) -> Unit,
    ) = ArticleDetailsProperty(
        id = articleDetails.id,
        shareUrl = articleDetails.shareUrl,
        image = imagePropertyMapper.map(
            articleDetails.imageInfo,
            drawableResources.fallbackLandscape,
        ),
        onImageViewer = { onImageViewer(it?.url) },
        video = videoPropertyMapper.map(
            article = articleDetails,
            bodyMarkdownCallbacks = bodyMarkdownCallbacks,
            onPlayFtvVideoRequest = onPlayFtvVideoRequest,
        ),
        period = dateItemPropertyMapper.mapEvent(articleDetails.eventInfo),
        title = articleDetails.title,
        authors = articleDetails.authors?.let { authors ->
            TextSeeMoreProperty(
                text = TextProperty(authors),
                seeMoreText = TextProperty(articleStrings.articleAuthorsSeeMore),
                seeLessText = TextProperty(articleStrings.articleAuthorsSeeLess),
            )
        },
        date = articleDetails.date?.let(::TextProperty),
        standFirst = articleDetails.standFirst?.let(::TextProperty),
        footer = articleDetails.footer?.let(::TextProperty),
        source = ImageProperty.Resource(
            imageRes = articleSourceMapper.mapArticleIcon(articleDetails.source),
            contentDescription = articleSourceMapper.mapSource(articleDetails.source),
        ),
        localization = articleDetails.localization?.let(::TextProperty),
    )
}

/*
 * Converts one ArticleDetailsEntity into the domain ArticleDetails by copying plain fields and
 * handing nested parts to injected mappers. Content goes to MarkdownContentMapper, which in turn
 * uses EmbedsMapper; video goes to VideoInfoMapper, event to EventInfoMapper and source to
 * ArticleSourceMapper. The mapper keeps no state and builds the result in a single call.
 */
package com.talviren.radio.francebleu.android.data.articles.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.ArticleDetailsEntity
import com.talviren.radio.francebleu.android.data.access.proximity.mapper.ArticleSourceMapper
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.data.video.VideoInfoMapper
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleDetails

class ArticleDetailsMapper(
    private val markdownContentMapper: MarkdownContentMapper,
    private val articleSourceMapper: ArticleSourceMapper,
    private val videoInfoMapper: VideoInfoMapper,
    private val eventInfoMapper: EventInfoMapper,
) {

    /**
     * Optional sub-objects are mapped only when present, so a null image, video or content gives
     * null in the result. A content whose body is missing is also rejected by
     * MarkdownContentMapper and ends up null here. The fully qualified ArticleTypeMapper is the
     * one in the proximity mapper package, not the class of that name in this package.
     */
    fun map(articleDetails: ArticleDetailsEntity): ArticleDetails {
        return ArticleDetails(
            id = articleDetails.id,
            shareUrl = articleDetails.shareUrl,
            imageInfo = articleDetails.imageInfo?.toCover(),
            videoInfo = articleDetails.videoInfo?.let { videoInfoMapper.toVideoInfo(it) },
            eventInfo = eventInfoMapper.toEvent(articleDetails.eventInfo),
            theme = articleDetails.theme,
            title = articleDetails.title,
            authors = articleDetails.formattedAuthors,
            date = articleDetails.formattedDate,
            standFirst = articleDetails.standFirst,
            content = articleDetails.content?.let { markdownContentMapper.toMarkdownContent(it) },
            footer = articleDetails.footerWebview,
            source = articleSourceMapper.mapToArticleSourceType(articleDetails.source),
            type = com.talviren.radio.francebleu.android.data.access.proximity.mapper.ArticleTypeMapper
                .mapToArticleType(articleDetails.type),
            localization = articleDetails.localization,
            // The next article and make.org block are filled in by ConsolidateArticleDetailsUseCase.
            nextArticle = null,
            makeOrg = null,
        )
    }
}

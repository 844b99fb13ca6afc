/*
 * Turns a single article-list entity into the domain ArticleLink, or into null when a required
 * field is missing, logging that case through TimberProvider. Cover, audio, event and source
 * values go to toCover, AudioMapper, EventInfoMapper and ArticleSourceMapper. Callers such as
 * ArticlesMapper and EmbedsMapper drop the null results.
 */
package com.talviren.radio.francebleu.android.data.articles.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.ArticleLinkEntity
import com.talviren.radio.francebleu.android.data.access.proximity.mapper.ArticleSourceMapper
import com.talviren.radio.francebleu.android.data.crashlytics.exception.RequireFieldNullException
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.data.time.utils.fromSecondsToMilliSeconds
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

class ArticleListMapper(
    private val audioMapper: AudioMapper,
    private val articleSourceMapper: ArticleSourceMapper,
    private val eventInfoMapper: EventInfoMapper,
    private val timberProvider: TimberProvider,
) {

    fun toArticleLink(input: ArticleLinkEntity): ArticleLink? {
        val articleId = input.articleId
        val body = input.body
        val date = input.date
        // articleId, body and date are required: body becomes the title and date is converted to
        // milliseconds. Every other field may stay null, a missing tag list becomes empty, and a
        // rejected audio only leaves audio null without dropping the link.
        return if (articleId != null && body != null && date != null) {
            ArticleLink(
                articleId = articleId,
                cover = input.imageInfo?.toCover(),
                audio = input.audioInfo?.let { audioMapper.toAudio(it) },
                event = eventInfoMapper.toEvent(input.eventInfo),
                header = input.header,
                description = input.description,
                title = body,
                dateInMs = date.fromSecondsToMilliSeconds(),
                type = com.talviren.radio.francebleu.android.data.access.proximity.mapper.ArticleTypeMapper
                    .mapToArticleType(input.type),
                source = articleSourceMapper.mapToArticleSourceType(input.source),
                tags = input.tags.orEmpty(),
            )
        } else {
            // The missing field is logged as an error instead of thrown, so one bad item does not
            // abort a whole list.
            timberProvider.e(RequireFieldNullException("Article link field null : $this"))
            null
        }
    }
}

/*
 * Wraps an article's markdown body and its embeds into MarkdownContent, handing the embeds to
 * EmbedsMapper.
 */
package com.talviren.radio.francebleu.android.data.articles.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.ContentEntity
import com.talviren.radio.francebleu.android.data.crashlytics.exception.RequireFieldNullException
import com.talviren.radio.francebleu.android.domain.articles.models.MarkdownContent
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

class MarkdownContentMapper(
    private val embedsMapper: EmbedsMapper,
    private val timberProvider: TimberProvider,
) {
    /**
     * body is required: without it the whole content is logged and returned as null, whereas
     * absent embeds just leave embeds null.
     */
    fun toMarkdownContent(input: ContentEntity): MarkdownContent? {
        val body = input.body
        return if (body != null) {
            MarkdownContent(
                body = body,
                embeds = input.embeds?.let { embedsMapper.toEmbeds(it) },
            )
        } else {
            timberProvider.e(RequireFieldNullException("ContentEntity field null : $this"))
            null
        }
    }
}

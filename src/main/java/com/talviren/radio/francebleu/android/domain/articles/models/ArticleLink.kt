/*
 * Summarises one article as the list entry type that Articles collects.
 */
package com.talviren.radio.francebleu.android.domain.articles.models

import com.talviren.radio.francebleu.android.domain.actuality.model.SourceType
import com.talviren.radio.francebleu.android.domain.image.model.Cover

/**
 * Unlike ArticleDetails, articleId, title, dateInMs, type, source and tags are non-null here.
 */
data class ArticleLink(
    val articleId: String,
    val cover: Cover?,
    val audio: Audio?,
    val event: Event?,
    val header: String?,
    val description: String?,
    val title: String,
    val dateInMs: Long,
    val type: ArticleType,
    val source: SourceType,
    val tags: List<String>,
)

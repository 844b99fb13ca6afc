/*
 * Holds the full content of one article as an immutable data class, so equality and copy come from
 * all its fields.
 */
package com.talviren.radio.francebleu.android.domain.articles.models

import com.talviren.radio.francebleu.android.domain.actuality.model.SourceType
import com.talviren.radio.francebleu.android.domain.image.model.Cover
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.MakeOrgConfigDto

/**
 * Every field except source and type is nullable, so absent parts stay null; nextArticle holds
 * another article only in its ArticleLink form.
 */
data class ArticleDetails(
    val id: String?,
    val shareUrl: String?,
    val imageInfo: Cover?,
    val videoInfo: VideoInfo?,
    val eventInfo: Event?,
    val theme: String?,
    val title: String?,
    val authors: String?,
    val date: String?,
    val standFirst: String?,
    val content: MarkdownContent?,
    val footer: String?,
    val source: SourceType,
    val type: ArticleType,
    val localization: String?,
    val nextArticle: ArticleLink?,
    val makeOrg: MakeOrgConfigDto?,
)

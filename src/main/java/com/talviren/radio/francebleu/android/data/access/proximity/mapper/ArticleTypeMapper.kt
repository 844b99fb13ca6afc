/*
 * Maps a raw article type string to ArticleType by exact, case-sensitive match on four keys; any
 * other value, including null or different casing, falls back to LOCAL.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.mapper

import com.talviren.radio.francebleu.android.domain.articles.models.ArticleType

object ArticleTypeMapper {

    fun mapToArticleType(type: String?) = when(type) {
        AUDIO -> ArticleType.AUDIO
        VIDEO -> ArticleType.VIDEO
        NATIONAL -> ArticleType.NATIONAL
        EVENT -> ArticleType.EVENT
        else -> ArticleType.LOCAL
    }

    private const val EVENT = "event"
    private const val NATIONAL = "national"
    private const val AUDIO = "audio"
    private const val VIDEO = "video"

}

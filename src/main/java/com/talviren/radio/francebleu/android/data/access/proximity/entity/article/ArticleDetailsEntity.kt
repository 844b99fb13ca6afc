/*
 * Holds the article detail payload, which Gson maps field by field through each SerializedName
 * key. Every property is declared nullable, and Gson leaves a field null when its key is missing
 * from the JSON, so callers must handle null for each field, including the nested image, video,
 * event, content and link objects.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.article

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.EventInfoEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.VisualEntity

/**
 * The Kotlin property standFirst reads the JSON key standfirst. sameTheme and nextArticle use the
 * same ArticleLinkEntity type, so both links are parsed the same way.
 */
data class ArticleDetailsEntity(
        @SerializedName("id") val id: String?,
        @SerializedName("shareUrl") val shareUrl: String?,
        @SerializedName("imageInfo") val imageInfo: VisualEntity?,
        @SerializedName("videoInfo") val videoInfo: VideoEntity?,
        @SerializedName("eventInfo") val eventInfo: EventInfoEntity?,
        @SerializedName("theme") val theme: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("place") val place: String?,
        @SerializedName("source") val source: String?,
        @SerializedName("formattedAuthors") val formattedAuthors: String?,
        @SerializedName("formattedDate") val formattedDate: String?,
        @SerializedName("standfirst") val standFirst: String?,
        @SerializedName("content") val content: ContentEntity?,
        @SerializedName("sameTheme") val sameTheme: ArticleLinkEntity?,
        @SerializedName("nextArticle") val nextArticle: ArticleLinkEntity?,
        @SerializedName("footerWebview") val footerWebview: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("localization") val localization: String?
)

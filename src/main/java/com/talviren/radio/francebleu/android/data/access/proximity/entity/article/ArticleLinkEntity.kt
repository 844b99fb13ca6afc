/*
 * Holds one article link as Gson decodes it from JSON. Each property takes the key named in its
 * SerializedName annotation. The image, event and audio details decode into nested entity types
 * from the common package rather than into plain strings.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.article

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.AudioInfoEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.EventInfoEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.VisualEntity

/**
 * Every property is nullable, so a key that is missing or null in the JSON leaves that property
 * null. Callers must check each one before use, including the isHighlight flag and both
 * timestamps.
 */
data class ArticleLinkEntity(
    @SerializedName("imageInfo") val imageInfo: VisualEntity?,
    @SerializedName("header") val header: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("date") val date: Long?,
    @SerializedName("publicationDate") val publicationDate: Long?,
    @SerializedName("type") val type: String?,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("isHighlight") val isHighlight: Boolean?,
    @SerializedName("source") val source: String?,
    @SerializedName("articleId") val articleId: String?,

    @SerializedName("description") val description: String?,
    @SerializedName("eventInfo") val eventInfo: EventInfoEntity?,
    @SerializedName("audioInfo") val audioInfo: AudioInfoEntity?
)

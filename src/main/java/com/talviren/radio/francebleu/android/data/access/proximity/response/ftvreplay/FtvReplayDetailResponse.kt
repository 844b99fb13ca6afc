/*
 * Gson deserializes a replay detail JSON object into FtvReplayDetailResponse by matching each
 * property to the key in its SerializedName annotation. A Kotlin property can be renamed without
 * changing which key is read, but editing an annotation string changes it. The record combines a
 * visual, VideoEntity video info and a nested FtvReplaysResponse of replay links with plain text
 * metadata.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.VideoEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.VisualEntity

/**
 * Every property is nullable, so an absent key arrives as null. Dates stay raw strings and
 * duration a Long, so callers do any parsing. Credits such as casting are single strings, not
 * lists.
 */
data class FtvReplayDetailResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("shareUrl")
    val shareUrl: String?,
    @SerializedName("visual")
    val visual: VisualEntity?,
    @SerializedName("videoInfo")
    val videoInfo: VideoEntity?,
    @SerializedName("duration")
    val duration: Long?,
    @SerializedName("localization")
    val localization: String?,
    @SerializedName("conceptTitle")
    val conceptTitle: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("indicators")
    val indicators: List<String>?,
    @SerializedName("publicationDate")
    val publicationDate: String?,
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("replayLinks")
    val replayLinks: FtvReplaysResponse?,
    @SerializedName("director")
    val director: String?,
    @SerializedName("producer")
    val producer: String?,
    @SerializedName("presenter")
    val presenter: String?,
    @SerializedName("casting")
    val casting: String?,
    @SerializedName("characters")
    val characters: String?,
    @SerializedName("scenarists")
    val scenarists: String?,
    @SerializedName("reviewers")
    val reviewers: String?,
    @SerializedName("creator")
    val creator: String?,
    @SerializedName("productionCompany")
    val productionCompany: String?
)

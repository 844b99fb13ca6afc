/*
 * Gson parses one live station entry from JSON into this class, each property bound to the key
 * named in its annotation.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.VisualEntity

/**
 * Every property is nullable, so a missing key or a JSON null gives null rather than a parse
 * error; startTime and endTime arrive as whole numbers whose unit is not set here.
 */
data class StationEntity(
    @SerializedName("id")
    val id: String?,
    @SerializedName("firstLine")
    val firstLine: String?,
    @SerializedName("firstLineId")
    val firstLineId: String?,
    @SerializedName("secondLine")
    val secondLine: String?,
    @SerializedName("secondLineId")
    val secondLineId: String?,
    @SerializedName("cover")
    val cover: VisualEntity?,
    @SerializedName("startTime")
    val startTime: Long?,
    @SerializedName("endTime")
    val endTime: Long?,
    @SerializedName("pageReact")
    val pageReact: PageReactEntity?,
    @SerializedName("videoLiveStream")
    val videoLiveStream: StreamEntity?,
    @SerializedName("audioLiveStream")
    val audioLiveStream: RadioLiveUrlEntity?,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("externalLink")
    val externalLink: String?
)

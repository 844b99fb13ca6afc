/*
 * Describes what a web radio is currently playing, as parsed by Gson: its live audio stream,
 * cover, two text lines, start and end times, channel, and the next and previous playlist items.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.live

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.RadioLiveUrlEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.live.PlaylistItems
import com.talviren.radio.francebleu.android.domain.image.model.Cover

/**
 * Every property is nullable, so any key absent from the JSON comes through as null and readers
 * must handle that case.
 */
data class WebRadioDetailsResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("delayToRefresh")
    val delayToRefresh: Long?,
    @SerializedName("audioLiveStream")
    val audioLiveStream: RadioLiveUrlEntity?,
    @SerializedName("cover")
    val cover: Cover?,
    @SerializedName("firstLine")
    val firstLine: String?,
    @SerializedName("secondLine")
    val secondLine: String?,
    @SerializedName("startTime")
    val startTime: Long?,
    @SerializedName("endTime")
    val endTime: Long?,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("next")
    val next: PlaylistItems?,
    @SerializedName("prev")
    val prev: PlaylistItems?,
)

/*
 * Pairs a device and a channel segment with its chosen content for Gson, using the JSON keys
 * "segment" and "content".
 */
package com.talviren.android.rfengage.data.model

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so each value must be given when the object is constructed.
 */
data class SegmentChoiceDto(
    @SerializedName("channel_id")
    var channelId: Int,
    @SerializedName("segment")
    var segmentId: Int,
    @SerializedName("device_id")
    var deviceId: String,
    @SerializedName("content")
    val choiceIds: SegmentContentDto
)

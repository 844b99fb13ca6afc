/*
 * Describes one segment as read from JSON by Gson, with each property bound to the snake_case key
 * named in its SerializedName annotation. Every property is mutable and nullable except
 * diffusionSpaceId, which has no default and must be supplied.
 */
package com.talviren.android.rfengage.data.model

import com.google.gson.annotations.SerializedName

/**
 * The null and empty-list defaults take effect only when this constructor is called without those
 * arguments, so Kotlin callers may omit every field except diffusionSpaceId.
 */
data class SegmentDto(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("channel_id")
    var channelId: Int? = null,

    @SerializedName("uuid")
    var uuid: String? = null,

    @SerializedName("choices")
    var choices: List<ChoiceDto>? = emptyList(),

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("max_recording_time")
    var maxRecordingTimeInSec: Int? = null,

    @SerializedName("testimonial_demanded")
    var testimonialDemanded: Boolean? = null,

    @SerializedName("testimonial")
    var testimonial: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("gather_information")
    var gatherInformation: Boolean? = null,

    @SerializedName("information_to_gather")
    var informationToGather: InformationToGatherDto? = null,

    @SerializedName("background_url")
    var backgroundUrl: String? = null,

    @SerializedName("diffusion_space_id")
    var diffusionSpaceId: Int,
)

/*
 * Gson models of the engage API's JSON, read from responses and written as request bodies. When
 * every parameter of a class has a default, Kotlin gives it a no-argument constructor, which Gson
 * uses. A missing key therefore keeps its default: an absent title reads as an empty string and an
 * absent diffusion_space_id as 0. VoxmSegmentChoice and VoxmSegmentContent have no defaults and
 * are only built in code and serialized. Which nullable fields are required is decided where they
 * are mapped; for example, VoxmChoiceMapper rejects a choice without id or label.
 */
package com.talviren.android.rfengage.data.common.voxm.model

import com.google.gson.annotations.SerializedName

/**
 * A show segment (an interaction) as the engage API sends it; every key may be missing.
 */
internal data class VoxmSegment(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("title") val title: String = "",
    @SerializedName("text") val text: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("testimonial_demanded") val testimonialDemanded: Boolean? = null,
    @SerializedName("choices") val choices: List<VoxmChoice>? = null,
    @SerializedName("channel_id") val channelId: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("payload") val payload: String? = null,
    @SerializedName("max_recording_time") val maxRecordingTimeInSec: Int? = null,
    @SerializedName("information_to_gather") val informationToGather: VoxmInformationToGather? = null,
    @SerializedName("gather_information") val gatherInformation: Boolean? = null,
    @SerializedName("testimonial") val testimonial: String? = null,
    @SerializedName("background_url") val backgroundUrl: String? = null,
    @SerializedName("diffusion_space_id") val diffusionSpaceId: Int = 0,
    @SerializedName("start_date") val startDateString: String = "",
    @SerializedName("end_date") val endDateString: String? = null,
)

internal data class VoxmChoice(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("label") val label: String? = null,
)

/** One user field of information_to_gather: asked for (active) and required (mandatory). */
internal data class VoxmGatherLabel(
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("mandatory") val mandatory: Boolean? = null,
)

/**
 * The JSON key email is read into mail; each entry is null when the API leaves that field out.
 */
internal data class VoxmInformationToGather(
    @SerializedName("first_name") val firstName: VoxmGatherLabel? = null,
    @SerializedName("name") val name: VoxmGatherLabel? = null,
    @SerializedName("city") val city: VoxmGatherLabel? = null,
    @SerializedName("age") val age: VoxmGatherLabel? = null,
    @SerializedName("email") val mail: VoxmGatherLabel? = null,
    @SerializedName("phone") val phone: VoxmGatherLabel? = null,
)

/**
 * The repository rejects a space without id, channel_id or uuid, and that fails the whole list.
 */
internal data class VoxmDiffusionSpace(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("channel_id") val channelId: Int? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("title") val title: String = "",
)

internal data class VoxmVoteResult(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("count") val count: Int? = null,
    @SerializedName("percentage") val percentage: Int? = null,
)

/** A vote: the chosen ids of a segment, sent by a voter. */
internal data class VoxmSegmentChoice(
    @SerializedName("channel_id") val channelId: Int,
    @SerializedName("segment_id") val segmentId: Int,
    @SerializedName("voter_id") val voterId: String,
    @SerializedName("segment_content") val segmentContent: VoxmSegmentContent,
)

/**
 * Choice ids are sent as JSON strings, e.g. ["12", "15"], not as numbers.
 */
internal data class VoxmSegmentContent(
    @SerializedName("choice_ids") val choiceIds: List<String>,
)

/** Upload slot for a vocal answer: where to put the file, and the id to confirm it with. */
internal data class VoxmUploadUrl(
    @SerializedName("url") val url: String? = null,
    @SerializedName("data_id") val dataId: String? = null,
)

/** Segment status as the API's "status" query value. */
internal enum class VoxmStatus(val value: String) {
    // Only value reaches the API, through the status query of getSegments.
    DRAFT("draft"),
    READY("ready"),
    ARCHIVED("archived"),
    TRASH("trash"),
}

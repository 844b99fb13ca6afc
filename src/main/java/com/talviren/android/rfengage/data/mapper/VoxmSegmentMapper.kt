/*
 * Builds a domain Interaction from a raw VoxmSegment and the caller's apiKey. Required fields are
 * checked first, and each missing one raises a MapperException that names that field. Construction
 * then passes the type string to getType, each choice to VoxmChoiceMapper, and the information
 * block to InformationToGatherMapper. Optional fields such as the recording limit and testimonial
 * get defaults.
 */
package com.talviren.android.rfengage.data.mapper

import com.talviren.android.rfengage.data.common.voxm.model.VoxmSegment
import com.talviren.android.rfengage.domain.models.Interaction

/**
 * Maps a [VoxmSegment] to an [Interaction]. If not valid, throws an Exception.
 */
internal class VoxmSegmentMapper {

    @Throws(MapperException::class)
    operator fun invoke(apiKey: String, segment: VoxmSegment): Interaction {
        // run makes the segment's properties available without a prefix. The null checks come
        // before construction, so a missing required field surfaces as a MapperException naming
        // that field rather than as a NullPointerException from the !! below.
        return segment.run {
            if (id == null) throw MapperException("Mapping failed in ${TAG} for id")
            if (uuid == null) throw MapperException("Mapping failed in ${TAG} for uuid")
            if (channelId == null) throw MapperException("Mapping failed in ${TAG} for channelId")
            if (type == null) throw MapperException("Mapping failed in ${TAG} for type")
            if (choices == null) throw MapperException("Mapping failed in ${TAG} for choices")
            if (status == null) throw MapperException("Mapping failed in ${TAG} for status")
            if (gatherInformation == null) throw MapperException("Mapping failed in ${TAG} for gatherInformation")
            Interaction(
                apiKey = apiKey,
                id = id!!,
                uuid = uuid!!,
                title = title,
                text = text,
                type = getType(type!!, testimonialDemanded),
                choices = choices!!.map { choice -> VoxmChoiceMapper().invoke(choice) },
                channelId = channelId!!,
                status = status!!,
                payload = payload,
                maxRecordingTimeInSec = maxRecordingTimeInSec ?: DEFAULT_MAX_RECORDING_TIME_IN_SEC,
                fieldsRequirement = InformationToGatherMapper().run {
                    // requireNotNull throws IllegalArgumentException, not MapperException, when
                    // informationToGather is null, so that case reaches callers as a different
                    // exception type.
                    invoke(requireNotNull(informationToGather))
                },
                gatherInformation = gatherInformation!!,
                testimonial = testimonial ?: "",
                imagedUrl = backgroundUrl,
                diffusionSpaceId = diffusionSpaceId,
                startDateString = startDateString,
                endDateString = endDateString
            )
        }
    }

    companion object {
        const val TAG = "VoxmSegmentMapper"
        const val TYPE_SINGLE_CHOICE_QUESTION = "single_choice_question"
        const val TYPE_RECORDING_QUESTION = "recording_question"
        /**
         * Used when the segment omits maxRecordingTimeInSec. A segment with null there gets 120
         * seconds.
         */
        private const val DEFAULT_MAX_RECORDING_TIME_IN_SEC = 120 // In seconds
    }

    /**
     * Decides the interaction type from the raw segment type string and whether a testimonial is
     * requested.
     */
    @Throws(MapperException::class)
    fun getType(voxmSegmentType: String, testimonialDemanded: Boolean?): Interaction.Type {
        return when (voxmSegmentType) {
            // For example, "single_choice_question" with testimonialDemanded true gives Combined,
            // while false or null gives Poll.
            TYPE_SINGLE_CHOICE_QUESTION -> if (testimonialDemanded == true) Interaction.Type.Combined else Interaction.Type.Poll
            // Recording questions map to Audio whatever the testimonial flag is.
            TYPE_RECORDING_QUESTION -> Interaction.Type.Audio
            else -> throw MapperException("Mapping failed in ${TAG}: unknown segment type ($voxmSegmentType)")
        }
    }
}

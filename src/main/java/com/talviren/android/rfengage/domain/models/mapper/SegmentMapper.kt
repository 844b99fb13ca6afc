/*
 * Builds a Segment from a SegmentDto. It delegates each choice to ChoiceMapper, the field
 * requirements to InformationToGatherMapper and the type string to getType. Missing required
 * fields caught by !! become MapperException, and mapper failures propagate unchanged.
 */
package com.talviren.android.rfengage.domain.models.mapper

import com.talviren.android.rfengage.data.model.SegmentDto
import com.talviren.android.rfengage.domain.models.Segment

class SegmentMapper : (SegmentDto) -> Segment {

    @Throws(MapperException::class)
    override operator fun invoke(segmentDto: SegmentDto): Segment {
        try {
            val id = segmentDto.id!!
            val uuid = segmentDto.uuid!!
            val text = segmentDto.text!!
            // requireNotNull throws IllegalArgumentException, which the NullPointerException catch
            // below does not convert.
            val channelId = requireNotNull(segmentDto.channelId)
            val type = getType(segmentDto.type!!, segmentDto.testimonialDemanded)
            // A null choices list fails the mapping, while an empty list gives a segment with no
            // choices; a MapperException from any single choice aborts the whole segment.
            val choices = segmentDto.choices!!.map { choiceDto -> ChoiceMapper().invoke(choiceDto) }
            val status = segmentDto.status!!
            // When the server omits the limit, the recording time defaults to 120 seconds.
            val maxRecordingTimeInSec = segmentDto.maxRecordingTimeInSec ?: DEFAULT_MAX_RECORDING_TIME_IN_SEC
            val gatherInformation = segmentDto.gatherInformation!!
            val fieldsRequirement = InformationToGatherMapper().invoke(requireNotNull(segmentDto.informationToGather))
            // A null testimonial becomes an empty string, while backgroundUrl and diffusionSpaceId
            // are passed through and may be null.
            return Segment(
                id,
                uuid,
                text,
                type,
                choices,
                channelId,
                status,
                maxRecordingTimeInSec,
                fieldsRequirement,
                gatherInformation,
                segmentDto.testimonial ?: "",
                segmentDto.backgroundUrl,
                segmentDto.diffusionSpaceId
            )
        } catch (e: NullPointerException) {
            throw MapperException("Mapping failed in $TAG")
        }
    }

    @Throws(MapperException::class)
    fun getType(type: String, testimonialDemanded: Boolean?): Segment.Type {
        // For example, "single_choice_question" with testimonialDemanded null or false gives Poll,
        // and with true gives Combined. "recording_question" gives Audio, and any other string
        // throws.
        return when (type) {
            "single_choice_question" -> {
                if (testimonialDemanded == true) Segment.Type.Combined else Segment.Type.Poll
            }
            "recording_question" -> {
                Segment.Type.Audio
            }
            else -> throw MapperException("Mapping failed in $TAG: unknown segment type ($type)")
        }
    }

    companion object {
        private const val DEFAULT_MAX_RECORDING_TIME_IN_SEC = 120
        val TAG = SegmentMapper::class.simpleName
    }
}

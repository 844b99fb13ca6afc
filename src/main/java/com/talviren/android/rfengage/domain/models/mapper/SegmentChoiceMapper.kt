/*
 * Maps in the opposite direction to the other mappers, turning an app-level SegmentChoice into a
 * SegmentChoiceDto.
 */
package com.talviren.android.rfengage.domain.models.mapper

import com.talviren.android.rfengage.app.model.SegmentChoice
import com.talviren.android.rfengage.data.model.SegmentChoiceDto
import com.talviren.android.rfengage.data.model.SegmentContentDto

class SegmentChoiceMapper {

    /**
     * map { it } builds a new list with the same ids, so the DTO holds its own list instance
     * instead of the source one.
     */
    fun toDto(segmentChoice: SegmentChoice) = SegmentChoiceDto(
        channelId = segmentChoice.channelId,
        segmentId = segmentChoice.segmentId,
        deviceId = segmentChoice.deviceId,
        segmentContentDto = SegmentContentDto(
            choiceIds = segmentChoice.segmentContent.choiceIds.map { it }
        )
    )

    companion object {
        val TAG = SegmentChoiceMapper::class.simpleName
    }
}

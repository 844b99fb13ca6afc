/*
 * Converts the domain SegmentChoice into the VoxmSegmentChoice sent when voting. The domain
 * deviceId becomes voterId, and the choice ids are copied into a new list.
 */
package com.talviren.android.rfengage.data.mapper

import com.talviren.android.rfengage.data.common.voxm.model.VoxmSegmentChoice
import com.talviren.android.rfengage.data.common.voxm.model.VoxmSegmentContent
import com.talviren.android.rfengage.domain.models.SegmentChoice

internal class SegmentChoiceMapper {
    /**
     * Maps a segment choice to its entity counterpart
     */
    fun toEntity(segmentChoice: SegmentChoice) =
        VoxmSegmentChoice(
            channelId = segmentChoice.channelId,
            segmentId = segmentChoice.segmentId,
            voterId = segmentChoice.deviceId,
            segmentContent = VoxmSegmentContent(choiceIds = segmentChoice.segmentContent.choiceIds.map { it })
        )
}

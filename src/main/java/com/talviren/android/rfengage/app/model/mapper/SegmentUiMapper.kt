/*
 * Converts a Segment into a SegmentUi by copying id and title, translating its type through
 * getType, and mapping each nested choice in order with a new ChoiceUiMapper.
 */
package com.talviren.android.rfengage.app.model.mapper

import com.talviren.android.rfengage.app.model.SegmentUi
import com.talviren.android.rfengage.domain.models.Segment

/**
 * Maps a [Segment] domain model to a [SegmentUi] model.
 */
class SegmentUiMapper : (Segment) -> SegmentUi {
    override fun invoke(segment: Segment): SegmentUi {
        return SegmentUi(
            id = segment.id,
            title = segment.title,
            type = getType(segment.type),
            choices = segment.choices.map {
                ChoiceUiMapper().invoke(it)
            },
        )
    }

    /**
     * The when has no else branch, so a new Segment.Type value stops compilation until a matching
     * SegmentUi.Type is added.
     */
    fun getType(segmentType: Segment.Type): SegmentUi.Type {
        return when (segmentType) {
            Segment.Type.Audio -> SegmentUi.Type.Audio
            Segment.Type.Poll -> SegmentUi.Type.Poll
            Segment.Type.Combined -> SegmentUi.Type.Combined
        }
    }
}

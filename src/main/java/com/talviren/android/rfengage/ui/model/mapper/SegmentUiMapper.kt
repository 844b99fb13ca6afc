/*
 * Converts a domain Interaction into a SegmentUi by copying its id and title, translating its type
 * enum and mapping every choice through ChoiceUiMapper.
 */
package com.talviren.android.rfengage.ui.model.mapper

import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.app.model.SegmentUi

internal class SegmentUiMapper : Function1<Interaction, SegmentUi> {

    override fun invoke(interaction: Interaction): SegmentUi {
        return interaction.run {
            SegmentUi(
                id = id,
                title = title,
                type = getType(interaction.type),
                choices = choices.map { ChoiceUiMapper()(it) },
            )
        }
    }

    fun getType(segmentType: Interaction.Type): SegmentUi.Type {
        return when (segmentType) {
            Interaction.Type.Audio -> SegmentUi.Type.Audio
            Interaction.Type.Poll -> SegmentUi.Type.Poll
            Interaction.Type.Combined -> SegmentUi.Type.Combined
        }
    }
}

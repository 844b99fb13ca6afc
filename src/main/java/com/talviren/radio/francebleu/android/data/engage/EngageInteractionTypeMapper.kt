/*
 * Maps each of the three SDK interaction types to one domain constant; the when has no else, so a
 * new SDK type stops this from compiling.
 */
package com.talviren.radio.francebleu.android.data.engage

import com.talviren.android.rfengage.ui.service.model.RFEngageInteraction
import com.talviren.radio.francebleu.android.domain.engage.model.EngageInteractionType

class EngageInteractionTypeMapper {

    fun map(type: RFEngageInteraction.Type): EngageInteractionType = when (type) {
        RFEngageInteraction.Type.Poll -> EngageInteractionType.POLL
        RFEngageInteraction.Type.Audio -> EngageInteractionType.AUDIO
        RFEngageInteraction.Type.Combined -> EngageInteractionType.COMBINED
    }
}

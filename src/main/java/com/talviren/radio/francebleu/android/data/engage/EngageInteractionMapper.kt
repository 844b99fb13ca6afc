package com.talviren.radio.francebleu.android.data.engage

import com.talviren.android.rfengage.ui.service.model.RFEngageInteraction
import com.talviren.radio.francebleu.android.domain.engage.model.EngageInteraction

/**
 * Converts an SDK interaction into the domain EngageInteraction by copying fields by name and
 * delegating the type to EngageInteractionTypeMapper.
 */
class EngageInteractionMapper(
    private val engageInteractionTypeMapper: EngageInteractionTypeMapper
) {

    fun map(engageInteraction: RFEngageInteraction): EngageInteraction = engageInteraction.run {
        EngageInteraction(
            apiKey = apiKey,
            diffusionSpaceId = diffusionSpaceId,
            endDateString = endDateString,
            id = id,
            imagedUrl = imagedUrl,
            payload = payload,
            startDateString = startDateString,
            text = text ?: error("Error interaction text empty"),
            title = title,
            type = engageInteractionTypeMapper.map(type),
            uuid = uuid
        )
    }
}

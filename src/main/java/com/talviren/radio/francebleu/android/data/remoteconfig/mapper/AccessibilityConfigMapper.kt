package com.talviren.radio.francebleu.android.data.remoteconfig.mapper

import com.talviren.radio.francebleu.android.data.remoteconfig.entity.AccessibilityConfigEntity
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.AccessibilityConfigDto

/**
 * Map accessibility config entity to DTO.
 * @return [AccessibilityConfigDto] object.
 */
internal fun AccessibilityConfigEntity.toAccessibilityConfigDto(): AccessibilityConfigDto =
    AccessibilityConfigDto(visible = isVisible, content = html.orEmpty())

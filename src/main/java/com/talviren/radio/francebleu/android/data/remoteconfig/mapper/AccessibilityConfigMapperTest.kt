/*
 * Maps the remote accessibility config entity to its domain object, keeping the visibility flag
 * and turning a null html into empty content.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.mapper

import com.talviren.radio.francebleu.android.data.remoteconfig.entity.AccessibilityConfigEntity
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.AccessibilityConfigDto

fun AccessibilityConfigEntity.toAccessibilityConfigDto(): AccessibilityConfigDto {
    return AccessibilityConfigDto(
        visible = isVisible,
        content = html.orEmpty()
    )
}

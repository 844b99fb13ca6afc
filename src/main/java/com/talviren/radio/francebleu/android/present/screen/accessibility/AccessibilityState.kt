/*
 * Holds the accessibility screen's content: null until available, then a success or failure
 * Result.
 */
package com.talviren.radio.francebleu.android.present.screen.accessibility

import com.talviren.radio.francebleu.android.domain.remoteconfig.model.AccessibilityConfigDto

data class AccessibilityState(
    val content: Result<AccessibilityConfigDto>?,
)

/*
 * Holds an accessibility visibility flag and the text content to show.
 */
package com.talviren.radio.francebleu.android.domain.remoteconfig.model

data class AccessibilityConfigDto(
    val visible: Boolean,
    val content: String
)

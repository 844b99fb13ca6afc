package com.talviren.radio.francebleu.android.design.proprety.core.accessibility

/**
 * A message that screen readers announce when the screen shows it.
 */
data class IciAnnounceForAccessibility(
    val text: String,
)

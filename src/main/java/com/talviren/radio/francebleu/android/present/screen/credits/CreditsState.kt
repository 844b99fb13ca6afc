/*
 * Holds the optional app version for the credits screen; null hides that line.
 */
package com.talviren.radio.francebleu.android.present.screen.credits

data class CreditsState(
    val version: String?,
)

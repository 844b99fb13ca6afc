package com.talviren.radio.francebleu.android.present.screen.settingsdisplay

import com.talviren.radio.francebleu.android.domain.settings.model.DisplayTheme

/**
 * UI state for Display settings.
 */
data class SettingsDisplayState(
    val appTheme: DisplayTheme?,
)

/*
 * Stores the chosen display theme and a boolean flag for secondary discover settings, each with a
 * getter and a setter.
 */
package com.talviren.radio.francebleu.android.domain.common.provider

import com.talviren.radio.francebleu.android.domain.settings.model.DisplayTheme

interface SharedPreferencesProvider {
    fun currentDisplayTheme():DisplayTheme
    fun setAppTheme(displayTheme: DisplayTheme)
    fun hasSettingsSecondaryDiscover():Boolean
    fun setSettingsSecondaryDiscover(value: Boolean)
}

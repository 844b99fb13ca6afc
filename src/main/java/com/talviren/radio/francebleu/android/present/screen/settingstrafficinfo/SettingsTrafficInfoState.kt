/*
 * Holds the two flags that the traffic settings screen maps into toggles.
 */
package com.talviren.radio.francebleu.android.present.screen.settingstrafficinfo

data class SettingsTrafficInfoState(
    val enable: Boolean,
    val includeToll: Boolean,
)

/*
 * Lists the three values that Settings.appTheme can take.
 */
package com.talviren.radio.francebleu.android.domain.settings.model

enum class DisplayTheme { AUTO, LIGHT, NIGHT }

/*
 * Converts display themes both ways between the settings-level DisplayTheme and the Android-side
 * AndroidDisplayTheme, pairing AUTO, LIGHT and NIGHT by name.
 */
package com.talviren.radio.francebleu.android.common.provider.mapper

import com.talviren.radio.francebleu.android.common.provider.model.AndroidDisplayTheme
import com.talviren.radio.francebleu.android.domain.settings.model.DisplayTheme

/**
 * Maps a [DisplayTheme] to the matching [AndroidDisplayTheme].
 */
fun DisplayTheme.toAndroidTheme(): AndroidDisplayTheme {
    // The when has no else branch, so adding a constant to either enum stops compilation until
    // both mappings handle it.
    return when (this) {
        DisplayTheme.AUTO -> AndroidDisplayTheme.AUTO
        DisplayTheme.LIGHT -> AndroidDisplayTheme.LIGHT
        DisplayTheme.NIGHT -> AndroidDisplayTheme.NIGHT
    }
}

/**
 * Maps an [AndroidDisplayTheme] to the matching [DisplayTheme].
 */
fun AndroidDisplayTheme.toDisplayTheme(): DisplayTheme {
    return when (this) {
        AndroidDisplayTheme.AUTO -> DisplayTheme.AUTO
        AndroidDisplayTheme.LIGHT -> DisplayTheme.LIGHT
        AndroidDisplayTheme.NIGHT -> DisplayTheme.NIGHT
    }
}

/*
 * Android-side display themes, each pairing a stored string id with the AppCompatDelegate night
 * mode to apply.
 */
package com.talviren.radio.francebleu.android.common.provider.model

import androidx.appcompat.app.AppCompatDelegate

enum class AndroidDisplayTheme(
    val id: String,
    @AppCompatDelegate.NightMode val mode: Int,
) {
    AUTO(
        id = "auto",
        mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    ),
    LIGHT(
        id = "light",
        mode = AppCompatDelegate.MODE_NIGHT_NO
    ),
    NIGHT(
        id = "night",
        mode = AppCompatDelegate.MODE_NIGHT_YES
    );

    companion object {
        /**
         * An unknown or null id falls back to AUTO, so "dark" gives AUTO.
         */
        fun fromId(id: String?): AndroidDisplayTheme {
            return values().firstOrNull { it.id == id } ?: AUTO
        }
    }
}

package com.talviren.radio.francebleu.android.design.common

import android.os.Build
import android.webkit.WebSettings
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

/**
 * Method who manage both algorithmic dark mode and force dark mode of web view.
 *
 * @param settings the current instance of web view settings.
 * @param isDarkModeForced the state of dark mode.
 */
internal fun setupDarkMode(settings: WebSettings, isDarkModeForced: Boolean) {
    when {
        // From API 33 only algorithmic darkening is set; if that feature is unsupported nothing
        // changes, because the FORCE_DARK branch is never reached.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, isDarkModeForced)
            }
        }
        // Below API 33 without FORCE_DARK support, the setting is left untouched.
        WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK) -> {
            WebSettingsCompat.setForceDark(
                settings,
                if (isDarkModeForced) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
            )
        }
    }
}

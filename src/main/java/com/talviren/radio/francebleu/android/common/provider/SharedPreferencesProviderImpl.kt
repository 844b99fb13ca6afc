/*
 * Stores two user settings, the app theme and a secondary-discover flag, in a private
 * SharedPreferences file named SETTINGS. It keeps an in-memory copy of each. Both values are read
 * once at construction. After that, getters return the cached field, and the property setters
 * write to disk only when the value really changes. The theme crosses the domain boundary as
 * DisplayTheme but is kept as AndroidDisplayTheme, whose string id is what gets stored.
 */
package com.talviren.radio.francebleu.android.common.provider

import android.content.Context
import android.content.SharedPreferences

import com.talviren.radio.francebleu.android.common.provider.mapper.toAndroidTheme
import com.talviren.radio.francebleu.android.common.provider.mapper.toDisplayTheme
import com.talviren.radio.francebleu.android.common.provider.model.AndroidDisplayTheme
import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider
import com.talviren.radio.francebleu.android.domain.settings.model.DisplayTheme

/**
 * SharedPreferences provider implementation
 */
class SharedPreferencesProviderImpl(
    context: Context
) : SharedPreferencesProvider {

    companion object {
        private const val SETTINGS = "SETTINGS"
        private const val CURRENT_APP_THEME_KEY = "CURRENT_APP_THEME_KEY"
        private const val SETTINGS_SECONDARY_DISCOVER = "SETTINGS_SECONDARY_DISCOVER"
    }

    /**
     * MODE_PRIVATE limits the file to this app's uid.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)

    /**
     * With no stored value, the AUTO id is passed to fromId, so a first launch starts from the
     * AUTO theme.
     */
    private var currentAppTheme: AndroidDisplayTheme = AndroidDisplayTheme.fromId(
        sharedPreferences.getString(CURRENT_APP_THEME_KEY, AndroidDisplayTheme.AUTO.id)
    )
        set(value) {
            // Setting the same theme again writes nothing. apply() saves asynchronously, so the
            // cached field already holds the new value before the disk write ends.
            if (field != value) {
                field = value
                sharedPreferences.edit().putString(CURRENT_APP_THEME_KEY, value.id).apply()
            }
        }

    private var currentSettingsSecondaryDiscover =
        sharedPreferences.getBoolean(SETTINGS_SECONDARY_DISCOVER, false)
        set(value) {
            if (field != value) {
                field = value
                sharedPreferences.edit().putBoolean(SETTINGS_SECONDARY_DISCOVER, value).apply()
            }
        }

    override fun currentDisplayTheme(): DisplayTheme {
        // Reads the cached field, not the file, so a write made through another instance after
        // construction is not seen here.
        return currentAppTheme.toDisplayTheme()
    }

    override fun setAppTheme(displayTheme: DisplayTheme) {
        currentAppTheme = displayTheme.toAndroidTheme()
    }

    override fun hasSettingsSecondaryDiscover(): Boolean {
        return currentSettingsSecondaryDiscover
    }

    override fun setSettingsSecondaryDiscover(discover: Boolean) {
        currentSettingsSecondaryDiscover = discover
    }
}

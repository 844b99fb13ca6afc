/*
 * Stores debug settings in a private SharedPreferences file: the environment and the ads,
 * LeakCanary and sudoku resolver flags. Each getter supplies a default when nothing was saved.
 */
package com.talviren.radio.francebleu.android.data.appconfig.datasource

import android.content.Context
import android.content.SharedPreferences

import com.talviren.radio.francebleu.android.domain.appconfig.model.AppEnvironment

class DebugAppPrefDatasource(context: Context) {

    /**
     * Opened once at construction; all getters and setters share this file.
     */
    private val sharedPreferences = context.getSharedPreferences(
        PREFERENCES,
        Context.MODE_PRIVATE
    )

    fun getApplicationEnvironment(): AppEnvironment {
        // The enum is stored by its name. Renaming an AppEnvironment constant makes valueOf throw
        // IllegalArgumentException for values saved earlier, and a missing value falls back to
        // STAGING.
        val savedValue = sharedPreferences.getString(KEY_APPLICATION_ENVIRONMENT, null)
        return if (savedValue != null) {
            AppEnvironment.valueOf(savedValue)
        } else {
            AppEnvironment.STAGING
        }
    }

    fun setApplicationEnvironment(value: AppEnvironment) {
        // apply() writes to disk asynchronously without reporting failure. The in-memory value is
        // updated at once, so a following get already sees it.
        sharedPreferences.edit().putString(KEY_APPLICATION_ENVIRONMENT, value.name).apply()
    }

    /**
     * Ads and the sudoku resolver default to enabled, LeakCanary to disabled.
     */
    fun getAdsAvailable(): Boolean = sharedPreferences.getBoolean(KEY_ADS_AVAILABLE, true)

    fun setAdsAvailable(available: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_ADS_AVAILABLE, available).apply()
    }

    fun getLeakCanaryAvailable(): Boolean =
        sharedPreferences.getBoolean(KEY_LEAK_CANARY_AVAILABLE, false)

    fun setLeakCanaryAvailable(available: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_LEAK_CANARY_AVAILABLE, available).apply()
    }

    fun getSudokuResolverAvailable(): Boolean =
        sharedPreferences.getBoolean(KEY_SUDOKU_RESOLVER_AVAILABLE, true)

    fun setSudokuResolverAvailable(available: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_SUDOKU_RESOLVER_AVAILABLE, available).apply()
    }

    companion object {
        private const val PREFERENCES = "DEBUG_APP_PREFERENCES"

        // Keys
        private const val KEY_APPLICATION_ENVIRONMENT = "applicationEnvironment"
        private const val KEY_ADS_AVAILABLE = "adsAvailable"
        private const val KEY_LEAK_CANARY_AVAILABLE = "leakCanaryAvailable"
        private const val KEY_SUDOKU_RESOLVER_AVAILABLE = "sudokuResolverAvailable"
    }
}

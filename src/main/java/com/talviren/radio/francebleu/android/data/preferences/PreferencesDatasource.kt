/*
 * Keeps three small settings in a private SharedPreferences file: whether the pull-to-refresh hint
 * should show, the chosen department code and a migration version. Setters write with apply, which
 * updates memory at once and queues the disk write.
 */
package com.talviren.radio.francebleu.android.data.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Using SharedPreferences to store lightweight data.
 */
class PreferencesDatasource(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Defaults to true until something stores false, so the hint shows on first use.
     */
    var needDisplayInfoPullToRefresh
        get() = sharedPreferences.getBoolean(PREFERENCES_NEED_DISPLAY_INFO_PULL_TO_REFRESH, true)
        set(value) {
            sharedPreferences.edit().putBoolean(PREFERENCES_NEED_DISPLAY_INFO_PULL_TO_REFRESH, value)
                .apply()
        }

    var departmentCode
        get() = sharedPreferences.getString(PREFERENCES_DEPARTMENT_CODE, null)
        set(value) {
            sharedPreferences.edit().putString(PREFERENCES_DEPARTMENT_CODE, value)
                .apply()
        }

    /**
     * Unlike the other properties, this one is read once at construction and cached. The setter
     * updates the cache and the store together, so writes made through another instance are not
     * seen here.
     */
    var migrationVersion = sharedPreferences.getInt(PREFERENCES_MIGRATION_VERSION, 0)
        set(value) {
            field = value
            sharedPreferences.edit().putInt(PREFERENCES_MIGRATION_VERSION, value).apply()
        }

    companion object {
        private const val PREFERENCES = "PREFERENCES"
        private const val PREFERENCES_NEED_DISPLAY_INFO_PULL_TO_REFRESH =
            "PREFERENCES_NEED_DISPLAY_INFO_PULL_TO_REFRESH"
        private const val PREFERENCES_DEPARTMENT_CODE = "PREFERENCES_DEPARTMENT_CODE"
        private const val PREFERENCES_MIGRATION_VERSION = "PREFERENCES_MIGRATION_VERSION"
    }
}

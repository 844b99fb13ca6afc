package fr.telrobex.player.util

import android.content.Context
import android.content.SharedPreferences

@InternalApi
@Suppress("TooManyFunctions")
object ABTestPrefsUtils {

    private const val PREFS_NAME_AB_TEST = "fr.telrobex.player.abtest"
    private const val KEY_LAST_REQUEST_TIME = "last_request_time"
    private const val KEY_ENABLED_LIST = "enabled_list"

    /**
     * Save last time AB test info has been logged
     * @param context application context.
     * @param time the time to save
     */
    fun saveRequestTime(context: Context, time: Long) {
        val pref = getPref(context)
        val editor = pref.edit()
        editor.putLong(KEY_LAST_REQUEST_TIME, time)
        // apply() updates the in-memory value at once but writes to disk in the background without
        // waiting.
        editor.apply()
    }

    fun getLastRequestTime(context: Context): Long {
        // Returns 0 when no time has been saved yet, so callers can read 0 as "never requested".
        return getPref(context).getLong(KEY_LAST_REQUEST_TIME, 0L)
    }

    /**
     * Save enabled list of AB test
     * @param context application context.
     * @param enabledABTest the list to save
     */
    fun saveEnabledABTest(context: Context, enabledABTest: Set<String>) {
        val pref = getPref(context)
        val editor = pref.edit()
        editor.putStringSet(KEY_ENABLED_LIST, enabledABTest)
        editor.apply()
    }

    fun getEnabledABTest(context: Context): MutableSet<String>? {
        // Never null in practice, since an empty set is the default for a missing key. The
        // returned set belongs to SharedPreferences and must not be modified; copy it before
        // editing.
        return getPref(context).getStringSet(KEY_ENABLED_LIST, emptySet())
    }

    private fun getPref(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME_AB_TEST, Context.MODE_PRIVATE)
    }
}

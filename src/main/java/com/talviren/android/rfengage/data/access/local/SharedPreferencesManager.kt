/*
 * Keeps values in one private SharedPreferences file and prefixes every key with that file's name.
 * getString and storeString handle raw strings, while get parses the stored string as JSON with
 * Gson.
 */
package com.talviren.android.rfengage.data.access.local

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson

internal class SharedPreferencesManager(context: Context) {

    private val mSettings: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getString(key: String): String {
        // A missing key gives an empty string, never null.
        return mSettings.getString(PREFS_NAME + key, "") ?: ""
    }

    fun <T> get(key: String, classOfT: Class<T>): T {
        val info = mSettings.getString(PREFS_NAME + key, "")
        return gson.fromJson(info ?: "", classOfT)
    }

    fun storeString(key: String, value: String?): Boolean {
        return try {
            val editor = mSettings.edit()
            editor.putString(PREFS_NAME + key, value)
            // apply writes to disk in the background, so true means the edit was queued, not that
            // it was saved.
            editor.apply()
            true
        } catch (e: Exception) {
            Log.w(LOG_TAG, "storeString: ", e)
            false
        }
    }

    companion object {
        private val LOG_TAG = SharedPreferencesManager::class.java.simpleName
        private const val PREFS_NAME = "com.talviren.android.rfengage.preferences"
    }
}

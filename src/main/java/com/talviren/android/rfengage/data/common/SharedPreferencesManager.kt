/*
 * Stores strings in one private preferences file and reads objects back by parsing the stored
 * string with Gson. Each call looks the file up by name from the Context it is given, so any
 * Context of the app reaches the same data.
 */
package com.talviren.android.rfengage.data.common

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson

/**
 * Key-value storage of the SDK in its own preferences file; objects are kept as JSON with the
 * injected Gson. A missing key reads back as null.
 */
internal class SharedPreferencesManager(private val gson: Gson) {

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getString(context: Context, key: String): String? = preferences(context).getString(key, null)

    /**
     * A stored string that is not valid JSON for classOfT makes Gson throw, and that exception
     * reaches the caller.
     */
    fun <T> get(context: Context, key: String, classOfT: Class<T>): T? =
        getString(context, key)?.let { gson.fromJson(it, classOfT) }

    fun storeString(context: Context, key: String, value: String?): Boolean =
        try {
            // apply commits to memory at once and writes the file later, so true means the edit
            // was queued; a null value removes the key.
            preferences(context).edit().putString(key, value).apply()
            true
        } catch (e: Exception) {
            Log.w(LOG_TAG, "storeString: ", e)
            false
        }

    companion object {
        private val LOG_TAG = SharedPreferencesManager::class.java.simpleName
        private const val PREFS_NAME = "com.talviren.android.rfengage.preferences"
    }
}

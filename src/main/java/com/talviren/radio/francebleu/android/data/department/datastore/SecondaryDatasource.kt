/*
 * Keeps the secondary department codes in private SharedPreferences as a Gson JSON array, with an
 * in-memory list that is filled once a stored list is loaded or a save happens. add and remove
 * work on that list and write only when it actually changes. apply makes each write asynchronous.
 */
package com.talviren.radio.francebleu.android.data.department.datastore

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * This datastore is used to store the codes of the secondary departments.
 */
class SecondaryDatasource(context: Context, private val gson: Gson) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Stays null until a stored list is loaded or saveCodes runs; count reads only this field, so
     * it reports 0 until then even when codes are stored.
     */
    private var secondariesCodes: MutableList<String>? = null

    fun all(): List<String> {
        return secondariesCodes ?: loadCodes()
    }

    fun count(): Int {
        return secondariesCodes?.size ?: 0
    }

    fun add(code: String) {
        val codes = secondariesCodes ?: loadCodes()
        if (!codes.contains(code)) {
            codes.add(code)
            saveCodes(codes)
        }
    }

    fun remove(code: String) {
        val codes = secondariesCodes ?: loadCodes()
        if (codes.contains(code)) {
            codes.remove(code)
            saveCodes(codes)
        }
    }

    /**
     * When nothing is stored, the fresh empty list is not cached, so the next call reads
     * preferences again; add caches it later through saveCodes.
     */
    private fun loadCodes(): MutableList<String> {
        sharedPreferences.getString(PREFERENCES_SECONDARIES_CODES, null)?.let { json ->
            val codes = gson.fromJson<MutableList<String>>(
                json,
                object : TypeToken<MutableList<String>>() {}.type
            )
            secondariesCodes = codes
            return codes
        }
        return mutableListOf()
    }

    private fun saveCodes(codes: MutableList<String>) {
        // Only the JSON is deduplicated, while the cache keeps the list as passed in; the contains
        // check in add keeps the two in step.
        val json = gson.toJson(codes.distinct())
        secondariesCodes = codes
        sharedPreferences.edit().putString(PREFERENCES_SECONDARIES_CODES, json).apply()
    }

    companion object {
        private const val PREFERENCES = "DEPARTMENTS_PREFERENCES"
        private const val PREFERENCES_SECONDARIES_CODES = "PREFERENCES_SECONDARIES_CODES"
    }
}

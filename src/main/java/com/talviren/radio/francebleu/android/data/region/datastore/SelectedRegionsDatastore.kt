/*
 * Keeps the selected region keys as a JSON string array under one SharedPreferences key. Every
 * read first looks for a legacy entry stored under the preferences file's own name. When that
 * entry is found, its selected regions are turned into keys, the entry is removed, and the keys
 * are written in the new format.
 */
package com.talviren.radio.francebleu.android.data.region.datastore

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.talviren.radio.francebleu.android.data.region.model.LegacyRegionEntity

import timber.log.Timber

/**
 * Stores the keys of selected regions in SharedPreferences, migrating the legacy stored regions if present.
 */
class SelectedRegionsDatastore(
    context: Context,
    private val gson: Gson
) {

    private val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun selectedRegionKeys(): List<String> {
        val oldSavedRegions = extractLegacySelectedRegions()
        // A legacy entry with no selected regions gives an empty list, so the read falls through
        // to the new key.
        return if (oldSavedRegions.isNullOrEmpty().not()) {
            storeSelectedRegionKeys(oldSavedRegions!!)
            oldSavedRegions
        } else {
            // When nothing has been stored yet, the result is an empty list.
            val jsonString = preferences.getString(KEYS_PREFS_NAME, null) ?: return emptyList()
            val listType = object : TypeToken<List<String>>() {}.type
            gson.fromJson(jsonString, listType)
        }
    }

    fun storeSelectedRegionKeys(keys: List<String>) {
        preferences.edit().putString(
            KEYS_PREFS_NAME,
            gson.toJson(keys)
        ).apply()
    }

    private fun extractLegacySelectedRegions(): List<String>? {
        // Returning null here means no legacy data exists, so the read goes on to the new format.
        if (preferences.contains(PREFS_NAME).not()) {
            return null
        }

        return try {
            val jsonString = preferences.getString(PREFS_NAME, null)
            val listType = object : TypeToken<List<LegacyRegionEntity>>() {}.type
            val regions: List<LegacyRegionEntity> = gson.fromJson(jsonString, listType)
            // The entry is removed only after a successful parse, so a JSON syntax error leaves it
            // in place and later reads parse it again.
            preferences.edit().remove(PREFS_NAME).apply()
            regions.filter { it.selected }.map { it.key }
        } catch (e: JsonSyntaxException) {
            Timber.tag(REGIONS_DATA_STORE).e(e, "Exception getListOfRegion")
            null
        }
    }

    companion object {
        private const val REGIONS_DATA_STORE = "RegionDataStore"
        private const val LEGACY_REGION_KEY = "com.talviren.radio.francebleu.android.data.region"
        /**
         * The legacy key is the same string as the preferences file name.
         */
        private const val PREFS_NAME = LEGACY_REGION_KEY
        private const val KEYS_PREFS_NAME = "selectedKeys"
    }
}

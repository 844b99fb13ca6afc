/*
 * Reads Firebase Remote Config values by key and turns them into typed results. Booleans and
 * strings pass straight through. List-valued JSON configs go through the shared getListOf helper.
 * The accessibility config is parsed with the injected Gson. The two list readers silently give an
 * empty list on bad JSON, while the accessibility reader throws DataException for both an empty
 * value and bad JSON, so callers must handle the two styles differently.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.datastore

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talviren.radio.francebleu.android.data.remoteconfig.getListOf
import com.talviren.radio.francebleu.android.data.remoteconfig.entity.AccessibilityConfigEntity
import com.talviren.radio.francebleu.android.data.remoteconfig.entity.ProgramGridSlotEntity
import com.talviren.radio.francebleu.android.data.remoteconfig.entity.StationConfigEntity
import com.talviren.radio.francebleu.android.domain.exception.DataException
import javax.inject.Inject

/**
 * Firebase remote datastore.
 * Provides method to get remote configs.
 */
class RemoteConfigDatastore @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
) {

    /**
     * Get a boolean with the given [key].
     */
    fun getBoolean(key: String): Boolean {
        return firebaseRemoteConfig.getBoolean(key)
    }

    /**
     * Get a string with the given [key].
     */
    fun getString(key: String): String {
        return firebaseRemoteConfig.getString(key)
    }

    fun getStationsConfig(key: String): List<StationConfigEntity> {
        val rawString = firebaseRemoteConfig.getString(key)
        return rawString.getListOf("Error parsing station config : ", StationConfigEntity.customListType)
    }

    fun getProgramGridSlot(key: String): List<ProgramGridSlotEntity> {
        val rawString = firebaseRemoteConfig.getString(key)
        return rawString.getListOf("Error parsing program grid slot config : ", ProgramGridSlotEntity.customListType)
    }

    @Throws(DataException::class)
    fun getAccessibilityConfig(): AccessibilityConfigEntity {
        val accessibilityConfigString = firebaseRemoteConfig.getString(ACCESSIBILITY_CONFIG)
        // Gson returns null rather than throwing on empty input, so an empty value is rejected
        // here with its own message.
        if (accessibilityConfigString.isEmpty()) {
            throw DataException("accessibility_config is empty")
        }
        return try {
            gson.fromJson(accessibilityConfigString, AccessibilityConfigEntity::class.java)
        } catch (e: JsonSyntaxException) {
            throw DataException("Parsing error for accessibility config", e)
        }
    }

    /**
     * Holds the same key text as RemoteConfigConstants.ACCESSIBILITY_CONFIG;
     * getAccessibilityConfig always reads this key and takes no key argument.
     */
    companion object {
        private const val ACCESSIBILITY_CONFIG = "accessibility_config"
    }
}

package com.talviren.android.kirbytracker.internal.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import java.util.UUID

/**
 * Provides the Device UUID to keep a unique identify on user
 */
internal class UuidProvider(context: Context) {
    private val settings: SharedPreferences

    private val lock = Any()

    init {
        settings = PreferenceManager.getDefaultSharedPreferences(context)
    }

    companion object {
        private const val UUID_REF = "KIRBY_UUID_REF"
    }

    /**
     * Provides the generated or previously stored UUID of device
     * @return UUID
     */
    fun getUuid(): String {

        // The lock makes check-and-create atomic, so concurrent first calls on this instance can't
        // store two different ids.
        synchronized(lock) {
            var uuid: String? = settings.getString(UUID_REF, "")
            // A missing, empty or blank stored value counts as absent and triggers a new id.
            if (uuid.isNullOrBlank()) {
                uuid = UUID.randomUUID().toString()
                val editor = settings.edit()
                editor.putString(UUID_REF, uuid)
                // store here so that later calls return the same uuid
                editor.apply()
            }
            return uuid
        }
    }
}

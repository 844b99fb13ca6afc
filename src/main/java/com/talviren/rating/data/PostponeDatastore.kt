/*
 * Persists a single postpone counter in its own private preferences file, which reads as 0 until
 * something stores a value. The value POSTPONE_INFINITE marks an opt-out, which RfRating checks
 * before any other rule.
 */
package com.talviren.rating.data

import android.content.Context
import android.content.SharedPreferences

class PostponeDatastore(context: Context) {

    companion object {
        /**
         * A sentinel count rather than a real number of showings; isOptout treats exactly this
         * value as "never show again".
         */
        const val POSTPONE_INFINITE = -1
        private const val PREFS_NAME = "com.radiofance.rating.postpone.prefs.name"
        private const val PREFS_POSTPONE_COUNT_KEY = "PREFS_POSTPONE_COUNT_KEY"
    }

    private val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Clearing removes the stored key, so count reads back as 0 and any opt-out is lifted.
     */
    fun clear() {
        preferences.edit().clear().apply()
    }

    var count: Int
        get() = preferences.getInt(PREFS_POSTPONE_COUNT_KEY, 0)
        set(count) {
            preferences.edit().putInt(PREFS_POSTPONE_COUNT_KEY, count).apply()
        }
}

/*
 * Counts how many times each tag has been hit, and persists the counts in private shared
 * preferences. Each tag is stored under its own prefixed key, so tags never share a counter.
 */
package com.talviren.rating.data

import android.content.Context
import android.content.SharedPreferences

class HitsDatastore(context: Context) {

    companion object {
        private const val PREFS_NAME = "com.radiofance.rating.hits.prefs.name"
        private const val PREFS_HIT_TAG_KEY_PREFIX = "HIT_TAG_KEY_"
    }

    private val preferences: SharedPreferences =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun clear() {
        preferences.edit().clear().apply()
    }

    fun addHit(tag: String) {
        // Empty tags are ignored. A tag's count is read and then written back one higher, so a tag
        // seen twice holds 2. apply() updates memory at once and writes to disk later.
        if (tag.isEmpty()) return
        preferences.edit().putInt(getKey(tag), getHitCount(tag) + 1).apply()
    }

    fun getHitCount(tag: String): Int {
        return preferences.getInt(getKey(tag), 0)
    }

    private fun getKey(tag: String): String {
        return "$PREFS_HIT_TAG_KEY_PREFIX$tag"
    }
}

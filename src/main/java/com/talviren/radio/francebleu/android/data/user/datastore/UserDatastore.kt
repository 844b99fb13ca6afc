/*
 * Keeps one identifier per install: the constructor opens the private preferences file, and
 * userUuid is the only path that reads the key or writes it.
 */
package com.talviren.radio.francebleu.android.data.user.datastore

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/**
 * The user's uuid: drawn once at random, then kept in SharedPreferences.
 */
class UserDatastore(context: Context) {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        PREFERENCES,
        Context.MODE_PRIVATE
    )

    val userUuid: String
        get() = sharedPreferences.getString(KEY_UUID, null)
            ?: UUID.randomUUID().toString().also {
                // apply writes to disk in the background, but the in-memory preferences update at
                // once, so the next getString already returns this value.
                sharedPreferences.edit().putString(KEY_UUID, it).apply()
            }

    companion object {
        private const val PREFERENCES = "USER_PREFERENCES"
        private const val KEY_UUID = "KEY_UUID"
    }
}

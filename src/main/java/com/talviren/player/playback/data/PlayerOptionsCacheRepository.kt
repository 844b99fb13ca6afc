package com.talviren.player.playback.data

import android.content.Context
import android.content.SharedPreferences

/**
 * Cache repository for Player options, persisted in shared preferences.
 *
 * @param context application context
 */
internal class PlayerOptionsCacheRepository(context: Context) {
    /**
     * Preferences are private to this app and live in their own file, so the keys below cannot
     * clash with other preference files.
     */
    private val settings: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    internal companion object {
        private const val PREFS_NAME = "com.talviren.player.preferences.playback"
        private const val PLAYBACK_SPEED_PREFERENCES_KEY = "PLAYBACK_SPEED_PREFERENCES_KEY"
        private const val PLAYBACK_PITCH_PREFERENCES_KEY = "PLAYBACK_PITCH_PREFERENCES_KEY"

        // Both defaults are returned only when no value has been stored yet under the matching
        // key.
        const val DEFAULT_PLAYBACK_SPEED_VALUE = 1f
        const val DEFAULT_PLAYBACK_PITCH_VALUE = 1f
    }

    /**
     * The caller passes the unprefixed key. The PREFS_NAME prefix is added here so lookups match
     * what storeFloat writes.
     */
    fun contains(key: String) =
        settings.contains(PREFS_NAME + key)

    /**
     * Store playback speed preference.
     *
     * @param speed playback speed value
     */
    fun storePlaybackSpeed(speed: Float) {
        storeFloat(PLAYBACK_SPEED_PREFERENCES_KEY, speed)
    }

    /**
     * Store playback pitch preference.
     *
     * @param pitch playback pitch value
     */
    fun storePlaybackPitch(pitch: Float) {
        storeFloat(PLAYBACK_PITCH_PREFERENCES_KEY, pitch)
    }

    /**
     * Returns playback speed preference.
     *
     * @return speed value. If the preference is absent a [DEFAULT_PLAYBACK_SPEED_VALUE] is returned.
     */
    fun getPlaybackSpeed() = getFloat(PLAYBACK_SPEED_PREFERENCES_KEY, DEFAULT_PLAYBACK_SPEED_VALUE)

    /**
     * Returns playback pitch preference.
     *
     * @return pitch value. If the preference is absent a [DEFAULT_PLAYBACK_PITCH_VALUE] is returned.
     */
    fun getPlaybackPitch() = getFloat(PLAYBACK_PITCH_PREFERENCES_KEY, DEFAULT_PLAYBACK_PITCH_VALUE)

    /**
     * Every stored key is PREFS_NAME + key. For example, speed is saved under
     * "com.talviren.player.preferences.playback" followed by "PLAYBACK_SPEED_PREFERENCES_KEY".
     */
    private fun getFloat(key: String, default: Float) =
        settings.getFloat(PREFS_NAME + key, default)

    /**
     * apply() updates the in-memory map at once and writes to disk in the background. A later
     * getFloat sees the value even before it is persisted.
     */
    private fun storeFloat(key: String, value: Float) =
        settings
            .edit()
            .putFloat(PREFS_NAME + key, value)
            .apply()
}

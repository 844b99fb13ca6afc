/*
 * Persists player settings in Android SharedPreferences and reads them back: playback speed, a
 * video quality ordinal, a zoom flag, audio and subtitle track languages, an eco mode flag, and
 * two persistent identifiers. Each setting lives under a fixed file name and key, and all writes
 * go through apply(), so they are committed asynchronously. Track selection is reached through the
 * UserPreferencesRepository overrides, which delegate to private helpers that catch exceptions and
 * log a warning instead of throwing. Both identifier getters read a stored value, drop it if the
 * configuration injects a different one, then persist either the injected value or a random UUID.
 */
package fr.telrobex.player.util

import android.content.Context
import android.content.Context.MODE_PRIVATE

import fr.telrobex.player.config.FtvPlayerConfiguration
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.manager.UserPreferencesRepository
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.util.logger.Log

import java.util.UUID

/**
 * @exclude
 */
@InternalApi
object UserPrefsUtils : UserPreferencesRepository {

    /**
     * Tag for the warnings logged by the track helpers when a preference operation throws.
     */
    private val LOG_TAG = UserPrefsUtils::class.java.simpleName

    const val DEFAULT_SPEED_VALUE = 1f
    /**
     * Seven speeds in ascending order, with the default 1f at index 3.
     */
    val SPEED_ARRAY = arrayOf(
            0.25f,
            0.5f,
            0.75f,
            DEFAULT_SPEED_VALUE,
            1.25f,
            1.5f,
            1.75f
    )

    /**
     * Written when no quality is given, so it reads back as the first Quality enum constant.
     */
    const val DEFAULT_QUALITY_INDEX = 0

    /**
     * Each PREFS_NAME_ constant is a separate preferences file, so clearing one file leaves the
     * others untouched.
     */
    private const val PREFS_NAME_SPEED = "fr.telrobex.player.speed"

    private const val PREFS_NAME_QUALITY = "fr.telrobex.player.quality"

    private const val PREFS_NAME_SUBTITLE = "fr.telrobex.player.subtitle"

    private const val PREFS_NAME_AUDIO = "fr.telrobex.player.multiaudio"

    private const val PREFS_SUBTITLE_SELECTED_TRACK_LANG =
            "fr.telrobex.player.subtitle.selected.track.lang"

    private const val PREFS_MULTIAUDIO_SELECTED_TRACK_LANG =
            "fr.telrobex.player.multiaudio.selected.track.lang"

    private const val PREFS_SELECTED_SPEED = "fr.telrobex.player.selected.speed"

    private const val PREFS_SELECTED_QUALITY = "fr.telrobex.player.selected.quality"

    /**
     * This key is stored in the quality file, not in a file of its own.
     */
    private const val PREFS_ZOOMED_VIDEO = "fr.telrobex.player.selected.zoom"

    private const val DEFAULT_NOT_ZOOMED_VIDEO = false

    /**
     * One file holds the advertising ID, the visitor ID and the eco mode flag.
     */
    private const val PREFS_DEVICE = "prefs_device"
    private const val KEY_ADVERTISING_ID = "advertising_id"
    
    // Piano — stable visitor UUID (persisted like advertising ID)
    private const val KEY_PIANO_VISITOR_ID = "piano_visitor_id"
    
    // Economy mode
    private const val KEY_ECO_MODE = "eco_mode"

    /**
     * Récupère l'ID de visite Piano de manière sécurisée.
     * Priorité :
     * 1. Injecté via Config (FtvPlayerConfiguration.pianoVisitorId)
     * 2. Généré/Persisté localement
     */
    fun getSafePianoVisitorId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS_DEVICE, Context.MODE_PRIVATE)

        // Zone 1 : Lecture
        var storedId: String? = prefs.getString(KEY_PIANO_VISITOR_ID, null)
        // A stored ID that differs from the injected one is discarded. For example, stored "A"
        // with injected "B" returns "B" and overwrites "A", while stored "A" with nothing injected
        // returns "A".
        if (storedId != null) {
            val injectedId: String? = FtvPlayerConfiguration.pianoVisitorId
            if (injectedId != null && injectedId != storedId) {
                storedId = null
            }
        }

        // Zone 2 : Écriture (Upsert)
        if (storedId == null) {
            // When nothing is stored and nothing is injected, a random UUID is saved, so later
            // calls return that same value.
            storedId = FtvPlayerConfiguration.pianoVisitorId
                ?: UUID.randomUUID().toString()
            // apply() writes asynchronously, so the value is returned before it reaches disk.
            prefs.edit().putString(KEY_PIANO_VISITOR_ID, storedId).apply()
        }
        return storedId
    }

    /**
     * Récupère l'ID Advertising de manière sécurisée.
     * Priorité :
     * 1. Si Opt-Out (DISABLED) -> "OPT-OUT"
     * 2. Sinon -> ID existant ou généré
     */
    fun getSafeAdvertiserId(context: Context, consent: FtvConsent.ConsentState): String {
        // Zone 1 : Se base sur le consentement
        if (consent == FtvConsent.ConsentState.DISABLED) {
            // Returns without reading or writing preferences, so any stored ID is kept for a later
            // call made with another consent state.
            return "OPT-OUT"
        }

        val prefs = context.getSharedPreferences(PREFS_DEVICE, Context.MODE_PRIVATE)

        // Zone 2 : Lecture, invalidée si l'ID injecté diffère
        var storedId: String? = prefs.getString(KEY_ADVERTISING_ID, null)
        if (storedId != null) {
            val injectedId: String? = FtvPlayerConfiguration.advertisingId

            // Same rule as for the visitor ID: a differing injected value replaces the stored one.
            if (injectedId != null && injectedId != storedId) {
                storedId = null
            }
        }

        // Zone 3 : Écriture (Upsert)
        if (storedId == null) {
            // Priorité à l'ID injecté, sinon un nouvel ID généré
            storedId = FtvPlayerConfiguration.advertisingId ?: UUID.randomUUID().toString()
            prefs.edit().putString(KEY_ADVERTISING_ID, storedId).apply()
        }

        return storedId
    }

    /**
     * Clears the whole subtitle file, not only the language key.
     */
    private fun clearSelectedSubtitleTrack(context: Context) {
        try {
            val prefs = context.getSharedPreferences(PREFS_NAME_SUBTITLE, MODE_PRIVATE)
            with(prefs.edit()) {
                clear()
                apply()
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Error while clearing track selected code.", e)
        }

    }

    /**
     * A null track passes null to putString, which SharedPreferences treats as removing the key,
     * so a later read returns null.
     */
    private fun saveSelectedMultiAudioTrack(context: Context, selectedTrack: TrackFormat?) {
        try {
            val prefs = context.getSharedPreferences(PREFS_NAME_AUDIO, MODE_PRIVATE)
            with(prefs.edit()) {
                putString(
                        PREFS_MULTIAUDIO_SELECTED_TRACK_LANG,
                        selectedTrack?.lang
                )
                apply()
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Error while recordign track selected code.", e)
        }
    }

    private fun saveSelectedSubtitleTrack(context: Context, selectedTrack: TrackFormat?) {
        try {
            val prefs = context.getSharedPreferences(PREFS_NAME_SUBTITLE, MODE_PRIVATE)
            with(prefs.edit()) {
                // Unlike the audio case, a null track stores "-1", so a later read returns a
                // TrackFormat whose language is "-1" rather than null.
                putString(PREFS_SUBTITLE_SELECTED_TRACK_LANG, selectedTrack?.lang ?: "-1")
                apply()
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Error while recording track selected code.", e)
        }
    }

    /**
     * Wipes only the audio and subtitle files, so speed, quality, zoom and device values survive.
     * The audio part has no try block, so its exceptions propagate, while subtitle clearing only
     * logs.
     */
    override fun clear(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME_AUDIO, MODE_PRIVATE)
        with(prefs.edit()) {
            clear()
            apply()
        }
        clearSelectedSubtitleTrack(context)
    }

    fun saveSelectedSpeed(context: Context, speed: Float) {
        val prefs = context.getSharedPreferences(PREFS_NAME_SPEED, MODE_PRIVATE)
        with(prefs.edit()) {
            putFloat(PREFS_SELECTED_SPEED, speed)
            apply()
        }
    }

    /**
     * Only the ordinal is stored, so reordering the Quality enum changes which quality an existing
     * value maps to.
     */
    fun saveSelectedVideoQuality(context: Context, quality: QualityUtils.Quality?) {
        val prefs = context.getSharedPreferences(PREFS_NAME_QUALITY, MODE_PRIVATE)
        with(prefs.edit()) {
            putInt(PREFS_SELECTED_QUALITY, quality?.ordinal ?: DEFAULT_QUALITY_INDEX)
            apply()
        }
    }

    /**
     * Writes into the quality file alongside the selected quality.
     */
    internal fun saveZoomedVideo(context: Context, isZoomed: Boolean) {
        val prefs = context.getSharedPreferences(PREFS_NAME_QUALITY, MODE_PRIVATE)
        with(prefs.edit()) {
            putBoolean(PREFS_ZOOMED_VIDEO, isZoomed)
            apply()
        }
    }

    /**
     * Falls back to QualityUtils' default when nothing has been saved.
     */
    fun getSelectedVideoQuality(context: Context): QualityUtils.Quality =
            getSelectedVideoQualityOrNull(context) ?: QualityUtils.getDefaultQuality()

    fun getSelectedVideoQualityOrNull(context: Context): QualityUtils.Quality? {
        val prefs = context.getSharedPreferences(PREFS_NAME_QUALITY, MODE_PRIVATE)
        // -1 marks "never saved" because ordinals start at 0. A stored value must still be a valid
        // index into values().
        val quality = prefs.getInt(PREFS_SELECTED_QUALITY, -1)
        return if (quality >= 0) QualityUtils.Quality.values()[quality] else null
    }

    /**
     * Returns false until a zoom choice has been written.
     */
    internal fun isZoomedVideoChosen(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME_QUALITY, MODE_PRIVATE)
        return prefs.getBoolean(PREFS_ZOOMED_VIDEO, DEFAULT_NOT_ZOOMED_VIDEO)
    }

    private fun saveAudioSubtitlesTracks(context: Context, audioTrack: TrackFormat?, subtitle: TrackFormat?) {
        saveSelectedMultiAudioTrack(context, audioTrack)
        saveSelectedSubtitleTrack(context, subtitle)
    }

    /**
     * Rebuilds the track from its stored language only, with -1 as the second argument. A missing
     * key gives null.
     */
    private fun getSelectedSubtitleTrack(context: Context): TrackFormat? {
        return try {
            val prefs = context.getSharedPreferences(PREFS_NAME_SUBTITLE, MODE_PRIVATE)
            prefs.getString(PREFS_SUBTITLE_SELECTED_TRACK_LANG, null)?.let {
                TrackFormat(it, -1)
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Error while getting selected track code, return null.", e)
            null
        }
    }

    private fun getSelectedMultiAudioTrack(context: Context): TrackFormat? {
        return try {
            val prefs = context.getSharedPreferences(PREFS_NAME_AUDIO, MODE_PRIVATE)
            prefs.getString(PREFS_MULTIAUDIO_SELECTED_TRACK_LANG, null)?.let {
                TrackFormat(it, -1)
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Error while getting selected track code, return null.", e)
            null
        }
    }

    fun getSelectedSpeedOrNull(context: Context): Float? {
        val prefs = context.getSharedPreferences(PREFS_NAME_SPEED, MODE_PRIVATE)
        // -1f marks "never saved". Any stored value that is not positive also reads as null, for
        // example 0f.
        val speed = prefs.getFloat(PREFS_SELECTED_SPEED, -1f)
        return if (speed > 0) speed else null
    }

    /**
     * Returns exactly what getSelectedSpeedOrNull returns, including null.
     */
    fun getSelectedSpeed(context: Context): Float? = getSelectedSpeedOrNull(context)

    /**
     * The pair is ordered audio first, subtitle second, matching the order saveTracks expects.
     */
    override fun getTracks(context: Context): Pair<TrackFormat?, TrackFormat?> =
            Pair(getSelectedMultiAudioTrack(context), getSelectedSubtitleTrack(context))

    override fun saveTracks(context: Context, tracks: Pair<TrackFormat?, TrackFormat?>) {
        saveAudioSubtitlesTracks(
                context,
                tracks.first,
                tracks.second
        )
    }

    /**
     * Enregistre l'état du mode économie de données.
     */
    fun saveEcoModeEnabled(context: Context, enabled: Boolean) {
        // Stored in the device file, so clear() does not reset it.
        val prefs = context.getSharedPreferences(PREFS_DEVICE, Context.MODE_PRIVATE)
        prefs.edit()
            .putBoolean(KEY_ECO_MODE, enabled)
            .apply()
    }

    /**
     * Récupère l'état du mode économie de données (défaut : false).
     */
    fun isEcoModeEnabled(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS_DEVICE, Context.MODE_PRIVATE)
        // Defaults to false when the flag has never been saved.
        return prefs.getBoolean(KEY_ECO_MODE, false)
    }
}

/*
 * Either side of the pair may be null, so a saved choice can cover audio, subtitles, both or
 * neither.
 */
package fr.telrobex.player.manager

import android.content.Context
import fr.telrobex.player.core.video.TrackFormat

/**
 * Where the audio and subtitle choices are kept between videos (audio first, subtitle second).
 */
interface UserPreferencesRepository {

    fun getTracks(context: Context): Pair<TrackFormat?, TrackFormat?>

    fun saveTracks(context: Context, tracks: Pair<TrackFormat?, TrackFormat?>)

    fun clear(context: Context)
}

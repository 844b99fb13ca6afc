/*
 * Declares reading and saving a pair of nullable track values through a Context, plus a
 * subtitles-disabled marker.
 */
package fr.telrobex.player.manager

import android.content.Context

internal interface TracksRepository {
    fun getTracks(context: Context): Pair<String?, String?>

    fun saveTracks(context: Context, currentTrack: Pair<String?, String?>)

    companion object {
        const val PREFS_SUBTITLE_DISABLED = "-1"
    }
}

/*
 * Bundles a track candidate with its TrackGroupArray and renderer index, and decides whether that
 * renderer should be disabled.
 */
package fr.telrobex.player.core.video.player.exo

import com.google.android.exoplayer2.source.TrackGroupArray

import fr.telrobex.player.core.video.TrackFormat

data class TrackValidationData(
    var trackCandidate: ExoPlayerHelper.TrackCandidate?,
    var trackGroupArray: TrackGroupArray?,
    var rendererIndex: Int
) {
    fun shouldDisable(): Boolean {
        // A candidate still at the -1 default position counts the same as a missing one.
        return trackCandidate == null || trackCandidate!!.groupIndex == -1 || trackCandidate!!.trackIndex == -1
    }

    fun toTrackFormat(): TrackFormat? {
        return trackCandidate?.format?.let { TrackFormat(it) }
    }
}

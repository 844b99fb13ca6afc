/*
 * Links each track kind to its ExoPlayer C.TRACK_TYPE_* constant, which
 * ExoPlayerHelper.checkFormatMimeType compares against.
 */
package fr.telrobex.player.core.video.player.exo

import com.google.android.exoplayer2.C

enum class TrackType(val exoPlayerKey: Int) {
    SUBTITLE(C.TRACK_TYPE_TEXT),
    AUDIO(C.TRACK_TYPE_AUDIO),
    VIDEO(C.TRACK_TYPE_VIDEO);
}

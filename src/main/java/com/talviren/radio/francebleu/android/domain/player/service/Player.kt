/*
 * Declares the player's connection states and an immutable playback snapshot, with ready-made
 * snapshots for the idle case and three error cases.
 */
package com.talviren.radio.francebleu.android.domain.player.service

import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.PlayerErrorType

interface Player {

    enum class State {
        NOT_READY,
        INITIALIZING,
        CONNECTED,
        ERROR,
    }

    /**
     * In the presets below, state holds a PlaybackStateCompat constant, and error type and message
     * are set only when state is STATE_ERROR.
     */
    data class PlaybackState(
        val state: Int,
        val mediaId: String?,
        val mediaType: Int,
        val mediaDuration: Long,
        val playbackErrorType: PlayerErrorType?,
        val playbackErrorMessage: String?,
    ) {
        companion object {

            /**
             * Every preset uses an empty media id and zero media type and duration; NONE carries
             * no error fields.
             */
            val NONE = PlaybackState(PlaybackStateCompat.STATE_NONE, "", 0, 0, null, null)
            /**
             * Each error preset shares STATE_ERROR and UNEXPECTED_ERROR and differs only in its
             * message, so callers must read playbackErrorMessage to tell them apart.
             */
            val ERROR_PLAYER_NOT_READY = PlaybackState(
                PlaybackStateCompat.STATE_ERROR,
                "",
                0,
                0,
                PlayerErrorType.UNEXPECTED_ERROR,
                "Player not ready",
            )

            val ERROR_NO_MEDIA_CONTROLLER = PlaybackState(
                PlaybackStateCompat.STATE_ERROR,
                "",
                0,
                0,
                PlayerErrorType.UNEXPECTED_ERROR,
                "There is no media controller",
            )

            val ERROR_NO_DATA_SOURCE = PlaybackState(
                PlaybackStateCompat.STATE_ERROR,
                "",
                0,
                0,
                PlayerErrorType.UNEXPECTED_ERROR,
                "No station selected",
            )
        }
    }
}

/*
 * Snapshot of player playback: the state, the current media id and type, the duration, and an
 * optional error type and message. The companion supplies fixed instances. NONE is an idle player
 * with no error. The three ERROR states differ only in their message; each has type
 * UNEXPECTED_ERROR, an empty media id, an unknown type and zero duration.
 */
package com.talviren.radio.francebleu.android.present.common.player

import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.present.common.player.model.IciMediaType
import com.talviren.radio.francebleu.android.present.common.player.model.IciPlayerErrorType

/**
 * As a data class, two states with equal fields are equal, so a comparison with NONE or an error
 * constant works by value.
 */
data class PlayerPlaybackState constructor(
    val state: IciPlaybackStateCompat,
    val mediaId: String?,
    val mediaType: IciMediaType,
    val mediaDuration: Long,
    val playbackErrorType: IciPlayerErrorType?,
    val playbackErrorMessage: String?,
) {
    companion object {
        /**
         * mediaId here is an empty string, not null.
         */
        val NONE = PlayerPlaybackState(
            state = IciPlaybackStateCompat.NONE,
            mediaId = "",
            mediaType = IciMediaType.TYPE_UNKNOWN,
            mediaDuration = 0L,
            playbackErrorType = null,
            playbackErrorMessage = null,
        )

        val ERROR_PLAYER_NOT_READY = PlayerPlaybackState(
            state = IciPlaybackStateCompat.ERROR,
            mediaId = "",
            mediaType = IciMediaType.TYPE_UNKNOWN,
            mediaDuration = 0L,
            playbackErrorType = IciPlayerErrorType.UNEXPECTED_ERROR,
            playbackErrorMessage = "Player not ready",
        )

        val ERROR_NO_MEDIA_CONTROLLER = PlayerPlaybackState(
            state = IciPlaybackStateCompat.ERROR,
            mediaId = "",
            mediaType = IciMediaType.TYPE_UNKNOWN,
            mediaDuration = 0L,
            playbackErrorType = IciPlayerErrorType.UNEXPECTED_ERROR,
            playbackErrorMessage = "There is no media controller",
        )

        val ERROR_NO_DATA_SOURCE = PlayerPlaybackState(
            state = IciPlaybackStateCompat.ERROR,
            mediaId = "",
            mediaType = IciMediaType.TYPE_UNKNOWN,
            mediaDuration = 0L,
            playbackErrorType = IciPlayerErrorType.UNEXPECTED_ERROR,
            playbackErrorMessage = "No station selected",
        )
    }
}

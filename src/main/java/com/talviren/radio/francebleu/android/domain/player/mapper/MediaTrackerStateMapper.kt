/*
 * Translates player playback states into analytics tracker states. It returns null for states that
 * have no tracker counterpart.
 */
package com.talviren.radio.francebleu.android.domain.player.mapper

import com.talviren.radio.francebleu.android.domain.analytic.tracker.TrackPlayerMediaUseCase
import com.talviren.radio.francebleu.android.domain.analytic.tracker.TrackPlayerMediaUseCase.MediaTrackerState
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat

class MediaTrackerStateMapper {

    fun map(playbackState: IciPlaybackStateCompat): TrackPlayerMediaUseCase.MediaTrackerState? {
        // NONE and CONNECTING fall to the else branch and give null, so callers must handle a null
        // result. Any enum value added later also maps to null until it is listed here.
        return when (playbackState) {
            IciPlaybackStateCompat.PLAYING -> MediaTrackerState.PLAYING
            IciPlaybackStateCompat.PAUSED -> MediaTrackerState.PAUSED
            IciPlaybackStateCompat.STOPPED -> MediaTrackerState.STOPPED
            IciPlaybackStateCompat.BUFFERING -> MediaTrackerState.BUFFERING
            IciPlaybackStateCompat.ERROR -> MediaTrackerState.ERROR
            else -> null
        }
    }
}

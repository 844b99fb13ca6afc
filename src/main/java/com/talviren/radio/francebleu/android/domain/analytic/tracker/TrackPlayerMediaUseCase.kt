/*
 * Turns player state changes into analytics audio events (Play, Resume, Pause, Stop, Move) and
 * reads each new state against the last recorded media, state and duration. The first
 * trackAudioEvents maps a raw playback state through the mapper and drops states it cannot map.
 * The second sends Move for a repeated state, sends a Stop for a different media that was left
 * unstopped, then dispatches to a per-state method that records the new context. Both entry points
 * are synchronized on the instance, because they read and write the shared last-tracked fields.
 */
package com.talviren.radio.francebleu.android.domain.analytic.tracker

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.analytic.model.AudioEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.MediaTrackingData
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.player.mapper.MediaTrackerStateMapper
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat

class TrackPlayerMediaUseCase(
    private val analyticRepository: AnalyticRepository,
    private val timberProvider: TimberProvider,
    private val mediaTrackerStateMapper: MediaTrackerStateMapper,
) {
    /**
     * Only PLAYING, PAUSED and STOPPED produce events in the dispatch, but NONE, BUFFERING and
     * ERROR still pass through pretendMediaStopIfNeeded, so they can trigger a Stop for a previous
     * media.
     */
    enum class MediaTrackerState {
        NONE,
        BUFFERING,
        PLAYING,
        PAUSED,
        STOPPED,
        ERROR,
    }

    data class MediaInfo(
        val mediaId: String,
        val mediaTrackingData: MediaTrackingData,
    )

    /**
     * Null until the first Play is recorded, since Pause and Stop need a playing media first;
     * saveLastTrackedContext writes all three fields together.
     */
    internal var lastTrackedMediaInfo: MediaInfo? = null
    internal var lastTrackedState: MediaTrackerState = MediaTrackerState.NONE
    /**
     * Duration of the last recorded event, reused when a Stop is sent on behalf of that media.
     */
    internal var lastTrackedDuration: Int = 0

    /**
     * Track the given playback state changed event
     */
    @Synchronized
    fun trackAudioEvents(
        mediaTrackingData: MediaTrackingData,
        iciPlaybackStateCompat: IciPlaybackStateCompat,
        duration: Int,
    ) {
        try {
            // A null result means the mapper does not track this playback state.
            val mediaTrackerState = mediaTrackerStateMapper.map(iciPlaybackStateCompat)
            if (mediaTrackerState == null) {
                timberProvider.v(LOG_TAG, "Media tracking aborted, state not tracked")
                return
            }
            trackAudioEvents(mediaTrackingData.mediaId, mediaTrackerState, mediaTrackingData, duration)
        } catch (e: IllegalStateException) {
            timberProvider.e(LOG_TAG, e, "Error when trying to track player state changed event")
        }
    }

    @Synchronized
    fun trackAudioEvents(
        mediaId: String,
        mediaTrackerState: MediaTrackerState,
        mediaTrackingData: MediaTrackingData,
        duration: Int,
    ) {
        // Example: PLAYING reported twice for media "a" sends Move with the new duration, but the
        // context is not saved, so lastTrackedDuration keeps the earlier value.
        if (mediaTrackerState == lastTrackedState &&
            mediaId == lastTrackedMediaInfo?.mediaId
        ) {
            // Just a move
            analyticRepository.trackAudioEvent(AudioEvent.Move, mediaTrackingData, duration)
            return
        }
        // Must run before the dispatch so that the previous media's Stop is sent before the new
        // event and before its context is overwritten.
        pretendMediaStopIfNeeded(mediaId)

        when (mediaTrackerState) {
            MediaTrackerState.PLAYING -> trackAudioPlayingEvent(mediaId, mediaTrackingData, duration)
            MediaTrackerState.PAUSED -> trackAudioPausedEvent(mediaId, mediaTrackingData, duration)
            MediaTrackerState.STOPPED -> trackAudioStoppedEvent(mediaId, mediaTrackingData, duration)
            else -> {} // Do nothing for this states
        }
    }

    /**
     * Track resume audio event when the same media was paused, play audio event otherwise
     * */
    internal fun trackAudioPlayingEvent(
        mediaId: String,
        mediaTrackingData: MediaTrackingData,
        duration: Int,
    ) {
        if (checkResumeAudio(mediaId)) {
            // resume - after a pause of the same media
            analyticRepository.trackAudioEvent(AudioEvent.Resume, mediaTrackingData, duration)
        } else {
            // play - initial media play command
            analyticRepository.trackAudioEvent(AudioEvent.Play, mediaTrackingData, duration)
        }
        // Saved in both branches, so a repeated PLAYING for the same media becomes a Move at the
        // top of trackAudioEvents.
        saveLastTrackedContext(mediaId, mediaTrackingData, MediaTrackerState.PLAYING, duration)
    }

    /**
     * Track pause audio event when the same media was playing
     */
    internal fun trackAudioPausedEvent(
        mediaId: String,
        mediaTrackingData: MediaTrackingData,
        duration: Int,
    ) {
        // track pause audio - same mediaId and same playing state
        if (!sameMediaWasPlaying(mediaId)) return
        // Example: "a" playing, then PAUSED for "b": "a" was already stopped by
        // pretendMediaStopIfNeeded, so this pause is dropped and the context stays unchanged.
        analyticRepository.trackAudioEvent(AudioEvent.Pause, mediaTrackingData, duration)
        saveLastTrackedContext(mediaId, mediaTrackingData, MediaTrackerState.PAUSED, duration)
    }

    /**
     * Track stop audio event - same mediaId and same playing state
     * */
    internal fun trackAudioStoppedEvent(
        mediaId: String,
        mediaTrackingData: MediaTrackingData,
        duration: Int,
    ) {
        // A STOPPED after a PAUSED of the same media sends nothing and leaves the recorded state
        // PAUSED.
        if (!sameMediaWasPlaying(mediaId)) return
        analyticRepository.trackAudioEvent(AudioEvent.Stop, mediaTrackingData, duration)
        saveLastTrackedContext(mediaId, mediaTrackingData, MediaTrackerState.STOPPED, duration)
    }

    /**
     * Send the "stop" event with information of the previously tracked content when another
     * media is tracked and the previous one was not stopped.
     * */
    internal fun pretendMediaStopIfNeeded(mediaId: String) {
        // The local copy shadows the field, so the values stay fixed for the rest of the method.
        val lastTrackedMediaInfo = lastTrackedMediaInfo ?: return
        if (lastTrackedState == MediaTrackerState.STOPPED) return // Nothing to stop

        if (mediaId == lastTrackedMediaInfo.mediaId) return // same media

        // Uses the previous media's tracking data and duration, not those of the incoming media.
        analyticRepository.trackAudioEvent(
            audioEvent = AudioEvent.Stop,
            mediaTrackingData = lastTrackedMediaInfo.mediaTrackingData,
            duration = lastTrackedDuration,
        )
        // Example: "a" playing, then PLAYING for "b" sends Stop for "a" and marks it STOPPED, so
        // checkResumeAudio is false and "b" gets Play.
        saveLastTrackedContext(
            lastTrackedMediaInfo.mediaId,
            lastTrackedMediaInfo.mediaTrackingData,
            MediaTrackerState.STOPPED,
            lastTrackedDuration,
        )
    }

    /**
     * True only when this media was the last one recorded and it was left PAUSED.
     */
    internal fun checkResumeAudio(mediaId: String): Boolean =
        mediaId == lastTrackedMediaInfo?.mediaId && lastTrackedState == MediaTrackerState.PAUSED

    /**
     * The only writer of the three last-tracked fields.
     */
    private fun saveLastTrackedContext(
        mediaId: String,
        mediaTrackingData: MediaTrackingData,
        state: MediaTrackerState,
        duration: Int,
    ) {
        lastTrackedState = state
        lastTrackedMediaInfo = MediaInfo(mediaId, mediaTrackingData)
        lastTrackedDuration = duration
    }

    internal fun sameMediaWasPlaying(mediaId: String) =
        mediaId == lastTrackedMediaInfo?.mediaId && MediaTrackerState.PLAYING == lastTrackedState

    companion object {
        private const val LOG_TAG = "MediaTracker"
    }
}

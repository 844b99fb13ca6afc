package com.talviren.radio.francebleu.android.domain.analytic.tracker

import com.talviren.radio.francebleu.android.domain.analytic.model.MediaTrackingData

/**
 * Track media play/pause/stop events
 */
class MediaTracker(
    private var trackers: List<AnalyticTracker>
) {

    /**
     * NONE with no media info means nothing has been tracked yet, so a first PAUSED or STOPPED
     * sends nothing.
     */
    private var lastTrackedState: MediaTrackerState = MediaTrackerState.NONE
    private var lastTrackedMediaInfo: MediaInfo? = null

    private class MediaInfo(
        val mediaId: String,
        val mediaTrackingData: MediaTrackingData
    )

    enum class MediaTrackerState {
        NONE,
        BUFFERING,
        PLAYING,
        PAUSED,
        STOPPED,
        ERROR,
    }

    /**
     * @param mediaId The media currently being tracked.
     * @param state The new media state.
     * @param mediaTrackingData The analytics data associated to this media.
     * @param currentPosition The last known position for this media.
     */
    @Synchronized
    fun trackAudioEvents(
        mediaId: String,
        state: MediaTrackerState,
        mediaTrackingData: MediaTrackingData,
        currentPosition: Int
    ) {
        // A repeated state for the same media is dropped. The same state for a different media
        // still goes through.
        if (lastTrackedState == state && lastTrackedMediaInfo?.mediaId == mediaId) return

        // Simulate a STOP event for the previous media if needed
        pretendMediaStopIfNeeded(mediaId, currentPosition)

        // BUFFERING, ERROR and NONE send nothing and are never saved. The stop for a previous
        // media has already run by this point.
        when (state) {
            MediaTrackerState.PLAYING -> {
                trackers.forEach {
                    it.trackAudioEvent(AudioEvent.Play, mediaTrackingData, currentPosition)
                }
                saveLastTrackedContext(mediaId, mediaTrackingData, MediaTrackerState.PLAYING)
            }
            MediaTrackerState.PAUSED -> {
                // Pause is only sent right after Play of the same media. After PAUSED, a STOPPED
                // sends no Stop.
                if (sameMediaWasPlaying(mediaId)) {
                    trackers.forEach {
                        it.trackAudioEvent(AudioEvent.Pause, mediaTrackingData, currentPosition)
                    }
                    saveLastTrackedContext(mediaId, mediaTrackingData, MediaTrackerState.PAUSED)
                }
            }
            MediaTrackerState.STOPPED -> {
                if (sameMediaWasPlaying(mediaId)) {
                    trackers.forEach {
                        it.trackAudioEvent(AudioEvent.Stop, mediaTrackingData, currentPosition)
                    }
                    saveLastTrackedContext(mediaId, mediaTrackingData, MediaTrackerState.STOPPED)
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Simulate a STOP event for the previous media if needed.
     */
    private fun pretendMediaStopIfNeeded(mediaId: String, currentPosition: Int) {
        val lastTrackedMediaId = lastTrackedMediaInfo

        // Should only track if previous media was not stopped
        if (lastTrackedMediaId == null || lastTrackedState == MediaTrackerState.STOPPED) return

        // Ignore if the current and last tracked media are the same
        if (mediaId == lastTrackedMediaId.mediaId) return

        if (mediaId == lastTrackedMediaInfo?.mediaId || lastTrackedState == MediaTrackerState.STOPPED) return

        // The Stop carries the previous media's data but the new media's position. Saving STOPPED
        // here means a following PAUSED or STOPPED for the new media is dropped.
        lastTrackedMediaInfo?.also { trackedMediaInfo ->
            trackers.forEach { tracker ->
                tracker.trackAudioEvent(AudioEvent.Stop, trackedMediaInfo.mediaTrackingData, currentPosition)
            }
            saveLastTrackedContext(trackedMediaInfo.mediaId, trackedMediaInfo.mediaTrackingData, MediaTrackerState.STOPPED)
        }
    }

    /**
     * Always replaces both state and media together, so they describe the same media.
     */
    private fun saveLastTrackedContext(mediaId: String, data: MediaTrackingData, state: MediaTrackerState) {
        lastTrackedState = state
        lastTrackedMediaInfo = MediaInfo(mediaId, data)
    }

    private fun sameMediaWasPlaying(mediaId: String) =
        mediaId == lastTrackedMediaInfo?.mediaId && MediaTrackerState.PLAYING == lastTrackedState
}

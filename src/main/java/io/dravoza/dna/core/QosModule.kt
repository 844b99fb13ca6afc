/*
 * Subclasses call playbackStateChange on each player transition. Each change closes the time slice
 * of the old state, counts entries into buffering and records startup on the first PLAYING.
 * details and summary read the totals, adding the still-open slice of the current state. All
 * counter access is synchronized on the instance.
 */
package io.dravoza.dna.core

import io.dravoza.dna.core.log.QALogging
import io.dravoza.dna.core.utils.Clock
import io.dravoza.dna.core.utils.SystemClock

/**
 * Playback quality module the integrator may hand to [DnaClient.Builder.qosModule]; without one the
 * SDK uses its default module. A subclass reports each playback state change of the player through
 * [playbackStateChange]; this base accounts the time spent in each state for the analytics
 * ([details], [summary]) and tells the session when playback first starts.
 */
abstract class QosModule(private val clock: Clock = SystemClock) {

    /** Totals in milliseconds, and counts per minute of the session so far. */
    class Details(
        val startupTime: Long,
        val timePlaying: Long,
        val timeBuffering: Long,
        val timePausing: Long,
        val timeSeeking: Long,
        val timeEnding: Long,
        val bufferingCountPerMinute: Double,
        // Nothing reports player errors, track switches or dropped frames to this base, so these
        // stay at zero.
        val totalPlaybackErrorCount: Int = 0,
        val playbackErrorCount: Int = 0,
        val trackSwitchCountPerMinute: Double = 0.0,
        val dropFrameCountPerMinute: Double = 0.0,
        val dropFrameEventCountPerMinute: Double = 0.0,
        val timeDropFraming: Long = 0L
    )

    class Summary(val timePlaying: Long, val timeBuffering: Long)

    private val createdAt = clock.currentTimeMillis()
    /**
     * One accumulated duration per PlaybackState, indexed by ordinal.
     */
    private val timeInState = LongArray(PlaybackState.values().size)
    private var state = PlaybackState.IDLE
    private var stateSince = createdAt
    /**
     * -1 means PLAYING has not been seen yet; while it holds, details returns null.
     */
    private var startupTime = -1L
    private var bufferingCount = 0

    /** Told once, at the first [PlaybackState.PLAYING]. */
    @Volatile
    internal var playbackListener: QosModulePlaybackListener? = null

    @Synchronized
    protected fun playbackStateChange(newState: PlaybackState) {
        val now = clock.currentTimeMillis()
        // Charges the time since the last change to the state being left; for example, BUFFERING
        // from 1000 to 3500 adds 2500 ms to BUFFERING.
        timeInState[state.ordinal] += now - stateSince
        state = newState
        stateSince = now
        QALogging.Media.logPlaybackState(newState)
        // Counts entries into BUFFERING, so the same state reported twice counts twice.
        if (newState == PlaybackState.BUFFERING) bufferingCount++
        if (newState == PlaybackState.PLAYING && startupTime < 0) {
            // Startup is measured from the module's creation, not from the session's start.
            startupTime = now - createdAt
            playbackListener?.onPlaybackStarted()
        }
    }

    /** Null until playback has started. */
    val details: Details?
        @Synchronized get() {
            if (startupTime < 0) return null
            // Minutes since creation; for example, 3 buffering entries over 90000 ms give 2.0 per
            // minute.
            val minutes = (clock.currentTimeMillis() - createdAt) / 60000.0
            return Details(
                startupTime = startupTime,
                timePlaying = timeIn(PlaybackState.PLAYING),
                timeBuffering = timeIn(PlaybackState.BUFFERING),
                timePausing = timeIn(PlaybackState.PAUSING),
                timeSeeking = timeIn(PlaybackState.SEEKING),
                timeEnding = timeIn(PlaybackState.ENDED),
                bufferingCountPerMinute = if (minutes > 0) bufferingCount / minutes else 0.0
            )
        }

    val summary: Summary
        @Synchronized get() = Summary(timeIn(PlaybackState.PLAYING), timeIn(PlaybackState.BUFFERING))

    private fun timeIn(s: PlaybackState): Long =
        timeInState[s.ordinal] + if (s == state) clock.currentTimeMillis() - stateSince else 0L
}

package com.talviren.player.view.autobinder.handler

import android.os.Handler
import android.os.Message
import android.support.v4.media.session.PlaybackStateCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talviren.player.view.autobinder.extension.closest
import com.talviren.player.view.binder.model.ProgressAdDto
import com.talviren.player.view.binder.model.ProgressAodDto
import com.talviren.player.view.binder.model.ProgressDto
import com.talviren.player.view.binder.model.ProgressLiveDto
import com.talviren.player.view.binder.model.ProgressLiveTimeshiftableDto
import com.talviren.player.view.extension.fromSecondsToMillis

/**
 * Optimized handler designed to provide to the UI the best progress values in real time possible.
 * Designed to reduce the number of progress refreshes when the UI does not need so.
 * The progress is refreshed at most once every 250ms.
 * In case of an AOD in collapsed or hidden BottomSheet state, the refresh time is derived from the duration and the progress max.
 * In case of an AOD in any other BottomSheet state, the progress is refreshed once every 250ms, 500ms or 1000ms.
 * In all cases, the progress refresh stops if the value has reached the progress max value.
 */
class ProgressHandler(onNeedRefresh: () -> Unit) : Handler() {
    /**
     * Used until the first adapt call computes a real rate.
     */
    private var refreshTimeInMs = DEFAULT_REFRESH_TIME_MS
    private var bottomSheetState: Int = DEFAULT_BOTTOM_SHEET_STATE_VALUE
    private var playbackState: PlaybackStateCompat? = null
    private var progressDto: ProgressDto? = null
    /**
     * Nullable so release can drop the lambda; later ticks then call nothing.
     */
    private var callBack: (() -> Unit)? = onNeedRefresh

    /**
     * Each tick refreshes and then reschedules itself, so the loop runs until the refresh time is
     * not positive.
     */
    override fun handleMessage(msg: Message) {
        callBack?.invoke()
        program(refreshTimeInMs)
    }

    /**
     * Adapt progress events to the playback and refreshes progress values to match control values.
     * In some case it can refresh progress values by posting.
     *
     * @param playbackState playback state to use to determine the progress refresh rate
     * @property progressDto data object that is needed to know if progress value has reached its max limit.
     */
    fun adaptToPlayerStateAndMetadata(
        playbackState: PlaybackStateCompat,
        progressDto: ProgressDto
    ) {
        this.playbackState = playbackState
        this.progressDto = progressDto
        refreshTimeInMs = getOptimizedRefreshTimeMs(
            playbackState,
            progressDto,
            bottomSheetState
        )
        // Clears any pending tick and refreshes at once, so the new rate applies from the next
        // tick.
        callAndProgram()
    }

    /**
     * Adapt progress events to the [BottomSheetBehavior] state and
     * refreshes progress values to match control values.
     * In some case it can refresh progress values by posting.
     *
     * @property bottomSheetState [BottomSheetBehavior] state choose between
     * @link{BottomSheetBehavior.STATE_COLLAPSED} or @link{BottomSheetBehavior.STATE_EXPANDED}.
     */
    fun adaptToBottomSheetState(bottomSheetState: Int) {
        this.bottomSheetState = bottomSheetState
        refreshTimeInMs = getOptimizedRefreshTimeMs(
            playbackState,
            progressDto,
            bottomSheetState
        )
        callAndProgram()
    }

    /**
     * Stop all [Handler] callbacks and messages
     */
    fun stop() {
        removeCallbacksAndMessages(null)
    }

    /**
     * Stop all Handler callbacks and messages
     * nullify internal values.
     */
    fun release() {
        stop()
        callBack = null
    }

    private fun callAndProgram() {
        stop()
        sendEmptyMessage(MSG_WHAT_VALUE)
    }

    private fun program(delayToUse: Long) {
        // Keeps at most one pending tick, so repeated calls never start parallel loops.
        if (!hasMessages(MSG_WHAT_VALUE)) {
            sendMessageDelayed(delayToUse)
        }
    }

    private fun sendMessageDelayed(delay: Long) =
        when {
            // A zero or negative delay schedules nothing, which ends the loop until the next adapt
            // call.
            delay > 0 -> sendEmptyMessageDelayed(MSG_WHAT_VALUE, delay)
            else -> null
        }

    private fun getOptimizedRefreshTimeMs(
        playbackState: PlaybackStateCompat?,
        progress: ProgressDto?,
        bottomSheetState: Int
    ): Long = when {
        playbackState == null -> NON_OPERATE_REFRESH_TIME
        progress == null -> NON_OPERATE_REFRESH_TIME
        // Once progress reaches max, refreshing stops.
        progress.progress >= progress.max -> NON_OPERATE_REFRESH_TIME
        // The live window in seconds becomes millis and is split over max steps: 3600 s with max
        // 1000 gives 3600 ms.
        progress is ProgressLiveDto -> getRefreshTimeInMillis(
            fromSecondsToMillis(progress.endTimeInSec - progress.startTimeInSec),
            progress.max
        )
        progress is ProgressLiveTimeshiftableDto -> getRefreshTimeInMillis(
            fromSecondsToMillis(progress.endTimeInSec - progress.firstTimeInSec),
            progress.max
        )
        // AOD and ad progress refresh only while playing; paused or buffering falls through to no
        // refresh.
        progress is ProgressAodDto && playbackState.state == PlaybackStateCompat.STATE_PLAYING -> {
            val duration = progress.durationInMillis
            val max = progress.max
            getRefreshTimeInMillis(duration, max)
                .adaptToBottomSheetState(bottomSheetState)
        }
        progress is ProgressAdDto && playbackState.state == PlaybackStateCompat.STATE_PLAYING -> {
            val duration = progress.durationInMillis
            val max = progress.max
            getRefreshTimeInMillis(duration, max)
                .adaptToBottomSheetState(bottomSheetState)
        }
        else -> NON_OPERATE_REFRESH_TIME
    }

    /**
     * Collapsed and hidden keep the computed value; other states snap to 250, 500 or 1000 ms, so
     * 3600 becomes 1000 and 400 becomes 500.
     */
    private fun Long.adaptToBottomSheetState(bottomSheetState: Int) = when {
        this == NON_OPERATE_REFRESH_TIME -> this
        bottomSheetState == BottomSheetBehavior.STATE_COLLAPSED -> this
        bottomSheetState == BottomSheetBehavior.STATE_HIDDEN -> this
        else -> expandedAodRefreshTimeMsValues.closest(this)
    }

    private fun getRefreshTimeInMillis(
        duration: Long,
        max: Int,
        minTimeMs: Long = MIN_REFRESH_TIME_MS
    ) = when {
        // Floors the step at 250 ms: 60000 ms over max 1000 gives 60, raised to 250.
        duration > 0 -> maxOf(minTimeMs, duration / max.toLong())
        else -> NON_OPERATE_REFRESH_TIME
    }

    companion object {
        private const val MSG_WHAT_VALUE = 0
        /**
         * Sentinel meaning no refresh should be scheduled.
         */
        private const val NON_OPERATE_REFRESH_TIME = -1L
        private const val MIN_REFRESH_TIME_MS = 250L
        private const val DEFAULT_REFRESH_TIME_MS = 1000L
        private val expandedAodRefreshTimeMsValues =
            arrayOf(MIN_REFRESH_TIME_MS, 500L, DEFAULT_REFRESH_TIME_MS)
        /**
         * 0 is neither STATE_COLLAPSED nor STATE_HIDDEN, so before any bottom sheet update the
         * rate is snapped to the 250/500/1000 values.
         */
        private const val DEFAULT_BOTTOM_SHEET_STATE_VALUE = 0
    }
}

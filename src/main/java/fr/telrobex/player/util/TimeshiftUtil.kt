/*
 * Decides timeshift states and seek targets on a live seek bar measured in seconds. Most methods
 * turn a BroadcastTime into a bar position through TimeUtil.calculateTimeBeforeProgram, which
 * counts back from getRealMax(max) by the seconds since the broadcast started, so getSafeMax and
 * getRealMax are paired around that call. getProgramAtPosition underlies the program lookups,
 * isLive and isNearProgramStart feed getTimeshiftSeekMode, and computeEpgRefreshTime schedules the
 * next guide request. Several checks use a tighter threshold to enter a state than to stay in it,
 * so results depend on the state passed in.
 */
package fr.telrobex.player.util

import android.widget.SeekBar
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.scheduler.EpgRequestState
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.util.TimeUtil.SECOND_IN_MILLIS
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.InfoOeuvre
import kotlin.math.absoluteValue
import kotlin.math.max

@InternalApi
object TimeshiftUtil {

    /**
     * From LIVE or a null state, being within 60 s of livePresentationDelay counts as live. From
     * any other state the gap must drop below 40 s, so a gap of 50 keeps LIVE but does not
     * re-enter it.
     */
    fun isLive(currentPosition: Int, livePresentationDelay: Int, state: TimeshiftState?) =
        if (state != TimeshiftState.LIVE && state != null) {
            (currentPosition - livePresentationDelay).absoluteValue < TIMESHIFT_THRESHOLD
        } else {
            (currentPosition - livePresentationDelay).absoluteValue < LIVE_THRESHOLD
        }

    /**
     * Only AUTO timeshift mode can be before the program. The start position is
     * getRealMax(getSafeMax(duration)) minus the seconds since the broadcast start, plus
     * timeDelay. For example, duration 3600, a broadcast that started 600 s ago and no delay give
     * 3000.
     */
    fun isPositionBeforeProgram(
        video: FtvVideo?,
        broadcastTime: BroadcastTime?,
        currentPosition: Int,
        state: TimeshiftState?
    ): Boolean {
        if (video?.infoOeuvre?.timeshiftMode != InfoOeuvre.TimeshiftMode.AUTO) return false

        val positionWhenProgramStarts = TimeUtil.calculateTimeBeforeProgram(
            broadcastTime = broadcastTime,
            maxProgress = getSafeMax(video?.media?.duration ?: 0),
            delay = video?.media?.segmentList?.timeDelay
        )
        return if (positionWhenProgramStarts != null && positionWhenProgramStarts > 0) {
            // Entering BEFORE_PROGRAM needs the position to be 20 s ahead of the start (below 2980
            // in the example). Once in that state, it holds until the start itself, so the state
            // does not toggle around one boundary.
            if (state != TimeshiftState.BEFORE_PROGRAM) {
                (currentPosition < (positionWhenProgramStarts - BEFORE_PROGRAM_START_THRESHOLD))
            } else
                currentPosition < positionWhenProgramStarts
        } else false
    }

    fun isNearProgramStart(
        currentPosition: Int,
        maxProgress: Int,
        video: FtvVideo?,
        timeshiftBroadcastTime: BroadcastTime?
    ): Boolean {
        return when (video?.infoOeuvre?.timeshiftMode) {
            // In MANUAL mode, near the start means the first 120 s of the bar.
            InfoOeuvre.TimeshiftMode.MANUAL -> currentPosition < PROGRAM_START_THRESHOLD
            InfoOeuvre.TimeshiftMode.AUTO -> {
                // The live program is found using maxProgress as the position. Its start must lie
                // in 1 until maxProgress and within 120 s of currentPosition on either side. Here
                // maxProgress is passed without getSafeMax.
                val liveProgramBroadcastTime = getLiveBroadcastTime(
                    video = video,
                    currentBroadcastTime = timeshiftBroadcastTime,
                    maxProgress = maxProgress
                )
                val startSeconds = TimeUtil.calculateTimeBeforeProgram(
                    broadcastTime = liveProgramBroadcastTime,
                    maxProgress = maxProgress,
                    delay = video.media?.segmentList?.timeDelay
                ) ?: -1
                (startSeconds in 1 until maxProgress && (startSeconds - PROGRAM_START_THRESHOLD) < currentPosition && currentPosition < (startSeconds + PROGRAM_START_THRESHOLD))
            }
            else -> false
        }
    }

    fun getCurrentProgramBroadcastTime(
        video: FtvVideo,
        timeshiftBroadcastTime: BroadcastTime?,
        currentPosition: Int,
        maxProgress: Int
    ): BroadcastTime? {

        // Try to find if the current broadcast time is still displayed
        val currentBroadcastTime = getProgramAtPosition(
            broadcastTimes = listOf(timeshiftBroadcastTime),
            currentPosition = currentPosition,
            maxProgress = maxProgress,
            videoBroadcastTime = timeshiftBroadcastTime,
            delay = video.media?.segmentList?.timeDelay
        )

        // The given program is tried alone first, so it takes priority over overlapping list
        // entries. Only if it does not cover the position is flatBroadcastTimes searched, in list
        // order.
        if (currentBroadcastTime != null) {
            return timeshiftBroadcastTime
        }

        // If not find the current broadcast time from the list of broadcast times
        return getProgramAtPosition(
            broadcastTimes = video.media?.segmentList?.flatBroadcastTimes,
            currentPosition = currentPosition,
            maxProgress = maxProgress,
            videoBroadcastTime = timeshiftBroadcastTime,
            delay = video.media?.segmentList?.timeDelay
        )
    }

    /**
     * Returns the first entry whose window start - threshold <= position < start +
     * expectedDuration contains the position, with a 20 s early margin for entries similar to
     * videoBroadcastTime. For example, max 3600, a start 600 s ago, duration 1800 and no delay
     * give 3000..4800, or 2980..4800 when similar. A null entry gets -1 for both bounds, so it
     * matches no position of -1 or more.
     */
    fun getProgramAtPosition(
        broadcastTimes: List<BroadcastTime?>?,
        currentPosition: Int,
        maxProgress: Int,
        videoBroadcastTime: BroadcastTime?,
        delay: Long?
    ): BroadcastTime? {
        val actualMax = getSafeMax(maxProgress)
        return broadcastTimes?.firstOrNull { broadcastTime ->
            val videoBroadcastTimeThreshold =
                if (videoBroadcastTime?.isSimilar(broadcastTime) == true) BEFORE_PROGRAM_START_THRESHOLD else 0
            val timeFromBroadcastTimeStart = TimeUtil.calculateTimeBeforeProgram(
                broadcastTime = broadcastTime,
                maxProgress = actualMax,
                delay = delay
            ) ?: -1
            val timeFromBroadcastTimeEnd = TimeUtil.calculateTimeAfterProgram(
                broadcastTime = broadcastTime,
                maxProgress = actualMax,
                delay = delay
            ) ?: -1
            (timeFromBroadcastTimeStart - videoBroadcastTimeThreshold) <= currentPosition
                    && currentPosition < timeFromBroadcastTimeEnd
        }
    }

    /**
     * maxProgress doubles as the position, since the live program is the one covering the far end
     * of the bar.
     */
    fun getLiveBroadcastTime(
        video: FtvVideo,
        currentBroadcastTime: BroadcastTime?,
        maxProgress: Int
    ): BroadcastTime? {
        return getCurrentProgramBroadcastTime(
            video = video,
            timeshiftBroadcastTime = currentBroadcastTime,
            currentPosition = maxProgress,
            maxProgress = maxProgress
        )
    }

    /**
     * @return timestamp in ms, the latest of:
     * `[EpgRequestState.lastRequestTime] + [RETRY_EPG_MINIMUM_DELAY]`
     * `[program end] + [delay] - [RETRY_EPG_TIME_BEFORE_PROGRAM_END]`
     * or null if no retry is needed
     */
    fun computeEpgRefreshTime(
        currentBroadcastTime: BroadcastTime?,
        epgRequestState: EpgRequestState?,
        delay: Long?
    ): Long? {
        // With no state or no retry wanted there is no refresh. After an error, the retry comes 20
        // s from now whatever the program.
        if (epgRequestState == null || epgRequestState.shouldRetry().not()) return null
        if (epgRequestState.state == EpgRequestState.State.ERROR) return System.currentTimeMillis() + RETRY_EPG_DELAY
        val programDuration = currentBroadcastTime?.expectedDuration
        val currentProgramStartDate = currentBroadcastTime?.date?.time

        val optimalRefreshTimeFromEpgRequestState =
            epgRequestState.lastRequestTime + RETRY_EPG_MINIMUM_DELAY * SECOND_IN_MILLIS
        // Refresh 300 s before the program end, never sooner than 300 s after the last request.
        // Start S, duration 3600 and delay 10 give S + 3,310,000 ms. An unknown start or duration
        // yields 0, so the last-request rule alone applies.
        val currentProgramEndMinusMin =
            if (programDuration != null && currentProgramStartDate != null) {
                val currentProgramEnd = currentProgramStartDate + (programDuration + (delay
                    ?: 0L)) * SECOND_IN_MILLIS
                currentProgramEnd - RETRY_EPG_TIME_BEFORE_PROGRAM_END * SECOND_IN_MILLIS
            } else {
                0L
            }
        return maxOf(currentProgramEndMinusMin, optimalRefreshTimeFromEpgRequestState)
    }

    /**
     * Pulls the max back by 30 s, floored at 0. getRealMax restores it only for results of at
     * least 30: 3600 becomes 3570 and then 3600 again, but 40 becomes 10 and stays 10.
     */
    fun getSafeMax(maxProgress: Int): Int =
        max(0, maxProgress - DEFAULT_LIVE_PRESENTATION_DELAY_SEC)

    /**
     * With timeshift enabled the position is raised to at least 60 s; false or null leaves it
     * unchanged.
     */
    fun getSafeProgress(isTimeshiftModeEnabled: Boolean?, currentPosition: Int): Int {
        var actualCurrentPosition = currentPosition

        if (isTimeshiftModeEnabled == true) {
            actualCurrentPosition = max(actualCurrentPosition, LOCKED_VIDEO_START)
        }
        return actualCurrentPosition
    }

    fun getTimeshiftSeekMode(seekBar: SeekBar, liveProgress: Int, video: FtvVideo?, timeshiftState: TimeshiftState, timeshiftBroadcastTime: BroadcastTime?) =
        when {
            // Order matters: live wins over program start, which wins over plain timeshift.
            isLive(seekBar.progress, liveProgress, timeshiftState) -> {
                UiManager.SeekMode.TIMESHIFT_TO_LIVE
            }
            isNearProgramStart(seekBar.progress, seekBar.max, video, timeshiftBroadcastTime) -> {
                UiManager.SeekMode.TIMESHIFT_TO_PROGRAM_START
            }
            else -> {
                UiManager.SeekMode.TIMESHIFT
            }
        }

    /**
     * Returns the offset from the track start, excluding paddingLeft: width 1000, paddings 20 and
     * 20, and progress 50 of 100 give 480.
     */
    fun convertProgressToXPosition(seekBar: SeekBar, progress: Int, ignoreRightPadding: Boolean = false): Float {
        val rightPadding = if (ignoreRightPadding) 0 else seekBar.paddingRight
        return progress.toFloat() / seekBar.max * (seekBar.width - seekBar.paddingLeft - rightPadding)
    }

    fun getProgramOrPreviousProgramBeginningPosition(video: FtvVideo?, liveProgress: Int, currentPosition: Int?): Int {
        val broadcastTimes = video?.media?.segmentList?.flatBroadcastTimes
        // Positionally, liveProgress fills the position slot and currentPosition (0 if null) fills
        // the max slot.
        val currentBroadcastTime = getProgramAtPosition(broadcastTimes, liveProgress, currentPosition
                ?: 0, null, video?.media?.segmentList?.timeDelay)
        val programBeginningPosition = TimeUtil.calculateTimeBeforeProgram(currentBroadcastTime, getSafeMax(currentPosition
                ?: 0), video?.media?.segmentList?.timeDelay) ?: 0
        if (programBeginningPosition > 0) {
            // More than 5 s into the program returns its start; otherwise the entry one index
            // later is tried. Without a positive start, the result is getSafeProgress(true, 0),
            // that is 60.
            if (liveProgress > programBeginningPosition + SEEK_TO_PREVIOUS_PROGRAM_THRESHOLD) {
                return programBeginningPosition
            } else {
                val previousBroadcastTime: BroadcastTime? = broadcastTimes?.getOrNull(broadcastTimes.indexOf(currentBroadcastTime) + 1)
                val previousProgramBeginningPosition = TimeUtil.calculateTimeBeforeProgram(previousBroadcastTime, getSafeMax(currentPosition
                        ?: 0), video?.media?.segmentList?.timeDelay) ?: 0
                if (previousProgramBeginningPosition > 0) return previousProgramBeginningPosition
            }
        }
        return getSafeProgress(true, 0)
    }

    fun shouldSeekToProgramBeginning(video: FtvVideo?, liveProgress: Int, currentPosition: Int?): Boolean {
        val programBeginningPosition = getProgramAtPosition(video?.media?.segmentList?.flatBroadcastTimes, liveProgress, currentPosition
                ?: 0, null, video?.media?.segmentList?.timeDelay)
        val positionSeconds = TimeUtil.calculateTimeBeforeProgram(programBeginningPosition, getSafeMax(currentPosition
                ?: 0), video?.media?.segmentList?.timeDelay) ?: 0
        // An unknown program maps to 0 and never triggers. A start of 3000 gives true for
        // liveProgress 3006 and false for 3005.
        if (positionSeconds <= 0) return false
        return liveProgress > positionSeconds + SEEK_TO_PREVIOUS_PROGRAM_THRESHOLD
    }

    fun getRealMax(maxProgress: Int): Int =
        if (maxProgress >= DEFAULT_LIVE_PRESENTATION_DELAY_SEC) DEFAULT_LIVE_PRESENTATION_DELAY_SEC + maxProgress else maxProgress

    const val DEFAULT_LIVE_PRESENTATION_DELAY_SEC = 30
    private const val TIMESHIFT_THRESHOLD = 40

    private const val LIVE_THRESHOLD = 60
    private const val BEFORE_PROGRAM_START_THRESHOLD = 20
    private const val PROGRAM_START_THRESHOLD = 120
    private const val LOCKED_VIDEO_START = 60

    /**
     * Time in seconds before the end of the current program at which the epg is refreshed
     */
    private const val RETRY_EPG_TIME_BEFORE_PROGRAM_END = 300 // 5 min

    /**
     * Minimum delay in seconds between two epg requests
     * */
    const val RETRY_EPG_MINIMUM_DELAY = 300 // 5 mins

    private const val SEEK_TO_PREVIOUS_PROGRAM_THRESHOLD = 5

    /**
     * Unlike the other retry constants, this value is in milliseconds.
     */
    private const val RETRY_EPG_DELAY = 20 * 1000L
}

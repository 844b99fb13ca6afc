/*
 * Turns ExoPlayer playback failures into a retry or a reported error, gathering one error text
 * across repeated failures. handle maps the error to a PlayerErrorType, starts the matching retry
 * callback while fewer than three retries have run, and adds to the shared message. It then
 * schedules one delayed job that raises the text through onRaiseError and clears the state with
 * resetRetryData. The count, the message, the first error and the pending job live in this
 * singleton, so they carry over from one call to the next until a raise resets them.
 */
package com.talviren.player.playback.device.exoplayer

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND
import com.google.android.exoplayer2.PlaybackException.ERROR_CODE_UNSPECIFIED
import com.talviren.player.coroutine.PlayerCoroutineScope
import com.talviren.player.playback.PlayerErrorType
import com.talviren.player.playback.PlayerErrorType.DATA_SOURCE_ERROR
import com.talviren.player.playback.PlayerErrorType.HLS_BEHIND_LIVE_WINDOW_ERROR
import com.talviren.player.playback.PlayerErrorType.LOCAL_FILE_ACCESS_ERROR
import com.talviren.player.playback.PlayerErrorType.MEDIA_URL_NOT_HTTPS
import com.talviren.player.playback.PlayerErrorType.NETWORK_ACCESS_ERROR
import com.talviren.player.playback.PlayerErrorType.UNEXPECTED_ERROR
import com.talviren.player.playback.PlayerErrorType.UNKNOWN_ERROR
import com.talviren.player.playback.asMediaTypeLabel
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isLive
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal object RfExoPlayerErrorHandler {
    private const val MAX_RETRY_COUNT = 3
    private const val MAX_DELAY_BEFORE_RAISING_ERROR = 10_000L
    private val ERROR_TYPE_WITH_STACKTRACE = arrayOf(
        UNKNOWN_ERROR,
        UNEXPECTED_ERROR,
        NETWORK_ACCESS_ERROR,
        DATA_SOURCE_ERROR
    )

    private var retryCount = 0
    private var errorMessage: StringBuilder? = null
    private var firstError: PlaybackException? = null
    /**
     * The single pending raise; each new call cancels it, so only the latest scheduled raise can
     * run.
     */
    private var raiseErrorJob: Job? = null

    fun handle(
        mediaUri: String?,
        mediaType: Int,
        error: PlaybackException,
        isHls: Boolean,
        coroutineScope: PlayerCoroutineScope,
        onRetryHls: suspend () -> Unit,
        onBehindLiveWindow: suspend () -> Unit,
        onRetryAod: suspend () -> Unit,
        onRetryIceCast: suspend () -> Unit,
        onRaiseError: suspend (PlayerErrorType, RfExoPlayerException) -> Unit
    ) {
        val errorType = getErrorType(error)
        var playerRetryType: PlayerRetryType? = null

        coroutineScope.launchOnMain {
            if (errorType == MEDIA_URL_NOT_HTTPS) {
                buildErrorMessageStart(mediaUri, mediaType, errorType, error, null)
                retryCount = MAX_RETRY_COUNT
            }

            if (errorType == HLS_BEHIND_LIVE_WINDOW_ERROR) {
                buildErrorMessageStart(mediaUri, mediaType, errorType, error, null)
                retryCount = MAX_RETRY_COUNT
                onBehindLiveWindow()
            }

            // No retry type is set when the stream is neither HLS, AOD nor live, so such errors
            // count as no retry and are raised at once.
            if (retryCount < MAX_RETRY_COUNT) {
                if (isHls) {
                    onRetryHls()
                    playerRetryType = PlayerRetryType.HLS
                } else if (isAod(mediaType)) {
                    onRetryAod()
                    playerRetryType = PlayerRetryType.AOD
                } else if (isLive(mediaType)) {
                    onRetryIceCast()
                    playerRetryType = PlayerRetryType.ICECAST
                }
            }

            // The first failure starts a fresh message, and each later failure appends one line to
            // it.
            if (retryCount == 0) {
                buildErrorMessageStart(mediaUri, mediaType, errorType, error, playerRetryType)
            } else {
                buildErrorMessageExceptionPart(error, playerRetryType, true)
            }

            // For example, a first HLS failure prints retryCount=1 and moves the count to 1. The
            // third failure moves it to 3, and a fourth then gets no retry and is raised without
            // delay.
            playerRetryType?.let { retryCount++ }

            // A failure arriving within the 10-second wait cancels the old raise and restarts the
            // wait, while the message keeps growing.
            raiseErrorJob?.cancel()
            raiseErrorJob = coroutineScope.launchOnMain {
                // While retries remain, or a retry was just launched, the error is held back for
                // 10 seconds before being raised.
                if (retryCount < MAX_RETRY_COUNT || playerRetryType != null) {
                    delay(MAX_DELAY_BEFORE_RAISING_ERROR)
                }
                val playerException =
                    if (firstError != null && firstError?.cause != null) {
                        RfExoPlayerException(
                            errorMessage.toString(),
                            firstError!!.cause!!
                        )
                    } else {
                        RfExoPlayerException(
                            errorMessage.toString()
                        )
                    }
                onRaiseError(errorType, playerException)
                // Resetting after a raise lets the next failure start over with full retries.
                resetRetryData()
            }
        }
    }

    /**
     * Translate well exceptions we have
     * to better error code we know
     */
    private fun getErrorType(e: PlaybackException) =
        when (e.errorCode) {
            ERROR_CODE_BEHIND_LIVE_WINDOW -> HLS_BEHIND_LIVE_WINDOW_ERROR
            ERROR_CODE_IO_FILE_NOT_FOUND -> LOCAL_FILE_ACCESS_ERROR
            ERROR_CODE_UNSPECIFIED -> UNEXPECTED_ERROR
            else -> PlayerErrorType.parseFromPlayerCauseException(e)
        }

    internal fun buildErrorMessageStart(
        mediaUri: String?,
        mediaType: Int,
        type: PlayerErrorType,
        firstError: PlaybackException,
        playerRetryType: PlayerRetryType?
    ) {
        // Replaces any earlier message, so text from a previous sequence is dropped.
        errorMessage = StringBuilder("ExoPlayback error (")
            .append("media_uri=$mediaUri, media_type=${mediaType.asMediaTypeLabel()})\n")

        buildErrorMessageExceptionPart(firstError, playerRetryType, false)

        errorMessage?.run {
            // This closes the parenthesis opened by the retry prefix.
            append(", message=${firstError.message})")
            append("\n cause Exception : ${firstError.cause?.message}")
        }

        // Only these error types get the full stack trace, which keeps other reports short.
        if (type in ERROR_TYPE_WITH_STACKTRACE) {
            errorMessage?.run {
                append("\n stacktrace : ${firstError.stackTraceToString()}")
            }
        }

        // Kept so the raised exception can carry this error's cause.
        this.firstError = firstError
    }

    internal fun buildErrorMessageExceptionPart(
        e: PlaybackException,
        type: PlayerRetryType?,
        closeMessage: Boolean
    ) {
        type?.let {
            errorMessage?.run {
                // One is added because the count is increased only after this text is built.
                append("(isTriedAgain=$type, retryCount=${retryCount + 1}, ")
            }
        }

        errorMessage?.run {
            append("code=${e.errorCode}, name=${e.errorCodeName}")
        }

        // Closing is skipped for the first part, because buildErrorMessageStart adds the message
        // text and then closes it itself.
        if (closeMessage) {
            errorMessage?.append(")\n")
        }
    }

    /**
     * Clears the retry count and the collected error state
     */
    internal fun resetRetryData() {
        retryCount = 0
        errorMessage = null
        firstError = null
    }

    internal enum class PlayerRetryType {
        HLS,
        AOD,
        ICECAST
    }
}

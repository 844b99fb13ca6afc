/*
 * Maps player failures to numbered error types, each carrying a string resource for its user
 * message. Player exceptions come in through parseFromPlayerCauseException, which tests the
 * exception and then its direct cause against byThrowable. Stored numeric codes come back through
 * byErrorCode. getErrorMessage wraps the localized text in square brackets, and
 * extractErrorMessage strips them off again, so the two work as a pair.
 */
package com.talviren.player.playback

import android.content.Context
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.talviren.player.R
import com.talviren.player.utils.NetworkMonitor
import java.io.FileNotFoundException

/**
 * Enum class that defines all error types for all Player implementations.
 */
enum class PlayerErrorType constructor(
    val errorCode: Int,
    val errorMessageResId: Int
) {
    /**
     * Every code in this list is distinct, so a lookup by code matches at most one constant. Some
     * constants share a message resource, for example the behind-live-window error reuses the
     * network message.
     */
    UNKNOWN_ERROR(9999, R.string.player_error_default),
    UNEXPECTED_ERROR(1000, R.string.player_error_default),
    DATA_SOURCE_ERROR(1001, R.string.player_error_source),
    NETWORK_ACCESS_ERROR(1002, R.string.player_error_network),
    LOCAL_FILE_ACCESS_ERROR(1003, R.string.player_error_local_file_access),
    HLS_BEHIND_LIVE_WINDOW_ERROR(1004, R.string.player_error_network),
    CAST_ERROR(2000, R.string.player_error_default),
    CANNOT_SKIP_ERROR(3001, R.string.player_error_default),
    MEDIA_NOT_FOUND_ERROR(3002, R.string.player_error_default),
    LOAD_MEDIA_METADATA_TO_SESSION_FAILED(4001, R.string.player_error_default),
    MUSIC_PROVIDER_INVALIDATE_FAILED_ERROR(5000, R.string.player_error_default),
    MUSIC_PROVIDER_CURRENT_ITEM_NOT_FOUND_IN_QUEUE(5001, R.string.player_error_default),
    LIVE_TIME_SHIFT_DELTA_INVALID_ERROR(6000, R.string.player_error_timeshift_not_available),
    MEDIA_URL_NOT_HTTPS(7000, R.string.player_error_source_security),
    NULL_MEDIA_DESCRIPTION(7001, R.string.player_error_default);

    companion object {
        private const val PLAYER_ERROR_TYPE_MESSAGE_START = "["
        private const val PLAYER_ERROR_TYPE_MESSAGE_END = "]"

        /**
         * Returns an [PlayerErrorType] from an error code.
         *
         * @return an [PlayerErrorType]
         */
        fun byErrorCode(code: Int): PlayerErrorType {
            // A linear scan over all constants: 1004 gives HLS_BEHIND_LIVE_WINDOW_ERROR, while an
            // unlisted code such as 42 falls back to UNKNOWN_ERROR.
            return values().firstOrNull { it.errorCode == code } ?: UNKNOWN_ERROR
        }

        /**
         * Returns true if the code belongs to the given error type.
         */
        fun isError(errorCode: Int, playerErrorType: PlayerErrorType): Boolean {
            // Because unlisted codes resolve to UNKNOWN_ERROR, isError(42, UNKNOWN_ERROR) returns
            // true.
            return byErrorCode(errorCode) == playerErrorType
        }

        /**
         * Returns an [PlayerErrorType] from a [Exception] coming from a Player error.
         *
         * @param ex the player Exception
         * @return an [PlayerErrorType]
         */
        fun parseFromPlayerCauseException(ex: Exception?): PlayerErrorType {
            return if (ex == null) {
                UNEXPECTED_ERROR
            } else {
                // Only one level of cause is examined, and anything unrecognized at both levels
                // becomes UNEXPECTED_ERROR.
                return byThrowable(ex)
                    ?: ex.cause?.let { byThrowable(it) }
                    ?: UNEXPECTED_ERROR
            }
        }

        /**
         * Returns a String translated from an [PlayerErrorType], formatted with its error code,
         * with the following pattern : [$message]
         */
        fun getErrorMessage(context: Context, playerErrorType: PlayerErrorType): String {
            // The error code is passed as a format argument, so it appears only if the resource
            // string has a placeholder for it.
            return "$PLAYER_ERROR_TYPE_MESSAGE_START${context.getString(
                playerErrorType.errorMessageResId, playerErrorType.errorCode
            )}$PLAYER_ERROR_TYPE_MESSAGE_END"
        }

        /**
         * Returns the text between the brackets of a message with the following pattern : [$message]
         */
        fun extractErrorMessage(message: String): String {
            // Takes the text between the first '[' and the first ']'. With no '[' the start
            // becomes 0, and with no ']' the end is -1, so subSequence throws.
            return message.subSequence(
                message.indexOf(PLAYER_ERROR_TYPE_MESSAGE_START) + 1,
                message.indexOf(PLAYER_ERROR_TYPE_MESSAGE_END)
            ).toString()
        }

        private fun byThrowable(throwable: Throwable): PlayerErrorType? {
            // Branch order matters: the cleartext, response-code and content-type exceptions are
            // subclasses of HttpDataSourceException, so they must be tested before the general
            // HTTP branch.
            return when (throwable) {
                is HttpDataSource.CleartextNotPermittedException -> MEDIA_URL_NOT_HTTPS
                is HttpDataSource.InvalidResponseCodeException,
                is HttpDataSource.InvalidContentTypeException -> DATA_SOURCE_ERROR
                is FileNotFoundException -> LOCAL_FILE_ACCESS_ERROR
                is HttpDataSource.HttpDataSourceException -> {
                    // A generic HTTP failure is blamed on the source while the device is
                    // connected, and on the network otherwise.
                    if (NetworkMonitor.isConnected()) {
                        DATA_SOURCE_ERROR
                    } else {
                        NETWORK_ACCESS_ERROR
                    }
                }
                is BehindLiveWindowException -> {
                    if (NetworkMonitor.isConnected()) {
                        HLS_BEHIND_LIVE_WINDOW_ERROR
                    } else {
                        NETWORK_ACCESS_ERROR
                    }
                }
                else -> null
            }
        }
    }
}

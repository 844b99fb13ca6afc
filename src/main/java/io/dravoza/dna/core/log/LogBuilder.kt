/*
 * Builds one log line as a UTC timestamp, the padded level, the bracketed scopes, " : " and the
 * message text. findLogLength works out the exact size first, so the StringBuilder needs no
 * growth.
 */
package io.dravoza.dna.core.log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

typealias Scopes = Array<out LogScope>

class LogBuilder {

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        private const val DATE_TIME_ZONE = "UTC"
        /**
         * The timestamp pattern gives 24 characters, and the " : " separator adds 3, for 27.
         */
        private const val STATIC_LOG_LENGTH = 27
        private val DEFAULT_SCOPE = LogScope.MISC
        private val DEFAULT_SCOPE_AS_ARRAY = arrayOf(DEFAULT_SCOPE)
        /**
         * SimpleDateFormat is not thread-safe, so this one shared instance is only used inside the
         * synchronized block below.
         */
        private val dateFormatter = SimpleDateFormat(DATE_FORMAT, Locale.US).apply {
            timeZone = TimeZone.getTimeZone(DATE_TIME_ZONE)
        }
    }

    fun findLogLength(logLevel: LogLevel, message: String, scopes: Scopes): Int {
        // Example: ERROR (" error ", 7 chars) with a 10-char message and [misc] (6) gives 27 + 7 +
        // 10 + 6 = 50.
        val staticLength = STATIC_LOG_LENGTH + logLevel.spaced.length + message.length
        return staticLength + scopes.map { it.bracketted.length }.sum()
    }

    fun makeMessage(message: Any?, throwable: Throwable? = null): String {
        val messageAsString = when {
            message == null -> "Null"
            message is String -> message
            else -> message.toString()
        }

        return if (throwable == null) {
            messageAsString
        } else {
            // A throwable with no message adds the text "null" after the dash.
            messageAsString + " - " + throwable.message
        }
    }

    fun makeFullLog(
        logLevel: LogLevel, message: Any?, throwable: Throwable? = null, scopes: Scopes
    ): String {
        val messageAsString = makeMessage(message, throwable)
        // Calls with no scopes are tagged [misc], and the length is computed on the same array
        // that is appended.
        val scopesAsArray = if (scopes.isEmpty()) DEFAULT_SCOPE_AS_ARRAY else scopes
        val logLength = findLogLength(logLevel, messageAsString, scopesAsArray)
        val buffer = StringBuilder(logLength)

        buffer.append(synchronized(dateFormatter) { dateFormatter.format(Date()) })
            .append(logLevel.spaced)

        for (scope in scopesAsArray) {
            buffer.append(scope.bracketted)
        }

        return buffer.append(" : ")
            .append(messageAsString)
            .toString()
    }
}

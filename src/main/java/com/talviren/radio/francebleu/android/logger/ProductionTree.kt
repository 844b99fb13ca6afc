package com.talviren.radio.francebleu.android.logger

import android.annotation.SuppressLint
import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

/**
 * Handles errors coming from [Timber] and report them to Firebase Crashlytics.
 * - As errors can come from anywhere (especially libraries we use), we need to remove as
 *   much unwanted stack trace elements as possible in order to keep it short enough and
 *   only have it starting with actual useful details.
 */
class ProductionTree(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // INFO and above become Crashlytics log lines. VERBOSE and DEBUG are dropped.
        if (priority >= Log.INFO) {
            crashlytics.log(buildLog(priority, tag, message).toString())
        }

        // ERROR and ASSERT are also recorded as non-fatal exceptions. Without a throwable, one is
        // built at the call site.
        if (priority >= Log.ERROR) {
            crashlytics.recordException(
                t?.wrapException(message) ?: newExceptionWithShortStackTrace(message)
            )
        }
    }

    private fun Throwable.wrapException(message: String): LogException {
        val className = javaClass.name
        // The message is cut where the throwable's class name appears. For example, "Load
        // failed\njava.io.IOException: x" becomes "Load failed". If the message starts with the
        // name, it becomes empty.
        val fixedMessage = when (val classNameIndex = message.indexOf(className)) {
            -1 -> message
            0 -> ""
            else -> {
                // Also drop the newline right before the class name, if there is one.
                if (message[classNameIndex - 1] == '\n') {
                    message.substring(startIndex = 0, endIndex = classNameIndex - 1)
                } else {
                    message.substring(startIndex = 0, endIndex = classNameIndex)
                }
            }
        }
        return LogException(fixedMessage, this)
            .apply {
                // The empty trace leaves the wrapped cause's trace as the one that matters in the
                // report.
                stackTrace = emptyArray()
            }
    }

    @SuppressLint("LogNotTimber")
    private fun newExceptionWithShortStackTrace(message: String): Exception {
        // Fallback exception, returned as is if the stack trace can't be shortened.
        val fallbackException = Exception(message)
        return runCatching {
            // Skip the leading stack trace elements coming from this class and from Timber.
            val stackTrace = fallbackException.stackTrace
            // Counts the leading frames from this class or Timber, including their inner and
            // lambda classes via the '$' split. That count is where the kept trace starts.
            val firstValidStackTraceElement = stackTrace
                .takeWhile {
                    val className = it.className.substringBefore(delimiter = '$')
                    className == THIS_CLASS || className == TIMBER_CLASS
                }
                .size
            LogException(message)
                .apply {
                    setStackTrace(
                        stackTrace.copyOfRange(
                            fromIndex = firstValidStackTraceElement,
                            toIndex = stackTrace.size
                        )
                    )
                }
        }.getOrElse { error ->
            Log.w(
                /* tag = */ TAG,
                /* msg = */ "Failed to shorten stacktrace",
                /* tr = */ error
            )
            // The failure is also written to the Crashlytics log, so it shows next to the report
            // that keeps the full trace.
            buildLog(Log.ERROR, TAG, "Failed to shorten stacktrace, ")
                .apply {
                    append(error.javaClass.name)
                    if (error.message != null) {
                        append(": ")
                        append(error.message)
                    }
                }
                .toString()
                .let(crashlytics::log)
            return fallbackException
        }
    }

    companion object {

        private const val TAG = "ProductionTree"

        private val THIS_CLASS = ProductionTree::class.java.name

        private val TIMBER_CLASS = Timber::class.java.name

        private fun buildLog(priority: Int, tag: String?, message: String): StringBuilder {
            // For example, (Log.WARN, "Net", "timeout") gives "W/Net: timeout". With a null tag it
            // gives "W/ timeout".
            return StringBuilder(logPriorityToString(priority))
                .append('/')
                .apply {
                    if (tag != null) {
                        append(tag)
                        append(':')
                    }
                }
                .append(' ')
                .append(message)
        }

        private fun logPriorityToString(priority: Int): String {
            return when (priority) {
                Log.VERBOSE -> "V"
                Log.DEBUG -> "D"
                Log.INFO -> "I"
                Log.WARN -> "W"
                Log.ERROR -> "E"
                Log.ASSERT -> "A"
                else -> "?"
            }
        }
    }
}

/*
 * A Timber tree that sends log calls to Firebase Crashlytics and Logcat. INFO and above become
 * Crashlytics breadcrumb lines, and WARN and above are also recorded as non-fatal exceptions. Only
 * WARN and ERROR are printed to Logcat, while VERBOSE and DEBUG are dropped. Recorded exceptions
 * are built so the report points at the caller. A passed throwable becomes the cause of a
 * LogException with no stack trace of its own. Without one, a new LogException gets a stack trace
 * with the leading frames of Timber and this class removed.
 */
package com.talviren.radio.francebleu.android.common.provider

import android.annotation.SuppressLint
import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

/**
 * Firebase implementation.
 */
class TimberThreeImpl(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {

    companion object {
        private const val TAG = "ProductionTree"
        /**
         * These names identify frames to drop. Nested classes such as a Companion match through
         * their outer name before '$'.
         */
        private val THIS_CLASS = TimberThreeImpl::class.java.name
        private val TIMBER_CLASS = Timber::class.java.name

        private fun buildLog(
            priority: Int,
            tag: String?,
            message: String,
        ): StringBuilder {
            // For example, WARN, tag "Player" and message "stall" give "W/Player: stall"; with a
            // null tag the result is "W/ stall".
            return StringBuilder(logPriorityToString(priority)).apply {
                append('/')
                if (tag != null) append(tag).append(':')
                append(' ')
                append(message)
            }
        }

        private fun logPriorityToString(priority: Int) = when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> "?"
        }
    }

    @SuppressLint("LogNotTimber")
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority >= Log.INFO) {
            crashlytics.log(buildLog(priority, tag, message).toString())
        }
        if (priority >= Log.WARN) {
            // ASSERT also passes this check, so it is recorded to Crashlytics but never printed to
            // Logcat.
            crashlytics.recordException(if (t != null) wrapException(message, t) else newExceptionWithShortStackTrace(message))
        }
        if (priority == Log.WARN) {
            Log.w(tag, message, t)
        }
        if (priority == Log.ERROR) {
            Log.e(tag, message, t)
        }
    }

    /**
     * Tries to strip the stack trace from the message and wraps
     * the throwable as cause of a [LogException] without stack trace.
     */
    private fun wrapException(message: String, t: Throwable): LogException {
        val className = t.javaClass.name
        // The message is cut at the first occurrence of the throwable's class name, dropping the
        // trace text that follows it.
        val classNameIndex = message.indexOf(className)
        var exceptionMessage = message
        if (classNameIndex >= 0) {
            // Remove stack trace from message
            exceptionMessage = when {
                classNameIndex == 0 -> "" // Message is only the stack trace
                // For example, "load failed\njava.io.IOException: x" with an IOException becomes
                // "load failed", because the newline before the class name is removed too.
                exceptionMessage[classNameIndex - 1] == '\n' -> // There is a newline between message and stack trace
                    exceptionMessage.substring(
                        startIndex = 0,
                        endIndex = classNameIndex - 1
                    )

                else ->
                    exceptionMessage.substring(
                        startIndex = 0,
                        endIndex = classNameIndex
                    )
            }
        }
        val wrapper = LogException(exceptionMessage, t)
        // The wrapper's frames would point inside this tree, so they are emptied and the cause
        // keeps the real trace.
        wrapper.stackTrace = emptyArray()
        return wrapper
    }

    /**
     * Tries to remove Timber and this class from Exception stack trace
     */
    @SuppressLint("LogNotTimber")
    private fun newExceptionWithShortStackTrace(message: String): Exception {
        // The trace of this Exception begins in this method, so its first frames belong to this
        // class and to Timber.
        val originalTrace = Exception(message)
        return try {
            val traceArray = originalTrace.stackTrace
            // takeWhile stops at the first frame outside those two classes. For [this method, log,
            // Timber$Tree.prepareLog, Timber$Forest.e, Player.play], toRemove is 4 and only
            // Player.play is kept.
            val toRemove = traceArray.takeWhile { stackTraceElement ->
                val className = stackTraceElement.className
                val outerClassname = className.substringBefore('$')
                outerClassname == THIS_CLASS || outerClassname == TIMBER_CLASS
            }.count()
            val wrapper = LogException(message)
            wrapper.stackTrace = traceArray.copyOfRange(toRemove, traceArray.size)
            wrapper
        } catch (t: Throwable) {
            Log.w(TAG, "Failed to shorten stacktrace", t)
            crashlytics.log(
                buildLog(
                    Log.ERROR,
                    TAG,
                    "Failed to shorten stacktrace, ${t.javaClass.name}"
                ).apply {
                    t.message?.let { append(": ").append(it) }
                }.toString()
            )
            originalTrace // Return unmodified Exception if shortening failed
        }
    }
}

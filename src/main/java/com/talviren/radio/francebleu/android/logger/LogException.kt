package com.talviren.radio.francebleu.android.logger

/**
 * Exception used to trace log messages through Firebase Crashlytics.
 */
class LogException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)

    /**
     * Returning this skips stack capture, so creation stays cheap. Callers set the stack trace
     * they want.
     */
    override fun fillInStackTrace(): Throwable {
        // We don't need a stacktrace for a "virtual" exception created by newExceptionWithShortStackTrace().
        return this
    }
}

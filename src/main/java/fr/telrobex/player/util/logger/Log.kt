/*
 * Gate android.util.Log calls behind one process-wide minimum level held in the object. A call at
 * level L goes through only while the threshold is at or below L, and returns the platform
 * logger's result; filtered calls return -1. The threshold starts at ASSERT, so every method stays
 * silent until setLogLevel lowers it. The message-only variants also skip null messages, because
 * the platform overloads they call need non-null text.
 */
package fr.telrobex.player.util.logger

import androidx.annotation.IntRange

object Log {
    const val VERBOSE = android.util.Log.VERBOSE
    const val DEBUG = android.util.Log.DEBUG
    const val INFO = android.util.Log.INFO
    const val WARN = android.util.Log.WARN
    const val ERROR = android.util.Log.ERROR
    const val ASSERT = android.util.Log.ASSERT

    /**
     * The range is only a lint hint; setLogLevel accepts any Int at runtime.
     */
    @IntRange(1L, 7L)
    private var sLogLevel: Int = ASSERT

    /**
     * Set the minimum log level to be displayed
     * @param logLevel [VERBOSE] / [DEBUG] / [INFO] / [WARN] / [ERROR]
     */
    fun setLogLevel(@IntRange(1L, 7L) logLevel: Int) {
        // Example: WARN lets w and e through, while v, d and i return -1; VERBOSE enables all of
        // them.
        sLogLevel = logLevel
    }

    fun v(tag: String?, msg: String?): Int {
        return if (sLogLevel <= VERBOSE && msg != null) {
            android.util.Log.v(tag, msg)
        } else -1
    }

    fun v(tag: String?, msg: String?, tr: Throwable?): Int {
        return if (sLogLevel <= VERBOSE) {
            android.util.Log.v(tag, msg, tr)
        } else -1
    }

    fun d(tag: String?, msg: String?): Int {
        return if (sLogLevel <= DEBUG && msg != null) {
            android.util.Log.d(tag, msg)
        } else -1
    }

    fun d(tag: String?, msg: String?, tr: Throwable?): Int {
        return if (sLogLevel <= DEBUG) {
            android.util.Log.d(tag, msg, tr)
        } else -1
    }

    fun i(tag: String?, msg: String?): Int {
        return if (sLogLevel <= INFO && msg != null) {
            android.util.Log.i(tag, msg)
        } else -1
    }

    fun i(tag: String?, msg: String?, tr: Throwable?): Int {
        return if (sLogLevel <= INFO) {
            android.util.Log.i(tag, msg, tr)
        } else -1
    }

    fun w(tag: String?, msg: String?): Int {
        return if (sLogLevel <= WARN && msg != null) {
            android.util.Log.w(tag, msg)
        } else -1
    }

    fun w(tag: String?, msg: String?, tr: Throwable?): Int {
        return if (sLogLevel <= WARN) {
            android.util.Log.w(tag, msg, tr)
        } else -1
    }

    /**
     * There is no message to check here, so only the level gates it.
     */
    fun w(tag: String?, tr: Throwable?): Int {
        return if (sLogLevel <= WARN) {
            android.util.Log.w(tag, tr)
        } else -1
    }

    fun e(tag: String?, msg: String?): Int {
        return if (sLogLevel <= ERROR && msg != null) {
            android.util.Log.e(tag, msg)
        } else -1
    }

    fun e(tag: String?, msg: String?, tr: Throwable?): Int {
        return if (sLogLevel <= ERROR) {
            android.util.Log.e(tag, msg, tr)
        } else -1
    }
}

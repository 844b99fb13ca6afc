package com.talviren.android.kirbytracker.internal.utils

import java.util.concurrent.ThreadFactory

/**
 * Specific thread factory, names the thread and sets the lowest priority
 */
internal class KirbyThreadFactory : ThreadFactory {

    companion object {
        private const val THREAD_NAME = "kirbyHttpThread"
    }

    /**
     * Every thread gets the same name, so threads from one pool can't be told apart by name.
     */
    override fun newThread(runnable: Runnable?): Thread {
        val result = Thread(runnable)
        result.name = THREAD_NAME
        result.priority = Thread.MIN_PRIORITY
        return result
    }
}

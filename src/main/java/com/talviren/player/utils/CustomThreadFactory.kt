/*
 * A thread factory that gives every thread it creates the same fixed name and priority, so threads
 * from one factory are not told apart by name.
 */
package com.talviren.player.utils

import java.util.concurrent.ThreadFactory

class CustomThreadFactory(
    private val priority: Int,
    private val threadName: String,
) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, threadName).apply {
            priority = this@CustomThreadFactory.priority
        }
    }
}

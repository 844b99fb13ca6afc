/*
 * Hands a block to an executor so it runs on that executor's thread rather than on the caller's.
 */
package com.talviren.android.kirbytracker.internal.utils

import java.util.concurrent.Executor

/**
 * Queues the block on the given executor; the tracker passes its single-thread executor.
 */
internal fun doInBackground(executor: Executor, block: () -> Unit) {
    executor.execute(block)
}

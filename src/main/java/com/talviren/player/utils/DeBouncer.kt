/*
 * Each debounce call cancels the pending job and launches a new one on the main dispatcher that
 * waits waitMs before running the function, so a burst of calls ends in one run.
 */
package com.talviren.player.utils

import com.talviren.player.coroutine.PlayerCoroutineScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class DeBouncer {
    private var debounceJob: Job? = null

    fun debounce(
        waitMs: Long = 300L,
        coroutineScope: PlayerCoroutineScope,
        destinationFunction: () -> Unit
    ) {
        debounceJob?.cancel()
        debounceJob = coroutineScope.launchOnMain {
            delay(waitMs)
            destinationFunction()
        }
    }

    fun cancel() {
        debounceJob?.cancel()
    }
}

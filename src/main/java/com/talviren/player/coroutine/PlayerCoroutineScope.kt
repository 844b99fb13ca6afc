package com.talviren.player.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Specific coroutine scope to execute block of code asynchronously
 * from the player in IO, Main and Unconfined context
 */
class PlayerCoroutineScope(
    private val unconfinedDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val io: CoroutineDispatcher,
) {
    // Forwards uncaught coroutine errors to the registered callback
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onCoroutineException?.invoke(throwable)
    }
    /**
     * Supervisor parent: one failing coroutine cancels neither its siblings nor this job, so later
     * launches still run.
     */
    private val job = SupervisorJob()
    private val playerCoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Read only when an error occurs, so it can be set after launching; while null, uncaught
     * errors are dropped.
     */
    var onCoroutineException: ((throwable: Throwable) -> Unit)? = null

    /**
     * Create new coroutine in unconfined context
     * @param block -> code to run asynchronously
     * @return coroutine job (can be canceled)
     */
    fun launchOnUnconfined(block: suspend (CoroutineScope.() -> Unit)): Job {
        return launchCoroutine(block, unconfinedDispatcher)
    }

    /**
     * Create new coroutine in main context
     * @param block -> code to run asynchronously
     * @return coroutine job (can be canceled)
     */
    fun launchOnMain(block: suspend (CoroutineScope.() -> Unit)): Job {
        return launchCoroutine(block, mainDispatcher)
    }

    /**
     * Create new coroutine in io context
     * @param block -> code to run asynchronously
     * @return coroutine job (can be canceled)
     */
    fun launchOnIO(block: suspend (CoroutineScope.() -> Unit)): Job {
        return launchCoroutine(block, io)
    }

    /**
     * Create new coroutine in custom context
     * @param block -> code to run asynchronously
     * @param context -> context to use
     */
    private fun launchCoroutine(block: suspend (CoroutineScope.() -> Unit), context: CoroutineDispatcher): Job {
        // The dispatcher and job given here replace the scope's Default dispatcher and its own
        // job, so every coroutine is a child of job and stops on release.
        return playerCoroutineScope.launch(context + job + coroutineExceptionHandler) {
            block()
        }
    }

    /**
     * Create new async coroutine in io context
     * @param block -> block of code to run asynchronously
     * @return coroutine job (can be canceled)
     */
    fun asyncOnIO(block: suspend CoroutineScope.() -> Unit): Job {
        return launchAsyncCoroutine(block, io)
    }

    /**
     * Create new async coroutine in custom context
     * @param block -> code to run asynchronously
     * @param context -> context to use
     */
    private fun launchAsyncCoroutine(block: suspend (CoroutineScope.() -> Unit), context: CoroutineDispatcher): Job {
        // Failures in this block stay in the returned Deferred and never reach the exception
        // handler or onCoroutineException.
        return playerCoroutineScope.async(context + job + coroutineExceptionHandler) {
            block()
        }
    }

    /**
     * Release the worker, stop every coroutine previously launched
     */
    fun release() {
        // The cancelled job is never replaced, so coroutines launched after release start already
        // cancelled.
        job.cancel()
    }
}

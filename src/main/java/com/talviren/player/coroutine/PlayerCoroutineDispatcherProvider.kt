package com.talviren.player.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides dispatchers to run coroutines in the core player library.
 */
internal object PlayerCoroutineDispatcherProvider {
    /**
     * Default context of specialized and custom component coroutines.
     */
    val unconfined: CoroutineDispatcher = Dispatchers.Unconfined
    /**
     * Reading Dispatchers.Main throws when no main-thread dispatcher is available, as on a plain
     * JVM.
     */
    val main: CoroutineDispatcher = Dispatchers.Main
    val io: CoroutineDispatcher = Dispatchers.IO
}

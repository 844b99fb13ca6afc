/*
 * Supplies main and IO dispatchers through open properties, so subclasses can override either one.
 */
package com.talviren.radio.francebleu.android.present.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides the coroutine dispatchers
 */
open class CoroutineDispatcherProvider {
    open val main: CoroutineDispatcher = Dispatchers.Main
    open val io: CoroutineDispatcher = Dispatchers.IO
}

/*
 * Runs a suspend block on a receiver and passes any Exception it throws to the
 * CoroutineExceptionHandler of the current context, returning the receiver either way.
 */
package io.dravoza.dna.core.utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

suspend inline fun <T> T.safeAlso(crossinline function: suspend (T) -> Unit): T {
    try {
        function(this)
    } catch (e: Exception) { handleException(e) }
    return this
}

/**
 * When the scope's context holds no CoroutineExceptionHandler, the exception is silently dropped.
 */
fun CoroutineScope.handleException(e: Exception) { coroutineContext[CoroutineExceptionHandler]?.handleException(coroutineContext, e) }

suspend fun handleException(e: Exception) { coroutineContext[CoroutineExceptionHandler]?.handleException(coroutineContext, e) }

@JvmName("handleExceptionOf")
suspend fun Exception.handleException() = handleException(this)

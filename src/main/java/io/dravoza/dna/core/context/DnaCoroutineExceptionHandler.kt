/*
 * A coroutine context element that sends every uncaught coroutine failure to the session's single
 * error sink.
 */
package io.dravoza.dna.core.context

import io.dravoza.dna.core.error.ErrorAggregator
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Hands every failure of the session's coroutines to the session's [ErrorAggregator].
 */
internal class DnaCoroutineExceptionHandler(private val errorAggregator: ErrorAggregator) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Being registered under the CoroutineExceptionHandler key is what lets the coroutine
     * machinery find this element. Only exceptions left uncaught by root coroutines reach it.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        errorAggregator.error(exception)
    }
}

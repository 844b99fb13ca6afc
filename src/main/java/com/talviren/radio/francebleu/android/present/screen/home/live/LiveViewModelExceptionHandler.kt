/*
 * Catches exceptions left uncaught by coroutines whose context holds this handler, logs each under
 * the LiveViewModel tag, then reports it to the view model through handleFeedError as a
 * RequestState error.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live

import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.present.util.extension.RequestState

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class LiveViewModelExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: LiveViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Called by kotlinx.coroutines only for uncaught failures; cancellation exceptions never reach
     * this method.
     */
    override fun handleException(context: CoroutineContext, e: Throwable) {
        Timber.tag("LiveViewModel").w(e, "CoroutineExceptionHandler got $e")
        // Connection failures are reported as network errors, anything else as a server error
        when (e) {
            is ConnectionException -> model.handleFeedError(RequestState.ERROR_NETWORK)
            else -> model.handleFeedError(RequestState.ERROR_SERVER)
        }
    }
}

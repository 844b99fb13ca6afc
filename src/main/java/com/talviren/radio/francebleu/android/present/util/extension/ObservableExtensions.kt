/*
 * Reactive helpers report request progress into a shared RequestState subject and throttle UI
 * events.
 */
package com.talviren.radio.francebleu.android.present.util.extension

import com.talviren.android.cruiserapi.common.exception.CruiserNetworkException
import com.talviren.radio.francebleu.android.domain.exception.NoNextPageException

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

private const val DEBOUNCE_TIMEOUT = 1L

/**
 * Subscribing pushes LOADING, success pushes SUCCESS, and an error pushes a state chosen by
 * exception type, with ERROR_SERVER for any other type; the error itself still reaches the
 * subscriber.
 */
@Suppress("SwallowedException")
fun <T : Any> Single<T>.bindState(state: Subject<RequestState>): Single<T> =
    doOnSuccess { state.onNext(RequestState.SUCCESS) }
        .doOnError { throwable ->
            state.onNext(
                when (throwable) {
                    is CruiserNetworkException -> RequestState.ERROR_NETWORK
                    is NoNextPageException -> RequestState.ERROR_NO_PAGE
                    else -> RequestState.ERROR_SERVER
                }
            )
        }
        .doOnSubscribe { state.onNext(RequestState.LOADING) }

/**
 * Unlike the Single form, SUCCESS is pushed again for every emitted item.
 */
fun <T : Any> Observable<T>.bindState(state: Subject<RequestState>): Observable<T> =
    doOnNext { state.onNext(RequestState.SUCCESS) }
        .doOnError { throwable ->
            state.onNext(
                when (throwable) {
                    is CruiserNetworkException -> RequestState.ERROR_NETWORK
                    is NoNextPageException -> RequestState.ERROR_NO_PAGE
                    else -> RequestState.ERROR_SERVER
                }
            )
        }
        .doOnSubscribe { state.onNext(RequestState.LOADING) }

/**
 * Passes the first item, then drops any others arriving within the next second.
 */
fun <Data : Any> Observable<Data>.throttleUiInteraction(): Observable<Data> =
    throttleFirst(DEBOUNCE_TIMEOUT, TimeUnit.SECONDS)

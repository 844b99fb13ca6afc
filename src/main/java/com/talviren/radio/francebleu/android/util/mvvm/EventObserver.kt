/*
 * A fun interface, so a lambda taking the event's data fits it.
 */
package com.talviren.radio.francebleu.android.util.mvvm

/**
 * Receives the content of a fired [MutableLiveEvent].
 */
fun interface EventObserver<T> {
    fun onFired(data: T)
}

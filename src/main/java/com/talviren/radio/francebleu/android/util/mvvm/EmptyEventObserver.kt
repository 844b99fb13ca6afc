/*
 * A fun interface, so a lambda can be used where one is expected.
 */
package com.talviren.radio.francebleu.android.util.mvvm

/**
 * Called when a [MutableLiveEmptyEvent] is fired.
 */
fun interface EmptyEventObserver {
    fun onFired()
}

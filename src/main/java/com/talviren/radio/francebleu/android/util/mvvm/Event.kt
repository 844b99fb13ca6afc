package com.talviren.radio.francebleu.android.util.mvvm

import java.util.concurrent.atomic.AtomicBoolean

class Event<T>(val content: T) {

    /**
     * Atomic so two observers racing on one event cannot both consume it.
     */
    private val hasBeenConsumed = AtomicBoolean(false)

    // Marks the event as consumed; returns true only for the first caller.
    fun shouldBeConsumed(): Boolean {
        return hasBeenConsumed.compareAndSet(false, true)
    }
}

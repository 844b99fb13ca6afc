package com.talviren.radio.francebleu.android.present.util.mvvm

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
class Event<out T>(val content: T) {

    /**
     * The flag is per instance. content stays readable after consumption, and only
     * shouldBeConsumed flips, once and atomically.
     */
    private val hasBeenConsumed: AtomicBoolean = AtomicBoolean(false)

    /**
     * Returns the true, if not already flagged has been consumed.
     * Returns the false and do nothing, if already flagged has been consumed.
     */
    fun shouldBeConsumed(): Boolean =
        hasBeenConsumed.compareAndSet(false, true)

}

/*
 * One-shot flag: shouldBeConsumed returns true on its first call only, atomically across threads.
 */
package com.talviren.radio.francebleu.android.util.mvvm

import java.util.concurrent.atomic.AtomicBoolean

class EmptyEvent {

    private val hasBeenConsumed = AtomicBoolean(false)

    fun shouldBeConsumed(): Boolean {
        return hasBeenConsumed.compareAndSet(false, true)
    }
}

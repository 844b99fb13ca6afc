/*
 * Wraps a value so that the first call to getContentIfNotHandled returns it and every later call
 * returns null.
 */
package com.talviren.radio.francebleu.android.present.common.utils

import java.util.concurrent.atomic.AtomicBoolean

class SingleEvent<out T>(private val content: T) {

    private val hasBeenHandled = AtomicBoolean(false)

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled.get()) {
            null
        } else {
            hasBeenHandled.set(true)
            content
        }
    }
}

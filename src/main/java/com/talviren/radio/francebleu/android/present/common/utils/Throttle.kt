/*
 * Runs a callback at most once per time window, dropping every call that arrives before the window
 * opened by the last run ends.
 */
package com.talviren.radio.francebleu.android.present.common.utils

class Throttle(private val throttleTimeMs: Long = 1_000) {

    private var frozenEndTimeMillis: Long = -1

    fun execute(unit: () -> Unit) {
        val now = System.currentTimeMillis()
        // With the default 1000 ms, a run at t=5000 blocks calls until 6000, and a call at exactly
        // 6000 runs.
        if (frozenEndTimeMillis > now) {
            return
        }
        frozenEndTimeMillis = now + throttleTimeMs
        unit()

    }
}

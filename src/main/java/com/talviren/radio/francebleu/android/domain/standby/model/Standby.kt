/*
 * Holds the countdown state: whether it runs, whether it just finished, and milliseconds left.
 */
package com.talviren.radio.francebleu.android.domain.standby.model

data class Standby(
    val isRunning: Boolean,
    val isCompleted: Boolean,
    val timeMillis: Long
) {
    override fun toString(): String =
        "Standby[isRunning=$isRunning, isCompleted=$isCompleted, timeMillis=$timeMillis]"
}

/*
 * Countdown value split into separate hours, minutes and seconds fields.
 */
package com.talviren.radio.francebleu.android.domain.standby.model

data class RemainingTime(
    val hours: Int,
    val minutes: Int,
    val seconds: Int
)

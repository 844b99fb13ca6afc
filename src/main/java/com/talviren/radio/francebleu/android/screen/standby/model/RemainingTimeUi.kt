/*
 * Holds the countdown's hours, minutes and seconds as strings ready to show.
 */
package com.talviren.radio.francebleu.android.screen.standby.model

data class RemainingTimeUi(
    val hours: String,
    val minutes: String,
    val seconds: String
)

/*
 * Holds the picker's start, maximum and current hours and minutes, plus an optional remaining time
 * that the mapper treats as edit mode when null.
 */
package com.talviren.radio.francebleu.android.present.screen.standby

import com.talviren.radio.francebleu.android.domain.standby.model.RemainingTime

data class StandbyState(
    val startHoursPicker: Int,
    val maxHoursPicker: Int,
    val currentHourPicker: Int,
    val startMinutesPicker: Int,
    val maxMinutesPicker: Int,
    val currentMinutesPicker: Int,
    val remainingTime: RemainingTime? = null,
)

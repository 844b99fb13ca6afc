/*
 * Holds one picker number's start value, maximum and change callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.picker

data class TimePickerNumberProperty(
    val startValue: Int,
    val maxValue: Int,
    val onChange: (Int) -> Unit,
)

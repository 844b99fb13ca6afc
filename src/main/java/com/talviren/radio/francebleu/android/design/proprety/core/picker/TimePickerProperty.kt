/*
 * A time picker is either a text-only countdown or editable hour and minute pickers.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.picker

sealed interface TimePickerProperty {
    data class Countdown(val hours: String, val minutes: String, val seconds: String) : TimePickerProperty

    data class Picker(val hours: TimePickerNumberProperty, val minutes: TimePickerNumberProperty) : TimePickerProperty
}

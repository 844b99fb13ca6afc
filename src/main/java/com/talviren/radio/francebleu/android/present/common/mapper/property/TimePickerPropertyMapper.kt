/*
 * Produces the two TimePickerProperty variants: an editable Picker fed by the current and maximum
 * values in StandbyState, and a read-only Countdown of formatted strings built from RemainingTime.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.core.picker.TimePickerNumberProperty
import com.talviren.radio.francebleu.android.design.proprety.core.picker.TimePickerProperty
import com.talviren.radio.francebleu.android.domain.standby.model.RemainingTime
import com.talviren.radio.francebleu.android.present.screen.standby.StandbyState

/**
 * Maps the standby screen's time picker: two editable pickers before a standby starts, then the
 * running countdown, each field padded to two digits ("07").
 */
class TimePickerPropertyMapper {

    /**
     * Start and maximum values are copied from the state without any check. Each callback is
     * passed through unchanged, so each picker reports only its own field.
     */
    fun mapTimePickerEdit(
        standbyState: StandbyState,
        onPickerHours: (Int) -> Unit,
        onPickerMinutes: (Int) -> Unit,
    ): TimePickerProperty = TimePickerProperty.Picker(
        hours = TimePickerNumberProperty(
            startValue = standbyState.currentHourPicker,
            maxValue = standbyState.maxHoursPicker,
            onChange = onPickerHours,
        ),
        minutes = TimePickerNumberProperty(
            startValue = standbyState.currentMinutesPicker,
            maxValue = standbyState.maxMinutesPicker,
            onChange = onPickerMinutes,
        ),
    )

    fun mapTimePickerCountdown(remainingTime: RemainingTime): TimePickerProperty =
        TimePickerProperty.Countdown(
            hours = DIGIT.format(remainingTime.hours),
            minutes = DIGIT.format(remainingTime.minutes),
            seconds = DIGIT.format(remainingTime.seconds),
        )

    private companion object {
        // %02d pads to at least two digits but never truncates: 7 gives "07", 0 gives "00", and
        // 123 stays "123".
        const val DIGIT = "%02d"
    }
}

/*
 * Holds two composable lambdas that each render a TimePicker inside a Column: one as a countdown
 * built from three strings, one as a picker built from two number ranges. Both fields are mutable
 * vars, so any caller can swap in another lambda.
 */
package com.talviren.radio.francebleu.android.design.core.picker

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.proprety.core.picker.TimePickerNumberProperty
import com.talviren.radio.francebleu.android.design.proprety.core.picker.TimePickerProperty

internal object `ComposableSingletons$TimePickerKt` {
    // Countdown variant of the time picker
    internal var lambda_1: @Composable () -> Unit = {
        Column {
            TimePicker(TimePickerProperty.Countdown("0", "1", "0"))
        }
    }

    // Hours (0-23) and minutes (0-59) picker variant
    internal var lambda_2: @Composable () -> Unit = {
        Column {
            // The trailing lambdas on both number properties are empty, so nothing runs when they
            // are invoked in this variant.
            TimePicker(
                TimePickerProperty.Picker(
                    TimePickerNumberProperty(0, 23) {},
                    TimePickerNumberProperty(0, 59) {},
                ),
            )
        }
    }
}

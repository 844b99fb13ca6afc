/*
 * Builds a progress bar for a time window, stamped with the current time, or returns nothing when
 * a bound is unset.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.components.ProgressBarProperty
import java.util.Calendar

class ProgressBarPropertyMapper() {

    fun map(startDate: Long, endDate: Long): ProgressBarProperty? {
        // 0 marks an unset time, so if either bound is 0 the result is null and no bar is built.
        // The current time is read once per call, so the property holds a fixed value and does not
        // update by itself.
        return if (startDate != TIME_EMPTY && endDate != TIME_EMPTY) {
            ProgressBarProperty(
                startDate,
                endDate,
                Calendar.getInstance().timeInMillis,
            )
        } else {
            null
        }
    }

    companion object {
        private const val TIME_EMPTY = 0L
    }
}

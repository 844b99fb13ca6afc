/*
 * Holds the milliseconds-per-second factor used by time conversions.
 */
package com.talviren.radio.francebleu.android.data.time.utils

object DateUtils {
    const val SECOND_IN_MILLIS = 1000L
}

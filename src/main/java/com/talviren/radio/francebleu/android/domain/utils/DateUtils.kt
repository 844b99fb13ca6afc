/*
 * Time unit constants; the millisecond values are Long: 1,000, 60,000 and 3,600,000.
 */
package com.talviren.radio.francebleu.android.domain.utils

object DateUtils {
  const val SECOND_IN_MILLIS = 1000L
  const val MINUTE_IN_MILLIS = SECOND_IN_MILLIS * 60
  const val HOUR_IN_MILLIS = MINUTE_IN_MILLIS * 60
  const val HOUR_IN_MINUTES = 60L
  const val DAY_IN_HOUR = 24L
}

/*
 * Formats an epoch-millisecond timestamp with the given pattern, using the French locale and the
 * default time zone, and builds a new formatter on each call; for example, HOUR_FR gives "14h05".
 */
package com.talviren.radio.francebleu.android.domain.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtils {
  const val YEAR_MONTH_DAY = "yyyy-MM-dd"

  const val HOUR_MIN_SECONDS = "HH:mm:ss"
  const val HOUR_US = "HH:mm"
  const val HOUR_FR = "HH'h'mm"
  const val HOUR_OF_DAY = "HH"

  fun generateDate(pattern: String, timestampMs: Long): String {
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.FRANCE)
    val calendar = Date(timestampMs)

    return simpleDateFormat.format(calendar)
  }
}

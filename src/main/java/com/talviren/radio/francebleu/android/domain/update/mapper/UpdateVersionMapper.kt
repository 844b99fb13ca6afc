/*
 * Turns a dotted version name into an integer code that can be compared with the installed version
 * code.
 */
package com.talviren.radio.francebleu.android.domain.update.mapper

import com.talviren.radio.francebleu.android.domain.exception.DataException

class UpdateVersionMapper {

  // 1.2.1 = 100 + 20 + 1 = 121
  // 1.0.0 = 100
  fun convertVersionNameToVersionCode(versionName: String): Int {
    val digit = versionName.split(VERSION_DELIMITER)

    // At most three dot-separated parts are accepted; a missing minor or patch counts as zero, so
    // "2" gives 200.
    if (digit.size > VERSION_DIGIT) {
      throw DataException("Version name malformed ($versionName): More than $VERSION_DIGIT digits")
    }

    try {
      val major = digit[0].toInt()
      val minor = digit.getOrElse(1) { "0" }.toInt()
      val patch = digit.getOrElse(2) { "0" }.toInt()

      return major * MAJOR_MULTIPLIER +
        minor * MINOR_MULTIPLIER +
        patch
    } catch (e: NumberFormatException) {
      throw DataException("Version name malformed ($versionName): Number format")
    }
  }

  companion object {
    private const val VERSION_DELIMITER = "."
    private const val VERSION_DIGIT = 3
    private const val MAJOR_MULTIPLIER = 100
    private const val MINOR_MULTIPLIER = 10
  }
}

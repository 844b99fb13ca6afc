/*
 * Drops spaces and regroups the digits in pairs: "0612345678" becomes "06 12 34 56 78".
 */
package com.talviren.radio.francebleu.android.domain.utils

object PhoneNumberUtils {

  fun format(phoneNumber: String): String {
    return phoneNumber.replace(" ", "")
      .chunked(2)
      .joinToString(" ")
  }
}

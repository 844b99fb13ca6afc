/*
 * Converts seconds to milliseconds by multiplying by 1000, so 90 becomes 90000.
 */
@file:JvmName("DateUtilsKt")

package com.talviren.radio.francebleu.android.data.time.utils

fun Long.fromSecondsToMilliSeconds(): Long =
    this * DateUtils.SECOND_IN_MILLIS

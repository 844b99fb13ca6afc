@file:JvmName("DateUtilsKt")

package com.talviren.radio.francebleu.android.domain.utils

/**
 * The milliseconds representation of this [Long] value
 */
fun Long.fromSecondsToMilliSeconds() = this * DateUtils.SECOND_IN_MILLIS

/**
 * The seconds representation of this [Long] value
 */
fun Long.fromMilliSecondsToSeconds() = this / DateUtils.SECOND_IN_MILLIS

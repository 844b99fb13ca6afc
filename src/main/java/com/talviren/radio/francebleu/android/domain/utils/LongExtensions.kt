@file:JvmName("DateUtilsKt")

package com.talviren.radio.francebleu.android.domain.utils

/**
 * The milliseconds representation of this [Long] value
 */
fun Long.fromSecondsToMilliSeconds() = this * 1000L

/**
 * The seconds representation of this [Long] value
 */
fun Long.fromMilliSecondsToSeconds() = this / 1000L

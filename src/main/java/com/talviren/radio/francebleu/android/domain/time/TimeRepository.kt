/*
 * Supplies the current time in milliseconds and a timezone offset string.
 */
package com.talviren.radio.francebleu.android.domain.time

interface TimeRepository {
    fun getTimeInMs(): Long
    fun getTimezoneOffset(): String
}

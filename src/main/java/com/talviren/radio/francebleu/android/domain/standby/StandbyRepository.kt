/*
 * Contract to schedule, stop and read a standby timer in milliseconds.
 */
package com.talviren.radio.francebleu.android.domain.standby

interface StandbyRepository {
    fun scheduleStandby(timeInMillis: Long)
    fun stopStandby()
    fun scheduledTime(): Long?
}

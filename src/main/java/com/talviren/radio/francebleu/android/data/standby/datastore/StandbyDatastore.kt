package com.talviren.radio.francebleu.android.data.standby.datastore

import com.talviren.radio.francebleu.android.data.standby.datasource.StandbyAlarmDatasource
import com.talviren.radio.francebleu.android.data.standby.datasource.StandbyPrefDatasource
import com.talviren.radio.francebleu.android.data.time.datasource.CalendarTimeDatasource

class StandbyDatastore(
    private val timeDatasource: CalendarTimeDatasource,
    private val standbyPrefDatasource: StandbyPrefDatasource,
    private val standbyAlarmDatasource: StandbyAlarmDatasource
) {

    fun scheduledTime(): Long? {
        // Return null if the standby mode is not running.
        if (!standbyPrefDatasource.isStandbyRunning()) {
            return null
        }

        val currentTimeMillis = timeDatasource.timeInMs
        // With an end time of 1_000_000 and now 940_000, 60_000 ms remain; exactly 0 still counts
        // as running.
        val remainingStandbyMillis =
            standbyPrefDatasource.getStandbyTimeMillis() - currentTimeMillis

        // If the remainingTime is lower than 0 the standby is finished.
        // So we change the preference value and return.
        if (remainingStandbyMillis < 0) {
            // An expired standby is cleared on read, so the flag agrees with the stored end time.
            standbyPrefDatasource.setStandbyRunning(false)
            return null
        }

        return remainingStandbyMillis
    }

    fun scheduleStandby(delay: Long) {
        val currentTimeMillis = timeDatasource.timeInMs

        // Cancel the previous system standby if the standby mode is already running.
        if (standbyPrefDatasource.isStandbyRunning()) {
            standbyAlarmDatasource.cancelSystemStandby()
        }

        standbyPrefDatasource.setStandbyRunning(true)
        // delay is a duration added to now; the preference and the alarm get the same absolute end
        // time.
        standbyPrefDatasource.setStandbyTimeMillis(currentTimeMillis + delay)
        standbyAlarmDatasource.scheduleSystemStandby(currentTimeMillis + delay)
    }

    fun stopStandby() {
        // The stored end time is left in place but ignored while the flag is false.
        standbyPrefDatasource.setStandbyRunning(false)
        standbyAlarmDatasource.cancelSystemStandby()
    }
}

/*
 * Gives the current epoch time in milliseconds and the device's UTC offset string, reading both
 * from TimeDatastore on every call.
 */
package com.talviren.radio.francebleu.android.data.time

import com.talviren.radio.francebleu.android.data.time.datastore.TimeDatastore
import com.talviren.radio.francebleu.android.domain.time.TimeRepository

class TimeRepositoryImpl(
    private val timeDatastore: TimeDatastore
) : TimeRepository {
    override fun getTimeInMs(): Long = timeDatastore.timeInMs

    override fun getTimezoneOffset(): String = timeDatastore.timeZoneOffset
}

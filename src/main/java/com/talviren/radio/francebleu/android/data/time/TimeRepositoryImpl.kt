package com.talviren.radio.francebleu.android.data.time

import com.talviren.radio.francebleu.android.data.time.datastore.TimeDatastore
import com.talviren.radio.francebleu.android.domain.time.TimeRepository

class TimeRepositoryImpl(
    private val timeDatastore: TimeDatastore
) : TimeRepository {
    /**
     * Both values are read fresh on every access; nothing is cached here.
     */
    override val timeInMs: Long
        get() = timeDatastore.timeInMs

    override val timezoneOffset: String
        get() = timeDatastore.timeZoneOffset
}

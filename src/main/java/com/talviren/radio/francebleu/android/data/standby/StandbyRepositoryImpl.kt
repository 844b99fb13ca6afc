/*
 * Implements the domain standby repository by forwarding every call unchanged to the standby
 * datastore.
 */
package com.talviren.radio.francebleu.android.data.standby

import com.talviren.radio.francebleu.android.data.standby.datastore.StandbyDatastore
import com.talviren.radio.francebleu.android.domain.standby.StandbyRepository

class StandbyRepositoryImpl(
    private val standbyDatastore: StandbyDatastore,
) : StandbyRepository {

    /**
     * Null means no standby is running; otherwise the datastore returns the remaining
     * milliseconds.
     */
    override fun scheduledTime(): Long? = standbyDatastore.scheduledTime()

    /**
     * delay is relative, and the datastore adds it to the current time.
     */
    override fun scheduleStandby(delay: Long) = standbyDatastore.scheduleStandby(delay)

    override fun stopStandby() = standbyDatastore.stopStandby()
}

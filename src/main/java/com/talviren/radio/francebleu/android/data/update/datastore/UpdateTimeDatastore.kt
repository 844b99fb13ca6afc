/*
 * Stores and reads back the time of the last optional-update prompt. The current time comes from
 * CalendarTimeDatasource and is persisted through UpdatePrefsDatasource.
 */
package com.talviren.radio.francebleu.android.data.update.datastore

import com.talviren.radio.francebleu.android.data.time.datasource.CalendarTimeDatasource
import com.talviren.radio.francebleu.android.data.update.datasource.UpdatePrefsDatasource

class UpdateTimeDatastore(
    private val updatePrefsDatasource: UpdatePrefsDatasource,
    private val timeDatasource: CalendarTimeDatasource
) {

    fun getLastOptionalNotificationTimeMs(): Long {
        return updatePrefsDatasource.lastUpdateTimeMs
    }

    /**
     * Overwrites the previous timestamp with the current time in milliseconds.
     */
    fun notifyOptionalUpdateRequested() {
        updatePrefsDatasource.lastUpdateTimeMs = timeDatasource.timeInMs
    }
}

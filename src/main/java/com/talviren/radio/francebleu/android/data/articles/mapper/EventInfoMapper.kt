/*
 * Turns an optional event entity into a domain Event with start and end times in milliseconds; the
 * article link and article details mappers both use it.
 */
package com.talviren.radio.francebleu.android.data.articles.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.EventInfoEntity
import com.talviren.radio.francebleu.android.data.crashlytics.exception.RequireFieldNullException
import com.talviren.radio.francebleu.android.data.time.utils.fromSecondsToMilliSeconds
import com.talviren.radio.francebleu.android.domain.articles.models.Event
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

class EventInfoMapper(
    private val timberProvider: TimberProvider,
) {

    /**
     * A null entity returns null without logging, while an entity without startDate is logged and
     * also gives null. A missing endDate only leaves endDateMs null.
     */
    fun toEvent(entity: EventInfoEntity?): Event? {
        if (entity == null) return null
        val startDate = entity.startDate
        return if (startDate != null) {
            Event(
                startDateMs = startDate.fromSecondsToMilliSeconds(),
                endDateMs = entity.endDate?.fromSecondsToMilliSeconds(),
            )
        } else {
            timberProvider.e(RequireFieldNullException("Event info field null : $this"))
            null
        }
    }
}

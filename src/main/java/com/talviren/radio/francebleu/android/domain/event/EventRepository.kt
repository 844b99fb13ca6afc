/*
 * Abstracts fetching a region's events at a given time; results may be null.
 */
package com.talviren.radio.francebleu.android.domain.event

import com.talviren.radio.francebleu.android.domain.event.model.EventDto

interface EventRepository {
    fun getEventsByRegion(regionKey: String, time: Long): List<EventDto>?
}

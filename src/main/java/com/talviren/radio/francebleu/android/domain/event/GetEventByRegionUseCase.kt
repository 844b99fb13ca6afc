/*
 * Queries EventRepository for a region's events at the current time taken from TimeRepository.
 */
package com.talviren.radio.francebleu.android.domain.event

import com.talviren.radio.francebleu.android.domain.event.model.EventDto
import com.talviren.radio.francebleu.android.domain.time.TimeRepository

import javax.inject.Inject

class GetEventByRegionUseCase @Inject constructor(
    private val timeRepository: TimeRepository,
    private val eventRepository: EventRepository
) {

    /**
     * Reads the clock on every call; a null repository result becomes an empty list, so callers
     * never see null.
     */
    fun exec(regionKey: String): List<EventDto> =
        eventRepository.getEventsByRegion(regionKey, timeRepository.getTimeInMs()) ?: emptyList()
}

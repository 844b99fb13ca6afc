/*
 * Serves a region's events by fetching raw Actuality items from the injected EventDatastore and
 * mapping each one through EventMapper together with the region id.
 */
package com.talviren.radio.francebleu.android.data.event

import com.talviren.radio.francebleu.android.data.event.datastore.EventDatastore
import com.talviren.radio.francebleu.android.data.event.mapper.EventMapper
import com.talviren.radio.francebleu.android.domain.event.EventRepository
import com.talviren.radio.francebleu.android.domain.event.model.EventDto

import javax.inject.Inject

class EventRepositoryImpl @Inject constructor(private val eventDatastore: EventDatastore,
                                              private val eventMapper: EventMapper) : EventRepository {

    override fun getEventsByRegion(regionId: String, timestamp: Long): List<EventDto> {
        return eventDatastore.getEventsByRegion(regionId, timestamp).mapNotNull {
            // A mapped result is kept only when it is an EventDto; null or any other type is
            // dropped from the returned list.
            eventMapper.transform(it, regionId) as? EventDto
        }
    }
}

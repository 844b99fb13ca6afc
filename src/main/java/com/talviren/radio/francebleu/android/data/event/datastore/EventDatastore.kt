/*
 * Source of raw Actuality events for a region id and timestamp.
 */
package com.talviren.radio.francebleu.android.data.event.datastore

import com.talviren.android.cruiserapi.publicapi.model.Actuality

interface EventDatastore {

    fun getEventsByRegion(regionId: String, timestamp: Long): List<Actuality>
}

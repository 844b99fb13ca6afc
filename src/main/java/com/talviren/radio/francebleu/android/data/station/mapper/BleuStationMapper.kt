/*
 * Converts data-layer station records into domain BleuStation values, one element at a time,
 * copying matching fields.
 */
package com.talviren.radio.francebleu.android.data.station.mapper

import com.talviren.radio.francebleu.android.data.station.model.LocalSourceStation
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation

fun List<LocalSourceStation>.toBleuStations(): List<BleuStation> {
    return map { it.toBleuStation() }
}

/**
 * Reading locations throws if the record came from the primary constructor, because that lateinit
 * field is then unset.
 */
fun LocalSourceStation.toBleuStation(): BleuStation {
    return BleuStation(
        reqStation = reqStation,
        locations = locations,
        title = title,
        atSiteId = atSiteId,
        highlightUuid = highlightUuid,
    )
}

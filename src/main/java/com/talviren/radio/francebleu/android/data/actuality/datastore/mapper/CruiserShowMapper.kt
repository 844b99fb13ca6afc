/*
 * Builds ShowDto objects from Cruiser Show models, one by one or for a whole list. The image
 * legend is read from the image embed keyed by the show's main image. The station id comes from
 * the embedded station, or else from the first station in the CruiserShow relationships.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore.mapper

import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserShow
import com.talviren.radio.francebleu.android.domain.actuality.model.ShowDto

internal fun List<Show>.toShowDtoList(): List<ShowDto> = this.map { it.toShowDto() }

fun Show.toShowDto(): ShowDto {
    return ShowDto(
        id = id,
        title = title,
        shortTitle = shortTitle,
        airtime = airtime,
        mainImage = mainImage,
        imageLegend = getImageLegend(),
        standfirst = standfirst,
        bodyMarkdown = bodyMarkdown,
        authors = authors,
        idStation = getStationFromShow(),
        voiceByFranceInter = mutableListOf(),
        theme = themes?.firstOrNull()?.name,
        path = path
    )
}

internal fun Show.getImageLegend(): String? = embeds?.images?.get(mainImage)?.legend

// Falls back to the first related station id when the embedded station is missing or unreadable
internal fun Show.getStationFromShow(): String {
    // The fallback casts the receiver to CruiserShow and reads index 0, so it needs a CruiserShow
    // with at least one related station.
    return try {
        station?.id ?: (this as CruiserShow).relationships.station[0] as String
    } catch (e: IllegalStateException) {
        (this as CruiserShow).relationships.station[0] as String
    }
}

/*
 * Describes the selected-station container as either hidden, with no data, or showing exactly one
 * station.
 */
package fr.talviren.alarm.ui.model.editalarm.viewstate

import fr.talviren.alarm.ui.model.StationItemDto

sealed class StationSelectedContainerViewState {
    object NotVisible : StationSelectedContainerViewState()

    data class ShowStation(
        val stationItemDto: StationItemDto,
    ) : StationSelectedContainerViewState()
}

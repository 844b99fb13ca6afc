/*
 * Describes the station list as either hidden or shown.
 */
package fr.talviren.alarm.ui.model.editalarm.viewstate

import fr.talviren.alarm.ui.model.SelectStationType
import fr.talviren.alarm.ui.model.StationItemDto

sealed class StationListViewState {
    object NotVisible : StationListViewState()

    /**
     * Nothing checks selectedStationPosition against the size of stations, and SelectStationType
     * tags the kind of selection.
     */
    data class StationList(
        val stations: List<StationItemDto>,
        val selectedStationPosition: Int,
        val selectStationType: SelectStationType,
    ) : StationListViewState()
}

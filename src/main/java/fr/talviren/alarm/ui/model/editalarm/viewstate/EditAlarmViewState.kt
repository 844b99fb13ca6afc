/*
 * Bundles one alarm with its list of stations and the two sub-states that decide what the station
 * areas show.
 */
package fr.talviren.alarm.ui.model.editalarm.viewstate

import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.ui.model.StationItemDto

data class EditAlarmViewState(
    val alarm: Alarm,
    val stations: List<StationItemDto>,
    val stationSelectedContainerViewState: StationSelectedContainerViewState,
    val stationListViewState: StationListViewState,
)

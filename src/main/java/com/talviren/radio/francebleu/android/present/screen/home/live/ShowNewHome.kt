/*
 * Public LiveViewModel extension that first stores the station in bleuStation, then passes the
 * actualities to updateList.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live

import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ActualityItem

fun LiveViewModel.showNewHome(station: BleuStation, actualities: List<ActualityItem>) {
    bleuStation.value = station
    updateList(actualities)
}

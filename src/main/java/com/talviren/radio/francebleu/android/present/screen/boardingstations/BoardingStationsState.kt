/*
 * Holds the boarding station screen's data; by default it starts loading with no stations.
 */
package com.talviren.radio.francebleu.android.present.screen.boardingstations

import com.talviren.radio.francebleu.android.domain.station.model.StationDetails

data class BoardingStationsState(
    val isLoading: Boolean = true,
    val stations: List<StationDetails>? = null,
)

/*
 * Reports whether a station is selected by checking that the station domain currently holds a
 * non-null station.
 */
package com.talviren.radio.francebleu.android.domain.station.usecase

import com.talviren.radio.francebleu.android.domain.station.StationDomain
import javax.inject.Inject

class IsStationSelectedUseCase @Inject constructor(
    private val stationDomain: StationDomain
) {

    fun exec() : Boolean {
        return stationDomain.getBleuStationCoroutines() != null
    }
}

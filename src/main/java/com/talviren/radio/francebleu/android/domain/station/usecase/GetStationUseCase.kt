/*
 * Gives callers two ways to read the station currently held by StationDomain: a reactive stream of
 * changes and a direct one-off read, both allowing null.
 */
package com.talviren.radio.francebleu.android.domain.station.usecase

import com.talviren.radio.francebleu.android.domain.station.StationDomain
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import io.reactivex.Observable
import javax.inject.Inject

class GetStationUseCase @Inject constructor(
    private val stationDomain: StationDomain
) {

    fun execRx() : Observable<BleuStation?> {
        return stationDomain.bleuStation
    }

    /**
     * Reads through getBleuStationCoroutines; a null result is what IsStationSelectedUseCase
     * treats as no selection.
     */
    fun exec() : BleuStation? {
        return stationDomain.getBleuStationCoroutines()
    }
}

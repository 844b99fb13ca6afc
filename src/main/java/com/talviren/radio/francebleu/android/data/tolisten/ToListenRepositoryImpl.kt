/*
 * Fetches one page of audio to listen to for a radio station. RadioStationMapper turns the station
 * into the form that carries its id. The remote service is then called synchronously for up to 20
 * items on the given page, and ExpressionsMapper turns the body into Audios. A non-success status
 * or a null body ends in a DataException.
 */
package com.talviren.radio.francebleu.android.data.tolisten

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.response.replay.AudiosResponse
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.data.station.model.FranceBleuStation
import com.talviren.radio.francebleu.android.data.tolisten.mapper.ExpressionsMapper
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.replay.model.Audios
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.tolisten.ToListenRepository
import retrofit2.Response

class ToListenRepositoryImpl(
    private val proximityApiService: ProximityApiService,
    private val expressionsMapper: ExpressionsMapper,
    private val radioStationMapper: RadioStationMapper
) : ToListenRepository {

    override fun fetch(radioStation: RadioStation, page: String): Audios {
        val station: FranceBleuStation = radioStationMapper.mapToFranceBleu(radioStation)
        // execute() blocks the calling thread on network I/O, so fetch must run off the main
        // thread; an IOException from it is not caught here.
        val response: Response<AudiosResponse> = proximityApiService
            .getToListen(station.id, page, RELAY_LIMIT)
            .execute()
        if (!response.isSuccessful) {
            // The message reads, for example, "ToListenRepositoryImpl : 500".
            throw DataException(String.format(REQUEST_ERROR_MESSAGE, response.code()))
        }
        return expressionsMapper.toExpressions(response.body() ?: throw DataException("ToListen response null"))
    }

    companion object {
        private const val RELAY_LIMIT = 20
        private const val REQUEST_ERROR_MESSAGE = "ToListenRepositoryImpl : %s"
    }
}

/*
 * Loads everything the horoscope page needs and returns the horoscope show id for the caller. It
 * resolves the current station, reads the show id, the local-show flag and the folder id from
 * remote config, and only if both the show id and the folder id are present does it request
 * diffusions, articles and the folder taxonomy, in that order. The results of those three requests
 * are ignored. Any missing input yields an Error before any request is made.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase

import com.talviren.radio.francebleu.android.domain.horoscope.usecase.params.FetchHoroscopeArticlesParams
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.params.FetchHoroscopeDiffusionsParams
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.FetchStationUseCase
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import javax.inject.Inject

class FetchHoroscopePageUseCase @Inject constructor(
    private val fetchStationUseCase: FetchStationUseCase,
    private val fetchRemoteConfigUseCase: RemoteConfigUseCase,
    private val fetchHoroscopeDiffusionsUseCase: FetchHoroscopeDiffusionsUseCase,
    private val fetchHoroscopeArticlesUseCase: FetchHoroscopeArticlesUseCase,
    private val fetchHoroscopeFolderUseCase: FetchHoroscopeFolderUseCase,
) {
    /**
     * Fetch horoscope page data: diffusions, articles and folder taxonomy.
     * Returns the horoscope show id on success.
     */
    fun execute(): DtoResult<String> {
        when (val stationResult = fetchStationUseCase.execute()) {
            is DtoResult.Success -> {
                val station = stationResult.value
                val stationId = station.reqStation.id
                // A null show id means this station has no horoscope show configured, which leads
                // to the final Error branch.
                val horoscopeShowId = fetchRemoteConfigUseCase.getHoroscopeShowId(stationId)
                val isHoroscopeShowLocal = fetchRemoteConfigUseCase.isHoroscopeShowLocal(stationId)
                val horoscopeFolderId = fetchRemoteConfigUseCase.horoscopeFolderId

                // Both conditions must hold. For example, a station with show id "abc" but an
                // Error folder result returns Error without fetching anything.
                if (horoscopeShowId != null && horoscopeFolderId is DtoResult.Success) {
                    fetchPage(stationId, isHoroscopeShowLocal, horoscopeShowId, horoscopeFolderId.value)
                    return DtoResult.Success(horoscopeShowId)
                } else if (horoscopeFolderId is DtoResult.Error) {
                    return DtoResult.Error(Exception())
                } else {
                    return DtoResult.Error(Exception())
                }
            }
            else -> {
                return DtoResult.Error(Exception())
            }
        }
    }

    /**
     * Sends the three requests in turn. The folder id becomes the article tag here, while
     * FetchHoroscopeFolderUseCase reads the folder id again from remote config itself.
     */
    private fun fetchPage(stationId: String, isHoroscopeShowLocal: Boolean, horoscopeShowId: String, horoscopeFolderId: String) {
        fetchHoroscopeDiffusionsUseCase.execute(
            FetchHoroscopeDiffusionsParams(
                stationId = if (isHoroscopeShowLocal) stationId else NATIONAL_STATION_ID,
                showId = horoscopeShowId,
                limit = NB_OF_DIFFUSIONS_TO_FETCH
            )
        )
        fetchHoroscopeArticlesUseCase.execute(
            FetchHoroscopeArticlesParams(
                stationId = stationId,
                tagId = horoscopeFolderId,
                limit = NB_OF_ARTICLES_TO_FETCH
            )
        )
        fetchHoroscopeFolderUseCase.execute()
    }

    companion object {
        /**
         * Station id used for diffusions whenever the horoscope show is not local to the current
         * station.
         */
        const val NATIONAL_STATION_ID = "56"
        const val NB_OF_DIFFUSIONS_TO_FETCH = 3
        const val NB_OF_ARTICLES_TO_FETCH = 10
    }
}

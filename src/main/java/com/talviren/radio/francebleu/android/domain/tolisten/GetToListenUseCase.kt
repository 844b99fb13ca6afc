/*
 * Fetches the audios to listen to for a search query on the currently selected radio station and
 * wraps the outcome in a Result. A missing station becomes a DataException inside the try block.
 * That exception, like any exception from the repository, is logged as a warning and returned as a
 * failure instead of being thrown.
 */
package com.talviren.radio.francebleu.android.domain.tolisten

import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.replay.model.Audios
import com.talviren.radio.francebleu.android.domain.station.StationRepository

class GetToListenUseCase(
    private val toListenRepository: ToListenRepository,
    private val stationRepository: StationRepository,
    private val timberProvider: TimberProvider,
) {

    operator fun invoke(search: String): Result<Audios> =
        try {
            val currentRadioStation = stationRepository.currentStation()
                ?: throw DataException("No radio station selected")

            val audios = toListenRepository.fetch(
                station = currentRadioStation,
                query = search,
            )
            Result.success(audios)
        } catch (e: Exception) {
            timberProvider.w(LOG_TAG, e, "GetHomeUseCase error")
            Result.failure(e)
        }

    companion object {
        private const val LOG_TAG = "GetToListenUseCase"
    }
}

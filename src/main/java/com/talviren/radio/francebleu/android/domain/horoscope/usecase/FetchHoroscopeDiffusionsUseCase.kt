/*
 * Asks the horoscope repository to load a show's diffusions for a station, with a result limit and
 * a fixed preset, and reports success once that call returns. Unlike the article use cases, the
 * station id is passed on unchanged rather than mapped through ReqStation.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase

import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.params.FetchHoroscopeDiffusionsParams
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import javax.inject.Inject

class FetchHoroscopeDiffusionsUseCase @Inject constructor(private val horoscopeRepository: HoroscopeRepository) {
    /**
     * Fetch diffusions of horoscope page through the repository.
     */
    fun execute(parameters: FetchHoroscopeDiffusionsParams): DtoResult<Unit> {
        horoscopeRepository.getHoroscopeDiffusions(
            parameters.stationId,
            parameters.showId,
            parameters.limit,
            HTML_PRESET,
        )
        return DtoResult.Success(Unit)
    }

    companion object {
        /**
         * Sent as the last repository argument on every diffusions request.
         */
        private const val HTML_PRESET = "480"
    }
}

/*
 * Asks the horoscope repository to load the horoscope page's articles for a station and tag, and
 * reports success once that request call returns. The caller's station id goes through ReqStation,
 * and France Bleu's id is sent as a second station.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase

import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.params.FetchHoroscopeArticlesParams
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import java.util.Calendar
import javax.inject.Inject

class FetchHoroscopeArticlesUseCase @Inject constructor(private val horoscopeRepository: HoroscopeRepository) {
    /**
     * Fetch articles of horoscope page through the repository.
     */
    fun execute(parameters: FetchHoroscopeArticlesParams): DtoResult<Unit> {
        // The last argument is the current time in epoch milliseconds, read anew on each call; the
        // repository's return value is not inspected.
        horoscopeRepository.getHoroscopeArticles(
            ReqStation.valueFromId(parameters.stationId).id,
            ReqStation.FRANCE_BLEU.id,  // Horoscope data is always requested from France Bleu
            parameters.tagId,
            parameters.limit,
            Calendar.getInstance().time.time,
        )
        return DtoResult.Success(Unit)
    }
}

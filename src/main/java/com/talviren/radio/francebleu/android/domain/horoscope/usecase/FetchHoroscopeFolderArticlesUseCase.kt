/*
 * Asks the horoscope repository for the articles of a horoscope folder, for the list page, and
 * reports success once that call returns. It passes the same arguments as
 * FetchHoroscopeArticlesUseCase but calls getFolderArticles, so the two requests can change
 * separately.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase

import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.params.FetchHoroscopeFolderArticlesParams
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import java.util.Calendar
import javax.inject.Inject

class FetchHoroscopeFolderArticlesUseCase @Inject constructor(private val horoscopeRepository: HoroscopeRepository) {
    /**
     * Fetch articles of horoscope list page through the repository.
     */
    fun execute(parameters: FetchHoroscopeFolderArticlesParams): DtoResult<Unit> {
        // Arguments are the caller's station id mapped through ReqStation, France Bleu's id, the
        // folder tag, the limit and the current epoch milliseconds.
        horoscopeRepository.getFolderArticles(
            ReqStation.valueFromId(parameters.stationId).id,
            ReqStation.FRANCE_BLEU.id,  // Horoscope data is always requested from France Bleu
            parameters.tagId,
            parameters.limit,
            Calendar.getInstance().time.time,
        )
        return DtoResult.Success(Unit)
    }
}

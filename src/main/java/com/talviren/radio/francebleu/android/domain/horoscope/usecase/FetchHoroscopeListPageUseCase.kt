/*
 * Loads the data for the horoscope list page: it resolves the current station, then requests that
 * folder's articles and the horoscope folder taxonomy. Both requests depend on the station lookup,
 * and neither runs if it fails. Their own results are ignored, so success here means only that the
 * station resolved and both calls returned.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase

import com.talviren.radio.francebleu.android.domain.horoscope.usecase.params.FetchHoroscopeFolderArticlesParams
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.params.FetchHoroscopeListPageParams
import com.talviren.radio.francebleu.android.domain.station.usecase.FetchStationUseCase
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import javax.inject.Inject

class FetchHoroscopeListPageUseCase @Inject constructor(
    private val fetchStationUseCase: FetchStationUseCase,
    private val fetchHoroscopeFolderUseCase: FetchHoroscopeFolderUseCase,
    private val fetchHoroscopeArticlesUseCase: FetchHoroscopeFolderArticlesUseCase,
) {
    /**
     * Fetch horoscope list page data: folder articles and folder taxonomy.
     */
    fun execute(parameters: FetchHoroscopeListPageParams): DtoResult<Unit> {
        // Only a Success station result goes on to the fetches; any other result becomes a fresh
        // Error without its cause.
        return when (val stationResult = fetchStationUseCase.execute()) {
            is DtoResult.Success -> {
                val station = stationResult.value
                // The caller's folderId is used as the article tag, capped at 20 articles.
                fetchHoroscopeArticlesUseCase.execute(
                    FetchHoroscopeFolderArticlesParams(
                        stationId = station.reqStation.id,
                        tagId = parameters.folderId,
                        limit = NB_OF_ARTICLES_TO_FETCH,
                    )
                )
                // The taxonomy use case reads its folder id from remote config, not from
                // parameters.folderId, so the two ids can differ.
                fetchHoroscopeFolderUseCase.execute()
                DtoResult.Success(Unit)
            }
            else -> {
                DtoResult.Error(Exception())
            }
        }
    }

    companion object {
        /**
         * Limit on list-page articles, double the horoscope page's 10.
         */
        const val NB_OF_ARTICLES_TO_FETCH = 20
    }
}

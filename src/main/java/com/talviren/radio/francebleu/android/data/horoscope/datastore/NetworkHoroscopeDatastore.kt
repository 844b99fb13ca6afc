/*
 * Fetches horoscope diffusions, articles and a taxonomy through the Cruiser API client and wraps
 * each outcome in DtoResult so that callers never see an exception. Each method makes exactly one
 * call on cruiser.api and returns DtoResult.Success with the response, or DtoResult.Error holding
 * whatever was thrown. No state is kept between calls, so the methods can be called in any order.
 */
package com.talviren.radio.francebleu.android.data.horoscope.datastore

import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.android.cruiserapi.publicapi.model.Taxonomy
import com.talviren.android.cruiserapi.publicapi.model.request.QueryFields
import com.talviren.android.cruiserapi.publicapi.model.request.ReqInclude
import com.talviren.android.cruiserapi.publicapi.model.request.ReqSort
import com.talviren.radio.francebleu.android.data.access.webservice.Cruiser
import com.talviren.radio.francebleu.android.domain.utils.DtoResult

import javax.inject.Inject

class NetworkHoroscopeDatastore @Inject constructor(
    val cruiser: Cruiser
) : HoroscopeDatastore {

    companion object {
        /**
         * Passed to getArticlesByTagId alongside the caller's station list.
         */
        const val BLEU_RADIO_NAME = "bleu"
    }

    /**
     * stationId is converted with ReqStation.valueFromId inside the try block, so an exception
     * from that conversion also comes back as DtoResult.Error. showId is sent as a one-element
     * list.
     */
    override fun getHoroscopeDiffusions(
        stationId: String,
        showId: String,
        limit: Int,
        bodyHtmlPreset: String
    ): DtoResult<List<Actuality>> = try {
        DtoResult.Success(
            cruiser.api.getDiffusionsByStationAndShows(
                ReqStation.valueFromId(stationId),
                listOf(showId),
                limit,
                null,
                true,
                QueryFields.get(),
                ReqInclude.MANIFESTATION,
                ReqInclude.AUTHOR,
                ReqInclude.THEME,
                ReqInclude.SUBTHEME,
                ReqInclude.SHOW,
                ReqInclude.STATION
            )
        )
    } catch (throwable: Throwable) {
        // Catching Throwable rather than Exception means errors, not only exceptions, end up in
        // DtoResult.Error.
        DtoResult.Error(throwable)
    }

    /**
     * Requests articles for tagId starting at offset, newest manual update first by
     * ReqSort.MANUAL_UPDATE_DESC, with the stations list forwarded unchanged.
     */
    override fun getHoroscopeArticles(
        stations: List<String>,
        tagId: String,
        limit: Int,
        offset: Long
    ): DtoResult<List<Actuality>> = try {
        DtoResult.Success(
            cruiser.api.getArticlesByTagId(
                tagId,
                offset,
                ReqSort.MANUAL_UPDATE_DESC,
                limit,
                BLEU_RADIO_NAME,
                stations,
                ReqInclude.AUTHOR,
                ReqInclude.THEME,
                ReqInclude.SUBTHEME,
                ReqInclude.STATION,
                ReqInclude.TAG
            )
        )
    } catch (throwable: Throwable) {
        DtoResult.Error(throwable)
    }

    /**
     * Uses the same Success or Error wrapping for one Taxonomy looked up by its id.
     */
    override fun getHoroscopeTaxonomy(taxonomyId: String): DtoResult<Taxonomy> = try {
        DtoResult.Success(cruiser.api.getTaxonomy(taxonomyId))
    } catch (throwable: Throwable) {
        DtoResult.Error(throwable)
    }
}

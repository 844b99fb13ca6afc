/*
 * Wraps ActualityRepository for news, diffusion, show and program-grid queries, adding the current
 * station and a fixed HTML body preset where callers don't supply them. Station-dependent calls
 * read the station from StationDomain when they are invoked, not when a returned stream is
 * subscribed. When no station is set, the Rx calls return an error stream carrying
 * DomainException, while the blocking calls throw DataException. Most methods pass straight
 * through. getReplayActualitiesNoRx is the only one that merges, sorts and trims results. The
 * next-page methods take no query arguments, so what they continue is decided inside the
 * repository.
 */
package com.talviren.radio.francebleu.android.domain.actuality

import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.android.cruiserapi.publicapi.model.result.list.ActualityList
import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ShowDto
import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.exception.DomainException
import com.talviren.radio.francebleu.android.domain.exception.NoNextPageException
import com.talviren.radio.francebleu.android.domain.station.StationDomain
import com.talviren.radio.francebleu.android.domain.utils.DtoResult

import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import kotlinx.coroutines.flow.Flow

class ActualityDomain(
    private val stationDomain: StationDomain,
    private val actualityRepository: ActualityRepository,
) {

    /**
     * Null when StationDomain holds no current station or that station has no reqStation. It is
     * recomputed on every access, so two calls may see different stations.
     */
    private val stationId: String?
        get() = stationDomain.currentBleuStation.value?.reqStation?.id

    fun getDiffusion(diffusionId: String): Single<DiffusionDto> =
        actualityRepository.getDiffusion(diffusionId = diffusionId, bodyHtmlPreset = HTML_PRESET)

    fun getDiffusions(diffusionIds: List<String>): List<DiffusionDto> =
        actualityRepository.getDiffusions(diffusionIds)

    fun getArticle(articleId: String, forceRefresh: Boolean = false): Single<ArticleDto> =
        actualityRepository.getArticle(articleId = articleId, bodyHtmlPreset = HTML_PRESET, forceRefresh = forceRefresh)

    fun getEvent(id: String, forceRefresh: Boolean = false): Single<ArticleDto> =
        actualityRepository.getEvent(eventId = id, bodyHtmlPreset = HTML_PRESET, forceRefresh = forceRefresh)

    fun getDataByUuid(key: String?, uuid: String): Single<ActualityList> =
        actualityRepository.getDataByUuid(key = key, uuid = uuid)

    /**
     * stationId is read here, when the stream is built. If it is null, the failure is delivered
     * through onError instead of being thrown, so subscribers must handle DomainException.
     */
    fun getLiveActualities(count: Int): Observable<List<ActualityDto>> =
        stationId?.let {
            actualityRepository.getLiveActualities(it, count, HTML_PRESET)
        } ?: Observable.error(DomainException())

    fun getLiveNextActualities(): Single<List<ActualityDto>> =
        actualityRepository.getLiveNextActualities()

    fun getReplayActualities(highlightId: String?, count: Int): Single<List<ActualityDto>> =
        stationId?.let {
            actualityRepository.getReplayActualities(it, highlightId, count, HTML_PRESET)
        } ?: Single.error(DomainException())

    @Throws(CruiserException::class, DataException::class)
    fun getReplayActualitiesNoRx(
        highlightId: String?,
        count: Int,
        includeNationalReplay: Boolean
    ): List<DiffusionDto> {
        val list = mutableListOf<DiffusionDto>()
        // Unlike the Rx methods, a missing station throws here before any request is made.
        val stationId = stationId ?: throw DataException("StationId must not be null")

        // National results are fetched first, so with equal start times they stay ahead of local
        // ones after the stable sort below.
        if (includeNationalReplay) {
            list.addAll(
                actualityRepository.getReplayActualitiesNoRx(
                    STATION_ID_NATION,
                    highlightId,
                    count,
                    HTML_PRESET
                )
            )
        }
        list.addAll(
            actualityRepository.getReplayActualitiesNoRx(stationId, highlightId, count, HTML_PRESET)
        )

        // Merges both sources newest start time first and keeps 20. Example: count = 15 with
        // national included gives up to 30 items, trimmed to the 20 newest. Without national, at
        // most 15 come back, since take does not pad the list.
        return list
            .sortedByDescending { it.startTime }
            .take(ACTUALITIES_TO_SHOW)
    }

    /**
     * Takes no station or count; which results follow is decided inside the repository.
     */
    @Throws(CruiserException::class, DataException::class)
    fun getReplayNextActualities(highlightId: String?): List<DiffusionDto> =
        actualityRepository.getReplayNextActualities(highlightId)

    /**
     * Blocking call that throws DataException synchronously when no station is set. This matches
     * getReplayActualitiesNoRx rather than the Rx variants.
     */
    fun getProgramGridActualities(
        startDate: Date,
        endDate: Date,
        highlightId: String?,
    ): List<StepDto> =
        stationId?.let {
            actualityRepository.getProgramGridActualities(
                stationId = it,
                fromDate = startDate,
                toDate = endDate,
                bodyHtmlPreset = HTML_PRESET,
                highlightId = highlightId,
            )
        } ?: throw DataException("StationId must not be null")

    fun getProgramGridNextActualities(highlightId: String?): List<StepDto> =
        actualityRepository.getProgramGridNextActualities(highlightId)

    fun getLocalActualities(count: Int): Single<List<ActualityDto>> =
        stationId?.let {
            actualityRepository.getLocalActualities(it, count, HTML_PRESET)
        } ?: Single.error(DomainException())

    fun getLocalNextActualities(): Single<List<ActualityDto>> =
        actualityRepository.getLocalNextActualities()

    /**
     * The caller supplies the station and the body preset, so neither the current station nor
     * HTML_PRESET applies. uuidNeq is forwarded as diffusionIdNeq.
     */
    fun getLatestDiffusionByShow(
        station: ReqStation,
        showId: String,
        uuidNeq: String,
        count: Int,
        bodyHtmlPreset: String,
    ): Single<List<DiffusionDto>> = actualityRepository.getLatestDiffusionByShow(
        station = station,
        showId = showId,
        diffusionIdNeq = uuidNeq,
        count = count,
        bodyHtmlPreset = bodyHtmlPreset
    )

    /**
     * HTML_PRESET is only a default here; callers may pass another preset. The result is returned
     * directly, not as a stream.
     */
    fun getShowById(
        showId: String,
        bodyHtmlPreset: String = HTML_PRESET,
    ): ShowDto =
        actualityRepository.getShowById(
            showId = showId,
            bodyHtmlPreset = bodyHtmlPreset
        )

    @Throws(CruiserException::class, DataException::class)
    fun getDiffusionByShow(
        station: ReqStation,
        showId: String,
        count: Int,
        bodyHtmlPreset: String,
    ): List<DiffusionDto> =
        actualityRepository.getDiffusionsByShow(
            station = station,
            showId = showId,
            count = count,
            bodyHtmlPreset = bodyHtmlPreset
        )

    /**
     * Suspending pass-through that forwards page and count unchanged, so the caller drives paging
     * here rather than a next-page method.
     */
    @Throws(CruiserException::class, DataException::class)
    suspend fun getDiffusionsByShows(
        station: ReqStation,
        showIds: List<String>,
        count: Int,
        page: Int,
    ): List<DiffusionDto> =
        actualityRepository.getDiffusionsByShows(
            station = station,
            showIds = showIds,
            count = count,
            page = page
        )

    /**
     * Declares NoNextPageException in addition to the usual data errors, so callers paging through
     * results must handle it.
     */
    @Throws(CruiserException::class, DataException::class, NoNextPageException::class)
    fun getNextDiffusionList(): List<DiffusionDto> =
        actualityRepository.getNextDiffusionList()

    fun getArticlesByTagId(
        tagId: String,
        updatedSinceSeconds: Long,
        station: ReqStation,
        fallbackStation: ReqStation,
        count: Int,
    ): Single<List<ArticleDto>> {
        // The repository returns actualities, and each one is cast to ArticleDto inside map. Any
        // element of another type makes the Single fail with ClassCastException instead of being
        // skipped.
        return actualityRepository.getArticlesByTag(
            tagId = tagId,
            updatedSinceSeconds = updatedSinceSeconds,
            station = station,
            fallbackStation = fallbackStation,
            count = count,
        ).map { it.map { actuality -> actuality as ArticleDto } }
    }

    fun getAllShows(): List<ShowDto> =
        actualityRepository.getAllShows()

    fun getShowsByIds(showsIds: List<String>): List<ShowDto> =
        actualityRepository.getShowsByIds(showsIds)

    @Throws(DataException::class)
    fun getArticlesByRegion(
        regionKey: String,
        updatedSinceSeconds: Long
    ): List<ArticleDto> =
        actualityRepository.getArticlesByRegion(regionKey, updatedSinceSeconds)

    @Throws(DataException::class, NoNextPageException::class)
    fun getNextArticlesByRegion(regionKey: String): List<ArticleDto> =
        actualityRepository.getNextArticlesByRegion(regionKey)

    @Throws(CruiserException::class, DataException::class)
    fun getArticlesByLocale(
        reqStation: ReqStation,
        updatedSinceSeconds: Long
    ): Flow<List<ArticleDto>> =
        actualityRepository.getArticlesByLocale(station = reqStation, updatedSinceSeconds = updatedSinceSeconds)

    @Throws(CruiserException::class, DataException::class)
    fun getNextArticlesByLocale(reqStation: ReqStation): Flow<List<ArticleDto>> =
        actualityRepository.getNextArticlesByLocale(reqStation)

    /**
     * relationshipId is forwarded under the repository's name highlightedId.
     */
    fun getBleuArticlesAndDiffusions(
        updatedSinceSeconds: Long,
        count: Int,
        station: ReqStation,
        fallbackStation: ReqStation,
        relationshipId: String,
        bodyHtmlPreset: String
    ): Single<List<ActualityDto>> = actualityRepository.getBleuArticlesAndDiffusions(
        updatedSinceSeconds = updatedSinceSeconds,
        count = count,
        station = station,
        fallbackStation = fallbackStation,
        highlightedId = relationshipId,
        bodyHtmlPreset = bodyHtmlPreset
    )

    @Throws(DataException::class)
    fun getNextBleuArticlesAndDiffusions(): List<ActualityDto> =
        actualityRepository.getNextBleuArticlesAndDiffusions()

    /**
     * Suspending call that returns a Flow, with results wrapped in DtoResult.
     */
    suspend fun getNativePodcasts(): Flow<DtoResult<List<ShowDto>>> =
        actualityRepository.getNativePodcasts()

    companion object {
        // Body preset string sent with the requests that don't take a preset from the caller.
        private const val HTML_PRESET = "480"
        // Upper bound on the merged replay list built by getReplayActualitiesNoRx.
        private const val ACTUALITIES_TO_SHOW = 20
        // Station id used to fetch the national replay list when includeNationalReplay is true.
        private const val STATION_ID_NATION = "56"
    }
}

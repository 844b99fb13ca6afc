/*
 * Declares the data-access contract for articles, events, shows, diffusions and program-grid
 * steps, returning typed DTOs or mixed ActualityDto lists. Results come back in several styles:
 * RxJava Single or Observable, plain blocking lists, Flow and suspend calls, so each caller must
 * use the matching threading model. The getNext... methods take at most a station argument and no
 * date, count or cursor. They therefore rely on paging state the implementation keeps from an
 * earlier first-page call, which has to run first. Running out of pages is reported with
 * NoNextPageException on the methods that declare it.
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
import com.talviren.radio.francebleu.android.domain.exception.NoNextPageException
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import java.util.Date

interface ActualityRepository {
    /**
     * realmOnly defaults to false, so callers passing only id and stationId get the default
     * lookup; events and articles share the ArticleDto result type.
     */
    fun getEvent(id: String, stationId: String, realmOnly: Boolean = false): Single<ArticleDto>
    fun getArticle(id: String, stationId: String, realmOnly: Boolean = false): Single<ArticleDto>

    fun getDataByUuid(uuid: String, language: String?): Single<ActualityList>

    /**
     * Unlike the Rx methods, these show and diffusion lookups return plain values and run
     * synchronously on the calling thread; getShowById's nullable result lets it report that
     * nothing matched.
     */
    fun getShowsByIds(ids: List<String>): List<ShowDto>
    fun getAllShows(): List<ShowDto>
    fun getShowById(ids: String, station: String): ShowDto?
    fun getDiffusion(id: String, stationId: String): Single<DiffusionDto>
    fun getDiffusions(ids: List<String>): List<DiffusionDto>

    @Throws(CruiserException::class, DataException::class)
    fun getDiffusionsByShow(
        station: ReqStation,
        podcastIds: String,
        count: Int,
        date: String,
    ): List<DiffusionDto>

    /**
     * Suspending variant that pages by page number over several shows, whereas getDiffusionsByShow
     * takes a single podcastIds string and a date.
     */
    @Throws(CruiserException::class, DataException::class)
    suspend fun getDiffusionsByShows(
        station: ReqStation,
        podcastIds: List<String>,
        page: Int,
        count: Int,
    ): List<DiffusionDto>

    fun getLatestDiffusionByShow(
        station: ReqStation,
        podcastIds: String,
        stationId: String,
        count: Int,
        date: String,
    ): Single<List<DiffusionDto>>

    /**
     * Return all next diffusions.
     */
    @Throws(CruiserException::class, DataException::class, NoNextPageException::class)
    fun getNextDiffusionList(): List<DiffusionDto>

    /**
     * The live and live-local lists are Observables and may emit more than once, while the replay
     * and local lists are Singles that emit one list.
     */
    fun getLiveActualities(
        stationId: String,
        count: Int,
        date: String,
    ): Observable<List<ActualityDto>>

    fun getLiveNextActualities(): Single<List<ActualityDto>>

    fun getLiveLocalActualities(
        stationId: String,
        count: Int,
        date: String,
    ): Observable<List<ActualityDto>>

    fun getReplayActualities(
        stationId: String,
        date: String,
        count: Int,
        excludedStation: String,
    ): Single<List<ActualityDto>>

    @Throws(CruiserException::class, DataException::class)
    fun getReplayNextActualities(stationId: String): List<DiffusionDto>
    fun getLocalActualities(
        stationId: String,
        count: Int,
        date: String,
    ): Single<List<ActualityDto>>

    fun getLocalNextActualities(): Single<List<ActualityDto>>

    /**
     * Returns ActualityDto so one list can mix ArticleDto and DiffusionDto items, both of which
     * implement that interface.
     */
    fun getBleuArticlesAndDiffusions(
        afterDateInMs: Long,
        endTimeMs: Int,
        mainStation: ReqStation,
        otherStation: ReqStation,
        from: String,
        to: String,
    ): Single<List<ActualityDto>>

    @Throws(DataException::class)
    fun getNextBleuArticlesAndDiffusions(): List<ActualityDto>

    @Throws(CruiserException::class, DataException::class)
    fun getReplayActualitiesNoRx(
        stationId: String,
        date: String,
        count: Int,
        excludedStation: String,
    ): List<DiffusionDto>

    fun getNextArticlesByTag(): Single<List<ActualityDto>>
    fun getArticlesByTag(
        tagId: String,
        after: Long,
        mainStation: ReqStation,
        otherStation: ReqStation,
        limit: Int,
    ): Single<List<ActualityDto>>

    @Throws(DataException::class, NoNextPageException::class)
    fun getNextArticlesByRegion(stationWebSiteUrl: String): List<ArticleDto>

    @Throws(DataException::class)
    fun getArticlesByRegion(stationWebSiteUrl: String, nextGeopointInMeters: Long): List<ArticleDto>

    @Throws(CruiserException::class, DataException::class)
    fun getNextArticlesByLocale(station: ReqStation): Flow<List<ArticleDto>>

    @Throws(CruiserException::class, DataException::class)
    fun getArticlesByLocale(station: ReqStation, nextPage: Long): Flow<List<ArticleDto>>

    @Throws(DataException::class)
    fun getProgramGridActualities(
        stationId: String,
        startDate: Date,
        endDate: Date,
        from: String,
        to: String,
    ): List<StepDto>

    fun getProgramGridNextActualities(stationId: String): List<StepDto>
    /**
     * Carries its outcome inside DtoResult and declares no thrown exceptions, unlike the blocking
     * methods above.
     */
    suspend fun getNativePodcasts(): Flow<DtoResult<List<ShowDto>>>
}

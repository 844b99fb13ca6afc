/*
 * Declares the read contract for actuality content (live and local news, articles, events, shows,
 * diffusions and program grid steps) in four styles: RxJava Observable or Single, blocking calls
 * that return lists and declare DataException or CruiserException, Kotlin Flow, and suspend
 * functions. The parameterless "Next" methods carry no offset or id, so the page they continue can
 * only come from state the implementation kept during the matching first-page call. That call has
 * to run first.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore.base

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
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * [ActualityDatastore] must retrieve or save [ActualityDto] object data
 */
interface ActualityDatastore {

    /**
     * Returns an Observable rather than a Single, so a caller can receive several lists over time,
     * not just one.
     */
    fun getLiveActualities(
        stationId: String,
        offset: Int,
        locale: String
    ): Observable<List<ActualityDto>>

    // emissions selon la station la date et l'heure
    @Throws(DataException::class)
    fun getGridProgram(stationId: String, from: Date, to: Date, livePath:  String, podcastPath:  String): List<StepDto>

    /**
     * Takes only a station id and no time range, unlike getGridProgram, so the range it continues
     * from is left to the implementation.
     */
    fun getGridProgramNext(stationId: String): List<StepDto>

    // emissions du live
    fun getLiveNextActualities(): Single<List<ActualityDto>>


    /**
     * Returns the raw cruiser ActualityList rather than ActualityDto objects, so the caller does
     * its own mapping, for example through CruiserActualityMapper.
     */
    fun getDataByUuid(uuid: String, locale: String): Single<ActualityList>

    fun getDiffusion(stationId: String, diffusionId: String): Single<DiffusionDto>

    fun getDiffusions(ids: List<String>): List<DiffusionDto>

    fun getLocalActualities(stationId: String, offset: Int, locale: String): Single<List<ActualityDto>>

    fun getLiveLocalActualities(stationId: String, offset: Int, locale: String): Observable<List<ActualityDto>>

    fun getLocalNextActualities(): Single<List<ActualityDto>>

    @Throws(DataException::class)
    fun getNextBleuArticlesAndDiffusions(): List<ActualityDto>


    fun getBleuArticlesAndDiffusions(
        offset: Long,
        count: Int,
        radio: ReqStation,
        show: ReqStation,
        predictedAudioPath: String,
        predictedEventPath: String
    ): Single<List<ActualityDto>>

    @Throws(DataException::class)
    fun getArticlesByRegion(stationId: String, offset: Long): List<ArticleDto>
    fun getArticlesByTag(tagId: String, offset: Long, radio: ReqStation, show:  ReqStation, count: Int): Single<List<ActualityDto>>

    fun getNextArticlesByTag(): Single<List<ActualityDto>>
    /**
     * Declares NoNextPageException as well, so a caller paging by region must treat running out of
     * pages as a thrown case, not an empty list.
     */
    @Throws(DataException::class, NoNextPageException::class)
    fun getNextArticlesByRegion(tagId: String): List<ArticleDto>

    /**
     * The first page of the locale stream; getNextArticlesByLocale continues it for the same
     * ReqStation.
     */
    @Throws(CruiserException::class, DataException::class)
    fun getArticlesByLocale(locale: ReqStation, offset: Long): Flow<List<ArticleDto>>

    @Throws(CruiserException::class, DataException::class)
    fun getNextArticlesByLocale(locale: ReqStation): Flow<List<ArticleDto>>

    fun getShowsByIds(ids: List<String>): List<ShowDto>

    /**
     * Both suspending and returning a Flow, so the call must come from a coroutine before the
     * resulting Flow can be collected; failures are wrapped in DtoResult.
     */
    suspend fun getNativePodcasts(): Flow<DtoResult<List<ShowDto>>>

    fun getAllShows(): List<ShowDto>

    /**
     * Paired with the cachePath argument, which the cache side can use as the key given to
     * cacheLatestDiffusion.
     */
    fun getLatestDiffusionsByShowNeqCurrent(radio: ReqStation, showId: String, currentDiffusionId: String, count: Int, cachePath: String):
            Single<List<ActualityDto>>

    fun getReplayDiffusions(stationId: String, showId: String, count: Int, predictedPath: String ): Single<List<ActualityDto>>


    /**
     * A blocking counterpart of getReplayDiffusions that returns DiffusionDto instead of
     * ActualityDto wrapped in a Single.
     */
    @Throws(CruiserException::class, DataException::class)
    fun getReplayDiffusionsNoRx(stationId: String, showId: String, count: Int, predictedPath: String ): List<DiffusionDto>

    fun getShow(showId : String, predictedPath: String): ShowDto

    /**
     * A default declared in an interface applies to every implementation, and an override may not
     * redeclare it, so forceNetwork is false unless the caller passes it.
     */
    fun getArticle(articleId: String, articleLocale: String, forceNetwork: Boolean = false): Single<ArticleDto>

    fun getEvent(articleId: String, articleLocale: String, forceNetwork: Boolean = false): Single<ArticleDto>

    @Throws(DataException::class, CruiserException::class)
    fun getReplayNextDiffusions(diffusionId: String): List<DiffusionDto>

    @Throws(CruiserException::class, DataException::class, NoNextPageException::class)
    fun getNextDiffusionList(): List<ActualityDto>

    @Throws(CruiserException::class, DataException::class)
    fun getDiffusionsByShow(radio: ReqStation, showId: String, offset: Int, cachePath: String):  List<ActualityDto>
    @Throws(CruiserException::class, DataException::class)
    suspend fun getDiffusionsByShows(radio: ReqStation, showIds: List<String>, offset: Int, nbItem: Int): List<ActualityDto>
}

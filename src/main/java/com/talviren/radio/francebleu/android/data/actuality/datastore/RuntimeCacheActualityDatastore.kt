/*
 * Keeps actualities, per-show latest-diffusion lists and shows in three in-memory maps, and
 * answers a few lookups from them. Every other query in the datastore contract reports a
 * DataException. A read succeeds only after the matching cache call has stored an entry for that
 * id. Reactive getters report a miss as an error Single or Observable, while plain and suspend
 * getters throw. Diffusions and articles share one map keyed by id, so each read checks the stored
 * type. Entries are never evicted and stay until another entry with the same id replaces them.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore

import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.android.cruiserapi.publicapi.model.result.list.ActualityList
import com.talviren.radio.francebleu.android.data.actuality.datastore.base.CacheActualityDatastore
import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ShowDto
import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import java.util.Date

class RuntimeCacheActualityDatastore : CacheActualityDatastore {

    /**
     * Holds both DiffusionDto and ArticleDto values keyed by id, so a diffusion and an article
     * with the same id overwrite each other.
     */
    internal val actualityCacheMap: MutableMap<String, ActualityDto> = mutableMapOf()
    /**
     * Latest diffusions per show id; a new list replaces the old one whole.
     */
    internal val latestDiffusionCacheMap: MutableMap<String, List<DiffusionDto>> = mutableMapOf()
    internal val latestShowCacheMap: MutableMap<String, ShowDto> = mutableMapOf()

    /**
     * A later call with the same id replaces the earlier entry, even if that entry is an article.
     */
    override fun cacheDiffusion(diffusionDto: DiffusionDto) {
        actualityCacheMap[diffusionDto.id] = diffusionDto
    }

    /**
     * Stores the diffusions in list order, so for a repeated id the last one wins; an empty list
     * changes nothing.
     */
    override fun cacheDiffusions(diffusions: List<DiffusionDto>) {
        diffusions.forEach { diffusion ->
            cacheDiffusion(diffusion)
        }
    }

    /**
     * Shares actualityCacheMap with diffusions, so this can replace a cached diffusion that has
     * the same id.
     */
    override fun cacheArticle(articleDto: ArticleDto) {
        actualityCacheMap[articleDto.id] = articleDto
    }

    /**
     * Stores the list reference as passed, and getLatestDiffusionsByShowNeqCurrent hands back that
     * same instance.
     */
    override fun cacheLatestDiffusion(showId: String, diffusionList: List<DiffusionDto>) {
        latestDiffusionCacheMap[showId] = diffusionList
    }

    override fun cacheShow(showDto: ShowDto) {
        latestShowCacheMap[showDto.id] = showDto
    }

    /**
     * htmlPreset is not used; an id that holds an article, or no entry at all, ends as an error
     * Single with DataException.
     */
    override fun getDiffusion(diffusionId: String, htmlPreset: String): Single<DiffusionDto> =
        with(actualityCacheMap[diffusionId]) {
            // with makes the nullable lookup result this; null fails the is check and falls to
            // else.
            when (this) {
                is DiffusionDto -> {
                    Single.just(this)
                }
                else -> {
                    Single.error(DataException())
                }
            }
        }

    // Ids that are not cached as diffusions are skipped
    override fun getDiffusions(diffusionIds: List<String>): List<DiffusionDto> =
        diffusionIds.mapNotNull { diffusionId ->
            actualityCacheMap[diffusionId] as? DiffusionDto
        }

    /**
     * htmlPreset and reCache are not used; for example, a diffusion stored under articleId still
     * gives an error.
     */
    override fun getArticle(articleId: String, htmlPreset: String, reCache: Boolean): Single<ArticleDto> =
        with(actualityCacheMap[articleId]) {
            when (this) {
                is ArticleDto -> {
                    Single.just(this)
                }
                else -> {
                    Single.error(DataException())
                }
            }
        }

    /**
     * Reads the same map as getArticle, so an event is found only if it was stored through
     * cacheArticle.
     */
    override fun getEvent(id: String, htmlPreset: String, reCache: Boolean): Single<ArticleDto> =
        with(actualityCacheMap[id]) {
            when (this) {
                is ArticleDto -> {
                    Single.just(this)
                }
                else -> {
                    Single.error(DataException())
                }
            }
        }

    /**
     * Live lists are never cached, so the miss is emitted through the Observable rather than
     * thrown.
     */
    override fun getLiveActualities(
        stationId: String,
        radioCodeFm: Int,
        bodyHtmlPreset: String
    ): Observable<List<ActualityDto>> {
        return Observable.error(DataException())
    }

    override fun getLiveLocalActualities(
        stationId: String,
        radioCodeFm: Int,
        bodyHtmlPreset: String
    ): Observable<List<ActualityDto>> {
        return Observable.error(DataException())
    }

    override fun getLiveNextActualities(): Single<List<ActualityDto>> {
        return Single.error(DataException())
    }

    /**
     * Returns an error Single, while the NoRx and plain variants below throw, so callers must
     * handle both styles.
     */
    override fun getReplayDiffusions(
        stationId: String,
        context: String?,
        offset: Int,
        bodyHtmlPreset: String
    ): Single<List<ActualityDto>> {
        return Single.error(DataException())
    }

    @Throws(DataException::class)
    override fun getReplayDiffusionsNoRx(
        stationId: String,
        context: String?,
        offset: Int,
        bodyHtmlPreset: String
    ): List<DiffusionDto> {
        throw DataException("Cache is not handled for feature getReplayDiffusionsWithFlow")
    }

    @Throws(DataException::class)
    override fun getReplayNextDiffusions(context: String?): List<DiffusionDto> {
        throw DataException("Cache is not handled for feature getReplayNextDiffusions")
    }

    /**
     * Throws as soon as it is called; the dates and context are never read.
     */
    @Throws(DataException::class)
    override fun getGridProgram(
        stationId: String,
        startDate: Date,
        endDate: Date,
        bodyHtmlPreset: String,
        context: String?
    ): List<StepDto> {
        throw DataException("Cache is not handled for feature getGridProgram")
    }

    override fun getGridProgramNext(context: String?): List<StepDto> {
        throw DataException("Cache is not handled for feature getGridProgramNext")
    }

    override fun getLocalActualities(
        stationId: String,
        postalCode: Int,
        bodyHtmlPreset: String
    ): Single<List<ActualityDto>> {
        return Single.error(DataException())
    }

    override fun getLocalNextActualities(): Single<List<ActualityDto>> {
        return Single.error(DataException())
    }

    @Throws(DataException::class)
    override fun getNextDiffusionList(): List<ActualityDto> {
        throw DataException()
    }

    /**
     * Station, uuidNeq and offset take no part; the result is exactly the list last stored by
     * cacheLatestDiffusion for showId.
     */
    override fun getLatestDiffusionsByShowNeqCurrent(
        station: ReqStation,
        showId: String,
        uuidNeq: String,
        offset: Int,
        bodyHtmlPreset: String
    ): Single<List<ActualityDto>> {
        // Example: after cacheLatestDiffusion("s1", list), this emits list for "s1", and any other
        // show id reaches the error branch. List covariance lets a List<DiffusionDto> fill the
        // List<ActualityDto> slot.
        return latestDiffusionCacheMap[showId]?.let { showList ->
            Single.just(showList)
        } ?: Single.error(DataException())
    }

    @Throws(DataException::class)
    override fun getShow(showId: String, bodyHtmlPreset: String): ShowDto {
        // A missing show throws rather than returning null.
        return latestShowCacheMap[showId] ?: throw DataException()
    }

    /**
     * Does not read latestDiffusionCacheMap, even for a show id it holds.
     */
    @Throws(DataException::class)
    override fun getDiffusionsByShow(
        station: ReqStation,
        showId: String,
        offset: Int,
        bodyHtmlPreset: String
    ): List<ActualityDto> {
        throw DataException()
    }

    /**
     * Throws from the suspend call itself, so the coroutine caller receives it as an ordinary
     * exception.
     */
    @Throws(DataException::class)
    override suspend fun getDiffusionsByShows(
        station: ReqStation?,
        showIds: List<String>?,
        dateStart: Int,
        dateEnd: Int
    ): List<ActualityDto> {
        throw DataException("Cache is not handled for feature getDiffusionsByShows")
    }

    /**
     * Tag queries are never cached; this and getNextArticlesByTag always emit an error Single.
     */
    override fun getArticlesByTag(
        tagId: String,
        maxPerTheme: Long,
        station: ReqStation,
        fallbackStation: ReqStation,
        radioCodeFollow: Int
    ): Single<List<ActualityDto>> {
        return Single.error(DataException())
    }

    override fun getNextArticlesByTag(): Single<List<ActualityDto>> {
        return Single.error(DataException())
    }

    /**
     * Throws even when latestShowCacheMap holds shows.
     */
    override fun getAllShows(): List<ShowDto> {
        throw DataException()
    }

    /**
     * Does not look in latestShowCacheMap, even for ids cached through cacheShow.
     */
    override fun getShowsByIds(showsIds: List<String>): List<ShowDto> {
        throw DataException("Cache is not handled for feature getShowsByIds")
    }

    /**
     * Region article lists are never cached, so this and the next-page variant throw on every
     * call.
     */
    @Throws(DataException::class)
    override fun getArticlesByRegion(regionKey: String, timeBetweenCalls: Long): List<ArticleDto> {
        throw DataException("Cache is not handled for feature getArticlesByRegion")
    }

    @Throws(DataException::class)
    override fun getNextArticlesByRegion(regionKey: String): List<ArticleDto> {
        throw DataException("Cache is not handled for feature getNextArticlesByRegion")
    }

    /**
     * Throws before any Flow exists, so callers must catch around the call itself, not with a Flow
     * catch operator.
     */
    @Throws(DataException::class)
    override fun getArticlesByLocale(
        reqStation: ReqStation,
        maxPerTheme: Long
    ): Flow<List<ArticleDto>> {
        throw DataException("Cache is not handled for feature getArticleByLocale")
    }

    @Throws(DataException::class)
    override fun getNextArticlesByLocale(reqStation: ReqStation): Flow<List<ArticleDto>> {
        throw DataException("Cache is not handled for feature getArticleByLocale")
    }

    /**
     * Uuid lookups are not cached, so any uuid gives an error Single.
     */
    override fun getDataByUuid(context: String?, uuid: String): Single<ActualityList> {
        return Single.error(DataException())
    }

    /**
     * The combined article and diffusion feed is never cached, so every call gives an error
     * Single, and the next page below throws.
     */
    override fun getBleuArticlesAndDiffusions(
        maxPerTheme: Long,
        radioCodeFollow: Int,
        station: ReqStation,
        fallbackStation: ReqStation,
        relationshipId: String,
        bodyHtmlPreset: String
    ): Single<List<ActualityDto>> {
        return Single.error(DataException())
    }

    @Throws(DataException::class)
    override fun getNextBleuArticlesAndDiffusions(): List<ActualityDto> {
        throw DataException()
    }

    /**
     * Although the return type is a Flow of DtoResult, the miss is thrown from the call and never
     * emitted as a result.
     */
    override suspend fun getNativePodcasts(): Flow<DtoResult<List<ShowDto>>> {
        throw DataException("Cache is not handled for feature getNativePodcasts")
    }
}

/*
 * Serves the domain's news, diffusion, article, show and programme-grid requests by reading the
 * cache datastore first and falling back to the remote datastore when the cache read fails. The Rx
 * methods chain the cache source with onErrorResumeNext, and several write remote results back
 * into both the actuality cache and the embed cache. The synchronous methods use try/catch for the
 * same fallback or go straight to the remote datastore. The two private consumer classes hold the
 * write-back logic shared by the list methods, copying each item's audio and image embeds into the
 * embed cache.
 */
package com.talviren.radio.francebleu.android.data.actuality

import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.android.cruiserapi.publicapi.model.result.list.ActualityList
import com.talviren.radio.francebleu.android.data.actuality.datastore.base.ActualityDatastore
import com.talviren.radio.francebleu.android.data.actuality.datastore.base.CacheActualityDatastore
import com.talviren.radio.francebleu.android.data.embed.datastore.base.CacheEmbedDatastore
import com.talviren.radio.francebleu.android.domain.actuality.ActualityRepository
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
import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

/**
 * Holds no mutable state of its own; all caching lives in the two cache datastores it is given.
 */
class ActualityRepositoryImpl(
    private val actualityDatastore: ActualityDatastore,
    private val cacheActualityDatastore: CacheActualityDatastore,
    private val cacheEmbedDatastore: CacheEmbedDatastore
) : ActualityRepository {

    /**
     * The doOnSuccess sits after the fallback, so the diffusion and its embeds are written to the
     * cache on a cache hit as well as on a remote load.
     */
    override fun getDiffusion(diffusionId: String, htmlPreset: String): Single<DiffusionDto> {
        return cacheActualityDatastore.getDiffusion(diffusionId, htmlPreset)
            .onErrorResumeNext {
                // The lambda form builds the remote Single only once the cache Single has failed.
                actualityDatastore.getDiffusion(diffusionId, htmlPreset)
            }
            .doOnSuccess { diffusionDto ->
                with(cacheActualityDatastore) { cacheDiffusion(diffusionDto) }
                with(cacheEmbedDatastore) {
                    // A null embed list is skipped through the safe call, so a diffusion without
                    // embeds caches only itself.
                    diffusionDto.audioEmbeds?.forEach { cacheEmbedAudio(it) }
                    diffusionDto.imageEmbeds?.forEach { cacheEmbedImage(it) }
                }
            }
    }

    /**
     * Runs synchronously and returns diffusions in the order of the requested ids, taking each one
     * from the cache when present and from the remote datastore otherwise.
     */
    override fun getDiffusions(diffusionIds: List<String>): List<DiffusionDto> {
        val cachedDto = cacheActualityDatastore.getDiffusions(diffusionIds)

        // When the cache returned as many items as were requested, its list is returned as is, in
        // the cache's order, and no remote call is made.
        if (cachedDto.size == diffusionIds.size) {
            return cachedDto
        }

        // Copies the requested ids and removes each cached id; for example, requesting [a, b, c]
        // with a and c cached leaves [b] to fetch.
        val idsMissingInCache = ArrayList<String>().apply {
            addAll(diffusionIds)
            // remove drops only the first matching occurrence, so a duplicated requested id still
            // appears in the missing list once per extra copy.
            cachedDto.forEach { dto -> remove(dto.id) }
        }

        // Only DataException is turned into an empty remote result; any other exception from the
        // remote datastore propagates to the caller.
        val externalDtos = try {
            actualityDatastore.getDiffusions(idsMissingInCache)
        } catch (e: DataException) {
            Timber.tag(LOG_TAG).w("Impossible to get external diffusions")
            listOf()
        }

        val resultList = ArrayList<DiffusionDto>()

        // Rebuilds the list in request order; an id found in neither source is dropped, so the
        // result can be shorter than diffusionIds, and the remote results are not written to the
        // cache here.
        diffusionIds.forEach { id ->
            val dto = cachedDto.firstOrNull { it.id == id } ?: externalDtos.firstOrNull { it.id == id }
            dto?.let { resultList.add(it) }
        }

        return resultList
    }

    /**
     * Unlike getDiffusion, the write-back is attached only to the remote Single, so a cache hit is
     * returned without being cached again.
     */
    override fun getArticle(articleId: String, htmlPreset: String, isRich: Boolean): Single<ArticleDto> {
        // Passing a Single instead of a lambda calls actualityDatastore.getArticle when getArticle
        // itself runs, but that Single is subscribed only if the cache read fails.
        return cacheActualityDatastore.getArticle(articleId, htmlPreset).onErrorResumeNext(
            actualityDatastore.getArticle(articleId, htmlPreset, isRich).doOnSuccess { article ->
                with(cacheActualityDatastore) { cacheArticle(article) }
                with(cacheEmbedDatastore) {
                    article.audioEmbeds?.forEach { cacheEmbedAudio(it) }
                    article.imageEmbeds?.forEach { cacheEmbedImage(it) }
                }
            }
        )
    }

    /**
     * Events are stored through cacheArticle, so they share the article cache; as in getArticle,
     * the remote Single is created up front and subscribed only on a cache error.
     */
    override fun getEvent(id: String, htmlPreset: String, isRich: Boolean): Single<ArticleDto> {
        return cacheActualityDatastore.getEvent(id, htmlPreset).onErrorResumeNext(
            actualityDatastore.getEvent(id, htmlPreset, isRich).doOnSuccess { event ->
                with(cacheActualityDatastore) { cacheArticle(event) }
                with(cacheEmbedDatastore) {
                    event.audioEmbeds?.forEach { cacheEmbedAudio(it) }
                    event.imageEmbeds?.forEach { cacheEmbedImage(it) }
                }
            }
        )
    }

    /**
     * Goes straight to the remote datastore; the doOnSuccess does nothing, so this result is never
     * cached.
     */
    override fun getDataByUuid(stationId: String?, uuid: String): Single<ActualityList> {
        return actualityDatastore.getDataByUuid(stationId, uuid).doOnSuccess { /* Nothing */ }
    }

    /**
     * Each list the remote Observable emits is cached item by item through ActualityCacheConsumer,
     * while lists emitted from the cache are passed through unchanged.
     */
    override fun getLiveActualities(stationId: String, currentTimeMilliseconds: Int, htmlPreset: String): Observable<List<ActualityDto>> {
        return cacheActualityDatastore
            .getLiveActualities(stationId, currentTimeMilliseconds, htmlPreset)
            .onErrorResumeNext(
                actualityDatastore
                    .getLiveActualities(stationId, currentTimeMilliseconds, htmlPreset)
                    .doOnNext(ActualityCacheConsumer(cacheActualityDatastore, cacheEmbedDatastore))
            )
    }

    override fun getLiveLocalActualities(
        stationId: String,
        limit: Int,
        htmlPreset: String
    ): Observable<List<ActualityDto>> {
        return cacheActualityDatastore
            .getLiveLocalActualities(stationId, limit, htmlPreset)
            .onErrorResumeNext(
                actualityDatastore
                    .getLiveLocalActualities(stationId, limit, htmlPreset)
                    .doOnNext(ActualityCacheConsumer(cacheActualityDatastore, cacheEmbedDatastore))
            )
    }

    /**
     * The continuation page follows the same cache-first rule, so whichever page state the cache
     * datastore keeps decides whether the remote datastore is asked.
     */
    override fun getLiveNextActualities(): Single<List<ActualityDto>> {
        return cacheActualityDatastore
            .getLiveNextActualities()
            .onErrorResumeNext(
                actualityDatastore
                    .getLiveNextActualities()
                    .doOnSuccess(ActualityCacheConsumer(cacheActualityDatastore, cacheEmbedDatastore))
            )
    }

    override fun getReplayActualities(
        stationId: String,
        startDate: String?,
        currentTimeMilliseconds: Int,
        htmlPreset: String
    ): Single<List<ActualityDto>> {
        // Delegates to the datastores' replay diffusion queries; only a list loaded remotely is
        // written back to the cache.
        return cacheActualityDatastore
            .getReplayDiffusions(stationId, startDate, currentTimeMilliseconds, htmlPreset)
            .onErrorResumeNext(
                actualityDatastore
                    .getReplayDiffusions(stationId, startDate, currentTimeMilliseconds, htmlPreset)
                    .doOnSuccess(ActualityCacheConsumer(cacheActualityDatastore, cacheEmbedDatastore))
            )
    }

    @Throws(CruiserException::class, DataException::class)
    override fun getReplayActualitiesNoRx(
        stationId: String,
        startDate: String?,
        limit: Int,
        htmlPreset: String
    ): List<DiffusionDto> {
        // Bypasses the cache completely, and exceptions from the remote datastore reach the
        // caller.
        return actualityDatastore.getReplayDiffusionsNoRx(stationId, startDate, limit, htmlPreset)
    }

    @Throws(CruiserException::class, DataException::class)
    override fun getReplayNextActualities(endDate: String?): List<DiffusionDto> {
        return actualityDatastore.getReplayNextDiffusions(endDate)
    }

    @Throws(CruiserException::class, DataException::class)
    override fun getDiffusionsByShow(
        station: ReqStation,
        showId: String,
        limit: Int,
        bodyHtmlPreset: String
    ): List<DiffusionDto> {
        // filterIsInstance silently drops any item that is not a DiffusionDto, so the result can
        // be shorter than what the datastore returned.
        return actualityDatastore.getDiffusionsByShow(station, showId, limit, bodyHtmlPreset).filterIsInstance<DiffusionDto>()
    }

    @Throws(CruiserException::class, DataException::class)
    override suspend fun getDiffusionsByShows(
        station: ReqStation?,
        showIds: List<String>?,
        limit: Int,
        bodyHtmlPreset: Int
    ): List<DiffusionDto> {
        // Unlike getDiffusionsByShow, each item is cast; an item that is not a DiffusionDto ends
        // the call with a ClassCastException instead of being skipped.
        return actualityDatastore.getDiffusionsByShows(station, showIds, limit, bodyHtmlPreset)
            .map { it as DiffusionDto }
    }

    @Throws(CruiserException::class, DataException::class, NoNextPageException::class)
    override fun getNextDiffusionList(): List<DiffusionDto> {
        // Uses the same cast as getDiffusionsByShows; NoNextPageException from the datastore
        // propagates to the caller, who uses it to stop paging.
        return actualityDatastore.getNextDiffusionList().map { it as DiffusionDto }
    }

    override fun getLatestDiffusionByShow(
        station: ReqStation,
        showId: String,
        uuidNeq: String,
        limit: Int,
        bodyHtmlPreset: String
    ): Single<List<DiffusionDto>> {
        // Returns up to limit recent diffusions of the show, passing uuidNeq through to both
        // datastores to leave out the current item, with the remote query built only after the
        // cache fails.
        return cacheActualityDatastore
            .getLatestDiffusionsByShowNeqCurrent(
                station,
                showId,
                uuidNeq,
                limit,
                bodyHtmlPreset
            )
            .onErrorResumeNext {
                actualityDatastore
                    .getLatestDiffusionsByShowNeqCurrent(
                        station,
                        showId,
                        uuidNeq,
                        limit,
                        bodyHtmlPreset
                    )
            }
            .map { it.map { diffusionDto -> diffusionDto as DiffusionDto } }
            .doOnSuccess { diffusionList ->
                LatestActualityCacheConsumer(cacheActualityDatastore, cacheEmbedDatastore).accept(diffusionList, showId)
            }
    }

    @Throws(DataException::class)
    override fun getProgramGridActualities(
        stationId: String,
        startDate: Date,
        endDate: Date,
        htmlPreset: String,
        selectedStationId: String?
    ): List<StepDto> {
        // Always remote, with no write-back to the cache.
        return actualityDatastore.getGridProgram(stationId, startDate, endDate, htmlPreset, selectedStationId)
    }

    override fun getProgramGridNextActualities(selectedStationId: String?): List<StepDto> {
        // Only DataException triggers the remote fallback; any other cache exception propagates,
        // and the remote result is not cached.
        return try {
            cacheActualityDatastore.getGridProgramNext(selectedStationId)
        } catch (exception: DataException) {
            actualityDatastore.getGridProgramNext(selectedStationId)
        }
    }

    override fun getLocalActualities(
        stationId: String,
        limit: Int,
        htmlPreset: String
    ): Single<List<ActualityDto>> {
        // Follows the cache-first pattern of getLiveActualities, caching each remotely loaded item
        // and its embeds.
        return cacheActualityDatastore
            .getLocalActualities(stationId, limit, htmlPreset)
            .onErrorResumeNext(
                actualityDatastore
                    .getLocalActualities(stationId, limit, htmlPreset)
                    .doOnSuccess(ActualityCacheConsumer(cacheActualityDatastore, cacheEmbedDatastore))
            )
    }

    override fun getLocalNextActualities(): Single<List<ActualityDto>> {
        return cacheActualityDatastore
            .getLocalNextActualities()
            .onErrorResumeNext(
                actualityDatastore
                    .getLocalNextActualities()
                    .doOnSuccess(ActualityCacheConsumer(cacheActualityDatastore, cacheEmbedDatastore))
            )
    }

    override fun getShowById(showId: String, bodyHtmlPreset: String): ShowDto? {
        return try {
            // The show read from the cache is written back to the cache at once; any exception
            // thrown by the read or by that write sends the call to the remote datastore.
            val cachedShow = cacheActualityDatastore.getShow(showId, bodyHtmlPreset)
            cacheActualityDatastore.cacheShow(cachedShow)
            cachedShow
        } catch (exception: Exception) {
            // A show loaded remotely is returned without being cached.
            actualityDatastore.getShow(showId, bodyHtmlPreset)
        }
    }

    override fun getAllShows(): List<ShowDto> {
        // Both show lists come straight from the remote datastore, with no caching.
        return actualityDatastore.getAllShows()
    }

    override fun getShowsByIds(showsIds: List<String>): List<ShowDto> {
        return actualityDatastore.getShowsByIds(showsIds)
    }

    override fun getArticlesByTag(
        tagId: String,
        fields: Long,
        station: ReqStation,
        fallbackStation: ReqStation,
        limit: Int
    ): Single<List<ActualityDto>> {
        // Remote results from the tag query are not written back, so only whatever the cache
        // datastore stores on its own is reused later.
        return cacheActualityDatastore
            .getArticlesByTag(
                tagId,
                fields,
                station,
                fallbackStation,
                limit
            )
            .onErrorResumeNext {
                actualityDatastore.getArticlesByTag(
                    tagId,
                    fields,
                    station,
                    fallbackStation,
                    limit
                )
            }
    }

    override fun getNextArticlesByTag(): Single<List<ActualityDto>> {
        return cacheActualityDatastore.getNextArticlesByTag().onErrorResumeNext {
            actualityDatastore.getNextArticlesByTag()
        }
    }

    @Throws(DataException::class)
    override fun getArticlesByRegion(
        regionKey: String,
        fields: Long
    ): List<ArticleDto> {
        // Region and locale queries skip the cache entirely; the Flow variants return the remote
        // datastore's Flow unchanged.
        return actualityDatastore.getArticlesByRegion(regionKey, fields)
    }

    @Throws(DataException::class, NoNextPageException::class)
    override fun getNextArticlesByRegion(regionKey: String): List<ArticleDto> {
        return actualityDatastore.getNextArticlesByRegion(regionKey)
    }

    @Throws(CruiserException::class, DataException::class)
    override fun getArticlesByLocale(reqStation: ReqStation, fields: Long): Flow<List<ArticleDto>> {
        return actualityDatastore.getArticlesByLocale(reqStation, fields)
    }

    @Throws(CruiserException::class, DataException::class)
    override fun getNextArticlesByLocale(reqStation: ReqStation): Flow<List<ArticleDto>> {
        return actualityDatastore.getNextArticlesByLocale(reqStation)
    }

    override fun getBleuArticlesAndDiffusions(
        fields: Long,
        limit: Int,
        station: ReqStation,
        fallbackStation: ReqStation,
        relationshipId: String,
        bodyHtmlPreset: String
    ): Single<List<ActualityDto>> {
        // Cache-first with a lazy remote fallback; no write-back is attached here.
        return cacheActualityDatastore
            .getBleuArticlesAndDiffusions(
                fields,
                limit,
                station,
                fallbackStation,
                relationshipId,
                bodyHtmlPreset
            )
            .onErrorResumeNext {
                actualityDatastore.getBleuArticlesAndDiffusions(
                    fields,
                    limit,
                    station,
                    fallbackStation,
                    relationshipId,
                    bodyHtmlPreset
                )
            }
    }

    @Throws(DataException::class)
    override fun getNextBleuArticlesAndDiffusions(): List<ActualityDto> {
        return try {
            // Any Exception from the cache, not only DataException, sends the call to the remote
            // datastore, whose own DataException then reaches the caller.
            cacheActualityDatastore.getNextBleuArticlesAndDiffusions()
        } catch (exception: Exception) {
            actualityDatastore.getNextBleuArticlesAndDiffusions()
        }
    }

    override suspend fun getNativePodcasts(): Flow<DtoResult<List<ShowDto>>> = actualityDatastore.getNativePodcasts()

    /**
     * Shared write-back for the list methods: caches diffusions as diffusions and articles as
     * articles, each with its embeds.
     */
    private class ActualityCacheConsumer(
        private val cacheActualityDatastore: CacheActualityDatastore,
        private val cacheEmbedDatastore: CacheEmbedDatastore
    ) : Consumer<List<ActualityDto>> {

        override fun accept(actualities: List<ActualityDto>) {
            for (actuality in actualities) {
                // The diffusion check runs first and ends with continue, so an item that matches
                // it is never also stored through cacheArticle.
                if (actuality is DiffusionDto) {
                    cacheActualityDatastore.cacheDiffusion(actuality)
                    actuality.audioEmbeds?.forEach { cacheEmbedDatastore.cacheEmbedAudio(it) }
                    actuality.imageEmbeds?.forEach { cacheEmbedDatastore.cacheEmbedImage(it) }
                    continue
                }
                // Items that are neither diffusions nor articles are skipped without being cached.
                if (actuality is ArticleDto) {
                    cacheActualityDatastore.cacheArticle(actuality)
                    actuality.audioEmbeds?.forEach { cacheEmbedDatastore.cacheEmbedAudio(it) }
                    actuality.imageEmbeds?.forEach { cacheEmbedDatastore.cacheEmbedImage(it) }
                }
            }
        }
    }

    /**
     * Caches a show's latest diffusions as one list keyed by show id, then stores every
     * diffusion's embeds.
     */
    private class LatestActualityCacheConsumer(
        private val cacheActualityDatastore: CacheActualityDatastore,
        private val cacheEmbedDatastore: CacheEmbedDatastore
    ) : Consumer<List<DiffusionDto>> {

        /**
         * The Consumer entry point has no show id, so it files the list under the fixed key
         * UNKNOWN; the repository calls the two-argument form instead.
         */
        override fun accept(diffusionList: List<DiffusionDto>) {
            accept(diffusionList, "UNKNOWN")
        }

        fun accept(diffusionList: List<DiffusionDto>, showId: String) {
            cacheActualityDatastore.cacheLatestDiffusion(
                showId,
                diffusionList
            )
            // The embed loop runs after the list has been stored, and a diffusion with null embed
            // lists adds nothing to the embed cache.
            for (diffusionDto in diffusionList) {
                with(cacheEmbedDatastore) {
                    diffusionDto.audioEmbeds?.forEach { cacheEmbedAudio(it) }
                    diffusionDto.imageEmbeds?.forEach { cacheEmbedImage(it) }
                }
            }
        }
    }

    companion object {
        /**
         * Tag for the warning logged when getDiffusions cannot reach the remote datastore.
         */
        private const val LOG_TAG = "ActualityDataRepository"
    }
}

/*
 * Fetches news, diffusions, shows and programme steps from the Cruiser API and maps the responses
 * into domain DTOs with CruiserActualityMapper, returned as Rx Single/Observable, Flow or plain
 * lists. Two pieces of mutable state are shared by all methods. nextLinks keeps the pagination
 * link from each first-page call under a category key, and each matching "next" call reads and
 * replaces it. currentStationId is set by several station-specific loaders and is read when
 * mapping later results. A first-page call therefore has to run before its "next" counterpart,
 * otherwise that call fails or returns an empty list.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore

import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.common.exception.CruiserNetworkException
import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.android.cruiserapi.publicapi.model.request.QueryFields
import com.talviren.android.cruiserapi.publicapi.model.request.ReqInclude
import com.talviren.android.cruiserapi.publicapi.model.request.ReqSort
import com.talviren.android.cruiserapi.publicapi.model.result.list.AbstractResultList
import com.talviren.android.cruiserapi.publicapi.model.result.list.ActualityList
import com.talviren.radio.francebleu.android.data.access.webservice.Cruiser
import com.talviren.radio.francebleu.android.data.actuality.datastore.base.ActualityDatastore
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserActualityMapper
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.toShowDto
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.toShowDtoList
import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ShowDto
import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.exception.NoNextPageException
import com.talviren.radio.francebleu.android.domain.utils.DtoResult

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * The mapper is public so that ArticlesMapCollector can map results through this instance.
 */
class CruiserActualityDatastore constructor(
    private val cruiser: Cruiser,
    val cruiserActualityMapper: CruiserActualityMapper
) : ActualityDatastore {
    /**
     * Keys are ActualityType names, station ids, show ids, tag ids or region keys; the null key is
     * allowed. A stored null and a missing entry are treated the same by every reader: there is no
     * further page.
     */
    private val nextLinks = mutableMapOf<String?, String?>() // Cruiser is giving us next page links, so we keep them here

    /**
     * Only the toString() names of these constants are used, as nextLinks keys for the flows that
     * have no caller-supplied key.
     */
    enum class ActualityType {
        LIVE, LOCAL, TAG, SHOW
    }

    companion object {
        /** Fields requested from Cruiser for diffusions.
         */
        private const val FIELD_DIFFUSION_TITLE = "title"
        private const val FIELD_DIFFUSION_START_TIME = "startTime"
        private const val FIELD_DIFFUSION_CREATED_TIME = "createdTime"
        private const val FIELD_DIFFUSION_MAIN_IMAGE = "mainImage"
        private const val FIELD_DIFFUSION_STANDFIRST = "standfirst"
        /**
         * Limits the Diffusion fields returned by getDiffusionsByShows to the five listed above,
         * which keeps the payload small.
         */
        val QUERY_FIELDS_FOR_DIFFUSIONS = QueryFields.get().add(
            Diffusion::class.java,
            FIELD_DIFFUSION_TITLE,
            FIELD_DIFFUSION_START_TIME,
            FIELD_DIFFUSION_CREATED_TIME,
            FIELD_DIFFUSION_MAIN_IMAGE,
            FIELD_DIFFUSION_STANDFIRST
        )
        /**
         * Computed once when the companion object is initialised and shared by all instances. Year
         * and month are set to 0, and HOUR (the 12-hour field), minute and second are set to 0.
         * Day of month, AM/PM and milliseconds keep the values from initialisation time.
         * getDiffusionsByShows passes it as the startTime bound.
         */
        val startTime = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris")).apply {
            set(Calendar.YEAR, 0)
            set(Calendar.MONTH, 0)
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        private const val LOG_TAG = "CruiserActualityDS"
    }

    /**
     * Public and mutable: set by getLiveLocalActualities, the replay and grid loaders,
     * getLocalActualities and the by-show loaders. It is read by the mappers, by getDataByUuid
     * when no station is given, by getAllShows and by ArticlesMapCollector. Its value at any
     * moment depends on which of these ran last.
     */
    var currentStationId: String? = null

    override fun getDiffusion(diffusionId: String, htmlPreset: String): Single<DiffusionDto> {
        // The request runs on each subscription, on the subscribing thread. Any exception,
        // including a mapper failure, is delivered through onError instead of being thrown.
        return Single.create<DiffusionDto> { emitter ->
            try {
                cruiser.api.getDiffusion(
                    id = diffusionId,
                    htmlPreset = htmlPreset,
                    ReqInclude.MANIFESTATION,
                    ReqInclude.AUTHOR,
                    ReqInclude.THEME,
                    ReqInclude.SUBTHEME,
                    ReqInclude.SHOW,
                    ReqInclude.STATION
                )
                    .also {
                        emitter.onSuccess(cruiserActualityMapper.transform(it))
                    }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    override fun getDiffusions(diffusionIds: List<String>): List<DiffusionDto> {
        // Only CruiserException is logged and rewrapped as DataException; other exceptions
        // propagate unchanged to the caller.
        return try {
            cruiser.api.getDiffusionsByIds(
                ids = diffusionIds,
                QueryFields.get(),
                ReqInclude.MANIFESTATION,
                ReqInclude.AUTHOR,
                ReqInclude.THEME,
                ReqInclude.SUBTHEME,
                ReqInclude.SHOW,
                ReqInclude.STATION
            ).let {
                cruiserActualityMapper.transform(it)
            }
        } catch (e: CruiserException) {
            Timber.tag(LOG_TAG).w(e, "Error when getting diffusions by ids from cruiser.")
            throw DataException(e)
        }
    }

    @Throws(CruiserException::class)
    override fun getArticlesByLocale(
        reqStation: ReqStation,
        limit: Long
    ): Flow<List<ArticleDto>> =
        getArticlesFlow {
            // flowOf takes an already computed value, and getArticlesFlow invokes this block
            // immediately. So the network request runs when getArticlesByLocale is called, and its
            // errors are thrown from that call. The next-link update in onEach runs only when the
            // flow is collected, under the station id as key.
            flowOf(
                it.api.getArticlesByLocale(
                    limit,
                    ReqSort.MANUAL_UPDATE_DESC,
                    stationIds = listOf(reqStation.id),
                    ReqInclude.THEME,
                    ReqInclude.SUBTHEME,
                    ReqInclude.AUTHOR,
                    ReqInclude.TAG
                )
            ).onEach { list ->
                updateNextLink(list.linksNext, reqStation.id)
            }
        }

    @Throws(CruiserException::class, DataException::class)
    override fun getNextArticlesByLocale(reqStation: ReqStation): Flow<List<ArticleDto>> =
        getArticlesFlow {
            // The link is looked up when the method is called, so a missing first page throws
            // DataException synchronously instead of inside the flow.
            val nextLink = nextLinks[reqStation.id] ?: throw DataException()
            flowOf(it.api.getActualitiesByLink(nextLink))
                .onEach { list ->
                    updateNextLink(list.linksNext, reqStation.id)
                }
        }

    /**
     * Builds the pipeline: raw result list, then ArticlesMapFlow to map it to actualities with
     * currentStationId, then ArticlesFilterFlow to keep only ArticleDto items.
     */
    private fun getArticlesFlow(block: (Cruiser) -> Flow<AbstractResultList<Actuality>>) =
        ArticlesFilterFlow(upstream = ArticlesMapFlow(block(cruiser), this))

    override fun getArticle(
        articleId: String,
        htmlPreset: String,
        relatedArticle: Boolean
    ): Single<ArticleDto> {
        return Single.create<ArticleDto>(SingleOnSubscribe { emitter ->
            try {
                cruiser.api.getActuality(
                    id = articleId,
                    htmlPreset,
                    ReqInclude.AUTHOR,
                    ReqInclude.THEME,
                    ReqInclude.SUBTHEME,
                    ReqInclude.TAG
                ).also { actuality ->
                    emitter.onSuccess(cruiserActualityMapper.transform(actuality, currentStationId, relatedArticle))
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        })
    }

    override fun getEvent(id: String, htmlPreset: String, fromLocal: Boolean): Single<ArticleDto> {
        return Single.create<ArticleDto>(SingleOnSubscribe { emitter: SingleEmitter<ArticleDto> ->
            try {
                cruiser.api.getEvent(
                    id = id,
                    htmlPreset = htmlPreset,
                    ReqInclude.AUTHOR,
                    ReqInclude.THEME,
                    ReqInclude.SUBTHEME,
                    ReqInclude.TAG
                ).also { event ->
                    emitter.onSuccess(cruiserActualityMapper.transform(event, currentStationId))
                }
            } catch (exc: Exception) {
                emitter.onError(exc)
            }
        })
    }

    override fun getDataByUuid(stationId: String?, uuid: String): Single<ActualityList> {
        return Single.create<ActualityList>(SingleOnSubscribe { emitter: SingleEmitter<ActualityList> ->
            try {
                cruiser.api.getDataByUuid(
                    station = ReqStation.valueFromId(stationId ?: currentStationId),
                    uuid = uuid
                ).also {
                    // The unchecked cast throws ClassCastException for any other result-list type;
                    // the catch below turns that into onError.
                    emitter.onSuccess(it as ActualityList)
                }
            } catch (exc: Exception) {
                emitter.onError(exc)
            }
        })
    }

    override fun getLiveActualities(
        id: String,
        limit: Int,
        bodyHtmlPreset: String
    ): Observable<List<ActualityDto>> {
        // Emits one list per subscription. Unlike most live loaders it leaves currentStationId
        // unchanged, so mapping uses whatever station an earlier call set.
        return Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<List<ActualityDto>> ->
            try {
                cruiser.api.getBleuHomeLive(
                    ReqStation.valueFromId(id),
                    limit,
                    bodyHtmlPreset,
                    true,
                    ReqInclude.MANIFESTATION,
                    ReqInclude.AUTHOR,
                    ReqInclude.SHOW,
                    ReqInclude.THEME,
                    ReqInclude.SUBTHEME,
                    ReqInclude.TAG,
                    ReqInclude.STATION
                ).also {
                    // Stored under LIVE, which getLiveNextActualities reads.
                    nextLinks[ActualityType.LIVE.toString()] = it.linksNext

                    emitter.onNext(cruiserActualityMapper.transform(it, currentStationId))
                }
            } catch (exc: Exception) {
                emitter.onError(exc)
            }
        })
    }

    override fun getLiveLocalActualities(
        id: String,
        limit: Int,
        bodyHtmlPreset: String
    ): Observable<List<ActualityDto>> {
        return Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<List<ActualityDto>> ->
            try {
                // This loader records no next link, so it has no paired "next" call.
                cruiser.api.getActualitiesByStation(
                    ReqStation.valueFromId(id),
                    limit,
                    bodyHtmlPreset,
                    ReqSort.START_TIME_DESC,
                    ReqInclude.AUTHOR,
                    ReqInclude.THEME,
                    ReqInclude.SUBTHEME,
                    ReqInclude.STATION
                ).also {
                    // Set only after a successful response, before mapping uses it on the next
                    // line.
                    currentStationId = id

                    emitter.onNext(cruiserActualityMapper.transform(it, id))
                }
            } catch (exc: Exception) {
                emitter.onError(exc)
            }
        })
    }

    override fun getLiveNextActualities(): Single<List<ActualityDto>> {
        return getNextActualitiesRx(ActualityType.LIVE.toString())
    }

    override fun getReplayDiffusions(
        id: String,
        showId: String?,
        limit: Int,
        bodyHtmlPreset: String
    ): Single<List<ActualityDto>> {
        return Single.create(SingleOnSubscribe { emitter: SingleEmitter<List<ActualityDto>> ->
            try {
                cruiser.api.getBleuReplayDiffusions(
                    ReqStation.valueFromId(id),
                    showId,
                    limit,
                    bodyHtmlPreset,
                    ReqInclude.MANIFESTATION,
                    ReqInclude.AUTHOR,
                    ReqInclude.THEME,
                    ReqInclude.SUBTHEME,
                    ReqInclude.SHOW,
                    ReqInclude.STATION
                ).also {
                    currentStationId = id

                    // Keyed by showId, which may be null; getReplayNextDiffusions must be called
                    // with the same value to continue this listing.
                    updateNextLink(it.linksNext, showId)
                    emitter.onSuccess(cruiserActualityMapper.transform(it, currentStationId))
                }
            } catch (exc: Exception) {
                emitter.onError(exc)
            }
        })
    }

    @Throws(CruiserException::class)
    override fun getReplayDiffusionsNoRx(
        id: String,
        showId: String?,
        limit: Int,
        bodyHtmlPreset: String
    ): List<DiffusionDto> {
        // Assigned before the request, so currentStationId changes even when the request throws.
        currentStationId = id
        cruiser.api.getBleuReplayDiffusions(
            ReqStation.valueFromId(id),
            showId,
            limit,
            bodyHtmlPreset,
            ReqInclude.MANIFESTATION,
            ReqInclude.AUTHOR,
            ReqInclude.THEME,
            ReqInclude.SUBTHEME,
            ReqInclude.SHOW,
            ReqInclude.STATION
        ).also {
            updateNextLink(it.linksNext, showId)

            // The return exits getReplayDiffusionsNoRx from inside also. Each element is mapped on
            // its own, and anything not a DiffusionDto is dropped, so a page of 20 raw items can
            // yield fewer than 20 results.
            return it.map { actuality -> cruiserActualityMapper.transform(actuality, currentStationId) }
                .filterIsInstance<DiffusionDto>()
        }
    }

    @Throws(CruiserException::class)
    override fun getReplayNextDiffusions(tagId: String?): List<DiffusionDto> {
        // Returns an empty list when no link is stored under tagId. It does not throw
        // NoNextPageException.
        return getNextDiffusionsNoRx(tagId)
    }

    override fun getGridProgram(
        id: String,
        startTime: Date,
        endTime: Date,
        bodyHtmlPreset: String,
        tagId: String?
    ): List<StepDto> {
        // Only CruiserNetworkException is converted, to ConnectionException; other failures
        // propagate as thrown.
        return try {
            cruiser.api.getStepsByStation(
                ReqStation.valueFromId(id),
                startTime,
                endTime,
                null,
                listOf(1, 2),
                null,
                null,
                QueryFields.get(),
                ReqInclude.CHILDREN_STEP,
                ReqInclude.CHILDREN_STEP_SHOW,
                ReqInclude.DIFFUSION,
                ReqInclude.DIFFUSION_PRODUCERS,
                ReqInclude.DIFFUSION_MANIFESTATION
            ).also {
                currentStationId = id

                // The grid's next link shares nextLinks with the other listings, keyed by tagId.
                updateNextLink(it.linksNext, tagId)
            }.let(cruiserActualityMapper::transformSteps)
        } catch (e: CruiserNetworkException) {
            throw ConnectionException()
        }
    }

    override fun getGridProgramNext(tagId: String?): List<StepDto>? {
        // No stored link yields an empty list, not null, even though the return type allows null.
        val nextLink = nextLinks[tagId] ?: return emptyList()
        return try {
            cruiser.api.getStepsByLink(nextLink).also {
                updateNextLink(it.linksNext, tagId)
            }.let(cruiserActualityMapper::transformSteps)
        } catch (e: Exception) {
            // Every failure, including mapping errors, is wrapped in DataException.
            throw DataException(e)
        }
    }

    override fun getLocalActualities(
        id: String,
        limit: Int,
        bodyHtmlPreset: String
    ): Single<List<ActualityDto>> {
        return Single.create(SingleOnSubscribe { emitter: SingleEmitter<List<ActualityDto>> ->
            try {
                cruiser.api.getBleuHomeLocal(
                    ReqStation.valueFromId(id),
                    limit,
                    bodyHtmlPreset,
                    ReqInclude.MANIFESTATION,
                    ReqInclude.AUTHOR,
                    ReqInclude.SHOW,
                    ReqInclude.STATION
                ).also {
                    currentStationId = id
                    // Stored under LOCAL, which getLocalNextActualities reads.
                    updateNextLink(it.linksNext, ActualityType.LOCAL.toString())
                    emitter.onSuccess(cruiserActualityMapper.transform(it, currentStationId))
                }
            } catch (exc: Exception) {
                emitter.onError(exc)
            }
        })
    }

    override fun getLatestDiffusionsByShowNeqCurrent(
        station: ReqStation,
        showId: String,
        uuidNeq: String,
        limit: Int,
        bodyHtmlPreset: String
    ): Single<List<ActualityDto>> {
        return Single.create<List<ActualityDto>> { emitter ->
            try {
                cruiser.api.getDiffusionsByShowExcludingDiffusionId(
                    station = station,
                    show = showId,
                    neqId = uuidNeq,
                    limit = limit,
                    bodyHtmlPreset = bodyHtmlPreset,
                    ReqInclude.MANIFESTATION,
                    ReqInclude.AUTHOR,
                    ReqInclude.THEME,
                    ReqInclude.SUBTHEME,
                    ReqInclude.SHOW,
                    ReqInclude.TAG,
                    ReqInclude.STATION
                ).also {
                    currentStationId = station.id
                    // Writes the same LOCAL key as getLocalActualities, so getLocalNextActualities
                    // continues whichever of the two last succeeded.
                    updateNextLink(it.linksNext, ActualityType.LOCAL.toString())
                    emitter.onSuccess(cruiserActualityMapper.transform(it, currentStationId))
                }
            } catch (exc: Exception) {
                emitter.onError(exc)
            }
        }
    }

    @Throws(CruiserException::class)
    override fun getDiffusionsByShow(
        station: ReqStation,
        showId: String,
        limit: Int,
        bodyHtmlPreset: String
    ): List<ActualityDto> {
        // Blocking call; exceptions from the request are thrown directly to the caller.
        return cruiser.api.getDiffusionsByStationAndShows(
            station = station,
            shows = listOf(showId),
            limit = limit,
            startTime = null,
            mainFormat = true,
            QueryFields.get(),
            ReqInclude.MANIFESTATION,
            ReqInclude.AUTHOR,
            ReqInclude.THEME,
            ReqInclude.SUBTHEME,
            ReqInclude.SHOW,
            ReqInclude.TAG,
            ReqInclude.STATION
        ).also {
            currentStationId = station.id
            // Stored under SHOW, which getNextDiffusionList reads.
            updateNextLink(it.linksNext, ActualityType.SHOW.toString())
        }.let {
            cruiserActualityMapper.transform(it, currentStationId)
        }
    }

    /**
     * @param showList              The show to get diffusion from
     * @param fetchLimitPerShow     How many items to get per show
     * @param totalLimit            How many items to get in total
     **/
    @Throws(CruiserException::class)
    override suspend fun getDiffusionsByShows(
        station: ReqStation,
        showList: List<String>,
        fetchLimitPerShow: Int,
        totalLimit: Int
    ): List<ActualityDto> {
        // Suspending call. It sends the shared startTime and the restricted diffusion field set.
        // It changes neither nextLinks nor currentStationId, and each diffusion is mapped
        // individually.
        return cruiser.api.getLatestDiffusionsByShowsSuspend(
            shows = showList,
            fetchLimitPerShow = fetchLimitPerShow,
            totalLimit = totalLimit,
            startTime = startTime.time,
            QUERY_FIELDS_FOR_DIFFUSIONS,
            ReqInclude.MANIFESTATION,
            ReqInclude.AUTHOR,
            ReqInclude.THEME,
            ReqInclude.SUBTHEME,
            ReqInclude.SHOW,
            ReqInclude.TAG,
            ReqInclude.STATION
        ).map { diffusion ->
            cruiserActualityMapper.transform(diffusion, currentStationId)
        }
    }

    @Throws(CruiserException::class, NoNextPageException::class)
    override fun getNextDiffusionList(): List<ActualityDto> {
        return getNextActualities(ActualityType.SHOW.toString())
    }

    override fun getLocalNextActualities(): Single<List<ActualityDto>> {
        return getNextActualitiesRx(ActualityType.LOCAL.toString())
    }

    override fun getShow(showId: String, bodyHtmlPreset: String): ShowDto {
        // Uses the default field set and maps the single show with toShowDto.
        return cruiser.api.getShow(
            id = showId,
            bodyHtmlPreset = bodyHtmlPreset,
            QueryFields.get(),
            ReqInclude.AUTHOR,
            ReqInclude.STATION,
            ReqInclude.THEME
        ).let(::toShowDto)
    }

    override fun getArticlesByTag(
        tagId: String,
        limit: Long,
        station: ReqStation,
        fallbackStation: ReqStation,
        otherLimit: Int
    ): Single<List<ActualityDto>> {
        return Single.create<List<ActualityDto>> { emitter ->
            try {
                cruiser.api.getArticlesByTagId(
                    id = tagId,
                    limit = limit,
                    sort = ReqSort.MANUAL_UPDATE_DESC,
                    tagLimit = otherLimit,
                    mainRadio = "BLEU",
                    stationsIds = listOf(station.id, fallbackStation.id),
                    ReqInclude.AUTHOR,
                    ReqInclude.STATION,
                    ReqInclude.THEME,
                    ReqInclude.SUBTHEME
                ).also<AbstractResultList<Actuality>> {
                    // Stored under TAG, the same key getBleuArticlesAndDiffusions writes, so
                    // getNextArticlesByTag pages through whichever of the two ran last.
                    nextLinks[ActualityType.TAG.toString()] = it.linksNext

                    emitter.onSuccess(cruiserActualityMapper.transform(it, currentStationId))
                }
            } catch (exc: Exception) {
                emitter.onError(exc)
            }
        }
    }

    override fun getNextArticlesByTag(): Single<List<ActualityDto>> {
        return getNextActualitiesRx(ActualityType.TAG.toString())
    }

    override fun getAllShows(): List<ShowDto> {
        // Depends on an earlier loader having set currentStationId.
        val reqStation = ReqStation.valueFromId(currentStationId)
        return toShowDtoList(
            cruiser.api.getBleuShowsLocal(
                reqStation,
                ReqSort.MANUAL_UPDATE_DESC,
                ReqInclude.STATION,
                ReqInclude.THEME,
                ReqInclude.SUBTHEME,
                ReqInclude.AUTHOR,
                ReqInclude.TAG
            )
        )
    }

    override fun getShowsByIds(showsIds: List<String>): List<ShowDto> {
        return toShowDtoList(
            cruiser.api.getShowsByIds(
                showsIds,
                QueryFields.get(),
                ReqInclude.THEME,
                ReqInclude.SUBTHEME,
                ReqInclude.AUTHOR,
                ReqInclude.TAG
            )
        )
    }

    @Throws(DataException::class)
    override fun getArticlesByRegion(regionKey: String, limit: Long): List<ArticleDto> {
        return try {
            cruiser.api.getArticlesByRegion(
                region = regionKey,
                limit = limit,
                sort = ReqSort.MANUAL_UPDATE_DESC,
                ReqInclude.STATION,
                ReqInclude.THEME,
                ReqInclude.SUBTHEME,
                ReqInclude.AUTHOR,
                ReqInclude.TAG
            ).also {
                // Keyed by the region key, so several regions can be paged at the same time.
                updateNextLink(it.linksNext, regionKey)
            }.let {
                cruiserActualityMapper.transform(it, currentStationId)
            }
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e)
            throw DataException(e)
        }.filterIsInstance<ArticleDto>()
    }

    @Throws(DataException::class, NoNextPageException::class)
    override fun getNextArticlesByRegion(regionKey: String): List<ArticleDto> {
        // Thrown before the try, so a missing page surfaces as NoNextPageException and is not
        // wrapped in DataException.
        val nextLink = nextLinks[regionKey] ?: throw NoNextPageException()
        return try {
            cruiser.api.getActualitiesByLink(nextLink).also {
                updateNextLink(it.linksNext, regionKey)
            }.let {
                cruiserActualityMapper.transform(it, currentStationId)
            }
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e)
            throw DataException(e)
        }.filterIsInstance<ArticleDto>()
    }

    override fun getBleuArticlesAndDiffusions(
        limit: Long,
        page: Int,
        station: ReqStation,
        fallbackStation: ReqStation,
        relationshipId: String,
        bodyHtmlPreset: String
    ): Single<List<ActualityDto>> {
        return Single.create<List<ActualityDto>> { emitter ->
            try {
                cruiser.api.getBleuArticlesAndDiffusions(
                    limit = limit,
                    sort = ReqSort.MANUAL_UPDATE_DESC,
                    page = page.toString(),
                    stationIds = listOf(station.id, fallbackStation.id),
                    tag = relationshipId,
                    bodyHtmlPreset = bodyHtmlPreset,
                    ReqInclude.THEME,
                    ReqInclude.SUBTHEME,
                    ReqInclude.STATION,
                    ReqInclude.MANIFESTATION,
                    ReqInclude.SHOW,
                    ReqInclude.AUTHOR
                ).also {
                    // Overwrites the TAG key also used by getArticlesByTag.
                    nextLinks[ActualityType.TAG.toString()] = it.linksNext
                    emitter.onSuccess(cruiserActualityMapper.transform(it, currentStationId))
                }
            } catch (exc: Exception) {
                emitter.onError(exc)
            }
        }
    }

    override fun getNextBleuArticlesAndDiffusions(): List<ActualityDto> {
        // Blocks the calling thread until the request completes. NoNextPageException and request
        // failures surface as exceptions from this call.
        return getNextActualitiesRx(ActualityType.TAG.toString()).blockingGet()
    }

    /**
     * @param tag String type of next link
     */
    private fun getNextActualitiesRx(tag: String?): Single<List<ActualityDto>> {
        // The link is read when this method is called, not at subscription. Subscribing twice to
        // the same Single therefore requests the same page twice, even though the first
        // subscription already stored the following link.
        return nextLinks[tag]?.let { nextLink ->
            Single.create<List<ActualityDto>>(SingleOnSubscribe { emitter: SingleEmitter<List<ActualityDto>> ->
                try {
                    cruiser.api.getActualitiesByLink(nextLink).also {
                        updateNextLink(it.linksNext, tag)
                        emitter.onSuccess(cruiserActualityMapper.transform(it, currentStationId))
                    }
                } catch (exc: Exception) {
                    emitter.onError(exc)
                }
            })
        } ?: Single.error(NoNextPageException())
    }

    @Throws(CruiserException::class, NoNextPageException::class)
    private fun getNextActualities(tag: String?): List<ActualityDto> {
        // A missing or null link throws NoNextPageException at once; request failures propagate as
        // CruiserException.
        val nextLink: String = nextLinks[tag] ?: throw NoNextPageException()
        return cruiser.api.getActualitiesByLink(nextLink)
            .also {
                updateNextLink(it.linksNext, tag)
            }
            .let {
                cruiserActualityMapper.transform(it, currentStationId)
            }
    }

    @Throws(CruiserException::class)
    private fun getNextDiffusionsNoRx(tag: String?): List<DiffusionDto> {
        // Here a missing link yields an empty list instead of an exception, matching
        // getGridProgramNext but not getNextActualities.
        val nextLink: String = nextLinks[tag] ?: return emptyList()
        return cruiser.api.getActualitiesByLink(nextLink).also {
            updateNextLink(it.linksNext, tag)
        }.let {
            it.map { actuality -> cruiserActualityMapper.transform(actuality, currentStationId) }
                .filterIsInstance<DiffusionDto>()
        }
    }

    private fun updateNextLink(link: String?, tag: String?) {
        // A null link is stored as well, which ends paging for that key. Example: if the last page
        // has linksNext == null, the next lookup returns null and the caller receives
        // NoNextPageException or an empty list.
        nextLinks[tag] = link
    }

    /**
     * flowOf receives an already computed value, so the request runs when this suspend function is
     * called, not when the flow is collected. The flow then emits a single Success or Error.
     */
    override suspend fun getNativePodcasts(): Flow<DtoResult<List<ShowDto>>> = flowOf(
        try {
            DtoResult.Success(
                toShowDtoList(cruiser.api.getNativePodcastsByStation(station = ReqStation.FRANCE_BLEU))
            )
        } catch (exception: Exception) {
            // fillInStackTrace replaces the exception's recorded stack with the current one before
            // it is wrapped in Error.
            DtoResult.Error(exception.fillInStackTrace())
        }
    )
}

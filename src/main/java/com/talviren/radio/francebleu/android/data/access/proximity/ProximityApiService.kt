/*
 * Declares the Proximity backend endpoints as Retrofit methods, each returning an unexecuted Call
 * that the caller runs with execute or enqueue, with paths resolved against the base URL the
 * Retrofit instance was built with. Nullable Query and Header arguments are dropped from the
 * request when null, so callers can skip the Cache-Control header or a paging cursor by passing
 * null. Several list endpoints page through a next query parameter plus an optional limit. The two
 * POST methods send a ConceptsListBody as the request body, serialized by the converter the
 * Retrofit instance is built with.
 */
package com.talviren.radio.francebleu.android.data.access.proximity

import com.talviren.radio.francebleu.android.data.access.proximity.body.ConceptsListBody
import com.talviren.radio.francebleu.android.data.access.proximity.entity.article.ArticleDetailsEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.HomeLiveEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.LiveTalviRenEntity
import com.talviren.radio.francebleu.android.data.access.proximity.response.article.ArticlesResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.concept.ConceptResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.concept.ConceptsResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.expression.ExpressionResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay.FtvReplayDetailResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay.FtvReplaysResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.home.HighlightResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.home.HighlightsResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.home.HomeResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.home.HoroscopeResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.live.FranceTelevisionResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.live.TalviRenResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.live.WebRadioDetailsResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.path.PathResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.program.ProgramGridResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.replay.AudiosResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.replay.PodcastsResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.replay.ReplayResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API declaration for Proximity.
 */
interface ProximityApiService {
    /**
     * The Cache-Control value is sent only when non-null; ftvStationId is a non-null Int, so it is
     * always in the query, while a null bleuStationId leaves that parameter out.
     */
    @GET("home")
    fun getHome(
            @Header(value = "Cache-Control") cacheControl: String?,
            @Query(value = "bleuStationId") bleuStationId: String?,
            @Query(value = "ftvStationId") ftvStationId: Int,
            @Query(value = "deptCode") deptCode: String
                ): Call<HomeResponse>

    /**
     * Unlike getHome, bleuStationId is required here and ftvStationId is optional, and the body is
     * parsed straight into HomeLiveEntity.
     */
    @GET("home/live")
    fun getHomeLive(
            @Header(value = "Cache-Control") cacheControl: String?,
            @Query(value = "bleuStationId") bleuStationId: String,
            @Query(value = "ftvStationId") ftvStationId: Int?
                   ): Call<HomeLiveEntity>

    @GET("home/rubrics")
    fun getRubrics(): Call<HighlightsResponse>

    /**
     * Retrofit URL-encodes idArticle into the path segment; deptCode is always sent.
     */
    @GET("articles/{idArticle}")
    fun getArticleDetails(
            @Path("idArticle") idArticle: String,
            @Query("deptCode") deptCode: String
                         ): Call<ArticleDetailsEntity>

    /**
     * localOnly is always sent as true or false, while next, models, limit and theme are each
     * omitted when null, so a first page can pass null for all four.
     */
    @GET("articles")
    fun getArticles(
            @Header(value = "Cache-Control") cacheControl: String?,
            @Query("deptCode") deptCode: String,
            @Query("localOnly") localOnly: Boolean,
            @Query("next") next: String?,
            @Query("models") models: String?,
            @Query("limit") limit: Int?,
            @Query("theme") theme: String?
                   ): Call<ArticlesResponse>

    /**
     * imageFormat and limit are always in the query; bleuStationId and deptCode appear only when
     * non-null.
     */
    @GET("replay")
    fun getReplay(
            @Header(value = "Cache-Control") cacheControl: String?,
            @Query(value = "bleuStationId") bleuStationId: String?,
            @Query(value = "imageFormat") imageFormat: String,
            @Query(value = "limit") limit: Int,
            @Query(value = "deptCode") deptCode: String?
                 ): Call<ReplayResponse>

    @GET("ftvReplays")
    fun getFtvReplays(@Query("deptCode") deptCode: String): Call<FtvReplaysResponse>

    /**
     * The Long id is written into the path in decimal, for example 42 gives ftvreplays/42.
     */
    @GET("ftvreplays/{id}")
    fun getFtvReplay(
            @Path("id") id: Long
                    ): Call<FtvReplayDetailResponse>

    @GET("live/francetelevision")
    fun getFranceTelevision(): Call<FranceTelevisionResponse>

    @GET("live/talviRen")
    fun getTalviRen(): Call<TalviRenResponse>

    @GET("live/webradioDetails/{id}")
    fun getWebRadioDetails(@Path("id") id: String): Call<WebRadioDetailsResponse>

    /**
     * The tzOffset argument goes out under the query name utcOffset; date is required and the
     * other two are omitted when null.
     */
    @GET("program/grid")
    fun getProgramGrid(
            @Query(value = "date") date: String,
            @Query(value = "bleuStationId") bleuStationId: String?,
            @Query(value = "utcOffset") tzOffset: String?
                      ): Call<ProgramGridResponse>

    /**
     * pathValue is sent as the value query parameter, giving a request of the form path?value=....
     */
    @GET("path")
    fun getPath(
            @Query(value = "value") pathValue: String
               ): Call<PathResponse>

    /**
     * Pages through one highlight element: pass null for next on the first request, then a cursor
     * for later pages.
     */
    @GET("home/highlights/{highlightElementId}")
    fun getHighlightArticles(
            @Header(value = "Cache-Control") cacheControl: String?,
            @Path("highlightElementId") highlightElementId: String,
            @Query("next") next: String?
                            ): Call<HighlightResponse>

    /**
     * Shares the concepts path with getConceptsByIds; Retrofit tells them apart by HTTP method,
     * and both parse ConceptsResponse.
     */
    @GET("concepts")
    fun getConceptsByStation(@Query(value = "bleuStationId") bleuStationId: String): Call<ConceptsResponse>

    @GET("concept/{conceptId}")
    fun getConcept(
            @Path("conceptId") conceptId: String,
            @Query(value = "next") next: String?
                  ): Call<ConceptResponse>

    /**
     * The id list travels in the POST body rather than the query string.
     */
    @POST("concepts")
    fun getConceptsByIds(@Body conceptsListBody: ConceptsListBody): Call<ConceptsResponse>

    @GET("home/rubrics/{rubricId}")
    fun getRubricArticles(
            @Header(value = "Cache-Control") cacheControl: String?,
            @Path("rubricId") rubricId: String,
            @Query(value = "next") next: String?,
            @Query("limit") limit: Int?
                         ): Call<ArticlesResponse>

    @GET("home/horoscope")
    fun getHoroscope(@Query(value = "limit") limit: Int): Call<HoroscopeResponse>

    /**
     * Although the parameter is named cacheLanguage, its value is sent as the Cache-Control
     * header; stationId fills the {bleuStationId} path segment.
     */
    @GET("live/talviren/{bleuStationId}")
    fun getLiveTalviRen(
            @Header(value = "Cache-Control") cacheLanguage: String?,
            @Path("bleuStationId") stationId: String
                          ): Call<LiveTalviRenEntity>

    @GET("expression/{expressionUuid}")
    fun getExpression(@Path("expressionUuid") expressionUuid: String): Call<ExpressionResponse>

    /**
     * Combines a JSON body of concept ids with query paging: limit is always sent and next only
     * when non-null.
     */
    @POST("replay/NewEpisodes")
    fun newEpisodes(
            @Body conceptsListBody: ConceptsListBody,
            @Query(value = "next") next: String?,
            @Query(value = "limit") limit: Int
                   ): Call<AudiosResponse>

    @GET("replay/podcasts-and-series")
    fun getPodcastAndSeries(@Query("imageFormat") imageFormat: String): Call<PodcastsResponse>

    /**
     * Pages the same way as newEpisodes, with the station id placed in the path instead of a body.
     */
    @GET("replay/toListen/{bleuStationId}")
    fun getToListen(
            @Path("bleuStationId") bleuStationId: String,
            @Query(value = "next") next: String?,
            @Query(value = "limit") limit: Int
                   ): Call<AudiosResponse>

}

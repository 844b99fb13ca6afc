/*
 * Wraps a Retrofit service for the engage API in suspend methods that take the api key and send it
 * in the X-Api-Key header of every request. The Retrofit client is built once per instance, so the
 * base url is fixed at construction. Most methods pass straight through. getActiveSegments joins
 * ids into one path segment, sendChoice turns one kind of refusal into a value, and confirmUpload
 * fills in a default body and drops the response. The upload flow calls getUploadUrl before
 * confirmUpload, and both use the same file extension.
 */
package com.talviren.android.rfengage.data.common.voxm

import android.app.Application
import com.google.gson.Gson
import com.talviren.android.rfengage.data.common.voxm.model.VoxmDiffusionSpace
import com.talviren.android.rfengage.data.common.voxm.model.VoxmSegment
import com.talviren.android.rfengage.data.common.voxm.model.VoxmSegmentChoice
import com.talviren.android.rfengage.data.common.voxm.model.VoxmUploadUrl
import com.talviren.android.rfengage.data.common.voxm.model.VoxmUserInformation
import com.talviren.android.rfengage.data.common.voxm.model.VoxmVoteResult
import com.talviren.android.rfengage.data.common.voxm.model.VoxmVoted
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Client of the engage (Voxm) API. Every call carries the station's api key; failures are thrown
 * (HttpException, IOException) for the repository to turn into Result.Error.
 */
internal class VoxmApi(private val application: Application) {

    /**
     * Retrofit requires a base url that ends in "/", so a value of the property needs a trailing
     * slash for "engage/" and the relative paths below to resolve under it. The converter uses a
     * default Gson created here.
     */
    private val service: VoxmService = Retrofit.Builder()
        // Under the stand-in server's url when the system property "standin.url" is set.
        .baseUrl(System.getProperty("standin.url")?.let { it + "engage/" } ?: BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(VoxmService::class.java)

    suspend fun getDiffusionSpaces(apiKey: String): List<VoxmDiffusionSpace> =
        service.getDiffusionSpaces(apiKey)

    suspend fun getActiveSegment(apiKey: String, spaceId: Int): VoxmSegment =
        service.getActiveSegment(apiKey, spaceId)

    suspend fun getSegment(apiKey: String, segmentId: Int): VoxmSegment =
        service.getSegment(apiKey, segmentId)

    /**
     * The ids go into one path segment joined by commas, e.g. [3, 7] requests
     * 1/diffusion_spaces/3,7/active_segments.
     */
    suspend fun getActiveSegments(apiKey: String, spaceIds: List<Int>): List<VoxmSegment> =
        service.getActiveSegments(apiKey, spaceIds.joinToString(SPACE_ID_SEPARATOR))

    /**
     * A null status leaves the status query parameter out, because Retrofit skips null query
     * values, so no status filter is sent.
     */
    suspend fun getSegments(apiKey: String, page: Int, pageSize: Int, status: String?): List<VoxmSegment> =
        service.getSegments(apiKey, page, pageSize, status)

    suspend fun getVoteResults(apiKey: String, segmentId: Int): List<VoxmVoteResult> =
        service.getVoteResults(apiKey, segmentId)

    /**
     * A refused vote whose body says already_participated comes back as AlreadyVoted; any other
     * HTTP failure is thrown.
     */
    suspend fun sendChoice(apiKey: String, choice: VoxmSegmentChoice): VoxmVoted =
        try {
            // A 2xx response is parsed as the SegmentType kind of VoxmVoted; IOExceptions and
            // other non-HTTP failures pass through uncaught.
            service.sendChoice(apiKey, choice)
        } catch (e: HttpException) {
            // Without an error body the original HttpException is rethrown. The same happens when
            // the parsed body is null or has no already_participated, so only that one refusal
            // becomes a returned value.
            val body = e.response()?.errorBody()?.charStream() ?: throw e
            Gson().fromJson(body, VoxmVoted.AlreadyVoted::class.java)
                ?.takeIf { it.alreadyParticipated != null } ?: throw e
        }

    /**
     * The map is serialized as the JSON object {"extension": "wav"}; the repository passes the
     * returned data_id on to confirmUpload.
     */
    suspend fun getUploadUrl(apiKey: String): VoxmUploadUrl =
        service.getUploadUrl(apiKey, mapOf("extension" to FILE_EXTENSION))

    suspend fun confirmUpload(
        apiKey: String,
        spaceId: Int,
        segmentId: Int,
        dataId: String,
        userInformation: VoxmUserInformation?,
    ) {
        // A null userInformation becomes an all-null VoxmUserInformation, which default Gson
        // writes as an empty object because it omits null fields. The response body is closed at
        // once because its content is unused, and OkHttp holds the connection until a body is
        // closed.
        service.confirmUpload(
            apiKey, spaceId, segmentId, dataId, FILE_EXTENSION, userInformation ?: VoxmUserInformation()
        ).close()
    }

    /**
     * Retrofit turns this interface into a proxy at create; only getDiffusionSpaces uses the 2/
     * path prefix, and the others use 1/.
     */
    private interface VoxmService {
        @GET("2/diffusion_spaces/")
        suspend fun getDiffusionSpaces(@Header(API_KEY_HEADER) apiKey: String): List<VoxmDiffusionSpace>

        @GET("1/diffusion_spaces/{id_space}/active_segment")
        suspend fun getActiveSegment(@Header(API_KEY_HEADER) apiKey: String, @Path("id_space") spaceId: Int): VoxmSegment

        @GET("1/diffusion_spaces/{space_ids}/active_segments")
        suspend fun getActiveSegments(@Header(API_KEY_HEADER) apiKey: String, @Path("space_ids") spaceIds: String): List<VoxmSegment>

        @GET("1/show_segments/{segment_id}/")
        suspend fun getSegment(@Header(API_KEY_HEADER) apiKey: String, @Path("segment_id") segmentId: Int): VoxmSegment

        @GET("1/show_segments/")
        suspend fun getSegments(
            @Header(API_KEY_HEADER) apiKey: String,
            @Query("page") page: Int,
            @Query("page_size") pageSize: Int,
            @Query("status") status: String?,
        ): List<VoxmSegment>

        @GET("1/show_segments/{segment_id}/vote-results/")
        suspend fun getVoteResults(@Header(API_KEY_HEADER) apiKey: String, @Path("segment_id") segmentId: Int): List<VoxmVoteResult>

        @POST("1/interactions/")
        suspend fun sendChoice(@Header(API_KEY_HEADER) apiKey: String, @Body choice: VoxmSegmentChoice): VoxmVoted.SegmentType

        @POST("1/upload/")
        suspend fun getUploadUrl(@Header(API_KEY_HEADER) apiKey: String, @Body body: Map<String, String>): VoxmUploadUrl

        @PUT("1/interactions/")
        suspend fun confirmUpload(
            @Header(API_KEY_HEADER) apiKey: String,
            @Query("diffusion_space") spaceId: Int,
            @Query("segment") segmentId: Int,
            @Query("data_id") dataId: String,
            @Query("extension") extension: String,
            @Body userInformation: VoxmUserInformation,
        ): ResponseBody
    }

    companion object {
        const val BASE_URL = "https://api.engage-platform.example/api/"
        const val API_KEY_HEADER = "X-Api-Key"
        const val SPACE_ID_SEPARATOR = ","
        /**
         * Sent both when asking for an upload url and when confirming, so the two requests name
         * the same extension.
         */
        const val FILE_EXTENSION = "wav"
    }
}

/*
 * Declares the HTTP endpoints of the engagement backend as a Retrofit interface; every call is a
 * suspend function, so it must run from a coroutine. Relative paths resolve against the base URL
 * of the Retrofit instance that builds this service. Interaction writes send JSON bodies, reads
 * return DTOs through the configured converter, and a Google upload step has its own URL request
 * and confirmation.
 */
package com.talviren.android.rfengage.data.engage

import com.google.gson.JsonObject
import com.talviren.android.rfengage.data.model.DiffusionSpaceDto
import com.talviren.android.rfengage.data.model.GoogleConfirmationDto
import com.talviren.android.rfengage.data.model.GoogleUrlDto
import com.talviren.android.rfengage.data.model.SegmentDto
import com.talviren.android.rfengage.data.model.VoteResultDto
import com.talviren.android.rfengage.data.model.VotedDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface EngageService {

    @GET("2/diffusion_spaces/")
    suspend fun getDiffusionSpaces(): List<DiffusionSpaceDto>

    @GET("1/diffusion_spaces/{id_space}/active_segment")
    suspend fun getActiveSegment(@Path("id_space") idSpace: Int) : SegmentDto

    /**
     * Several space ids travel as one caller-joined string in a single path segment, not as a
     * list.
     */
    @GET("1/diffusion_spaces/{space_ids}/active_segments")
    suspend fun getActiveSegmentList(@Path("space_ids") idSpaces: String) : List<SegmentDto>

    /**
     * The raw JsonObject is sent as the body, so the caller builds the field names.
     */
    @Headers("Content-Type: application/json")
    @POST("1/interactions/")
    suspend fun segmentType(@Body body: JsonObject): VotedDto.SegmentTypeDto

    @GET("1/show_segments/{segment_id}/vote-results/")
    suspend fun voteResult(@Path("segment_id") idSegment: Int): List<VoteResultDto>

    @Headers("Content-Type: application/json")
    @POST("1/upload/")
    suspend fun getGoogleUploadUrl(@Body body: JsonObject): GoogleUrlDto

    /**
     * Retrofit leaves out query parameters whose value is null, so only non-null arguments are
     * sent; language and extension still go out as "fr" and "webm" unless the caller passes null.
     * The dynamic header map is sent along with the fixed Content-Type header.
     */
    @Headers("Content-Type: application/json")
    @PUT("1/interactions/")
    suspend fun confirmationUploadToGoogleSuccess(
        @HeaderMap headers: Map<String, String>,
        @Query("show_id") showId: String? = null,
        @Query("channel_id") channelId: Int? = null,
        @Query("program_id") programId: Int? = null,
        @Query("segment") segmentId: Int? = null,
        @Query("language") lang: String? = "fr",
        @Query("site_ref") siteRef: String? = null,
        @Query("author_app_user_id") authorUserId: String? = null,
        @Query("device_id") deviceId: String? = null,
        @Query("data_id") dataId: String? = null,
        @Query("extension") ext: String? = "webm"
    ): GoogleConfirmationDto
}

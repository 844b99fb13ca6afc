/*
 * Wraps a Retrofit EngageService so that each call returns RfResult.Success with the decoded body,
 * or RfResult.Error with the caught exception, instead of throwing. The service built at
 * construction has only the base URL. updateApiKey replaces it with one that has a Gson converter
 * and an HTTP client made from the key, so that call has to come first for DTO responses to
 * decode. Request bodies are assembled here: space ids joined into one string, one-field JSON
 * objects, and user details serialized into a map. sendSegmentType alone turns some HTTP errors
 * into a success by reading an already-voted body.
 */
package com.talviren.android.rfengage.data.engage

import android.app.Application

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talviren.android.rfengage.RfResult
import com.talviren.android.rfengage.data.HttpClientProvider
import com.talviren.android.rfengage.data.model.DiffusionSpaceDto
import com.talviren.android.rfengage.data.model.ExtraUserInformationDto
import com.talviren.android.rfengage.data.model.GoogleConfirmationDto
import com.talviren.android.rfengage.data.model.GoogleUrlDto
import com.talviren.android.rfengage.data.model.SegmentChoiceDto
import com.talviren.android.rfengage.data.model.SegmentDto
import com.talviren.android.rfengage.data.model.VoteResultDto
import com.talviren.android.rfengage.data.model.VotedDto

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class EngageApi(private val application: Application) {

    companion object {
        const val BASE_URL = "https://api.engage-platform.example/api/"
        const val SPACE_ID_SEPARATOR = ","
        const val EXTRA_USER_INFORMATION_KEY = "extra-user-information"
        const val FILE_EXTENSION = "wav"
    }

    private val clientProvider: HttpClientProvider = HttpClientProvider(application)
    /**
     * This service has no converter factory and no client, so responses can't become DTOs until
     * updateApiKey swaps it out; each method catches that failure and returns it as Error.
     */
    private var engageService: EngageService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .build().create(EngageService::class.java)

    /**
     * Replaces the whole service, so every call made after this one uses the new key; this is the
     * only place the Gson converter is added.
     */
    fun updateApiKey(apiKey: String) {
        engageService = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientProvider.buildHttpClient(apiKey))
            .build().create(EngageService::class.java)
    }

    internal suspend fun getDiffusionSpaces(): RfResult<List<DiffusionSpaceDto>> =
        try {
            RfResult.Success(engageService.getDiffusionSpaces())
        } catch (e: Exception) {
            RfResult.Error(e)
        }

    internal suspend fun getActiveSegment(spaceId: Int): RfResult<SegmentDto> {
        return try {
            RfResult.Success(engageService.getActiveSegment(spaceId))
        } catch (e: Exception) {
            RfResult.Error(e)
        }
    }

    internal suspend fun getActiveSegmentList(listSpaceId: List<Int>): RfResult<List<SegmentDto>> {
        return try {
            // For ids [3, 7, 12] this sends "3,7,12" as a single parameter.
            val spaceIds: String = listSpaceId.joinToString(separator = SPACE_ID_SEPARATOR)
            RfResult.Success(engageService.getActiveSegmentList(spaceIds))
        } catch (e: Exception) {
            RfResult.Error(e)
        }
    }

    suspend fun getGoogleUploadUrl(
        extension: String = FILE_EXTENSION
    ): RfResult<GoogleUrlDto> {
        return try {
            // The body is a JSON object with one field, for example {"extension":"wav"} when the
            // default is used.
            RfResult.Success(engageService.getGoogleUploadUrl(JsonObject().apply {
                addProperty("extension", extension)
            }))
        } catch (e: Exception) {
            RfResult.Error(e)
        }
    }

    suspend fun confirmationUploadToGoogleSuccess(
        title: String? = null,
        mediaId: Int,
        segmentId: Int? = null,
        spaceId: Int,
        lang: String? = "fr",
        categoryLabel: String? = null,
        categoryValue: String? = null,
        mediaTypeLabel: String? = null,
        locationCityCode: String? = null,
        location: String? = null,
        externalId: String? = null,
        gdprId: String? = null,
        locationDpt: String? = null,
        gdprConsent: String? = null,
        file: String,
        extension: String? = FILE_EXTENSION,
    ): RfResult<GoogleConfirmationDto> {
        return try {
            // The six location and GDPR values are passed by position, so their order has to match
            // the ExtraUserInformationDto constructor. Gson leaves null fields out by default, so
            // unset values don't appear in the resulting JSON string.
            val extraUserInformationAsString = EXTRA_USER_INFORMATION_KEY to Gson().toJson(
                ExtraUserInformationDto(
                    location, locationCityCode, gdprConsent, locationDpt, gdprId, externalId
                )
            )
            // A single-entry map keyed by extra-user-information; the remaining arguments go to
            // the service positionally, in the order its method declares them.
            val infoMap = hashMapOf(extraUserInformationAsString)
            RfResult.Success(
                engageService.confirmationUploadToGoogleSuccess(
                    infoMap,
                    title,
                    mediaId,
                    segmentId,
                    spaceId,
                    lang,
                    categoryLabel,
                    categoryValue,
                    mediaTypeLabel,
                    file,
                    extension,
                )
            )
        } catch (e: Exception) {
            RfResult.Error(e)
        }
    }

    internal suspend fun sendSegmentType(dto: SegmentChoiceDto): RfResult<VotedDto> {
        return try {
            // The DTO goes through a JSON string and back into a JsonObject, the body type
            // segmentType takes.
            val jsonDto = Gson().toJson(dto)
            val response = engageService.segmentType(JsonParser.parseString(jsonDto).asJsonObject)
            // Only the taskId of the response is kept, wrapped as a SegmentTypeDto vote.
            RfResult.Success(VotedDto.SegmentTypeDto(response.taskId))
        } catch (httpException: HttpException) {
            // The error body of a refused vote is read as an "already voted" answer
            try {
                // Any HttpException lands here, and its error body is read as AlreadyVotedDto; a
                // body without already_participated, or a read that throws, gives Error.
                RfResult.Success(
                    data = Gson().fromJson(
                        httpException.response()?.errorBody()?.charStream(),
                        VotedDto.AlreadyVotedDto::class.java
                    )?.takeIf { it.alreadyParticipated != null } ?: return RfResult.Error(httpException)
                )
            } catch (e: Exception) {
                RfResult.Error(e)
            }
        } catch (e: Exception) {
            // Failures that aren't HTTP errors, such as network or decoding errors, come back as
            // Error without any body being read.
            RfResult.Error(e)
        }
    }

    internal suspend fun getVoteResult(segmentId: Int): RfResult<List<VoteResultDto>> {
        return try {
            // The segment id is passed straight through, and the decoded list is returned
            // unchanged.
            RfResult.Success(engageService.voteResult(segmentId))
        } catch (e: Exception) {
            RfResult.Error(e)
        }
    }
}

/*
 * Wraps the Engage API and a Google upload API in suspend methods that run on the injected IO
 * dispatcher and turn raw responses into domain models through mapper classes. Each fetch follows
 * the same path: call the API, pass an RfResult.Error on with its exception, and on success map
 * the data, where a MapperException becomes an RfResult.Error. Audio upload chains three steps in
 * a fixed order: get an upload URL, upload the file, then confirm it. A companion object keeps one
 * shared instance, and the mutable fields hold client-supplied settings such as station name,
 * image URLs, user UUID and fallback image.
 */
package com.talviren.android.rfengage.data.engage

import com.talviren.android.rfengage.R
import com.talviren.android.rfengage.RfResult
import com.talviren.android.rfengage.app.model.DiffusionSpace
import com.talviren.android.rfengage.app.model.SegmentChoice
import com.talviren.android.rfengage.data.GoogleApi
import com.talviren.android.rfengage.domain.models.Segment
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.domain.models.VoteResult
import com.talviren.android.rfengage.domain.models.Voted
import com.talviren.android.rfengage.domain.models.mapper.DiffusionSpaceMapper
import com.talviren.android.rfengage.domain.models.mapper.MapperException
import com.talviren.android.rfengage.domain.models.mapper.SegmentChoiceMapper
import com.talviren.android.rfengage.domain.models.mapper.SegmentMapper
import com.talviren.android.rfengage.domain.models.mapper.VoteResultMapper
import com.talviren.android.rfengage.domain.models.mapper.VotedMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Repository offering methods to interact with the Engage web service.
 */
class EngageRepository private constructor(
    val engageApi: EngageApi,
    internal val googleApi: GoogleApi,
    val ioDispatcher: CoroutineDispatcher
) {

    internal var backendImageUrl: String? = null

    // Custom image URL set by the client.
    internal var customImageUrl: String? = null

    // Used to know if we want a dynamic page title, or a fixed one.
    internal var dynamicPageTitle: Boolean = false

    /**
     * Empty until updateStationName is called.
     */
    internal var stationName: String = ""

    /**
     * Null until a result is stored; it can hold an error result as well as a list.
     */
    internal var activeSegmentList: RfResult<List<Segment>>? = null

    // This is the UUID given by the client application
    internal var userUuid: String = ""

    // Fallback image resource id, can be set by the client application
    internal var fallbackImageId: Int = R.drawable.rf_engage_fallback

    /**
     * Set an updated API key.
     */
    fun updateApiKey(apiKey: String) {
        // The key is passed straight to the API object; the repository keeps no copy of it.
        engageApi.updateApiKey(apiKey)
    }

    /**
     * Set the name of the station
     */
    fun updateStationName(interactionName: String) {
        // Stored as given, with no check for blank input.
        stationName = interactionName
    }

    /**
     * Set a custom image URL to show in the header.
     */
    fun updateCustomImageUrl(imageUrl: String) {
        customImageUrl = imageUrl
    }

    /**
     * A new mapper is built for each element; if any one element fails to map, the whole call
     * returns an error and no partial list.
     */
    suspend fun getDiffusionSpaces(): RfResult<List<DiffusionSpace>> =
        withContext(ioDispatcher) {
            when (val result = engageApi.getDiffusionSpaces()) {
                is RfResult.Error -> RfResult.Error(result.exception)
                is RfResult.Success -> try {
                    RfResult.Success(
                        result.data.map { DiffusionSpaceMapper().invoke(it) }
                    )
                } catch (mapperException: MapperException) {
                    RfResult.Error(mapperException)
                }
            }
        }

    /**
     * Fetches information on a segment
     */
    suspend fun getActiveSegment(spaceId: Int): RfResult<Segment> =
        withContext(ioDispatcher) {
            // The single DTO is mapped once; a MapperException is returned as an error and does
            // not propagate.
            when (val result = engageApi.getActiveSegment(spaceId)) {
                is RfResult.Error -> RfResult.Error(result.exception)
                is RfResult.Success -> try {
                    RfResult.Success(
                        SegmentMapper().invoke(result.data)
                    )
                } catch (mapperException: MapperException) {
                    RfResult.Error(mapperException)
                }
            }
        }

    /**
     * The IDs are sent in one request; as with diffusion spaces, a single unmappable segment turns
     * the whole result into an error.
     */
    suspend fun getActiveSegmentList(spaceIdList: List<Int>): RfResult<List<Segment>> =
        withContext(ioDispatcher) {
            when (val result = engageApi.getActiveSegmentList(spaceIdList)) {
                is RfResult.Error -> RfResult.Error(result.exception)
                is RfResult.Success -> try {
                    RfResult.Success(
                        result.data.map { SegmentMapper().invoke(it) }
                    )
                } catch (mapperException: MapperException) {
                    RfResult.Error(mapperException)
                }
            }
        }

    /**
     * Gives the same outcome as getActiveSegment: a success is returned unchanged, and an error is
     * rebuilt around the same exception.
     */
    suspend fun getActiveSegmentWithDiffusionSpace(spaceId: Int): RfResult<Segment> {
        return when (val result = getActiveSegment(spaceId)) {
            is RfResult.Success -> {
                result
            }
            is RfResult.Error -> {
                RfResult.Error(result.exception)
            }
        }
    }

    /**
     * Same pass-through as the single-segment variant, applied to getActiveSegmentList.
     */
    suspend fun getActiveSegmentWithDiffusionSpaces(spaceIdList: List<Int>): RfResult<List<Segment>> {
        return when (val result = getActiveSegmentList(spaceIdList)) {
            is RfResult.Success -> {
                result
            }
            is RfResult.Error -> {
                RfResult.Error(result.exception)
            }
        }
    }

    /**
     * Fetches the result of a vote
     */
    suspend fun getVoteResults(segmentId: Int): RfResult<List<VoteResult>> =
        withContext(ioDispatcher) {
            // The whole response goes to one mapper call, which produces the full list of vote
            // results.
            when (val result = engageApi.getVoteResult(segmentId)) {
                is RfResult.Error -> RfResult.Error(result.exception)
                is RfResult.Success -> try {
                    RfResult.Success(
                        VoteResultMapper().invoke(result.data)
                    )
                } catch (mapperException: MapperException) {
                    RfResult.Error(mapperException)
                }
            }
        }

    /**
     * Send a choice and returns the result in [Voted]
     */
    suspend fun sendChoice(choice: SegmentChoice): RfResult<Voted> =
        withContext(ioDispatcher) {
            // Only mapping the response is caught below; an exception thrown here while building
            // the DTO is not turned into an RfResult.Error and leaves this method.
            val dto = SegmentChoiceMapper().toDto(choice)
            when (val result = engageApi.sendSegmentType(dto)) {
                is RfResult.Error -> RfResult.Error(result.exception)
                is RfResult.Success ->
                    try {
                        RfResult.Success(
                            VotedMapper().invoke(result.data)
                        )
                    } catch (mapperException: MapperException) {
                        RfResult.Error(mapperException)
                    }
            }
        }

    /**
     * Uploads an audio file to Google storage, then confirms the upload to the Engage API
     * @param audioFilePathname : the file pathname of the audio
     * @param userInformation : the informations given by the user authenticating
     */
    suspend fun sendAudio(
        channelId: Int,
        segmentId: Int,
        audioFilePathname: String,
        userInformation: UserInformation?
    ): RfResult<Unit> =
        withContext(ioDispatcher) {
            // Step one; if getting the upload URL fails, the method returns before any file is
            // read.
            val dto = when (val result = engageApi.getGoogleUploadUrl()) {
                is RfResult.Error -> return@withContext RfResult.Error(result.exception)
                is RfResult.Success -> result.data
            }
            // A missing URL stops the method before the upload is attempted.
            val url = dto.url ?: return@withContext RfResult.Error(MapperException("Google upload url is null"))
            // If the upload fails, the confirmation call is never made.
            when (val result = googleApi.uploadFileToGoogle(url, audioFilePathname)) {
                is RfResult.Error -> return@withContext RfResult.Error(result.exception)
                is RfResult.Success -> Unit
            }
            // dataId is checked only after the upload succeeds, so a null dataId leaves an
            // uploaded file that is never confirmed.
            val fileId = dto.dataId ?: return@withContext RfResult.Error(MapperException("Google upload dataId is null"))
            // When userInformation is null, every user field is sent as null and only the channel,
            // segment and file IDs carry values.
            val result = engageApi.confirmationUploadToGoogleSuccess(
                channelId = channelId,
                segmentId = segmentId,
                firstName = userInformation?.firstName,
                city = userInformation?.city,
                age = userInformation?.age,
                name = userInformation?.name,
                mail = userInformation?.mail,
                phone = userInformation?.phone,
                fileId = fileId
            )
            // The confirmation payload is discarded; a success is reduced to Unit.
            when (result) {
                is RfResult.Error -> RfResult.Error(result.exception)
                is RfResult.Success -> RfResult.Success(Unit)
            }
        }

    companion object {

        /**
         * Volatile makes the instance written inside the lock visible to threads that read it
         * without locking.
         */
        @Volatile
        private var instance: EngageRepository? = null

        internal fun getInstance(
            engageApi: EngageApi,
            googleApi: GoogleApi,
            ioDispatcher: CoroutineDispatcher
        ): EngageRepository {
            // Double-checked locking: the first check skips the lock once an instance exists, and
            // the second check inside synchronized ensures that two racing threads create only one
            // instance. Later calls return that first instance and ignore their arguments.
            return instance ?: synchronized(this) {
                instance ?: EngageRepository(
                    engageApi,
                    googleApi,
                    ioDispatcher
                ).also { instance = it }
            }
        }
    }
}

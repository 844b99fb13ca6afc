/*
 * Implements the engage repository by calling VoxmApi, mapping its models to domain ones and
 * wrapping each outcome through call. Every method runs on Dispatchers.IO. Any exception, whether
 * HTTP, I/O or a MapperException from a missing field, becomes Result.Error. sendAudio chains
 * three steps: it gets an upload url from the API, uploads the file there with GoogleApi, and
 * confirms with the returned data id.
 */
package com.talviren.android.rfengage.data.interaction

import com.talviren.android.rfengage.RfResult
import com.talviren.android.rfengage.app.model.DiffusionSpace
import com.talviren.android.rfengage.data.GoogleApi
import com.talviren.android.rfengage.data.common.voxm.VoxmApi
import com.talviren.android.rfengage.data.common.voxm.model.VoxmUserInformation
import com.talviren.android.rfengage.data.mapper.MapperException
import com.talviren.android.rfengage.data.mapper.SegmentChoiceMapper
import com.talviren.android.rfengage.data.mapper.VoxmSegmentMapper
import com.talviren.android.rfengage.data.mapper.VoxmStatusMapper
import com.talviren.android.rfengage.data.mapper.VoxmVoteResultMapper
import com.talviren.android.rfengage.data.mapper.VoxmVotedMapper
import com.talviren.android.rfengage.domain.InteractionRepository
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.SegmentChoice
import com.talviren.android.rfengage.domain.models.Status
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.domain.models.VoteResult
import com.talviren.android.rfengage.domain.models.Voted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [InteractionRepository] over the engage (Voxm) API; a vocal answer is put on the storage url the
 * API hands out, then confirmed to the API. Every failure comes back as Result.Error.
 */
internal class InteractionRepositoryImpl(
    private val voxmApi: VoxmApi,
    private val segmentChoiceMapper: SegmentChoiceMapper,
    private val voxmStatusMapper: VoxmStatusMapper,
    private val voxmSegmentMapper: VoxmSegmentMapper,
    private val googleVoiceApi: GoogleApi,
) : InteractionRepository {

    /**
     * withContext moves the block to the IO dispatcher and resumes the caller with its result.
     * Catching Exception means an error thrown anywhere inside, including inside a mapping lambda,
     * ends as Result.Error instead of reaching the caller.
     */
    private suspend fun <T> call(block: suspend () -> T): Result<T> = withContext(Dispatchers.IO) {
        try {
            Result.Success(block())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun getDiffusionSpaces(apiKey: String): Result<List<DiffusionSpace>> = call {
        // One space missing id, channelId or uuid throws and fails the whole list, not just that
        // space.
        voxmApi.getDiffusionSpaces(apiKey).map {
            DiffusionSpace(
                id = it.id ?: throw MapperException("Mapping failed for diffusion space id"),
                channelId = it.channelId ?: throw MapperException("Mapping failed for diffusion space channelId"),
                uuid = it.uuid ?: throw MapperException("Mapping failed for diffusion space uuid"),
                title = it.title.orEmpty(),
            )
        }
    }

    override suspend fun getInteractionFromSpaceId(apiKey: String, spaceId: Int): Result<Interaction> = call {
        voxmSegmentMapper(apiKey, voxmApi.getActiveSegment(apiKey, spaceId))
    }

    override suspend fun getInteractionFromSegmentId(apiKey: String, segmentId: Int): Result<Interaction> = call {
        voxmSegmentMapper(apiKey, voxmApi.getSegment(apiKey, segmentId))
    }

    override suspend fun getInteractions(apiKeys: List<String>, spaceIds: List<Int>): Result<List<Interaction>> = call {
        // Makes one request per api key, each with all spaceIds, and concatenates the results in
        // key order, e.g. keys [a, b] give a's segments then b's. Any failing key fails the whole
        // call.
        apiKeys.flatMap { apiKey ->
            voxmApi.getActiveSegments(apiKey, spaceIds).map { voxmSegmentMapper(apiKey, it) }
        }
    }

    override suspend fun getInteractions(
        apiKey: String,
        pageNumber: Int,
        pageSize: Int,
        status: Status?
    ): Result<List<Interaction>> = call {
        // A null status sends no filter; otherwise the domain Status is mapped to its VoxmStatus
        // query value, e.g. one mapped to READY sends "ready".
        voxmApi.getSegments(apiKey, pageNumber, pageSize, status?.let { voxmStatusMapper.toVoxmStatus(it).value })
            .map { voxmSegmentMapper(apiKey, it) }
    }

    override suspend fun getVoteResults(apiKey: String, segmentId: Int): Result<List<VoteResult>> = call {
        VoxmVoteResultMapper()(voxmApi.getVoteResults(apiKey, segmentId))
    }

    override suspend fun sendChoice(apiKey: String, choice: SegmentChoice): Result<Voted> = call {
        // VoxmApi already turns an already_participated refusal into a value, so that case reaches
        // VoxmVotedMapper instead of becoming Result.Error.
        VoxmVotedMapper()(voxmApi.sendChoice(apiKey, segmentChoiceMapper.toEntity(choice)))
    }

    override suspend fun sendAudio(
        apiKey: String,
        spaceId: Int,
        segmentId: Int,
        filePath: String,
        userInformation: UserInformation?
    ): Result<Unit> = call {
        // Both the url and the data id must be present before any upload starts; if one is
        // missing, the call fails without touching the file.
        val upload = voxmApi.getUploadUrl(apiKey)
        val url = upload.url ?: throw MapperException("Mapping failed for upload url")
        val dataId = upload.dataId ?: throw MapperException("Mapping failed for upload data_id")
        val uploaded = googleVoiceApi.uploadFileToGoogle(url, filePath)
        // An upload failure is thrown so that confirmUpload is skipped and call reports the
        // upload's own exception.
        if (uploaded is RfResult.Error) throw uploaded.exception
        // Confirmation comes last and uses the data id of this same upload; a null userInformation
        // is passed on as null.
        voxmApi.confirmUpload(
            apiKey,
            spaceId,
            segmentId,
            dataId,
            userInformation?.let { VoxmUserInformation.Mapper().fromUserInformation(it) }
        )
    }
}

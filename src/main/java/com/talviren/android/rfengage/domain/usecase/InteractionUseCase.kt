package com.talviren.android.rfengage.domain.usecase

import com.talviren.android.rfengage.domain.InteractionRepository
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.Status

/**
 * Archived interactions never come back as a single Success: a lookup of an archived interaction
 * gives an Error. The list overload taking station, page and page size drops archived items.
 */
public class InteractionUseCase(private val engageRepository: InteractionRepository) {
    /**
     * Get the current interaction for the given [stationId] and [spaceUuid]
     */
    public suspend fun getInteraction(
        stationId: String,
        spaceUuid: String
    ): Result<Interaction> {
        // Takes the first activated space whose uuid equals spaceUuid. A repository Error is
        // passed on as is. No match, or a null id, returns an Error without calling the second
        // lookup.
        val spaceId = when (val result = engageRepository.getDiffusionSpaces(stationId)) {
            is Result.Error -> return Result.Error(result.exception)
            is Result.Success ->
                result.data.find { activated -> activated.uuid == spaceUuid }?.id?.toInt()
                    ?: return Result.Error(exception = Exception("No DiffusionSpaceActivated"))
        }
        return this.getInteractionFromSpaceId(stationId, spaceId)
    }

    /**
     * Get the current interaction for the given [stationId] and [spaceId]
     */
    public suspend fun getInteractionFromSpaceId(
        stationId: String,
        spaceId: Int
    ): Result<Interaction> =
        when (val result = engageRepository.getInteractionFromSpaceId(stationId, spaceId)) {
            is Result.Error -> Result.Error(result.exception)
            is Result.Success -> {
                // An archived interaction is reported as an Error, so callers only ever see live
                // ones here.
                if (result.data.isArchived) {
                    Result.Error(Exception("The segment is archived"))
                } else {
                    Result.Success(result.data)
                }
            }
        }

    /**
     * Get the current interaction for the given [stationId] and [segmentId]
     */
    public suspend fun getInteractionFromSegmentId(
        stationId: String,
        segmentId: Int
    ): Result<Interaction> =
        when (val result = engageRepository.getInteractionFromSegmentId(stationId, segmentId)) {
            is Result.Error -> Result.Error(result.exception)
            is Result.Success -> {
                // Same archive rule as getInteractionFromSpaceId, keyed by segment instead of
                // space.
                if (result.data.isArchived) {
                    Result.Error(Exception("The segment is archived"))
                } else {
                    Result.Success(result.data)
                }
            }
        }

    /**
     * Get the interactions from multiple sources to this instances
     * It can be from [uuids] and [ids]
     */
    public suspend fun getInteractions(uuids: List<String>, ids: List<Int>): Result<List<Interaction>> =
        when (val result =
            engageRepository.getInteractions(uuids.distinct(), ids.distinct())) {
            is Result.Success -> Result.Success(result.data)
            is Result.Error -> Result.Error(exception = result.exception)
        }

    /**
     * Get all the interactions for the given [stationId], [pageNumber], [pageSize] with the given [status]
     */
    public suspend fun getInteractions(
        stationId: String,
        pageNumber: Int,
        pageSize: Int,
        status: Status?
    ): Result<List<Interaction>> =
        when (val result =
            engageRepository.getInteractions(stationId, pageNumber, pageSize, status)) {
            is Result.Success -> Result.Success(result.data.filter { !it.isArchived })
            is Result.Error -> Result.Error(exception = result.exception)
        }
}

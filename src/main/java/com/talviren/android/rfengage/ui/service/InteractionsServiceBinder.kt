/*
 * Gives a bound client interaction lookups. Each public suspend method turns null string or list
 * arguments into empty ones, calls the matching InteractionUseCase method, and converts the domain
 * Result into RFEngageResult through the two private extensions. Success payloads go item by item
 * through rfEngageInteractionMapper, and errors keep the use case's exception unchanged. The
 * binder keeps no state between calls, so the methods can be called in any order.
 */
package com.talviren.android.rfengage.ui.service

import android.os.Binder
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.usecase.InteractionUseCase
import com.talviren.android.rfengage.ui.service.model.RFEngageInteraction
import com.talviren.android.rfengage.ui.service.model.RFEngageResult
import com.talviren.android.rfengage.ui.service.model.RFEngageStatus

/**
 * Binder handed out by [InteractionsService]: runs the interaction use cases and maps their
 * results to the public RFEngage models.
 */
class InteractionsServiceBinder(
    private val interactionUseCase: InteractionUseCase,
    private val rfEngageInteractionMapper: RFEngageInteraction.Mapper,
    private val rfEngageStatusMapper: RFEngageStatus.Mapper,
) : Binder() {

    /**
     * A null apiKey or interactionId reaches the use case as an empty string, never as null.
     */
    suspend fun getInteraction(apiKey: String?, interactionId: String?): RFEngageResult<RFEngageInteraction> =
        interactionUseCase.getInteraction(apiKey.orEmpty(), interactionId.orEmpty()).toRFEngage()

    suspend fun getInteractionFromSpaceId(apiKey: String?, spaceId: Int): RFEngageResult<RFEngageInteraction> =
        interactionUseCase.getInteractionFromSpaceId(apiKey.orEmpty(), spaceId).toRFEngage()

    suspend fun getInteractionFromSegmentId(apiKey: String?, segmentId: Int): RFEngageResult<RFEngageInteraction> =
        interactionUseCase.getInteractionFromSegmentId(apiKey.orEmpty(), segmentId).toRFEngage()

    /**
     * Null lists become empty lists, so the use case always gets two lists.
     */
    suspend fun getInteractions(
        apiKeys: List<String>?,
        spaceIds: List<Int>?
    ): RFEngageResult<List<RFEngageInteraction>> =
        interactionUseCase.getInteractions(apiKeys.orEmpty(), spaceIds.orEmpty()).toRFEngageList()

    /**
     * Page and pageSize pass through unchecked. A given status is mapped to the domain status by
     * rfEngageStatusMapper.toEntity, and a null status stays null.
     */
    suspend fun getInteractions(
        apiKey: String?,
        page: Int,
        pageSize: Int,
        status: RFEngageStatus?
    ): RFEngageResult<List<RFEngageInteraction>> =
        interactionUseCase.getInteractions(
            apiKey.orEmpty(),
            page,
            pageSize,
            status?.let { rfEngageStatusMapper.toEntity(it) }
        ).toRFEngageList()

    /**
     * This is a when expression with no else branch, so it compiles only while Success and Error
     * are the only Result cases.
     */
    private fun Result<com.talviren.android.rfengage.domain.models.Interaction>.toRFEngage() = when (this) {
        is Result.Success -> RFEngageResult.Success(rfEngageInteractionMapper.toEntity(data))
        is Result.Error -> RFEngageResult.Error(exception)
    }

    /**
     * Elements are mapped in list order, and an empty list gives an empty Success.
     */
    private fun Result<List<com.talviren.android.rfengage.domain.models.Interaction>>.toRFEngageList() = when (this) {
        is Result.Success -> RFEngageResult.Success(data.map { rfEngageInteractionMapper.toEntity(it) })
        is Result.Error -> RFEngageResult.Error(exception)
    }
}

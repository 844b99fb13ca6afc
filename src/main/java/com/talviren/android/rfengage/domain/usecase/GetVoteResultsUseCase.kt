/*
 * Gives SDK callers vote results by passing the key and segment id straight to the repository and
 * returning its Result unchanged.
 */
package com.talviren.android.rfengage.domain.usecase

import com.talviren.android.rfengage.domain.InteractionRepository
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.VoteResult

public class GetVoteResultsUseCase(private val interactionRepository: InteractionRepository) {

    public suspend fun exec(apiKey: String, segmentId: Int): Result<List<VoteResult>> =
        interactionRepository.getVoteResults(apiKey, segmentId)
}

/*
 * Loads one replay's details by id from the repository, then passes them through
 * ConsolidateFtvReplayDetailsUseCase so the caller receives them with share text filled in.
 */
package com.talviren.radio.francebleu.android.domain.ftvreplay.usecase

import com.talviren.radio.francebleu.android.domain.ftvreplay.FtvReplayRepository
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayDetails

class GetFtvReplayDetailsUseCase internal constructor(
    private val consolidateFtvReplayDetailsUseCase: ConsolidateFtvReplayDetailsUseCase,
    private val ftvReplayRepository: FtvReplayRepository,
) {
    fun invoke(id: Long): Result<FtvReplayDetails> {
        // Repository and share failures are caught and returned as a failed Result instead of
        // being thrown.
        return runCatching {
            val ftvReplayDetails: FtvReplayDetails = ftvReplayRepository.getFtvReplayDetails(id)
            consolidateFtvReplayDetailsUseCase.invoke(ftvReplayDetails)
        }
    }
}

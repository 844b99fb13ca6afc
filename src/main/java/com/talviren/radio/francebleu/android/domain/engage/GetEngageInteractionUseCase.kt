/*
 * Turns the repository lookup into a Result instead of a thrown exception.
 */
package com.talviren.radio.francebleu.android.domain.engage

import com.talviren.radio.francebleu.android.domain.engage.model.EngageInteraction

class GetEngageInteractionUseCase(
    private val engageInteractionRepository: EngageInteractionRepository,
) {
    /**
     * Any throwable becomes Result.failure, not only the declared SDK one.
     */
    suspend fun exec(apiKey: String, uuid: String): Result<EngageInteraction> =
        runCatching { engageInteractionRepository.getEngageInteraction(apiKey, uuid) }
}

/*
 * Forwards an audio send to the interaction repository with no checks or changes of its own.
 */
package com.talviren.android.rfengage.domain.usecase

import com.talviren.android.rfengage.domain.InteractionRepository
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.UserInformation

public class SendAudioUseCase(private val interactionRepository: InteractionRepository) {
    /**
     * Send an audio file with the given [stationId], [spaceId], [segmentId] and [information]
     */
    public suspend fun exec(
        stationId: String,
        spaceId: Int,
        segmentId: Int,
        audioId: String,
        information: UserInformation
    ): Result<Unit> {
        // The repository's Result, success or error, is returned unchanged, so the caller handles
        // any failure.
        return interactionRepository.sendAudio(stationId, spaceId, segmentId, audioId, information)
    }
}

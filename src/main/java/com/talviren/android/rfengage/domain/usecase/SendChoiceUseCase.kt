/*
 * Builds a vote for one choice and sends it through the interaction repository. On each call it
 * reads the device id from the user information repository, so the vote is tied to this device.
 */
package com.talviren.android.rfengage.domain.usecase

import android.content.Context
import com.talviren.android.rfengage.domain.InteractionRepository
import com.talviren.android.rfengage.domain.UserInformationRepository
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.SegmentChoice
import com.talviren.android.rfengage.domain.models.SegmentContent
import com.talviren.android.rfengage.domain.models.Voted

/**
 * The repository's Result<Voted> is returned as is. The choice id is sent as its decimal text in a
 * one-item list, so choiceId 7 becomes SegmentContent(listOf("7")).
 */
public class SendChoiceUseCase(
    private val interactionRepository: InteractionRepository,
    private val userInformationRepository: UserInformationRepository
) {
    /**
     * Send a choice for the [choiceId] with the correct [context], [stationId], [channelId] and [segmentId]
     */
    public suspend fun exec(
        context: Context,
        stationId: String,
        channelId: Int,
        segmentId: Int,
        choiceId: Int
    ): Result<Voted> =
        interactionRepository.sendChoice(
            stationId,
            SegmentChoice(
                channelId = channelId,
                segmentId = segmentId,
                deviceId = userInformationRepository.getDeviceId(context),
                segmentContent = SegmentContent(listOf("$choiceId"))
            )
        )
}

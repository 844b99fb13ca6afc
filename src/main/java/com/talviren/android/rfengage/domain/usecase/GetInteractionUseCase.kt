/*
 * Looks up the currently active poll for a radio and packages it as an EngagePoll, carrying the
 * API key along. exec chains two repository calls: it finds the diffusion space whose uuid matches
 * the radio id, then loads that space's active segment. Each repository error is passed through
 * unchanged as RfResult.Error. Both entry points build the poll the same way, keeping the
 * segment's choices sorted by id and truncated to the count from
 * RfEngageConstants.getMaxAnswersToKeep.
 */
package com.talviren.android.rfengage.domain.usecase

import com.talviren.android.rfengage.RfResult
import com.talviren.android.rfengage.data.engage.EngageRepository
import com.talviren.android.rfengage.domain.RfEngageConstants
import com.talviren.android.rfengage.domain.models.EngagePoll
import com.talviren.android.rfengage.domain.models.Segment

class GetInteractionUseCase(private val repository: EngageRepository) {

    /**
     * Possible results are the repository's own error, "No DiffusionSpaceActivated" when no space
     * matches, "The segment is archived", or Success with a trimmed poll. The shown paths never
     * produce Success(null).
     */
    suspend fun exec(radioId: String, apiKey: String): RfResult<EngagePoll?> {
        return when (val diffusionSpaces = repository.getDiffusionSpaces()) {
            is RfResult.Error -> RfResult.Error(diffusionSpaces.exception)
            is RfResult.Success -> {
                // find keeps the first space whose uuid equals radioId. If none matches, the null
                // falls through to the elvis at the end of the block.
                diffusionSpaces.data.find { it.uuid == radioId }?.let {
                    repository.getActiveSegment(it.id).let { segmentResult ->
                        when (segmentResult) {
                            is RfResult.Error -> RfResult.Error(segmentResult.exception)
                            is RfResult.Success -> {
                                val segment = segmentResult.data
                                if (segment.isArchived) {
                                    RfResult.Error(Exception("The segment is archived"))
                                } else {
                                    // subList(0, n) requires n from getMaxAnswersToKeep to lie
                                    // between 0 and the choice count. For example, choices with
                                    // ids 3, 1, 2 are sorted to 1, 2, 3, and if n were 2 the poll
                                    // would keep 1 and 2.
                                    RfResult.Success(
                                        EngagePoll(
                                            it.channelId,
                                            segment.copy(
                                                choices = segment.choices
                                                    .sortedBy { choice -> choice.id }
                                                    .subList(
                                                        0,
                                                        RfEngageConstants
                                                            .getMaxAnswersToKeep(
                                                                segmentResult.data.choices.size,
                                                            ),
                                                    ),
                                            ),
                                            apiKey,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                } ?: RfResult.Error(Exception("No DiffusionSpaceActivated"))
            }
        }
    }

    /**
     * Builds the same trimmed poll from a segment already in hand, using the segment's own
     * channelId. Unlike exec, it does not reject archived segments.
     */
    fun getEngagePollBySegment(segment: Segment, apiKey: String) = EngagePoll(
        segment.channelId,
        segment.copy(
            choices = segment.choices.sortedBy { choice -> choice.id }.subList(
                0,
                RfEngageConstants.getMaxAnswersToKeep(segment.choices.size),
            ),
        ),
        apiKey,
    )
}

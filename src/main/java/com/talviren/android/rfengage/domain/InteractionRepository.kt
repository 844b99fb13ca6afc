/*
 * Contract between the use cases and the engage data layer. Each call takes the api key that
 * selects which station's data is read or written.
 */
package com.talviren.android.rfengage.domain

import com.talviren.android.rfengage.app.model.DiffusionSpace
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.SegmentChoice
import com.talviren.android.rfengage.domain.models.Status
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.domain.models.VoteResult
import com.talviren.android.rfengage.domain.models.Voted

/**
 * The engage back end as the use cases see it: diffusion spaces, their interactions, votes and
 * vocal answers. Failures come back as Result.Error.
 */
interface InteractionRepository {

    suspend fun getDiffusionSpaces(apiKey: String): Result<List<DiffusionSpace>>

    suspend fun getInteractionFromSpaceId(apiKey: String, spaceId: Int): Result<Interaction>

    suspend fun getInteractionFromSegmentId(apiKey: String, segmentId: Int): Result<Interaction>

    /**
     * Fetches the active interactions of the given spaces for every key and returns them as one
     * list.
     */
    suspend fun getInteractions(apiKeys: List<String>, spaceIds: List<Int>): Result<List<Interaction>>

    /**
     * Lists one page of interactions, optionally filtered by status; null means no filter.
     */
    suspend fun getInteractions(apiKey: String, pageNumber: Int, pageSize: Int, status: Status?): Result<List<Interaction>>

    suspend fun getVoteResults(apiKey: String, segmentId: Int): Result<List<VoteResult>>

    suspend fun sendChoice(apiKey: String, choice: SegmentChoice): Result<Voted>

    /**
     * Sends the recorded file at filePath as a vocal answer to the segment, with the optional user
     * information.
     */
    suspend fun sendAudio(
        apiKey: String,
        spaceId: Int,
        segmentId: Int,
        filePath: String,
        userInformation: UserInformation?
    ): Result<Unit>
}

/*
 * Implements InteractionRepository entirely from fixed in-memory lists, with no network or disk
 * access. Three interactions cover each Interaction.Type: Poll, Audio and Combined. Three
 * diffusion spaces use ids 22, 23 and 24, which match the interactions' diffusionSpaceId values,
 * so a space picked from getDiffusionSpaces resolves to an interaction through
 * getInteractionFromSpaceId. The lookup methods search these lists. Every other method ignores its
 * arguments and returns the same success value each time.
 */
package com.talviren.android.rfengage.data.interaction

import com.talviren.android.rfengage.domain.InteractionRepository
import com.talviren.android.rfengage.domain.models.Choice
import com.talviren.android.rfengage.domain.models.DiffusionSpace
import com.talviren.android.rfengage.domain.models.FieldsRequirement
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.domain.models.Requirement
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.SegmentChoice
import com.talviren.android.rfengage.domain.models.Status
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.domain.models.VoteResult
import com.talviren.android.rfengage.domain.models.Voted

/**
 * Holds no mutable state, so repeated calls always return the same objects.
 */
internal class MockInteractionRepositoryImpl : InteractionRepository {

    /**
     * Each entry's diffusionSpaceId is the link used by getInteractionFromSpaceId, and each
     * entry's id is the key used by getInteractionFromSegmentId.
     */
    private val mockInteractions = listOf(
        Interaction(
            apiKey = "apiKey",
            id = 2338,
            uuid = "Aa12b",
            title = "Sondage simple QA Android",
            text = "text",
            type = Interaction.Type.Poll,
            choices = listOf(
                Choice(6698, "Oui"),
                Choice(6699, "Non")
            ),
            channelId = 374,
            status = "ready",
            payload = "data",
            maxRecordingTimeInSec = 55,
            informationToGather = FieldsRequirement(
                firstname = Requirement(true, true),
                name = Requirement(false, false),
                age = Requirement(false, false),
                phone = Requirement(true, true),
                mail = Requirement(false, false),
                city = Requirement(false, false)
            ),
            gatherInformation = false,
            testimonial = "Vous pouvez maintenant enregistrer un message vocal",
            backgroundUrl = "",
            diffusionSpaceId = 22,
            startDateString = "2022-07-25T06:00:46.808000",
            endDateString = "2022-08-08T18:00:46.808000"
        ),
        Interaction(
            apiKey = "apiKey",
            id = 2340,
            uuid = "Aa12b",
            title = "sondage vocal simple QA Android",
            text = "text",
            type = Interaction.Type.Audio,
            choices = listOf(),
            channelId = 374,
            status = "ready",
            payload = "data",
            maxRecordingTimeInSec = 5,
            informationToGather = FieldsRequirement(
                firstname = Requirement(true, true),
                name = Requirement(false, false),
                age = Requirement(false, false),
                phone = Requirement(true, true),
                mail = Requirement(false, false),
                city = Requirement(false, false)
            ),
            gatherInformation = false,
            testimonial = "Vous pouvez maintenant enregistrer un message vocal",
            backgroundUrl = "",
            diffusionSpaceId = 23,
            startDateString = "2022-07-25T06:00:46.808000",
            endDateString = "2022-08-08T18:00:46.808000"
        ),
        Interaction(
            apiKey = "apiKey",
            id = 2340,
            uuid = "Aa12b",
            title = "Sondage combiné QA Android",
            text = "text",
            type = Interaction.Type.Combined,
            choices = listOf(
                Choice(6710, "Oui"),
                Choice(6711, "Non"),
                Choice(6712, "Nan"),
                Choice(6713, "ui"),
            ),
            channelId = 374,
            status = "ready",
            payload = "data",
            maxRecordingTimeInSec = 66,
            informationToGather = FieldsRequirement(
                firstname = Requirement(true, true),
                name = Requirement(false, false),
                age = Requirement(false, false),
                phone = Requirement(true, true),
                mail = Requirement(false, false),
                city = Requirement(false, false)
            ),
            gatherInformation = true,
            testimonial = "Vous pouvez maintenant enregistrer un message vocal",
            backgroundUrl = "",
            diffusionSpaceId = 24,
            startDateString = "2022-07-25T06:00:46.808000",
            endDateString = "2022-08-08T18:00:46.808000"
        ),
    )

    /**
     * Returned unchanged for every segment, whatever segmentId is asked for.
     */
    private val mockVoteResults = listOf(
        VoteResult(
            choiceId = 1,
            choiceText = "Oui",
            numberOfVotes = 110,
            numberOfVotesInPercent = 70
        ),
        VoteResult(
            choiceId = 2,
            choiceText = "Non",
            numberOfVotes = 30,
            numberOfVotesInPercent = 20
        ),
    )

    /**
     * The ids here are the values that getInteractionFromSpaceId matches against
     * Interaction.diffusionSpaceId.
     */
    private val mockDiffusionSpaces = listOf(
        DiffusionSpace(
            id = 22,
            channelId = 374,
            name = "Title Mock 1",
            diffusionName = "Location Mock 1",
            diffusionUuid = "uuid Mock 1",
            backgroundUrl = "",
            currentSegmentId = 1,
            startDateString = ""
        ),
        DiffusionSpace(
            id = 23,
            channelId = 374,
            name = "Title Mock 2",
            diffusionName = "Location Mock 2",
            diffusionUuid = "uuid Mock 2",
            backgroundUrl = "",
            currentSegmentId = 2,
            startDateString = ""
        ),
        DiffusionSpace(
            id = 24,
            channelId = 374,
            name = "Title Mock 3",
            diffusionName = "Location Mock 3",
            diffusionUuid = "uuid Mock 3",
            backgroundUrl = "",
            currentSegmentId = 3,
            startDateString = ""
        ),
    )

    /**
     * The apiKey is not used, so every key sees the same three spaces.
     */
    override suspend fun getDiffusionSpaces(apiKey: String): Result<List<DiffusionSpace>> =
        Result.Success(mockDiffusionSpaces)

    /**
     * Resolves a diffusion space to its interaction by a linear search of the mock list.
     */
    override suspend fun getInteractionFromSpaceId(
        apiKey: String,
        spaceId: Int,
    ): Result<Interaction> {
        // find returns the first match. For example, spaceId 23 yields the Audio interaction with
        // a 5-second recording limit.
        val interaction = mockInteractions.find { it.diffusionSpaceId == spaceId }
        // An unknown id, such as 99, produces a Result.Error instead of an exception, so callers
        // can test the error path.
        return if (interaction != null) Result.Success(interaction)
        else Result.Error(Exception("Interaction with space id $spaceId is not mocked"))
    }

    /**
     * Paging and status filtering are not applied. Any page number, page size or status returns
     * all three interactions.
     */
    override suspend fun getInteractions(
        apiKey: String,
        pageNumber: Int,
        pageSize: Int,
        status: Status,
    ): Result<List<Interaction>> =
        Result.Success(mockInteractions)

    /**
     * The segment id is matched against Interaction.id, not against a diffusion space.
     */
    override suspend fun getInteractionFromSegmentId(
        apiKey: String,
        segmentId: Int,
    ): Result<Interaction> {
        // For example, segmentId 2338 finds the Poll interaction, while an id absent from the list
        // falls through to the error branch below.
        val interaction = mockInteractions.find { it.id == segmentId }
        return if (interaction != null) Result.Success(interaction)
        else Result.Error(Exception("Interaction with segment id $segmentId is not mocked"))
    }

    /**
     * The key and space-id filters are ignored, so even empty lists return every mock interaction.
     */
    override suspend fun getInteractions(
        apiKeys: List<String>,
        spaceIds: List<Int>
    ): Result<List<Interaction>> =
        Result.Success(mockInteractions)

    /**
     * The apiKey and segmentId do not affect the result.
     */
    override suspend fun getVoteResults(apiKey: String, segmentId: Int): Result<List<VoteResult>> =
        Result.Success(mockVoteResults)

    /**
     * Always reports a successful vote. The choice is not checked against the interaction's
     * choices.
     */
    override suspend fun sendChoice(apiKey: String, choice: SegmentChoice) =
        Result.Success(Voted.Success)

    /**
     * Succeeds without reading filePath or using the attempt count or user information.
     */
    override suspend fun sendAudio(
        apiKey: String,
        taskId: Int,
        numberOfAttempts: Int,
        filePath: String,
        userInformation: UserInformation?
    ): Result<Unit> {
        return Result.Success(Unit)
    }
}

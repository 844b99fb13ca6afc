/*
 * Wraps an engage repository taken from InjectionUtils and exposes the calls a host app uses to
 * fetch and show interactions. The configuration properties read and write straight through to
 * that repository, so later calls see the values set here. The suspending lookups run on the
 * injected dispatcher and store the given API key in the repository first, so each call replaces
 * the key left by the previous one. getActiveEngagePoll chains getActiveSegmentList with
 * retrieveEngagePollBySegment, and openInteraction shows the resulting poll in a dialog fragment.
 */
package com.talviren.android.rfengage.app

import android.app.Application
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.talviren.android.rfengage.InjectionUtils
import com.talviren.android.rfengage.RfResult
import com.talviren.android.rfengage.data.engage.EngageRepository
import com.talviren.android.rfengage.domain.models.EngagePoll
import com.talviren.android.rfengage.domain.models.Segment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EngageManager(
    private val application: Application,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Resolved once, when the manager is constructed, from the application passed in.
     */
    private val engageRepository: EngageRepository = InjectionUtils.provideEngageRepository(application)

    var trackingListener: ((RfEngageTrackingEvent) -> Unit)? = null
    var newTrackingListener: ((TrackingEvent) -> Unit)? = null

    var dynamicPageTitle: Boolean
        get() = engageRepository.dynamicPageTitle
        set(value) {
            engageRepository.dynamicPageTitle = value
        }

    var fallbackImage: Int
        get() = engageRepository.fallbackImageId
        set(value) {
            engageRepository.fallbackImageId = value
        }

    val backendImageUrl
        get() = engageRepository.backendImageUrl

    val customImageUrl
        get() = engageRepository.customImageUrl

    val stationName
        get() = engageRepository.stationName

    val userId
        get() = engageRepository.userUuid

    /**
     * Only a non-null userId replaces the stored user id; null leaves it unchanged and the call
     * returns null.
     */
    fun updateConfig(userId: String? = null) = userId?.let { engageRepository.userUuid = it }

    /**
     * Ask Engage API for the active interaction linked to [diffusionUuid].
     *
     * - Returns [RfResult.Success] with the [EngagePoll] on success.
     * - Returns [RfResult.Error] in case of error.
     */
    suspend fun retrieveInteractionUi(
        diffusionUuid: String,
        apiKey: String
    ): RfResult<EngagePoll?> = withContext(ioDispatcher) {
        // The key is stored before the use case runs, so the repository holds this call's key
        // while the lookup happens.
        engageRepository.updateApiKey(apiKey)

        // A use case is obtained on every call; an error is logged and rewrapped with the same
        // exception, and a successful result passes its data through unchanged.
        when (val result = InjectionUtils.provideGetInteractionUseCase(application).exec(diffusionUuid, apiKey)) {
            is RfResult.Error -> {
                Log.d("EngageLibTag", "Error: ${result.exception.message}")
                RfResult.Error(result.exception)
            }
            is RfResult.Success -> RfResult.Success(result.data)
        }
    }

    /**
     * Builds an interaction from a segment, without network call
     */
    fun retrieveEngagePollBySegment(segment: Segment, apiKey: String) =
        InjectionUtils.provideGetInteractionUseCase(application)
            .getEngagePollBySegment(segment, apiKey)

    /**
     * Open an existing interaction
     */
    fun openInteraction(
        customImageUrl: String? = null,
        stationName: String? = null,
        engagePoll: EngagePoll,
        fragmentManager: FragmentManager
    ) {
        engageRepository.updateApiKey(engagePoll.apiKey)
        // A null image URL keeps the previously stored one, whereas the station name is always
        // overwritten, with null becoming an empty string.
        customImageUrl?.let { engageRepository.updateCustomImageUrl(it) }
        engageRepository.updateStationName(stationName.orEmpty())
        // The tag lookup stops a second dialog from opening while one is already attached to this
        // fragment manager.
        if (fragmentManager.findFragmentByTag(EngageDialogFragment.TAG) == null) {
            EngageDialogFragment.newInstance(engagePoll)
                .show(fragmentManager, EngageDialogFragment.TAG)
        }
    }

    /**
     * Ask Engage API for an active segment on a [diffusionSpaceId].
     */
    suspend fun getActiveSegment(diffusionSpaceId: Int, apiKey: String) =
        withContext(ioDispatcher) {
            engageRepository.updateApiKey(apiKey)
            engageRepository.getActiveSegmentWithDiffusionSpace(diffusionSpaceId)
        }

    /**
     * Ask Engage API to know if there are active segments on some diffusionSpaceIds
     */
    suspend fun getActiveSegmentList(spaceIdList: List<Int>, apiKeyList: List<String>) =
        withContext(ioDispatcher) {
            // Keys are deduplicated and joined into a single string, for example ["a", "b", "a"]
            // becomes "a,b".
            engageRepository.updateApiKey(apiKeyList.distinct().joinToString(API_KEY_SEPARATOR))
            // Duplicate space ids are dropped before the request is made.
            engageRepository.getActiveSegmentWithDiffusionSpaces(spaceIdList.distinct())
        }

    /**
     * Returns the active interaction for [spaceId].
     *
     * @param spaceIdAndApiKeys List containing pairs of spaceId and apiKey.
     * @return [RfResult.Success] containing the [EngagePoll] if an active segment is found on [spaceId],
     * or [RfResult.Error] otherwise.
     */
    suspend fun getActiveEngagePoll(spaceId: Int, spaceIdAndApiKeys: List<Pair<Int, String>>): RfResult<EngagePoll> {
        val spaceIds = spaceIdAndApiKeys.map { it.first }
        val apiKeys = spaceIdAndApiKeys.map { it.second }
        return when (val result = getActiveSegmentList(spaceIds, apiKeys)) {
            is RfResult.Success -> {
                // The first returned segment whose space id matches is used; if none matches, an
                // Error is returned rather than a thrown exception.
                val segment = result.data.firstOrNull { it.diffusionSpaceId == spaceId }
                    ?: return RfResult.Error(Exception("No segment with spaceId $spaceId"))
                // The key comes from the first pair whose space id equals spaceId.
                val apiKey = spaceIdAndApiKeys.filter {
                    it.first == spaceId
                }.map { it.second }.first()
                RfResult.Success(retrieveEngagePollBySegment(segment, apiKey))
            }
            is RfResult.Error -> RfResult.Error(result.exception)
        }
    }

    companion object {
        /**
         * Joins several API keys into the single value stored by getActiveSegmentList.
         */
        const val API_KEY_SEPARATOR = ","
    }
}

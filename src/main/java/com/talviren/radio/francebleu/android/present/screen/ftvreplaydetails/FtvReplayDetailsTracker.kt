/*
 * Turns state-machine events into screen-tracking calls. `track` switches to the IO dispatcher,
 * forwards fetch events and ignores user events. A fetched detail is reported as a replay details
 * screen carrying the replay id, the fetched title and the zone provenance.
 */
package com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails

import androidx.annotation.VisibleForTesting
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails.FtvReplayDetailsStateMachine.Event
import com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails.FtvReplayDetailsStateMachine.Event.Fetch.Detail
import kotlinx.coroutines.withContext

class FtvReplayDetailsTracker(
    private val dispatchers: CoroutineDispatcherProvider,
    private val trackScreenUseCase: TrackScreenUseCase
) {
    suspend fun track(event: FtvReplayDetailsStateMachine.Event) {
        // `exec` runs inside `withContext(dispatchers.io)`, so `track` suspends until it finishes
        // and the caller's dispatcher is not blocked.
        withContext(dispatchers.io) {
            when (event) {
                is Event.Fetch -> trackFetchEvent(event)
                // User actions are not tracked
                is Event.User -> {}
            }
        }
    }

    /**
     * This is public only for tests. Production calls should go through `track` so that the IO
     * switch applies.
     */
    @VisibleForTesting
    fun trackFetchEvent(event: Event.Fetch) {
        when (event) {
            is Detail -> trackFetchDetail(event)
        }
    }

    private fun trackFetchDetail(event: Detail) {
        // This is null when the fetch result is a failure or the title itself is null. In that
        // case the screen is reported with `AnalyticUtil`'s `String.empty()` value instead.
        val screenName = event.replayFtvResult.getOrNull()?.title
        trackScreenUseCase.exec(
            TrackingScreen.Fr3ReplayDetailsScreen(
                event.replayFtvId,
                screenName ?: with(AnalyticUtil) { String.empty() },
                event.appZoneProvenance
            )
        )
    }
}

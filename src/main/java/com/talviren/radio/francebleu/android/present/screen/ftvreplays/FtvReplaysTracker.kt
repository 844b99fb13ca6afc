/*
 * Reports analytics for the FTV replays screen. `track` switches to the IO dispatcher and sends
 * one screen view for each replay fetch event. User events report nothing.
 */
package com.talviren.radio.francebleu.android.present.screen.ftvreplays

import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.screen.ftvreplays.FtvReplaysStateMachine.Event

import kotlinx.coroutines.withContext

/**
 * Sends screen tracking for the [Event]s of the FTV replays screen.
 */
class FtvReplaysTracker(
    private val dispatchers: CoroutineDispatcherProvider,
    private val trackScreenUseCase: TrackScreenUseCase,
) {

    /**
     * Track all events
     */
    suspend fun track(event: Event): Unit =
        withContext(dispatchers.io) {
            // A fetch counts as a screen view whether its result succeeded or failed.
            when (event) {
                is Event.User -> Unit
                is Event.Fetch -> trackFetchEvent(event)
            }
        }

    /**
     * Internal and not suspending: when called outside `track`, it runs on the caller's thread
     * instead of the IO dispatcher.
     */
    internal fun trackFetchEvent(event: Event.Fetch): Unit =
        when (event) {
            is Event.Fetch.Replays -> trackScreenUseCase.exec(TrackingScreen.Fr3ReplayScreen)
        }
}

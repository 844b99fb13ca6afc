/*
 * Turns user events from the replays screen into actions. Start and Retry call the replays use
 * case and feed its result back to the state machine as a Fetch event, through the shared event
 * handler. Opening a replay or going up goes straight to the main navigator.
 */
package com.talviren.radio.francebleu.android.present.screen.ftvreplays

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.ftvreplay.usecase.GetFtvReplaysUseCase
import com.talviren.radio.francebleu.android.present.common.action.EventHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator

class FtvReplaysUserEventHandler(
    private val eventHandler: EventHandler<FtvReplaysStateMachine.Event>,
    private val getFtvReplaysUseCase: GetFtvReplaysUseCase,
    private val mainNavigator: MainNavigator,
) {

    suspend fun handleUserEvent(event: FtvReplaysStateMachine.Event.User) {
        // Start and Retry share one branch, so a retry simply reruns the initial fetch.
        when (event) {
            is FtvReplaysStateMachine.Event.User.Start,
            is FtvReplaysStateMachine.Event.User.Retry -> fetchDetail()

            is FtvReplaysStateMachine.Event.User.OpenFtvReplayDetail -> {
                // The detail screen is opened with Fr3VideoSection as its provenance.
                mainNavigator.navigateToFtvReplayDetail(
                    event.replayFtvId,
                    AppZoneProvenance.Fr3VideoSection,
                )
            }

            is FtvReplaysStateMachine.Event.User.NavigateUp -> {
                mainNavigator.navigateToUp()
            }
        }
    }

    private fun handle(event: FtvReplaysStateMachine.Event) {
        eventHandler.handle(event)
    }

    /**
     * This function does not suspend or wait. Whatever invoke() returns is wrapped at once in a
     * Fetch.Replays event, and the state machine takes it from there.
     */
    private fun fetchDetail() {
        handle(
            event = FtvReplaysStateMachine.Event.Fetch.Replays(
                getFtvReplaysUseCase.invoke(),
            ),
        )
    }
}

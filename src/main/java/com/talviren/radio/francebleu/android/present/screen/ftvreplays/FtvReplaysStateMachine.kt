/*
 * Acts as a pure reducer for the FTV replays screen: it takes the current state and an event and
 * returns the next state, with no stored fields. User events never change the state. A replay
 * fetch result becomes `Data` on success or `Error` on failure, whatever the state was before.
 */
package com.talviren.radio.francebleu.android.present.screen.ftvreplays

import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayItem

class FtvReplaysStateMachine {

    fun recomputeState(state: State, event: Event): State = when (event) {
        is Event.User -> {
            when (event) {
                // All four user events return the given state as it is, so no transition to
                // `Loading` happens here.
                Event.User.NavigateUp, is Event.User.OpenFtvReplayDetail, Event.User.Start, Event.User.Retry -> state
            }
        }
        is Event.Fetch -> recomputeStateOnFetchEvent(state, event)
    }

    private fun recomputeStateOnFetchEvent(
        currentState: State,
        event: Event.Fetch,
    ): State = when (event) {
        is Event.Fetch.Replays ->
            event.replayFtvResult.fold(
                onSuccess = { State.Data(it) },
                onFailure = { State.Error },
            )
    }

    sealed interface State {

        data object Init : State

        data object Loading : State

        data class Data(val ftvReplays: List<FtvReplayItem>) : State

        data object Error : State
    }

    sealed interface Event {

        sealed interface User : Event {
            data object Start : User
            data object Retry : User
            data object NavigateUp : User
            data class OpenFtvReplayDetail(val replayFtvId: Long) : User
        }

        sealed interface Fetch : Event {

            data class Replays(
                val replayFtvResult: Result<List<FtvReplayItem>>,
            ) : Fetch
        }
    }
}

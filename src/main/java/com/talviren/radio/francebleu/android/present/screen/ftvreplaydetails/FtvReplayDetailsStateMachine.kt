/*
 * Reduces screen events to a new screen state. recomputeState sends Fetch events to a handler that
 * turns a loaded detail result into Data or Error, and returns the given state for User events.
 * Init and Loading are declared but never produced by this class, so the caller must supply the
 * starting state. Nesting State and Event as sealed interfaces keeps both when expressions
 * exhaustive without an else branch.
 */
package com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayDetails

class FtvReplayDetailsStateMachine {
    fun recomputeState(state: State, event: Event): State {
        return when (event) {
            is Event.Fetch -> recomputeStateOnFetchEvent(state, event)
            // User events leave the state unchanged
            is Event.User -> state
        }
    }

    /**
     * The current state is ignored, so a Detail result replaces whatever state was held.
     */
    private fun recomputeStateOnFetchEvent(
        @Suppress("UNUSED_PARAMETER") currentState: State,
        event: Event.Fetch,
    ): State {
        return when (event) {
            is Event.Fetch.Detail -> {
                // Success wraps the details as Data. Failure drops the exception and builds Error
                // from the event's id and provenance, the same two fields that Start and Retry
                // take.
                event.replayFtvResult.fold(
                    onSuccess = { result ->
                        State.Data(result)
                    },
                    onFailure = {
                        State.Error(event.replayFtvId, event.appZoneProvenance)
                    }
                )
            }
        }
    }

    sealed interface State {
        data object Init : State

        data class Loading(
            val replayFtvId: String
        ) : State

        data class Data(
            val ftvReplayDetails: FtvReplayDetails
        ) : State

        data class Error(
            val replayFtvId: Long,
            val appZoneProvenance: AppZoneProvenance
        ) : State
    }


    sealed interface Event {

        sealed interface User : Event {
            data class Start(
                val replayFtvId: Long,
                val appZoneProvenance: AppZoneProvenance
            ) : User

            data class Retry(
                val replayFtvId: Long,
                val appZoneProvenance: AppZoneProvenance
            ) : User

            data class OpenFtvReplayDetail(
                val replayFtvId: Long,
                val appZoneProvenance: AppZoneProvenance,
            ) : User

            data class OpenPhoneNumberUri(val uri: String) : User
            data class OpenMailUri(val uri: String) : User
            data class OpenUri(val uri: String) : User

            data object NavigateUp : User
        }

        /**
         * Detail is the only Fetch subtype, so the handler's when has a single branch.
         */
        sealed interface Fetch : Event {
            data class Detail(
                val replayFtvId: Long,
                val replayFtvResult: Result<FtvReplayDetails>,
                val appZoneProvenance: AppZoneProvenance
            ) : Fetch
        }


    }

}

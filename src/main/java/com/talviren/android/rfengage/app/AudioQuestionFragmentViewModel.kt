/*
 * Holds the audio question screen's state and reports tracking events for it. The current state
 * lives in a MutableStateFlow that starts at Record and is exposed read-only as uiState. The two
 * permission methods turn the fragment's permission flags into a state through
 * MicrophonePermissionUseCase. Every later state change, from them or from the fragment, goes
 * through changeState, which stores the state and then sends the matching event to engageManager's
 * newTrackingListener. The screen event is sent once, when the view model is created.
 */
package com.talviren.android.rfengage.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talviren.android.rfengage.domain.models.AudioPermissionStateUi
import com.talviren.android.rfengage.domain.models.PermissionState
import com.talviren.android.rfengage.domain.usecase.MicrophonePermissionUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AudioQuestionFragmentViewModel(
    private val engageManager: EngageManager,
    private val microphonePermissionUseCase: MicrophonePermissionUseCase
) : ViewModel() {

    /**
     * The initial Record state is set without changeState, so it sends no agreed-click event.
     */
    private val _uiState = MutableStateFlow<AudioQuestionUiState>(AudioQuestionUiState.Record)
    val uiState: StateFlow<AudioQuestionUiState> = _uiState

    /**
     * If no listener is set when the view model is created, the screen event is skipped and never
     * retried.
     */
    init {
        engageManager.newTrackingListener
            ?.invoke(TrackingEvent.RfEngageTrackingScreen.OnVocalInteractionScreen)
    }

    /**
     * This is called with the answer to a permission request. An always-denied answer sends no
     * tracking event, because MicrophoneAccessAlwaysDenied is ignored in trackingEvents.
     */
    fun handleMicAuthorisationPermissionResponse(
        hasPermission: Boolean,
        shouldShowRationale: Boolean
    ) {
        when (microphonePermissionUseCase.getMicrophonePermissionState(
            hasPermission,
            shouldShowRationale
        )) {
            PermissionState.GRANTED -> changeState(AudioQuestionUiState.Record)
            PermissionState.DENIED -> changeState(AudioQuestionUiState.MicrophoneAccessDenied)
            PermissionState.ALWAYS_DENIED -> changeState(AudioQuestionUiState.MicrophoneAccessAlwaysDenied)
        }
    }

    /**
     * This decides what to show before any request is made. An ask result moves to
     * MicrophoneAccessAsked, which sends no event. A granted result moves to Record and sends the
     * agreed-click event even though the user answered nothing on this call.
     */
    fun needToShowOrRequestMicPermission(
        hasPermission: Boolean,
        shouldShowRationale: Boolean
    ) {
        when (microphonePermissionUseCase.needToShowOrRequestPermission(
            hasPermission,
            shouldShowRationale
        )) {
            AudioPermissionStateUi.SHOW_UI_GRANTED -> changeState(AudioQuestionUiState.Record)
            AudioPermissionStateUi.SHOW_UI_DENIED -> changeState(AudioQuestionUiState.MicrophoneAccessDenied)
            AudioPermissionStateUi.SHOW_UI_ASK_PERMISSION -> changeState(AudioQuestionUiState.MicrophoneAccessAsked)
        }
    }

    /**
     * Assigning an equal object to a StateFlow does not notify collectors, but the tracking event
     * is still sent. For example, calling this twice with Recording reports two record clicks
     * while the UI sees one change.
     */
    fun changeState(state: AudioQuestionUiState) {
        _uiState.value = state
        trackingEvents(state)
    }

    // Sends the tracking event matching the new state, if any
    private fun trackingEvents(state: AudioQuestionUiState) {
        // Every state is listed, and the last three map to Unit. A new state must either be given
        // an event here or be added to that group.
        when (state) {
            is AudioQuestionUiState.MicrophoneAccessNeeded -> {
                engageManager.newTrackingListener
                    ?.invoke(TrackingEvent.RfEngageTrackingClick.OnMicAuthorizationClick)
            }
            is AudioQuestionUiState.MicrophoneAccessDenied -> {
                engageManager.newTrackingListener
                    ?.invoke(TrackingEvent.RfEngageTrackingClick.OnMicAuthorizationDeniedClick)
            }
            is AudioQuestionUiState.Record -> {
                engageManager.newTrackingListener
                    ?.invoke(TrackingEvent.RfEngageTrackingClick.OnMicAuthorizationAgreedClick)
            }
            is AudioQuestionUiState.Recording -> {
                engageManager.newTrackingListener
                    ?.invoke(TrackingEvent.RfEngageTrackingClick.OnVocalRecordClick)
            }
            is AudioQuestionUiState.Playing -> {
                engageManager.newTrackingListener
                    ?.invoke(TrackingEvent.RfEngageTrackingClick.OnVocalPlayClick)
            }
            AudioQuestionUiState.Restart -> {
                engageManager.newTrackingListener
                    ?.invoke(TrackingEvent.RfEngageTrackingClick.OnVocalRetryClick)
            }
            AudioQuestionUiState.Listen,
            AudioQuestionUiState.MicrophoneAccessAlwaysDenied,
            AudioQuestionUiState.MicrophoneAccessAsked -> Unit
        }
    }

    /**
     * The factory holds one manager and one use case and passes the same pair to every view model
     * it creates.
     */
    class Factory(
        private val engageManager: EngageManager,
        private val microphonePermissionUseCase: MicrophonePermissionUseCase
    ) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and always builds an AudioQuestionFragmentViewModel, so the
         * unchecked cast holds only when that class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AudioQuestionFragmentViewModel(
                engageManager,
                microphonePermissionUseCase
            ) as T
        }
    }
}

/*
 * Holds the audio question screen's UI state as a StateFlow and reports analytics through the
 * optional InteractionsEntryPoint tracking listener. The fragment passes its permission flags to
 * the two permission methods, which ask MicrophonePermissionUseCase for a verdict and turn it into
 * a state. Those methods and any outside caller all go through changeState, which publishes the
 * state first and then sends the matching tracking click.
 */
package com.talviren.android.rfengage.ui.screens.audioquestion

import com.talviren.android.rfengage.app.AudioQuestionUiState
import androidx.lifecycle.ViewModel
import com.talviren.android.rfengage.domain.models.AudioPermissionStateUi
import com.talviren.android.rfengage.domain.models.PermissionState
import com.talviren.android.rfengage.domain.usecase.MicrophonePermissionUseCase
import com.talviren.android.rfengage.ui.service.InteractionsEntryPoint
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class AudioQuestionFragmentViewModel(
    private val microphonePermissionUseCase: MicrophonePermissionUseCase
) : ViewModel() {
    /**
     * Starts in Record, and this first value is set directly, so no tracking click is sent for it.
     */
    private val _uiState = MutableStateFlow<AudioQuestionUiState>(AudioQuestionUiState.Record)

    val uiState: StateFlow<AudioQuestionUiState> = _uiState

    /**
     * Sends the screen-view event once per ViewModel instance; if no listener is registered, the
     * safe call does nothing.
     */
    init {
        InteractionsEntryPoint.trackingListener?.invoke(
            RFEngageTrackingEvent.EngageTrackingScreen.OnVocalInteractionScreen
        )
    }

    /**
     * Handles the answer to a permission request: GRANTED leads to Record, DENIED to
     * MicrophoneAccessDenied and ALWAYS_DENIED to MicrophoneAccessAlwaysDenied, each through
     * changeState, so the matching click is tracked.
     */
    fun handleMicAuthorisationPermissionResponse(
        isPermissionAsked: Boolean,
        shouldShowRequestPermissionRationale: Boolean
    ) {
        when (
            microphonePermissionUseCase.getMicrophonePermissionState(
                isPermissionAsked,
                shouldShowRequestPermissionRationale
            )
        ) {
            PermissionState.GRANTED -> changeState(AudioQuestionUiState.Record)
            PermissionState.DENIED -> changeState(AudioQuestionUiState.MicrophoneAccessDenied)
            PermissionState.ALWAYS_DENIED -> changeState(AudioQuestionUiState.MicrophoneAccessAlwaysDenied)
        }
    }

    /**
     * Decides before any request whether to show the recorder, the denied screen or the permission
     * prompt; SHOW_UI_ASK_PERMISSION leads to MicrophoneAccessAsked, which sends no tracking
     * click.
     */
    fun needToShowOrRequestMicPermission(isPermissionAsked: Boolean, shouldShowRequestPermissionRationale: Boolean) {
        when (
            microphonePermissionUseCase.needToShowOrRequestPermission(
                isPermissionAsked,
                shouldShowRequestPermissionRationale
            )
        ) {
            AudioPermissionStateUi.SHOW_UI_GRANTED -> {
                changeState(AudioQuestionUiState.Record)
            }
            AudioPermissionStateUi.SHOW_UI_DENIED -> {
                changeState(AudioQuestionUiState.MicrophoneAccessDenied)
            }
            AudioPermissionStateUi.SHOW_UI_ASK_PERMISSION -> {
                changeState(AudioQuestionUiState.MicrophoneAccessAsked)
            }
        }
    }

    /**
     * StateFlow ignores a value equal to the current one, so collectors may see no change while
     * the tracking below still fires, as when Record is set again while already in Record.
     */
    fun changeState(state: AudioQuestionUiState) {
        _uiState.value = state
        trackingEvents(state)
    }

    /**
     * Listen, MicrophoneAccessAlwaysDenied and MicrophoneAccessAsked send no event.
     */
    private fun trackingEvents(state: AudioQuestionUiState) {
        when (state) {
            is AudioQuestionUiState.MicrophoneAccessNeeded -> {
                InteractionsEntryPoint.trackingListener?.invoke(
                    RFEngageTrackingEvent.RfEngageTrackingClick.OnMicAuthorizationClick
                )
            }

            is AudioQuestionUiState.MicrophoneAccessDenied -> {
                InteractionsEntryPoint.trackingListener?.invoke(
                    RFEngageTrackingEvent.RfEngageTrackingClick.OnMicAuthorizationDeniedClick
                )
            }

            is AudioQuestionUiState.Record -> {
                InteractionsEntryPoint.trackingListener?.invoke(
                    RFEngageTrackingEvent.RfEngageTrackingClick.OnMicAuthorizationAgreedClick
                )
            }

            is AudioQuestionUiState.Recording -> {
                InteractionsEntryPoint.trackingListener?.invoke(
                    RFEngageTrackingEvent.RfEngageTrackingClick.OnVocalRecordClick
                )
            }

            is AudioQuestionUiState.Playing -> {
                InteractionsEntryPoint.trackingListener?.invoke(
                    RFEngageTrackingEvent.RfEngageTrackingClick.OnVocalPlayClick
                )
            }

            AudioQuestionUiState.Restart -> {
                InteractionsEntryPoint.trackingListener?.invoke(
                    RFEngageTrackingEvent.RfEngageTrackingClick.OnVocalRetryClick
                )
            }

            AudioQuestionUiState.Listen,
            AudioQuestionUiState.MicrophoneAccessAlwaysDenied,
            AudioQuestionUiState.MicrophoneAccessAsked -> Unit
        }
    }
}

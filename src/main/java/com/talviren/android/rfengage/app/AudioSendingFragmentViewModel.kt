/*
 * Runs a single audio send for the screen. sendAudio marks the send as started, then, on an IO
 * coroutine in viewModelScope, calls SendAudioUseCase and publishes Loading followed by Success or
 * Error through uiState. Each stage also reports a tracking event to EngageManager's listener when
 * one is set, starting with the screen event at construction. Factory builds the ViewModel with
 * its two dependencies so ViewModelProvider can create it.
 */
package com.talviren.android.rfengage.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.android.rfengage.RfResult
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.domain.usecase.SendAudioUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class AudioSendingFragmentViewModel(
    private val sendAudioUseCase: SendAudioUseCase,
    private val engageManager: EngageManager
) : ViewModel() {

    /**
     * Starts as Loading, so observers see Loading before any send and while the use case runs.
     */
    private val _uiState = MutableStateFlow<AudioSendingUiState>(AudioSendingUiState.Loading)
    val uiState: StateFlow<AudioSendingUiState> = _uiState

    /**
     * Set by the first send; it lives as long as this ViewModel, so a recreated view does not
     * send again.
     */
    var sendStarted = false
        private set

    init {
        engageManager.newTrackingListener?.invoke(TrackingEvent.RfEngageTrackingScreen.OnVocalSendScreen)
    }

    fun sendAudio(
        channelId: Int,
        segmentId: Int,
        audioFilePathname: String,
        information: UserInformation?
    ) {
        // Set before the coroutine launches, so a check right after the call already sees true.
        sendStarted = true
        viewModelScope.launch(Dispatchers.IO) {
            engageManager.newTrackingListener?.invoke(TrackingEvent.RfEngageTrackingClick.OnVocalSendClick)
            // Reset to Loading so a repeated call shows progress again instead of the previous
            // result.
            _uiState.value = AudioSendingUiState.Loading
            // In both branches the tracking event fires before the new state is published.
            _uiState.value = when (
                val result =
                    sendAudioUseCase.exec(channelId, segmentId, audioFilePathname, information)
            ) {
                is RfResult.Success -> {
                    engageManager.newTrackingListener?.invoke(TrackingEvent.RfEngageTrackingScreen.OnVocalSendConfirmScreen)
                    AudioSendingUiState.Success
                }
                is RfResult.Error -> {
                    engageManager.newTrackingListener?.invoke(TrackingEvent.RfEngageTrackingScreen.OnVocalErrorScreen)
                    AudioSendingUiState.Error(result.exception)
                }
            }
        }
    }

    class Factory(
        private val sendAudioUseCase: SendAudioUseCase,
        private val engageManager: EngageManager
    ) : ViewModelProvider.Factory {
        /**
         * Whatever class is requested, this factory returns an AudioSendingFragmentViewModel and
         * casts it.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            AudioSendingFragmentViewModel(sendAudioUseCase, engageManager) as T
    }
}

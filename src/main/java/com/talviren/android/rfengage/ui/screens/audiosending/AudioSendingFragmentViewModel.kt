/*
 * Drives the audio sending screen through one state flow. The flow starts in Loading, and each
 * sendAudio call resets it to Loading, runs the use case on the IO dispatcher and ends in Success
 * or in Error carrying the exception. Tracking events go to the optional listener of
 * InteractionsEntryPoint, and none is sent while it is null.
 */
package com.talviren.android.rfengage.ui.screens.audiosending

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.android.rfengage.app.AudioSendingUiState
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.domain.usecase.SendAudioUseCase
import com.talviren.android.rfengage.ui.service.InteractionsEntryPoint
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Uploads the recorded answer and confirms it to the engage API; screen tracking fires once per
 * ViewModel instance.
 */
internal class AudioSendingFragmentViewModel(
    private val sendAudioUseCase: SendAudioUseCase
) : ViewModel() {

    /**
     * The mutable flow stays private and views collect the read-only uiState; a collector that
     * starts before any send sees Loading.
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
        InteractionsEntryPoint.trackingListener?.invoke(
            RFEngageTrackingEvent.EngageTrackingScreen.OnVocalSendScreen
        )
    }

    fun sendAudio(
        apiKey: String,
        channelId: Int,
        segmentId: Int,
        audioFilePathname: String,
        information: UserInformation
    ) {
        // Set synchronously, before the coroutine is launched, so a check right after this call
        // already sees true even though the upload has not begun.
        sendStarted = true
        // The coroutine belongs to viewModelScope; the use case and the three tracking calls below
        // all run on an IO dispatcher thread, not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            InteractionsEntryPoint.trackingListener?.invoke(
                RFEngageTrackingEvent.RfEngageTrackingClick.OnVocalSendClick
            )
            // Back to Loading so a retry shows progress until the new result arrives.
            _uiState.value = AudioSendingUiState.Loading
            // As an expression without else, the when covers Success and Error. Each branch fires
            // its own tracking event before its state becomes the flow's value.
            _uiState.value = when (
                val result = sendAudioUseCase.exec(apiKey, channelId, segmentId, audioFilePathname, information)
            ) {
                is Result.Success -> {
                    InteractionsEntryPoint.trackingListener?.invoke(
                        RFEngageTrackingEvent.EngageTrackingScreen.OnVocalSendConfirmScreen
                    )
                    AudioSendingUiState.Success
                }
                is Result.Error -> {
                    InteractionsEntryPoint.trackingListener?.invoke(
                        RFEngageTrackingEvent.EngageTrackingScreen.OnVocalErrorScreen
                    )
                    AudioSendingUiState.Error(result.exception)
                }
            }
        }
    }
}

/*
 * Send states for the audio screen; Error carries the failing exception.
 */
package com.talviren.android.rfengage.app

sealed class AudioSendingUiState {
    object Loading : AudioSendingUiState()
    data class Error(val exception: Exception) : AudioSendingUiState()
    object Success : AudioSendingUiState()
}

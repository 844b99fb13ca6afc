/*
 * Lists each state of the audio question screen, covering microphone permission and the record and
 * playback steps. Each state is a singleton object, so states compare by identity.
 */
package com.talviren.android.rfengage.app

sealed class AudioQuestionUiState {
    object MicrophoneAccessNeeded : AudioQuestionUiState()
    object MicrophoneAccessAsked : AudioQuestionUiState()
    object MicrophoneAccessDenied : AudioQuestionUiState()
    object MicrophoneAccessAlwaysDenied : AudioQuestionUiState()
    object Record : AudioQuestionUiState()
    object Recording : AudioQuestionUiState()
    object Listen : AudioQuestionUiState()
    object Playing : AudioQuestionUiState()
    object Restart : AudioQuestionUiState()
}

/*
 * States of poll voting: Idle before a send or after reset, Loading during one, then one outcome.
 */
package com.talviren.android.rfengage.ui.screens.pollquestion

sealed class PollQuestionUiState {
    object Idle : PollQuestionUiState()
    object Loading : PollQuestionUiState()
    data class Error(val exception: Exception) : PollQuestionUiState()
    object AlreadyVoted : PollQuestionUiState()
    object Voted : PollQuestionUiState()
}

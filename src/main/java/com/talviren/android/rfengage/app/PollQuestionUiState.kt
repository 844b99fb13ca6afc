package com.talviren.android.rfengage.app

/**
 * Outcome of the user's vote.
 */
sealed class PollQuestionUiState {
    /**
     * Poll question hasn't been submitted yet.
     */
    object Idle : PollQuestionUiState()

    /**
     * The poll question is being submitted.
     */
    object Loading : PollQuestionUiState()
    /**
     * An error occurred while registering the user's vote.
     */
    data class Error(val exception: Exception) : PollQuestionUiState()

    /**
     * The user has already voted.
     */
    object AlreadyVoted : PollQuestionUiState()

    /**
     * The user's vote is registered.
     */
    object Voted : PollQuestionUiState()
}

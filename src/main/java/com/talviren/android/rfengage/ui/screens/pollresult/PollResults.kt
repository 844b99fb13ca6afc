/*
 * Defines the three states the poll result screen can show: results loaded, loading, or failed
 * with an exception.
 */
package com.talviren.android.rfengage.ui.screens.pollresult

import com.talviren.android.rfengage.app.model.VoteResultUi

sealed class PollResults {
    data class Success(val voteResults: List<VoteResultUi>) : PollResults()
    object Loading : PollResults()
    data class Error(val exception: Exception) : PollResults()
}

/*
 * Three states of poll results: still loading, failed with an exception, or loaded vote results.
 */
package com.talviren.android.rfengage.app

import com.talviren.android.rfengage.app.model.VoteResultUi

internal sealed class PollResults {
    object Loading : PollResults()
    data class Error(val exception: Exception) : PollResults()
    data class Success(val voteResults: List<VoteResultUi>) : PollResults()
}

/*
 * Fetches vote results for a segment and publishes them as PollResults states through LiveData.
 * Creating the view model fires a screen-tracking event when a listener is registered. Each
 * loadResults call emits Loading. It then launches a coroutine in viewModelScope that calls the
 * use case and emits either Error or a sorted Success.
 */
package com.talviren.android.rfengage.ui.screens.pollresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.VoteResult
import com.talviren.android.rfengage.domain.usecase.GetVoteResultsUseCase
import com.talviren.android.rfengage.ui.model.mapper.VoteResultUiMapper
import com.talviren.android.rfengage.ui.service.InteractionsEntryPoint
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent.EngageTrackingScreen
import kotlinx.coroutines.launch

internal class PollResultViewModel(
    private val getVoteResultsUseCase: GetVoteResultsUseCase
) : ViewModel() {

    private val _pollResults = MutableLiveData<PollResults>()
    /**
     * Exposed as read-only LiveData so that only this class sets states.
     */
    val pollResults = _pollResults as LiveData<PollResults>

    init {
        InteractionsEntryPoint
            .trackingListener?.invoke(EngageTrackingScreen.OnPollResultScreen)
    }

    fun loadResults(
        apiKey: String,
        idSegment: Int
    ) {
        // Set before the launch so observers see Loading before any result or error arrives.
        _pollResults.value = PollResults.Loading
        viewModelScope.launch {
            when (val responses = getVoteResultsUseCase.exec(apiKey, idSegment)) {
                is Result.Error -> _pollResults.value = PollResults.Error(responses.exception)
                is Result.Success -> _pollResults.value = mapVoteResultUi(responses.data)
            }
        }
    }

    /**
     * Sorts by highest percentage first, so percentages 20, 70, 10 end up as 70, 20, 10.
     */
    private fun mapVoteResultUi(data: List<VoteResult>) =
        data.map { VoteResultUiMapper().invoke(it) }
            .sortedByDescending { it.percentage }
            .let { PollResults.Success(it) }
}

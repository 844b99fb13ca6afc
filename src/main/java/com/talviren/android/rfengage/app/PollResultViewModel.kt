/*
 * Loads vote results for a poll segment through GetVoteResultsUseCase and exposes them as
 * PollResults LiveData. Loading is set at once; the coroutine then replaces it with Success,
 * holding UI models sorted by percentage, or with Error, holding the exception. Factory builds the
 * view model from the engage manager and the use case.
 */
package com.talviren.android.rfengage.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.android.rfengage.RfResult
import com.talviren.android.rfengage.app.model.mapper.VoteResultUiMapper
import com.talviren.android.rfengage.domain.usecase.GetVoteResultsUseCase
import kotlinx.coroutines.launch

class PollResultViewModel(
    private val getVoteResultsUseCase: GetVoteResultsUseCase,
    private val engageManager: EngageManager
) : ViewModel() {

    private val _pollResults: MutableLiveData<PollResults> = MutableLiveData()
    internal val pollResults: LiveData<PollResults> = _pollResults

    init {
        // Sends the poll-result screen tracking event once per ViewModel instance; nothing is sent
        // when no listener is set.
        engageManager.newTrackingListener?.invoke(TrackingEvent.RfEngageTrackingScreen.OnPollResultScreen)
    }

    /**
     * Load the given parameters into the PollResults live data
     *
     * @param segmentId a poll segment ID
     */
    fun loadResults(segmentId: Int) {
        // Set synchronously, so observers see Loading before the coroutine produces a result.
        _pollResults.value = PollResults.Loading
        viewModelScope.launch {
            // Each result is mapped to a VoteResultUi and ordered from highest percentage down, so
            // 20, 50, 30 become 50, 30, 20. The job is cancelled with viewModelScope when the
            // ViewModel is cleared.
            when (val result = getVoteResultsUseCase.exec(segmentId)) {
                is RfResult.Success ->
                    _pollResults.value = PollResults.Success(
                        result.data
                            .map { VoteResultUiMapper().invoke(it) }
                            .sortedByDescending { it.percentage }
                    )
                is RfResult.Error ->
                    _pollResults.value = PollResults.Error(result.exception)
            }
        }
    }

    class Factory(
        private val engageManager: EngageManager,
        private val getVoteResultsUseCase: GetVoteResultsUseCase
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Builds a PollResultViewModel whatever class is requested, passing the use case first
            // to match the constructor's parameter order.
            return PollResultViewModel(
                getVoteResultsUseCase,
                engageManager
            ) as T
        }
    }
}

/*
 * Drives a poll question screen. setSegment maps a domain Segment to a SegmentUi off the main
 * thread and posts it to interactionLiveData. sendChoice sends the picked choice through the use
 * case and publishes the outcome on uiState, which moves from Idle to Loading and then to Voted,
 * AlreadyVoted or Error. After handling an outcome, the fragment can call reinitializeUiState to
 * return it to Idle. Factory supplies the dependencies, and creating the view model reports a
 * screen tracking event.
 */
package com.talviren.android.rfengage.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.android.rfengage.RfResult
import com.talviren.android.rfengage.app.model.ChoiceUi
import com.talviren.android.rfengage.app.model.SegmentUi
import com.talviren.android.rfengage.app.model.mapper.SegmentUiMapper
import com.talviren.android.rfengage.domain.models.Segment
import com.talviren.android.rfengage.domain.models.Voted
import com.talviren.android.rfengage.domain.usecase.SendChoiceUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel of PollQuestionFragment.
 *
 * Responsible for registering the user's vote.
 */
class PollQuestionFragmentViewModel(
    private val sendChoiceUseCase: SendChoiceUseCase,
    private val engageManager: EngageManager
) : ViewModel() {

    /**
     * Starts as Idle; the guard in sendChoice relies on the Loading value to drop repeat
     * submissions.
     */
    private val _uiState = MutableStateFlow<PollQuestionUiState>(PollQuestionUiState.Idle)
    val uiState: StateFlow<PollQuestionUiState> = _uiState
    val interactionLiveData: MutableLiveData<SegmentUi> = MutableLiveData()

    init {
        // Runs once per view model instance; when no listener is set, the ?. call skips the event.
        engageManager.newTrackingListener?.invoke(TrackingEvent.RfEngageTrackingScreen.OnPollInteractionScreen)
    }

    fun setSegment(interaction: Segment) {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses postValue rather than setValue because this runs on an IO thread; observers
            // receive the value on the main thread.
            interactionLiveData.postValue(SegmentUiMapper().invoke(interaction))
        }
    }

    /**
     * Registers the user's choice in a coroutine and emits appropriate [PollQuestionUiState].
     * Does nothing while a previous choice is still being sent.
     */
    fun sendChoice(channelId: Int, segmentId: Int, choiceUi: ChoiceUi) {
        viewModelScope.launch(Dispatchers.IO) {
            // While a send is in progress, the call returns at once, so later taps are dropped
            // until the result is known.
            if (_uiState.value == PollQuestionUiState.Loading) return@launch
            _uiState.value = PollQuestionUiState.Loading
            _uiState.value = when (val result = sendChoiceUseCase.exec(channelId, segmentId, choiceUi.id)) {
                is RfResult.Error -> PollQuestionUiState.Error(result.exception)
                is RfResult.Success -> when (result.data) {
                    // A success result still splits in two: the use case may report an earlier
                    // vote, which maps to AlreadyVoted rather than Voted.
                    Voted.AlreadyVoted -> PollQuestionUiState.AlreadyVoted
                    Voted.Success -> PollQuestionUiState.Voted
                }
            }
        }
    }

    /**
     * Resets the UI state to [PollQuestionUiState.Idle], so that the state
     * retained by the view model is not emitted again.
     */
    fun reinitializeUiState() {
        // StateFlow hands its latest value to each new collector, so without this reset a fragment
        // that collects again would receive the last Voted or Error outcome once more.
        _uiState.value = PollQuestionUiState.Idle
    }

    /**
     * Takes its arguments in the opposite order from the constructor and swaps them. modelClass is
     * not checked, so every request yields this view model.
     */
    class Factory(private val engageManager: EngageManager, private val sendChoiceUseCase: SendChoiceUseCase) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PollQuestionFragmentViewModel(sendChoiceUseCase, engageManager) as T
    }
}

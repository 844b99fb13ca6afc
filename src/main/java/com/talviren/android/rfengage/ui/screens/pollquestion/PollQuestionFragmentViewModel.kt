/*
 * Drives a poll question screen. setSegment maps an Interaction to SegmentUi on an IO thread and
 * posts it to interactionLiveData. sendChoice submits the chosen option's id through
 * SendChoiceUseCase and reports progress and outcome in uiState. uiState keeps the last outcome
 * until reinitializeUiState sets it back to Idle or another send begins.
 */
package com.talviren.android.rfengage.ui.screens.pollquestion

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.Voted
import com.talviren.android.rfengage.domain.usecase.SendChoiceUseCase
import com.talviren.android.rfengage.app.model.ChoiceUi
import com.talviren.android.rfengage.app.model.SegmentUi
import com.talviren.android.rfengage.ui.model.mapper.SegmentUiMapper
import com.talviren.android.rfengage.ui.service.InteractionsEntryPoint
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PollQuestionFragmentViewModel(
    private val sendChoiceUseCase: SendChoiceUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow<PollQuestionUiState>(PollQuestionUiState.Idle)
    val uiState: StateFlow<PollQuestionUiState> = _uiState

    init {
        // Fires the poll screen tracking event once per ViewModel instance, at creation; with no
        // listener registered, the safe call does nothing.
        InteractionsEntryPoint.trackingListener?.invoke(
            RFEngageTrackingEvent.EngageTrackingScreen.OnPollInteractionScreen
        )
    }

    fun setSegment(interaction: Interaction) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on an IO thread, not the main thread.
            interactionLiveData.postValue(SegmentUiMapper()(interaction))
        }
    }

    fun sendChoice(
        context: Context,
        apiKey: String,
        channelId: Int,
        segmentId: Int,
        choiceUi: ChoiceUi
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Ignore repeated submissions while a vote is in flight
            if (_uiState.value == PollQuestionUiState.Loading) return@launch
            _uiState.value = PollQuestionUiState.Loading
            val result = sendChoiceUseCase.exec(
                context, apiKey, channelId, segmentId, choiceUi.id
            )
            // Result.Error becomes Error carrying its exception; a Success holding
            // Voted.AlreadyVoted becomes AlreadyVoted and one holding Voted.Success becomes Voted,
            // so the inner when must cover every Voted value.
            _uiState.value = when (result) {
                is Result.Error -> PollQuestionUiState.Error(result.exception)
                is Result.Success -> when (result.data) {
                    Voted.AlreadyVoted -> PollQuestionUiState.AlreadyVoted
                    Voted.Success -> PollQuestionUiState.Voted
                }
            }
        }
    }

    /**
     * Lets the screen clear a shown outcome so the next change is seen as a new state.
     */
    fun reinitializeUiState() {
        _uiState.value = PollQuestionUiState.Idle
    }

    val interactionLiveData = MutableLiveData<SegmentUi>()
}

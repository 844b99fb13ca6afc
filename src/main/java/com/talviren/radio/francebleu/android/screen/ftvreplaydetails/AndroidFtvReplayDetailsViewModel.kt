/*
 * Wraps the shared replay details model in an Android ViewModel, building it through Koin from
 * saved navigation arguments and viewModelScope.
 */
package com.talviren.radio.francebleu.android.screen.ftvreplaydetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails.FtvReplayDetailsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidFtvReplayDetailsViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    KoinComponent {

    private val arguments = FtvReplayDetailsArgs(savedStateHandle)
    /**
     * Lazy, but resolved during construction by the state initializer below, after arguments is
     * set; viewModelScope cancels coroutines the shared model launches in it when this ViewModel
     * is cleared.
     */
    private val ftvReplayDetailViewModel by inject<FtvReplayDetailsViewModel> {
        parametersOf(
            arguments.replayFtvId,
            arguments.appZoneProvenance,
            viewModelScope,
        )
    }

    fun start() = ftvReplayDetailViewModel.start()

    val state = ftvReplayDetailViewModel.state
}

package com.talviren.radio.francebleu.android.screen.onboarding.stations

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.boardingstations.BoardingStationsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Android specific ViewModel for BoardingStations.
 *
 * It is responsible to connect the viewModel with the [SavedStateHandle] to fetch navigation
 * arguments
 *
 * This viewModel uses [KoinComponent] to retrieve/inject the common viewModel with the
 * navigation arguments and its own scope as parameters
 */
class AndroidBoardingStationsViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel(), KoinComponent {

    private val arguments = BoardingStationsArgs(savedStateHandle)

    /**
     * Injection is lazy, so these parameters are read on first access. Their order must match the
     * common viewModel's definition: department code, then fromSecondary flag, then this scope.
     */
    private val departmentsViewModel: BoardingStationsViewModel by inject {
        parametersOf(
            arguments.departmentCode,
            arguments.fromSecondary,
            viewModelScope,
        )
    }

    /**
     * Reading state here forces the injection while this viewModel is being constructed.
     */
    val state = departmentsViewModel.state

    fun start() {
        departmentsViewModel.start()
    }
}

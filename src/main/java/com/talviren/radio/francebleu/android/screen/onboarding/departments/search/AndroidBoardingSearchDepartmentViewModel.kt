/*
 * Wraps the shared department search view model in an Android ViewModel. It reads launch arguments
 * from the SavedStateHandle, injects the shared model through Koin, and re-exposes its state.
 * Nothing runs until start() is called.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.departments.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.boardingdepartmentssearch.BoardingDepartmentsSearchViewModel
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * View model for the Search for department screen
 */
class AndroidBoardingSearchDepartmentViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    KoinComponent {
    private val arguments = BoardingDepartmentsSearchArgs(savedStateHandle)

    private val boardingDepartmentsViewModel: BoardingDepartmentsSearchViewModel by inject {
        // Passing viewModelScope ties the shared model's coroutines to this ViewModel, so they are
        // cancelled when it is cleared.
        parametersOf(arguments.fromSecondary, viewModelScope)
    }

    /**
     * Reading the lazy injected delegate here means Koin resolves the shared model while this
     * ViewModel is being constructed.
     */
    val state: StateFlow<*> = boardingDepartmentsViewModel.state

    /**
     * Start the underlying search view model
     */
    fun start() {
        boardingDepartmentsViewModel.start()
    }
}

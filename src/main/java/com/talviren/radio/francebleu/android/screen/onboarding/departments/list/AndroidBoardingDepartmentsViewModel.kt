/*
 * Adapts a shared BoardingDepartmentsViewModel to Android: it reads navigation arguments from
 * saved state, gets the shared model from Koin with them and its own scope, then re-exposes that
 * model's state and start.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.departments.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.present.screen.boardingdepartments.BoardingDepartmentsViewModel

import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidBoardingDepartmentsViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel(), KoinComponent {
    private val arguments: BoardingDepartmentsArgs = BoardingDepartmentsArgs(savedStateHandle)
    /**
     * Passing viewModelScope ties the shared model's coroutines to this ViewModel's clearing;
     * arguments must stay declared above, since reading state below resolves this lazy injection
     * during construction.
     */
    private val boardingDepartmentsViewModel: BoardingDepartmentsViewModel by inject {
        parametersOf(arguments.fromSecondary, viewModelScope)
    }

    val state: StateFlow<IciScaffoldProperty> = boardingDepartmentsViewModel.state

    fun start() {
        boardingDepartmentsViewModel.start()
    }
}

/*
 * Wraps a SudokuPlayViewModel in an AndroidX ViewModel: Koin builds the inner model with this
 * ViewModel's viewModelScope as a parameter, and its state and start are passed through unchanged.
 */
package com.talviren.radio.francebleu.android.screen.sudokuplay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.sudokuplay.SudokuPlayViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidSudokuPlayViewModel(
) : ViewModel(), KoinComponent {

    /**
     * The lazy injection runs as soon as state is initialised, which happens when this ViewModel
     * is constructed.
     */
    private val sudokuPlayViewModel: SudokuPlayViewModel by inject { parametersOf(viewModelScope) }

    val state = sudokuPlayViewModel.state

    fun start() {
        sudokuPlayViewModel.start()
    }
}

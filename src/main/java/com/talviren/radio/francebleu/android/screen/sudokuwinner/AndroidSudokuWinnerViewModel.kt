/*
 * Exposes the shared SudokuWinnerViewModel through an Android ViewModel, so its coroutines run in
 * viewModelScope and its state reaches the screen.
 */
package com.talviren.radio.francebleu.android.screen.sudokuwinner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.sudokuwinner.SudokuWinnerViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidSudokuWinnerViewModel : ViewModel(), KoinComponent {

    /**
     * Koin resolves this on first access, which the state initializer below forces during
     * construction.
     */
    private val sudokuWinnerViewModel: SudokuWinnerViewModel by inject { parametersOf(viewModelScope) }

    val state = sudokuWinnerViewModel.state

    fun start() {
        sudokuWinnerViewModel.start()
    }
}

/*
 * Wraps the shared SudokuLobbyViewModel in an Android ViewModel and passes its state and start()
 * straight through.
 */
package com.talviren.radio.francebleu.android.screen.sudokulobby

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.sudokulobby.SudokuLobbyViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidSudokuLobbyViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved lazily through Koin on first access, with viewModelScope given as its construction
     * parameter.
     */
    private val sudokuViewModel: SudokuLobbyViewModel by inject { parametersOf(viewModelScope) }

    val state = sudokuViewModel.state

    fun start() {
        sudokuViewModel.start()
    }
}

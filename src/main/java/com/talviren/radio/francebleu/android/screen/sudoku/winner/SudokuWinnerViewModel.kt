/*
 * Holds the string resource ids for the winner screen's title and message. Both are computed once
 * at construction from the difficulty through the mapper extensions and are exposed as state
 * flows. The nested factory builds it from a difficulty the caller sets beforehand.
 */
package com.talviren.radio.francebleu.android.screen.sudoku.winner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.screen.sudoku.winner.mapper.toWinnerLabelStringResId
import com.talviren.radio.francebleu.android.screen.sudoku.winner.mapper.toWinnerTitleStringResId

import kotlinx.coroutines.flow.MutableStateFlow

class SudokuWinnerViewModel(
    difficulty: SudokuDifficulty
) : ViewModel() {
    val winnerMessageFlow: MutableStateFlow<Int>
    val winnerTitleFlow: MutableStateFlow<Int>

    /**
     * Nothing in this class changes these values after init.
     */
    init {
        val winnerTitleStringResId = difficulty.toWinnerTitleStringResId()
        winnerMessageFlow = MutableStateFlow(difficulty.toWinnerLabelStringResId())
        winnerTitleFlow = MutableStateFlow(winnerTitleStringResId)
    }

    class SudokuWinnerViewModelFactory : ViewModelProvider.Factory {
        lateinit var difficulty: SudokuDifficulty

        /**
         * Reading difficulty before it is assigned throws UninitializedPropertyAccessException, so
         * callers set it first.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SudokuWinnerViewModel(
                difficulty
            ) as T
        }
    }
}

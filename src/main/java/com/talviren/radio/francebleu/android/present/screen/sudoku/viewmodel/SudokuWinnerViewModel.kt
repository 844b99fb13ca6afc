/*
 * Picks the victory message string for the difficulty that was played and posts it once, when the
 * view model is built. The factory has no constructor argument for the difficulty, so the caller
 * must set its difficulty property before create runs. If it does not, reading the lateinit
 * property throws UninitializedPropertyAccessException.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.present.R

import javax.inject.Inject

class SudokuWinnerViewModel(context: Context, difficulty: SudokuDifficulty) : ViewModel() {

    val winnerMessageLiveData = MutableLiveData<String>()

    init {
        // Each of the four difficulties maps to its own string resource.
        val messageRes = when (difficulty) {
            SudokuDifficulty.EASY -> R.string.sudoku_winner_easy
            SudokuDifficulty.NORMAL -> R.string.sudoku_winner_normal
            SudokuDifficulty.HARD -> R.string.sudoku_winner_hard
            SudokuDifficulty.EXPERT -> R.string.sudoku_winner_expert
        }
        winnerMessageLiveData.postValue(context.getString(messageRes))
    }


    class SudokuWinnerViewModelFactory @Inject constructor(
        private val context: Context
    ) : ViewModelProvider.Factory {
        /**
         * Set this before the view model is requested; create reads it at that moment.
         */
        lateinit var difficulty: SudokuDifficulty

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SudokuWinnerViewModel(context, difficulty) as T
        }
    }
}

/*
 * Holds the sudoku lobby state (the selected difficulty and whether a stored game can be resumed)
 * and turns button clicks into one-shot navigation events. The screen must call init() to ask the
 * use case for a stored game on the IO dispatcher. Until that answer is posted,
 * resumeGameAvailable stays false and resume clicks do nothing. The nested factory builds the view
 * model from injected dependencies.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResumeSudokuGameUseCase
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

class SudokuLobbyViewModel(
    private val screenDisplayBinding: ScreenDisplayBinding,
    private val resumeSudokuGameUseCase: ResumeSudokuGameUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    val selectedDifficulty = MutableLiveData<SudokuDifficulty>()
    val resumeGameAvailable = MutableLiveData<Boolean>()
    val startNewGameEvent = MutableLiveEvent<SudokuDifficulty>()
    val startResumedGameEvent = MutableLiveEvent<Unit>()

    init {
        // postValue only applies the value on a later main-thread pass, so
        // selectedDifficulty.value can still be null for a moment after construction.
        selectedDifficulty.postValue(SudokuDifficulty.NORMAL)
        resumeGameAvailable.postValue(false)
    }

    /**
     * This is separate from the init block and must be called explicitly; it swaps the false
     * default for the real stored-game check.
     */
    fun init() {
        viewModelScope.launch(dispatcherProvider.io) {
            val gameIsAvailable= resumeSudokuGameUseCase.hasStoredGame()
            resumeGameAvailable.postValue(gameIsAvailable)
        }
    }

    fun trackScreen() {
        screenDisplayBinding.bindSudokuLobbyScreenDisplayed()
    }

    fun onNewGameButtonClicked() {
        // Clicks that arrive while the difficulty is still null are dropped.
        selectedDifficulty.value?.let { difficulty ->
            startNewGameEvent.fire(difficulty)
        }
    }

    fun onChangeDifficultyButtonClicked() {
        selectedDifficulty.value?.let { difficulty ->
            val newDifficulty = when (difficulty) {
                // Each click flips the difficulty, for example NORMAL to HARD, and a second click
                // returns it to NORMAL.
                SudokuDifficulty.NORMAL -> SudokuDifficulty.HARD
                SudokuDifficulty.HARD -> SudokuDifficulty.NORMAL
            }
            selectedDifficulty.postValue(newDifficulty)
        }
    }

    fun onResumeGameButtonClicked() {
        // The resume event fires only after init() has posted true.
        resumeGameAvailable.value?.let { gameIsAvailable ->
            if (gameIsAvailable) {
                startResumedGameEvent.fire(Unit)
            }
        }
    }

    class SudokuLobbyViewModelFactory @Inject constructor(
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val resumeSudokuGameUseCase: ResumeSudokuGameUseCase,
        private val dispatcherProvider: CoroutineDispatcherProvider
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so every request gets a SudokuLobbyViewModel, cast without a
            // check.
            return SudokuLobbyViewModel(screenDisplayBinding, resumeSudokuGameUseCase, dispatcherProvider) as T
        }
    }
}

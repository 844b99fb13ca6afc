/*
 * Drives a sudoku game screen: on creation it either resumes a saved grid (when no difficulty is
 * given) or starts a new one on the io dispatcher, then publishes it on main or fires a fatal
 * error. User actions change the SudokuCase objects of the grid held in currentGrid in place.
 * After each change, error and victory checks run on io and the same grid instance is posted
 * again. Spoken feedback goes out through accessibilityAnnounceEvent, and the nested factory's
 * difficulty must be set before the view model is created.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.francebleu.android.domain.analytic.model.ClickEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.ClickEventAnnotation
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCase
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGrid
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CheckSudokuErrorsUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CheckSudokuGameVictoryUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResolveGridUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResumeSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.SaveSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.StartNewSudokuGameUseCase
import com.talviren.radio.francebleu.android.present.screen.sudoku.extension.trackingTag
import com.talviren.radio.francebleu.android.present.screen.sudoku.model.SudokuAccessibilityMessageUi
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEmptyEvent
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SudokuGameViewModel(
    difficulty: SudokuDifficulty?,
    private val startNewSudokuGameUseCase: StartNewSudokuGameUseCase,
    private val resumeSudokuGameUseCase: ResumeSudokuGameUseCase,
    private val saveSudokuGameUseCase: SaveSudokuGameUseCase,
    private val checkSudokuErrorsUseCase: CheckSudokuErrorsUseCase,
    private val checkSudokuGameVictoryUseCase: CheckSudokuGameVictoryUseCase,
    private val resolveGridUseCase: ResolveGridUseCase,
    private val trackClickUseCase: TrackClickUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {
    /* Lives data / events */
    val currentGrid = MutableLiveData<SudokuGrid>()
    /**
     * The three mode flags start false in init; readers still fall back to false if a value is
     * null.
     */
    val modeMultiEnableLiveData = MutableLiveData<Boolean>()
    val modeCheckEnableLiveData = MutableLiveData<Boolean>()
    val modeResolveEnableLiveData = MutableLiveData<Boolean>()
    /**
     * Zero-based (row, column) of the case being edited; onCaseSelected only ever stores unlocked
     * positions here.
     */
    val selectedPosition = MutableLiveData<Pair<Int, Int>>()
    val victoryEvent = MutableLiveEvent<SudokuDifficulty>()
    val fatalErrorEvent = MutableLiveEmptyEvent()
    val accessibilityAnnounceEvent = MutableLiveEvent<SudokuAccessibilityMessageUi>()

    /**
     * Null when nothing is selected yet or the grid has not loaded, which callers treat as "no
     * case".
     */
    private val currentCase: SudokuCase?
        get() {
            val currentPosition = selectedPosition.value ?: return null
            return currentGrid.value?.getCase(currentPosition)
        }

    init {
        modeMultiEnableLiveData.value = false
        modeCheckEnableLiveData.value = false
        modeResolveEnableLiveData.value = false

        // The grid comes from use cases, so the work runs on io and only the LiveData update hops
        // back to main.
        viewModelScope.launch(dispatcherProvider.io) {
            val result = if (difficulty == null) {
                // A failed resume yields null, which leads to fatalErrorEvent; tracking happens
                // only when a game was actually resumed.
                resumeSudokuGameUseCase.resume()?.also {
                    trackResumeGame(it.difficulty)
                }
            } else {
                // Unlike resume, the start is tracked before the use case runs, so it is tracked
                // even if no grid comes back.
                trackStartNewGame(difficulty)
                startNewSudokuGameUseCase.exec(difficulty)
            }
            // setValue must run on the main thread, hence the context switch instead of postValue.
            withContext(dispatcherProvider.main) {
                if (result != null) {
                    currentGrid.value = result
                } else {
                    fatalErrorEvent.fire()
                }
            }
        }
    }

    fun onCaseSelected(row: Int, column: Int) {
        val position = row to column
        // Taps that arrive before the grid has loaded are ignored.
        val case = currentGrid.value?.getCase(position) ?: return

        // The position is passed explicitly because selectedPosition is not updated, so the
        // previous selection stays active.
        if (case.locked) {
            sendAccessibilityPositionedAnnounce(position) {
                SudokuAccessibilityMessageUi.Locked(it)
            }
            return
        }

        selectedPosition.value = position

        sendAccessibilityPositionedAnnounce {
            SudokuAccessibilityMessageUi.Selected(it)
        }
    }

    fun onResolveRequested() {

    }

    /**
     * With no selection only a NoSelectedCase message is announced and the grid is left untouched.
     */
    fun onNumberSelected(number: Int) {
        val case = currentCase
        if (case == null) {
            sendAccessibilityAnnounce(SudokuAccessibilityMessageUi.NoSelectedCase)
            return
        }

        val grid = currentGrid.value ?: return

        if (case.locked) {
            sendAccessibilityPositionedAnnounce {
                SudokuAccessibilityMessageUi.Locked(it)
            }
            // Runs on the calling thread and does not post the grid.
            grid.resetErrorState()
            return
        }

        // addNumber changes the case object inside grid, so posting the same grid instance
        // afterwards is what notifies observers.
        viewModelScope.launch(dispatcherProvider.io) {
            addNumber(case, number)
            checkErrors(grid)
            currentGrid.postValue(grid)
        }
    }

    fun onGamePaused() {
        viewModelScope.launch(dispatcherProvider.io) {
            val grid = currentGrid.value ?: return@launch
            // A won grid is not saved.
            if (!checkSudokuGameVictoryUseCase.exec(grid)) {
                saveSudokuGameUseCase.exec(grid)
            }
        }
    }

    /**
     * After the flag flips, errors are rechecked at once, so error marks appear when check mode
     * turns on and are cleared when it turns off.
     */
    fun onCheckModeToggle() {
        val currentValue = modeCheckEnableLiveData.value ?: false
        modeCheckEnableLiveData.value = !currentValue

        val grid = currentGrid.value ?: return
        viewModelScope.launch(dispatcherProvider.io) {
            checkErrors(grid)
            // postValue because of launch
            currentGrid.postValue(grid)
        }
    }

    fun onMultiModeToggle() {
        val currentValue = modeMultiEnableLiveData.value ?: false
        modeMultiEnableLiveData.value = !currentValue
    }

    /**
     * In multi mode the number is toggled among the candidates: a true result from toggleNumber is
     * announced as added, false as deleted. Otherwise the case holds just that one number.
     */
    private fun addNumber(case: SudokuCase, number: Int) {
        val multiEnabled = modeMultiEnableLiveData.value ?: false
        if (multiEnabled) {
            if (case.toggleNumber(number)) {
                sendAccessibilityPositionedAnnounce {
                    SudokuAccessibilityMessageUi.NumberAdded(it, number)
                }
            } else {
                sendAccessibilityPositionedAnnounce {
                    SudokuAccessibilityMessageUi.NumberDeleted(it, number)
                }
            }
        } else {
            case.setSingleNumber(number)
            sendAccessibilityPositionedAnnounce {
                SudokuAccessibilityMessageUi.Defined(it, number)
            }
        }
    }

    /**
     * Called from io coroutines, so it relies on postFire. Error marks are always reset first, so
     * when check mode is off the grid ends up with none.
     */
    private fun checkErrors(grid: SudokuGrid) {
        grid.resetErrorState()

        val checkEnabled = modeCheckEnableLiveData.value ?: false
        if (checkEnabled) {
            checkSudokuErrorsUseCase.exec(grid)
            val count = grid.countUserError()
            accessibilityAnnounceEvent.postFire(SudokuAccessibilityMessageUi.Error(count))
        }

        // Victory is checked after every change, whether or not check mode is on.
        if (checkSudokuGameVictoryUseCase.exec(grid)) {
            trackVictory(grid.difficulty)
            victoryEvent.postFire(grid.difficulty)
        }
    }

    /**
     * Builds a tag like RESUME_SUDOKU_PREFIX followed by the difficulty's trackingTag; the two
     * tracking methods below follow the same pattern with their own prefix.
     */
    private fun trackResumeGame(difficulty: SudokuDifficulty) =
        ClickEvent(
            ClickEventAnnotation.TOUCH,
            "$RESUME_SUDOKU_PREFIX${difficulty.trackingTag}",
            "sudoku"
        ).let {
            trackClickUseCase.exec(it)
        }

    private fun trackStartNewGame(difficulty: SudokuDifficulty) =
        ClickEvent(
            ClickEventAnnotation.TOUCH,
            "$START_SUDOKU_PREFIX${difficulty.trackingTag}",
            "sudoku"
        ).let {
            trackClickUseCase.exec(it)
        }

    private fun trackVictory(difficulty: SudokuDifficulty) =
        ClickEvent(
            ClickEventAnnotation.TOUCH,
            "$COMPLETE_SUDOKU_PREFIX${difficulty.trackingTag}",
            "sudoku"
        ).let {
            trackClickUseCase.exec(it)
        }

    /**
     * Holds the injected use cases and passes them to each view model it creates.
     */
    class SudokuGameViewModelFactory @Inject constructor(
        private val startNewSudokuGameUseCase: StartNewSudokuGameUseCase,
        private val resumeSudokuGameUseCase: ResumeSudokuGameUseCase,
        private val saveSudokuGameUseCase: SaveSudokuGameUseCase,
        private val checkSudokuErrorsUseCase: CheckSudokuErrorsUseCase,
        private val checkSudokuGameVictoryUseCase: CheckSudokuGameVictoryUseCase,
        private val resolveGridUseCase: ResolveGridUseCase,
        private val trackClickUseCase: TrackClickUseCase,
        private val dispatcherProvider: CoroutineDispatcherProvider
    ) : ViewModelProvider.Factory {
        /**
         * Must be assigned before create is called; leaving it null makes the view model resume a
         * saved game instead of starting one.
         */
        var difficulty: SudokuDifficulty? = null

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SudokuGameViewModel(
                difficulty,
                startNewSudokuGameUseCase,
                resumeSudokuGameUseCase,
                saveSudokuGameUseCase,
                checkSudokuErrorsUseCase,
                checkSudokuGameVictoryUseCase,
                resolveGridUseCase,
                trackClickUseCase,
                dispatcherProvider
            ) as T
    }

    /**
     * The case is cleared synchronously; the recheck and repost then happen on io, as in
     * onNumberSelected.
     */
    fun clearCurrentCase() {
        val case = currentCase ?: return

        case.clear()
        sendAccessibilityPositionedAnnounce {
            SudokuAccessibilityMessageUi.Cleared(it)
        }

        val grid = currentGrid.value ?: return
        viewModelScope.launch(dispatcherProvider.io) {
            checkErrors(grid)
            // postValue because of launch
            currentGrid.postValue(grid)
        }
    }

    // Positions are announced one-based
    internal fun sendAccessibilityPositionedAnnounce(
        pair: Pair<Int, Int>? = selectedPosition.value,
        block: (Pair<Int, Int>) -> SudokuAccessibilityMessageUi
    ) {
        // The default pair is read when the method is called, so with nothing selected no
        // announcement is sent. For example, (0, 8) is announced as (1, 9).
        pair ?: return
        sendAccessibilityAnnounce(
            block((pair.first + 1) to (pair.second + 1))
        )
    }

    private fun sendAccessibilityAnnounce(sudokuAccessibilityMessageUi: SudokuAccessibilityMessageUi) {
        // postFire is used so this can be called from both main and io coroutines.
        accessibilityAnnounceEvent.postFire(sudokuAccessibilityMessageUi)
    }

    companion object {
        /**
         * Prefixes joined with SudokuDifficulty.trackingTag to form the tracked event names.
         */
        private const val START_SUDOKU_PREFIX = "start_sudoku_"
        private const val RESUME_SUDOKU_PREFIX = "resume_sudoku_"
        private const val COMPLETE_SUDOKU_PREFIX = "complete_sudoku_"
    }
}

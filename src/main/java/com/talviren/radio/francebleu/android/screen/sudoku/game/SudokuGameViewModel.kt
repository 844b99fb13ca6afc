/*
 * Runs a sudoku game screen. On creation it either resumes a stored grid or starts a new one for
 * the given difficulty, then exposes the grid, the selected cell and the mode flags as LiveData.
 * User input (selecting cells, entering or clearing numbers, toggling modes, resolving) goes
 * through the use cases on the io dispatcher. Error and victory checks then run again, and the
 * same grid instance is re-posted. Accessibility messages, victory and fatal errors go out as
 * one-shot events. Analytics are tracked on start, resume and completion, and pausing saves the
 * grid unless it is already won.
 */
package com.talviren.radio.francebleu.android.screen.sudoku.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent.Sudoku.CompleteGame
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent.Sudoku.ResumeGame
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent.Sudoku.StartGame
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.appconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuAction
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCase
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGrid
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuMode
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CheckSudokuUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResolveGridUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.StartNewSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.StoreSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ToggleSudokuCaseUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.screen.sudoku.game.mapper.getTrackingTag
import com.talviren.radio.francebleu.android.screen.sudoku.game.model.SudokuAccessibilityMessageUi
import com.talviren.radio.francebleu.android.screen.sudoku.game.model.SudokuAccessibilityMessageUi.Cleared
import com.talviren.radio.francebleu.android.screen.sudoku.game.model.SudokuAccessibilityMessageUi.Defined
import com.talviren.radio.francebleu.android.screen.sudoku.game.model.SudokuAccessibilityMessageUi.Error
import com.talviren.radio.francebleu.android.screen.sudoku.game.model.SudokuAccessibilityMessageUi.Locked
import com.talviren.radio.francebleu.android.screen.sudoku.game.model.SudokuAccessibilityMessageUi.NoSelectedCase
import com.talviren.radio.francebleu.android.screen.sudoku.game.model.SudokuAccessibilityMessageUi.NumberAdded
import com.talviren.radio.francebleu.android.screen.sudoku.game.model.SudokuAccessibilityMessageUi.NumberDeleted
import com.talviren.radio.francebleu.android.screen.sudoku.game.model.SudokuAccessibilityMessageUi.Selected
import com.talviren.radio.francebleu.android.util.mvvm.MutableLiveEmptyEvent
import com.talviren.radio.francebleu.android.util.mvvm.MutableLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A null difficulty means resume the stored game, and a non-null one starts a new game at that
 * level.
 */
class SudokuGameViewModel(
    difficulty: SudokuDifficulty?,
    private val useCases: UseCases,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel() {

    class UseCases(
        val startNewSudokuGameUseCase: StartNewSudokuGameUseCase,
        val storeSudokuGameUseCase: StoreSudokuGameUseCase,
        val checkSudokuUseCase: CheckSudokuUseCase,
        val toggleSudokuCaseUseCase: ToggleSudokuCaseUseCase,
        val resolveGridUseCase: ResolveGridUseCase,
        val trackClickUseCase: TrackEventUseCase,
        val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
    )

    /**
     * The difficulty property is read only inside create, so it must be set before the provider
     * builds the ViewModel; leaving it null makes the ViewModel resume a saved game.
     */
    class SudokuGameViewModelFactory(
        private val useCases: UseCases,
        private val dispatcherProvider: CoroutineDispatcherProvider,
    ) : ViewModelProvider.Factory {

        var difficulty: SudokuDifficulty? = null
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SudokuGameViewModel(difficulty, useCases, dispatcherProvider) as T
        }
    }

    /**
     * This has no value until the loading coroutine in init finishes, so every handler that reads
     * it returns early while it is null.
     */
    val currentGrid = MutableLiveData<SudokuGrid>()

    val modeMultiEnableLiveData = MutableLiveData<Boolean>()
    val modeCheckEnableLiveData = MutableLiveData<Boolean>()
    val modeResolveEnableLiveData = MutableLiveData<Boolean>()

    /**
     * Holds a 0-based (row, column) pair and is only ever set to an unlocked cell.
     */
    val selectedPosition = MutableLiveData<Pair<Int, Int>>()
    val victoryEvent = MutableLiveEvent<SudokuDifficulty>()

    val fatalErrorEvent = MutableLiveEmptyEvent()
    val accessibilityAnnounceEvent = MutableLiveEvent<SudokuAccessibilityMessageUi>()

    init {
        modeMultiEnableLiveData.value = false

        modeCheckEnableLiveData.value = false
        // The resolve control is enabled only when the debug build configuration allows the
        // solver.
        modeResolveEnableLiveData.value = useCases.debugAppBuildConfigUseCase.sudokuResolverEnabled()

        viewModelScope.launch(dispatcherProvider.io) {
            val newGrid = when (difficulty) {
                null -> {
                    // The resume call may return null, and resume tracking happens only when a
                    // grid with a difficulty comes back.
                    useCases.storeSudokuGameUseCase.resume().apply {
                        this?.difficulty?.let(::trackResumeGame)
                    }
                }
                else -> {
                    // The start event is tracked before the new grid is generated.
                    trackStartNewGame(difficulty)
                    useCases.startNewSudokuGameUseCase.exec(difficulty)
                }
            }
            // Switching to main is needed because setting LiveData.value directly requires the
            // main thread.
            withContext(dispatcherProvider.main) {
                if (newGrid != null) {
                    currentGrid.value = newGrid
                } else {
                    // This fires when no saved game could be resumed or when starting a new game
                    // returned null.
                    fatalErrorEvent.fire()
                }
            }
        }
    }

    /**
     * Returns null when nothing is selected or the grid is not loaded yet.
     */
    private fun getCurrentCase(): SudokuCase? {
        return selectedPosition.value?.let { currentGrid.value?.getCase(it) }
    }

    fun onCaseSelected(row: Int, column: Int) {
        val selectedPosition = row to column
        val case = currentGrid.value?.getCase(selectedPosition) ?: return

        // A tapped locked cell is announced with its own position but does not replace the current
        // selection.
        if (case.locked) {
            sendAccessibilityPositionedAnnounce(selectedPosition, ::Locked)
            return
        }

        this.selectedPosition.value = selectedPosition
        // The position comes from the default argument, which now reads the selection just stored.
        sendAccessibilityPositionedAnnounce(block = ::Selected)
    }

    fun onNumberSelected(number: Int) {
        val case = getCurrentCase()
        if (case == null) {
            sendAccessibilityAnnounce(NoSelectedCase)
            return
        }

        val grid = currentGrid.value ?: return

        if (case.locked) {
            sendAccessibilityPositionedAnnounce(block = ::Locked)
            // Error markers are cleared here without re-posting the grid.
            grid.resetErrorState()
            return
        }

        // The number must be applied before checkErrors so the check and the victory test see the
        // new value; postValue is used because this runs off the main thread.
        viewModelScope.launch(dispatcherProvider.io) {
            addNumber(case, number)
            checkErrors(grid)

            currentGrid.postValue(grid)
        }
    }

    fun onGamePaused() {
        viewModelScope.launch(dispatcherProvider.io) {
            val grid = currentGrid.value ?: return@launch
            val isFinished = useCases.checkSudokuUseCase.hasVictory(grid)

            // A grid that is already won is not saved, so the next resume will not return a
            // finished game.
            when {
                isFinished -> Unit
                else -> useCases.storeSudokuGameUseCase.save(grid)
            }
        }
    }

    fun onCheckModeToggle() {
        val isCheckEnable = modeCheckEnableLiveData.value ?: false
        // The flag is flipped before checkErrors reads it, so turning check mode off clears the
        // error markers and turning it on marks them.
        modeCheckEnableLiveData.value = !isCheckEnable

        val grid = currentGrid.value ?: return

        viewModelScope.launch(dispatcherProvider.io) {
            checkErrors(grid)
            currentGrid.postValue(grid)
        }
    }

    fun onMultiModeToggle() {
        val isMultiEnable = modeMultiEnableLiveData.value ?: false
        modeMultiEnableLiveData.value = !isMultiEnable
    }

    fun onResolveRequested() {
        val grid = currentGrid.value ?: return

        // The solver flag is checked again here, so a request fails quietly when the solver is
        // disabled even if a control calls it.
        if (!useCases.debugAppBuildConfigUseCase.sudokuResolverEnabled()) return

        viewModelScope.launch(dispatcherProvider.io) {
            useCases.resolveGridUseCase.resolve(grid)
            // The resolved grid is published before checkErrors runs, so any error markers set
            // afterwards land on the same object without another post.
            withContext(dispatcherProvider.main) {
                currentGrid.value = grid
            }
            checkErrors(grid)
        }
    }

    /**
     * This runs on the io dispatcher and reads the multi-mode LiveData value from that background
     * thread.
     */
    private fun addNumber(case: SudokuCase, number: Int) {
        // A null flag counts as SINGLE mode.
        val mode = if (modeMultiEnableLiveData.value == true) SudokuMode.MULTI else SudokuMode.SINGLE
        val action = useCases.toggleSudokuCaseUseCase.toggle(mode, case, number)
        // The lambda receives the already 1-based position and maps the toggle result to the
        // matching announcement.
        val ui = { position: Pair<Int, Int> ->
            when (action) {
                SudokuAction.ADDED -> NumberAdded(position, number)
                SudokuAction.REMOVED -> NumberDeleted(position, number)
                SudokuAction.DEFINED -> Defined(position, number)
            }
        }

        sendAccessibilityPositionedAnnounce(block = ui)
    }

    /**
     * Errors are reset first so that markers only reflect the current check. With check mode off
     * this only clears them. With it on, the error count is announced even when it is 0. The
     * victory test runs on every call whatever the mode, so a won grid fires victory again each
     * time this runs.
     */
    private fun checkErrors(grid: SudokuGrid) {
        grid.resetErrorState()

        if (modeCheckEnableLiveData.value ?: false) {
            useCases.checkSudokuUseCase.checkErrors(grid)

            val userErrorsCount = grid.countUserError()

            accessibilityAnnounceEvent.postFire(Error(userErrorsCount))
        }

        if (useCases.checkSudokuUseCase.hasVictory(grid)) {
            trackVictory(grid.difficulty)
            victoryEvent.postFire(grid.difficulty)
        }
    }

    /**
     * Each tracking helper maps the difficulty to its tracking tag before sending the event.
     */
    private fun trackResumeGame(difficulty: SudokuDifficulty) {
        useCases.trackClickUseCase(ResumeGame(difficulty.getTrackingTag()))
    }

    private fun trackStartNewGame(difficulty: SudokuDifficulty) {
        useCases.trackClickUseCase(StartGame(difficulty.getTrackingTag()))
    }

    private fun trackVictory(difficulty: SudokuDifficulty) {
        useCases.trackClickUseCase(CompleteGame(difficulty.getTrackingTag()))
    }

    /**
     * The clear happens on the calling thread, unlike number entry, and only the error check and
     * the re-post run on io.
     */
    fun clearCurrentCase() {
        val case = getCurrentCase() ?: return

        useCases.toggleSudokuCaseUseCase.clear(case)
        sendAccessibilityPositionedAnnounce(block = ::Cleared)

        val grid = currentGrid.value ?: return
        viewModelScope.launch(dispatcherProvider.io) {
            checkErrors(grid)
            currentGrid.postValue(grid)
        }
    }

    /**
     * The position defaults to the current selection; callers pass one explicitly for a locked
     * cell that is not selected. Nothing is sent when the position is null. For example, (0, 8) is
     * announced as (1, 9).
     */
    internal fun sendAccessibilityPositionedAnnounce(
        selectedPosition: Pair<Int, Int>? = this.selectedPosition.value,
        block: (Pair<Int, Int>) -> SudokuAccessibilityMessageUi,
    ) {
        val position = selectedPosition ?: return
        // +1 for readable index and not code index
        sendAccessibilityAnnounce(block(position.first + 1 to position.second + 1))
    }

    /**
     * postFire lets this be called from both the main and the io threads.
     */
    private fun sendAccessibilityAnnounce(message: SudokuAccessibilityMessageUi) {
        accessibilityAnnounceEvent.postFire(message)
    }
}

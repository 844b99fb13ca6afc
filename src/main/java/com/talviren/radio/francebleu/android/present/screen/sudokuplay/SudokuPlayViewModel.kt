/*
 * Runs a sudoku play screen by keeping one SudokuPlayState in a MutableStateFlow and exposing it,
 * mapped through SudokuPlayScreenMapper, as a StateFlow of scaffold properties. Each UI callback
 * launches a coroutine on the io dispatcher, calls a domain use case and copies the returned game
 * into the state. Four of the six game actions then run the victory-check use case and store its
 * result as the game. start() must be called to replace the loading state with the current game.
 * Navigation actions bypass the state and go straight to the injected ActionHandler.
 */
package com.talviren.radio.francebleu.android.present.screen.sudokuplay

import androidx.annotation.VisibleForTesting
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.appconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ClearSudokuCaseUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CurrentSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.HasVictorySudokuUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.InvertSudokuCaseUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResolveSudokuUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.SelectSudokuCaseUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ToggleNumberSudokuCaseUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ToggleSudokuCheckModeUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SudokuPlayViewModel(
    private val scope: CoroutineScope,
    private val useCases: UseCases,
    private val sudokuGameScreenMapper: SudokuPlayScreenMapper,
    private val dispatchers: CoroutineDispatcherProvider,
    private val actionHandler: ActionHandler,
) : EventActionHandler {

    /**
     * Every handler writes only through update on this flow, so each change re-emits and is
     * re-mapped for the UI.
     */
    private val model: MutableStateFlow<SudokuPlayState> = MutableStateFlow(SudokuPlayState(true))

    /**
     * Eagerly starts collecting as soon as the view model is built, so the UI state follows model
     * even with no subscriber, and shows the mapper's shimmer until the first mapping arrives.
     */
    val state: StateFlow<IciScaffoldProperty> = model
        .map { state ->
            mapToUI(state)
        }.stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = sudokuGameScreenMapper.mapShimmer(this),
        )

    /**
     * The mapper gets method references, so taps in the built UI call back into the handlers
     * below.
     */
    @VisibleForTesting
    internal fun mapToUI(state: SudokuPlayState): IciScaffoldProperty =
        sudokuGameScreenMapper.map(
            this,
            state,
            onCaseSelected = this::onCaseSelected,
            onNumberSelected = this::onNumberSelected,
            onCheckModeToggle = this::onCheckModeToggle,
            onInvertRequested = this::onInvertRequested,
            onClearCase = this::clearCurrentCase,
            onResolveClick = this::onResolveRequested,
        )

    /**
     * Builds a fresh SudokuPlayState instead of copying, so every earlier field is replaced; the
     * resolver flag read here sets modeResolveEnable.
     */
    fun start() {
        scope.launch(dispatchers.io) {
            model.update {
                SudokuPlayState(
                    loading = false,
                    sudokuGame = useCases.currentSudokuGameUseCase(),
                    modeResolveEnable = useCases.debugAppBuildConfigUseCase
                        .sudokuResolverEnabled(),
                )
            }
        }
    }

    @VisibleForTesting
    internal fun onCaseSelected(col: Int, row: Int) {
        // Only changes the selected cell, so unlike number entry it skips the victory check.
        scope.launch(dispatchers.io) {
            model.update { state ->
                state.copy(sudokuGame = useCases.selectSudokuCaseUseCase(col, row))
            }
        }
    }

    @VisibleForTesting
    internal fun onNumberSelected(number: Int) {
        scope.launch(dispatchers.io) {
            // The toggle runs before update, outside its lambda, so it is called once even if
            // update retries the lambda after a concurrent change.
            val toggledGame = useCases.toggleSudokuCaseUseCase(number)
            model.update { state ->
                state.copy(sudokuGame = toggledGame)
            }
            // A second, separate update stores the victory-check result, so collectors may see the
            // toggled game before it is replaced.
            model.update { state ->
                state.copy(sudokuGame = useCases.hasVictorySudokuUseCase())
            }
        }
    }

    @VisibleForTesting
    internal fun onCheckModeToggle() {
        scope.launch(dispatchers.io) {
            // Same toggle-then-victory-check order as number entry, applied to check mode.
            val toggledGame = useCases.toggleSudokuCheckModeUseCase()
            model.update { state ->
                state.copy(sudokuGame = toggledGame)
            }
            model.update { state ->
                state.copy(sudokuGame = useCases.hasVictorySudokuUseCase())
            }
        }
    }

    @VisibleForTesting
    internal fun onInvertRequested() {
        scope.launch(dispatchers.io) {
            // Inverting is stored as is; no victory check follows.
            val invertedGame = useCases.invertSudokuCaseUseCase()
            model.update { state ->
                state.copy(sudokuGame = invertedGame)
            }
        }
    }

    @VisibleForTesting
    internal fun onResolveRequested() {
        // The button is only exposed when modeResolveEnable is set, but this repeats the flag
        // check so a direct call still does nothing when the resolver is disabled.
        if (useCases.debugAppBuildConfigUseCase
            .sudokuResolverEnabled().not()
        ) return

        scope.launch(dispatchers.io) {
            model.update { state ->
                state.copy(sudokuGame = useCases.resolveGridUseCase())
            }
            // Keeps the resolved grid in the state for 2000 ms before the victory-check result
            // replaces it.
            delay(2000)
            model.update { state ->
                state.copy(sudokuGame = useCases.hasVictorySudokuUseCase())
            }
        }
    }

    @VisibleForTesting
    internal fun clearCurrentCase() {
        scope.launch(dispatchers.io) {
            // Clearing a cell is followed by the victory check, the same as entering a number.
            model.update { state ->
                state.copy(sudokuGame = useCases.clearSudokuCaseUseCase())
            }
            model.update { state ->
                state.copy(sudokuGame = useCases.hasVictorySudokuUseCase())
            }
        }
    }

    /**
     * Delegates unchanged, so navigation does not touch model.
     */
    override fun handle(action: Action) = actionHandler.handle(action)

    /**
     * Groups the use cases into one constructor argument; debugAppBuildConfigUseCase is read both
     * in start and on every resolve request.
     */
    class UseCases(
        val currentSudokuGameUseCase: CurrentSudokuGameUseCase,
        val invertSudokuCaseUseCase: InvertSudokuCaseUseCase,
        val toggleSudokuCheckModeUseCase: ToggleSudokuCheckModeUseCase,
        val toggleSudokuCaseUseCase: ToggleNumberSudokuCaseUseCase,
        val clearSudokuCaseUseCase: ClearSudokuCaseUseCase,
        val hasVictorySudokuUseCase: HasVictorySudokuUseCase,
        val selectSudokuCaseUseCase: SelectSudokuCaseUseCase,
        val resolveGridUseCase: ResolveSudokuUseCase,
        val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
    )
}

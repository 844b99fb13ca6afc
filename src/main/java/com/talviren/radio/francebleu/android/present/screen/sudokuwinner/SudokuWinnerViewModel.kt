/*
 * Runs the sudoku winner screen. Its state begins as `SudokuWinnerState(true)` and reaches the UI
 * as a StateFlow mapped by `SudokuWinnerScreenMapper`. `start()` must be called to load the
 * current game on the io dispatcher, delete it, track completion when a difficulty exists, and
 * then publish the loaded state. Actions go straight to the injected handler.
 */
package com.talviren.radio.francebleu.android.present.screen.sudokuwinner

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CurrentSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.RemoveSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.model.SudokuDifficultyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SudokuWinnerViewModel(
    private val scope: CoroutineScope,
    private val useCases: UseCases,
    private val sudokuWinnerScreenMapper: SudokuWinnerScreenMapper,
    private val sudokuDifficultyMapper: SudokuDifficultyMapper,
    private val actionHandler: ActionHandler,
    private val dispatchers: CoroutineDispatcherProvider,
) : EventActionHandler {
    /**
     * The first argument stays true until `start()` finishes and is then set to false.
     */
    private val model = MutableStateFlow(SudokuWinnerState(true))
    /**
     * Eagerly sharing begins collection in `scope` at once, so the shimmer value lasts only until
     * the mapped flow first emits.
     */
    val state: StateFlow<IciScaffoldProperty> = model
        .map(::mapToUI)
        .stateIn(
            scope,
            SharingStarted.Eagerly,
            sudokuWinnerScreenMapper.mapShimmer(this),
        )

    internal fun mapToUI(state: SudokuWinnerState): IciScaffoldProperty =
        sudokuWinnerScreenMapper.map(this, state)

    fun start() {
        scope.launch(dispatchers.io) {
            // The game is read before removal so its value survives for tracking and for the final
            // state.
            val game = useCases.currentSudokuGameUseCase.invoke()
            useCases.removeSudokuGameUseCase()
            // A null game or a null difficulty skips tracking, but the state update below still
            // runs.
            if (game != null) game.difficulty?.let {
                useCases.trackEventUseCase(
                    TrackingEvent.Sudoku.CompleteGame(
                        sudokuDifficultyMapper.mapToTrackingTag(it),
                    ),
                )
            }
            // The whole state is replaced, so the game may be null here.
            model.update { SudokuWinnerState(false, game) }
        }
    }

    override fun handle(action: Action) = actionHandler.handle(action)

    class UseCases(
        val currentSudokuGameUseCase: CurrentSudokuGameUseCase,
        val removeSudokuGameUseCase: RemoveSudokuGameUseCase,
        val trackEventUseCase: TrackEventUseCase,
    )
}

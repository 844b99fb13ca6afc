/*
 * Drives the sudoku lobby screen by keeping the selected difficulty and the saved game in a
 * private state flow and mapping each change through SudokuLobbyScreenMapper into a scaffold
 * property that the UI observes. start() must be called to load the saved game and record the
 * screen view. The click callbacks handed to the mapper either change the selection or build a
 * SudokuPlay navigation action, which is passed on to the injected ActionHandler.
 */
package com.talviren.radio.francebleu.android.present.screen.sudokulobby

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CreateSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CurrentSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.model.SudokuDifficultyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class SudokuLobbyViewModel(
    private val scope: CoroutineScope,
    private val useCases: UseCases,
    private val sudokuLobbyUiMapper: SudokuLobbyScreenMapper,
    internal val sudokuDifficultyMapper: SudokuDifficultyMapper,
    private val actionHandler: ActionHandler,
    private val dispatchers: CoroutineDispatcherProvider,
) : EventActionHandler {

    companion object {
        private val DEFAULT_DIFFICULTY = SudokuDifficulty.EASY
    }

    /**
     * The load job is kept so that a repeated requestData cancels the earlier load, leaving at
     * most one in flight.
     */
    private var loadingJob: Job? = null
    private val model = MutableStateFlow(
        SudokuLobbyState(
            selectedDifficulty = DEFAULT_DIFFICULTY,
            currentGame = null,
        ),
    )

    /**
     * With Eagerly sharing, collection starts at construction and lasts as long as scope. Readers
     * see the shimmer value until the first model value has been mapped.
     */
    val state: StateFlow<IciScaffoldProperty> =
        model
            .map { mapToUI(it) }
            .stateIn(scope, SharingStarted.Eagerly, sudokuLobbyUiMapper.mapShimmer(this))

    /**
     * Passes itself and method references to the mapper, so clicks in the built UI call back into
     * this view model.
     */
    internal fun mapToUI(state: SudokuLobbyState): IciScaffoldProperty =
        sudokuLobbyUiMapper.map(
            eventActionHandler = this,
            sudokuLobbyState = state,
            onChangeDifficultyClick = ::onChangeDifficultyClick,
            onStartNewGameClick = ::onStartNewGameClick,
            onStartResumeGameClick = ::onStartResumeGameClick,
        )

    fun start() {
        requestData()
        trackScreen()
    }

    private fun trackScreen() {
        scope.launch(dispatchers.io) {
            useCases.trackScreenUseCase.exec(trackingScreen = TrackingScreen.SudokuLobby)
        }
    }

    private fun requestData() {
        // Cancelling before relaunching stops an older, slower load from overwriting the result of
        // a newer one.
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            // update applies copy atomically, so a difficulty chosen while the load runs on io is
            // kept rather than lost.
            model.update { it.copy(currentGame = useCases.currentSudokuGameUseCase.invoke()) }
        }
    }

    internal fun onChangeDifficultyClick(difficulty: SudokuDifficulty) {
        model.update { it.copy(selectedDifficulty = difficulty) }
    }

    /**
     * Only navigates, with a ResumeGame tracking tag, and creates no game, so the play screen
     * works on the stored game.
     */
    internal fun onStartResumeGameClick(difficulty: SudokuDifficulty) {
        val destination = NavigationElement.SudokuPlay(
            trackingEvent = TrackingEvent.Sudoku.ResumeGame(
                difficulty = sudokuDifficultyMapper.mapToTrackingTag(difficulty),
            ),
        )
        val action = Action.Navigation(navigationElement = destination)
        handle(action)
    }

    internal fun onStartNewGameClick(difficulty: SudokuDifficulty) {
        // The game is created on io before any navigation, so the play screen opens on the new
        // game. If creation throws, navigation never runs.
        scope.launch(dispatchers.io) {
            useCases.createSudokuGameUseCase.invoke(difficulty)
            // Navigation is switched to the main dispatcher after the io work.
            withContext(dispatchers.main) {
                val destination = NavigationElement.SudokuPlay(
                    trackingEvent = TrackingEvent.Sudoku.StartGame(
                        difficulty = sudokuDifficultyMapper.mapToTrackingTag(difficulty),
                    ),
                )
                val action = Action.Navigation(navigationElement = destination)
                handle(action)
            }
        }
    }

    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    /**
     * Groups the three use cases so that the constructor takes one parameter for them.
     */
    class UseCases(
        val trackScreenUseCase: TrackScreenUseCase,
        val createSudokuGameUseCase: CreateSudokuGameUseCase,
        val currentSudokuGameUseCase: CurrentSudokuGameUseCase,
    )
}

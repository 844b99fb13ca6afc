/*
 * Drives the program-grid screen. A single MutableStateFlow of ProgramsState holds the selected
 * day, loading flag, fetched grid, expanded items and player status, and every change is mapped
 * through ProgramsScreenMapper into the UI property exposed as state. Calling start loads today's
 * grid and begins collecting network and playback updates in the injected scope. Day selection,
 * retry and reconnection all go through requestPage, which cancels the previous load so only the
 * latest request updates the grid. Playback toggles and navigation actions are forwarded to use
 * cases and to the action handler.
 */
package com.talviren.radio.francebleu.android.present.screen.programs

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerExpressionUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerLiveUseCase
import com.talviren.radio.francebleu.android.domain.program.model.DayOffset
import com.talviren.radio.francebleu.android.domain.program.model.Program
import com.talviren.radio.francebleu.android.domain.program.usecase.ProgramDaysUseCase
import com.talviren.radio.francebleu.android.domain.program.usecase.ProgramGridUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProgramsViewModel(
    private val scope: CoroutineScope,
    private val useCases: UseCases,
    private val programsScreenMapper: ProgramsScreenMapper,
    private val actionHandler: ActionHandler,
    private val playerStateProvider: PlayerStateProvider,
    private val dispatchers: CoroutineDispatcherProvider
) : EventActionHandler {

    /**
     * The available days are computed once, at construction. isLoading starts true, so the first
     * render is a loading one.
     */
    private val model = MutableStateFlow(
        ProgramsState(
            isLoading = true,
            selectedDay = DayOffset.TODAY,
            availableDays = useCases.programDaysUseCase()
        )
    )

    /**
     * Eagerly starts mapping as soon as the view model is built, even before start. Until the
     * mapped flow first emits, collectors see the shimmer layout built from the initial model.
     */
    val state: StateFlow<IciScaffoldProperty> = model.map(::mapToUI).stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = programsScreenMapper.mapShimmer(model.value, this, ::requestPage)
    )

    /**
     * Holds only the most recent requestPage launch, so that the next request can cancel it.
     */
    private var loadingJob: Job? = null

    private fun mapToUI(state: ProgramsState) = programsScreenMapper.map(
        eventActionHandler = this,
        state = state,
        onDaySelected = ::requestPage,
        onRetryErrorButtonClick = ::onRetryErrorButtonClick,
        onTogglePlayAudio = ::onTogglePlayAudioRequested,
        onTogglePlayLive = ::onTogglePlayLiveRequested,
        onChronicleToggle = ::onProgramChronicleToggleClick,
    )

    /**
     * Each call starts a load and launches two long-lived collectors in scope.
     */
    fun start() {
        requestPage(DayOffset.TODAY)
        listenConnectivityChange()
        listenPlayerPlaybackState()
    }

    private fun listenConnectivityChange() {
        scope.launch(context = dispatchers.main) {
            useCases.networkAvailableUseCase.networkAvailableFlow().collect {
                // Only a true emission reloads the selected day; losing the network changes
                // nothing here. The reload happens whether or not an error is currently shown.
                if (it) {
                    onRetryErrorButtonClick()
                }
            }
        }
    }

    private fun onTogglePlayAudioRequested(audio: Audio) {
        scope.launch(context = dispatchers.io) {
            useCases.playerExpressionUseCase.toggle(audio)
        }
    }

    private fun onTogglePlayLiveRequested() {
        scope.launch(context = dispatchers.io) {
            useCases.playerLiveUseCase.toggle()
        }
    }

    private fun requestPage(offset: DayOffset) {
        // For example, choosing tomorrow while today's grid is still loading cancels today's job
        // before tomorrow's starts.
        loadingJob?.cancel()
        loadingJob = scope.launch(context = dispatchers.io) {
            // selectedDay is set before the fetch, so a retry during the load reuses the newly
            // chosen day.
            model.update { it.copy(isLoading = true, selectedDay = offset) }
            useCases.trackScreenUseCase.exec(TrackingScreen.ProgramGrid(offset))
            val program = useCases.programGridUseCase(offset)
            // The fetch blocks without checking for cancellation, so a load replaced meanwhile
            // stops here instead of overwriting the newer day's grid.
            ensureActive()
            model.update {
                // Expanded items belong to the previous grid, so they are cleared along with the
                // new result.
                it.copy(
                    isLoading = false,
                    program = program,
                    expanded = emptyList()
                )
            }
        }
    }

    private fun listenPlayerPlaybackState() {
        scope.launch(context = dispatchers.io) {
            playerStateProvider.playerPlaybackStateFlow.collect {
                updatePlayingState(it.mediaId, it.state)
            }
        }
    }

    /**
     * This touches only the player fields. Using update keeps a concurrent grid load or expand
     * toggle from being lost.
     */
    private fun updatePlayingState(mediaId: String?, playerState: IciPlaybackStateCompat) =
        model.update {
            it.copy(
                playingMediaId = mediaId,
                playerState = playerState
            )
        }

    private fun onRetryErrorButtonClick() {
        requestPage(model.value.selectedDay)
    }

    private fun onProgramChronicleToggleClick(item: Program) {
        model.update {
            it.copy(
                expanded = if (it.expanded.contains(item)) {
                    it.expanded.filterNot { expandedItem -> expandedItem == item }
                } else {
                    it.expanded + item
                }
            )
        }
    }

    /**
     * The mapper receives this view model as its event handler, so every UI action reaches
     * actionHandler through here.
     */
    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    /**
     * Bundles the use cases the view model calls. programDaysUseCase is invoked only when the
     * initial model is built.
     */
    class UseCases(
        val programDaysUseCase: ProgramDaysUseCase,
        val programGridUseCase: ProgramGridUseCase,
        val playerExpressionUseCase: PlayerExpressionUseCase,
        val playerLiveUseCase: PlayerLiveUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
        val networkAvailableUseCase: NetworkAvailableUseCase
    )
}

/*
 * Drives the games screen by keeping a GamesState in a MutableStateFlow and mapping every change
 * through GamesScreenMapper into the scaffold property exposed as state. All loads go through
 * requestGames, which cancels any load still running, may flag loading or pull-to-refresh, then
 * replaces the state with the use case result. start() tracks the screen and loads without a
 * loading flag, while a connectivity listener started at construction reloads when the network
 * returns after a ConnectionException. Actions are forwarded to the injected ActionHandler.
 */
package com.talviren.radio.francebleu.android.present.screen.games

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.GamesArticlesUseCase
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GamesViewModel(
    private val scope: CoroutineScope,
    private val useCases: UseCases,
    private val dispatchers: CoroutineDispatcherProvider,
    private val gamesUIMapper: GamesScreenMapper,
    private val actionHandler: ActionHandler,
) : EventActionHandler {

    private val model = MutableStateFlow(GamesState(isLoading = true, isPullToRefresh = false))

    internal val modelState = model.asStateFlow()

    /**
     * Eagerly starts collecting at once in scope, and the shimmer mapping is only the value seen
     * before the first mapped state arrives.
     */
    val state: StateFlow<IciScaffoldProperty> = model.map { mapToUI(it) }
        .stateIn(scope, SharingStarted.Eagerly, gamesUIMapper.mapShimmer(this))

    internal fun mapToUI(state: GamesState): IciScaffoldProperty = gamesUIMapper.map(
        eventActionHandler = this,
        gamesState = state,
        onPullToRefresh = this::onPullToRefresh,
        onClickErrorButton = { requestGames(true) },
    )

    /**
     * Holds the latest load so the next request can cancel it.
     */
    private var loadingJob: Job? = null

    init {
        listenConnectivityChange()
    }

    fun start() {
        trackScreen()
        requestGames(showLoading = false)
    }

    private fun trackScreen() {
        scope.launch(dispatchers.io) {
            useCases.trackScreenUseCase.exec(TrackingScreen.Games)
        }
    }

    // Reloads the games once the network is back, if the last load failed on a connection error.
    private fun listenConnectivityChange() {
        scope.launch(dispatchers.main) {
            useCases.networkAvailableUseCase.networkAvailableFlow().collect { isNetworkAvailable ->
                if (!isNetworkAvailable) return@collect
                val currentState = modelState.value as? GamesState ?: return@collect
                // Reloads only after a failed load; a null games (nothing loaded yet) or a success
                // does nothing.
                if (currentState.games?.exceptionOrNull() is ConnectionException) {
                    requestGames()
                }
            }
        }
    }

    internal fun onPullToRefresh() {
        requestGames(true, true)
    }

    private fun requestGames(showLoading: Boolean = true, forceRefresh: Boolean = false) {
        // Cancels any load still running before starting a new one.
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            // With games already present and showLoading true (pull to refresh), only
            // isPullToRefresh is set; with no games yet, isLoading is set; with showLoading false,
            // as from start(), nothing is emitted before the fetch.
            if (model.value.games != null && showLoading) {
                model.emit(model.value.copy(isPullToRefresh = true))
            } else if (showLoading) {
                model.emit(model.value.copy(isLoading = true))
            }

            val result = useCases.gamesArticlesUseCase.invoke(
                null,
                forceRefresh
            )

            // Replaces the whole state with the result and false for each Boolean argument, which
            // clears any loading flag set above.
            model.emit(
                GamesState(
                    result,
                    false,
                    false,
                    false,
                )
            )
        }
    }

    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    /**
     * Groups the three use cases the view model calls.
     */
    class UseCases(
        val gamesArticlesUseCase: GamesArticlesUseCase,
        val networkAvailableUseCase: NetworkAvailableUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
    )
}

/*
 * Drives an episodes list screen by holding an EpisodesState in a mutable flow and turning each
 * change into a scaffold property through EpisodesScreenMapper. Connectivity listening begins at
 * construction, while start() tracks the screen, loads the first page and begins copying player
 * playback state into the model. First-page and next-page loads share one job slot, so a new
 * request cancels the load in flight. When the network comes back, the page load that last failed
 * with ConnectionException is retried, with the first page taking priority. Play requests toggle
 * an audio against the list loaded so far.
 */
package com.talviren.radio.francebleu.android.present.screen.episodes

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.actuality.usecase.NewEpisodesUseCase
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerPlaylistUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@Suppress("TooManyFunctions")
class EpisodesViewModel(
    private val scope: CoroutineScope,
    private val episodesUseCase: UseCases,
    private val episodesUiMapper: EpisodesScreenMapper,
    private val actionHandler: ActionHandler,
    private val playerStateProvider: PlayerStateProvider,
    private val dispatchers: CoroutineDispatcherProvider,
    private val timberProvider: TimberProvider
) : EventActionHandler {

    /**
     * Several coroutines on io and main dispatchers write here, always through update, which
     * retries on contention so concurrent writers don't overwrite each other's fields.
     */
    val model: MutableStateFlow<EpisodesState> = MutableStateFlow(EpisodesState(isLoading = true))
    /**
     * Eager sharing with the shimmer as initial value means state has a value before the model
     * is first mapped.
     */
    val state: StateFlow<IciScaffoldProperty> = model
        .map { mapToUI(it) }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = episodesUiMapper.mapShimmer(this)
        )
    /**
     * Holds whichever page load is running; both request functions cancel it before launching, so
     * the latest request replaces an earlier one.
     */
    private var loadingJob: Job? = null

    /**
     * Starts at construction rather than in start(), so reconnection retries can fire before
     * start() is called.
     */
    init {
        listenConnectivityChange()
    }

    /**
     * Besides the state, the mapper gets this view model as action handler and the callbacks for
     * playing, retrying the first page and loading more.
     */
    internal fun mapToUI(state: EpisodesState): IciScaffoldProperty {
        return episodesUiMapper.map(
            state,
            this,
            this::onAudioPlayRequest,
            this::requestFirstPage,
            this::requestNextPage
        )
    }

    /**
     * Tracking and playback listening run in their own coroutines, so only the first-page request
     * changes the model before this returns.
     */
    fun start() {
        trackScreen()
        requestFirstPage()
        listenPlayerPlaybackState()
    }

    private fun trackScreen() {
        scope.launch(dispatchers.io) {
            episodesUseCase.trackScreenUseCase.exec(TrackingScreen.FavoriteNewEpisodes)
        }
    }

    private fun listenConnectivityChange() {
        scope.launch(dispatchers.main) {
            episodesUseCase.networkAvailableUseCase.networkAvailableFlow()
                .collect { available ->
                    // nothing to retry while disconnected
                    if (!available) return@collect

                    // If both pages failed with ConnectionException, only the first page is
                    // retried, because reloading it sets nextAudiosResult back to null.
                    val current = model.value
                    // retry first page
                    if (current.firstAudiosResult?.exceptionOrNull() is ConnectionException) {
                        requestFirstPage()
                        return@collect
                    }
                    // retry next
                    if (current.nextAudiosResult?.exceptionOrNull() is ConnectionException) {
                        requestNextPage()
                    }
                }
        }
    }

    private fun listenPlayerPlaybackState() {
        // Mirrors the playing media id and state into the model so the mapper can mark the episode
        // that is playing.
        scope.launch(dispatchers.io) {
            playerStateProvider.playerPlaybackStateFlow.collect { sessionIdAndState ->
                model.update {
                    it.copy(
                        playerMediaId = sessionIdAndState.mediaId,
                        playerState = sessionIdAndState.state
                    )
                }
            }
        }
    }

    internal fun onAudioPlayRequest(audio: Audio) {
        scope.launch(dispatchers.io) {
            // The playlist is the episodes loaded when the request is made, or empty if nothing
            // has loaded yet.
            val playlist = model.value.expressions.orEmpty()
            try {
                episodesUseCase.playerTogglePlaylistUseCase.toggle(audio, playlist)
            } catch (e: ConnectionException) {
                timberProvider.e("Connection missing when try to play ${audio.id}", e)
            }
        }
    }

    internal fun requestFirstPage() {
        // Set before launching so the loading state shows at once, even though the request
        // finishes later.
        model.update { it.copy(isLoading = true) }
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            // A null key asks for the first page.
            val result = episodesUseCase.newEpisodesUseCase(null)
            val episodes = result.getOrNull()

            // On failure getOrNull is null, so nextKey becomes null and the list is emptied, while
            // the failed result is kept for the reconnection retry.
            model.update {
                it.copy(
                    isLoading = false,
                    firstAudiosResult = result,
                    nextAudiosResult = null,
                    nextKey = episodes?.next,
                    expressions = episodes?.audio.orEmpty()
                )
            }
        }
    }

    /**
     * Unlike the first-page load, this leaves isLoading unchanged.
     */
    internal fun requestNextPage() {
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            // The state is read once, so the key used is the one present when this coroutine
            // starts.
            val state = model.value
            val result = episodesUseCase.newEpisodesUseCase(state.nextKey)
            // The mapper builds the next state from the current model and the result, so updates
            // made while the request ran are kept.
            model.update { current -> episodesUiMapper.appendExpressions(current, result) }
        }
    }

    /**
     * Passes navigation actions from the screen to the injected handler.
     */
    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    /**
     * Bundles the four use cases so the constructor takes one parameter for them.
     */
    class UseCases(
        val playerTogglePlaylistUseCase: PlayerPlaylistUseCase,
        val networkAvailableUseCase: NetworkAvailableUseCase,
        val newEpisodesUseCase: NewEpisodesUseCase,
        val trackScreenUseCase: TrackScreenUseCase
    )
}

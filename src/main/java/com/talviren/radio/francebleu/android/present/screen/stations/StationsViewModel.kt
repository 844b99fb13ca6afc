/*
 * Drives the stations screen by keeping a StationsState in a MutableStateFlow and publishing it to
 * the UI as an IciScaffoldProperty built by StationsScreenMapper. start() loads the station list
 * and records a screen view. After each load, whether it succeeds or fails, a collector writes the
 * player's media id and playback state into the same model. Search filters the already-loaded
 * stations locally, and play toggles live playback, turning connection or data errors into a
 * snackbar. All background work runs in the injected scope on the io dispatcher, and state changes
 * go through update, so writes from different coroutines are applied one at a time.
 */
package com.talviren.radio.francebleu.android.present.screen.stations

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarDefaultProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerLiveUseCase
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails
import com.talviren.radio.francebleu.android.domain.station.usecase.ListStationsUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.SearchStationsUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StationsViewModel(
    private val scope: CoroutineScope,
    private val useCases: UseCases,
    private val stationsScreenMapper: StationsScreenMapper,
    private val playerStateProvider: PlayerStateProvider,
    private val dispatchers: CoroutineDispatcherProvider,
    private val timberProvider: TimberProvider,
    private val homeLiveStrings: StringResources.HomeLiveStrings,
    private val actionHandler: ActionHandler,
) : EventActionHandler {
    /**
     * Starts in the loading state, so the first mapped emission describes a screen that is still
     * loading.
     */
    private val model = MutableStateFlow(StationsState(isLoading = true))
    /**
     * Eagerly starts collecting right away in scope, so state stays current even with no
     * subscriber. The shimmer value is only the initial value until the first mapped model
     * arrives.
     */
    val state: StateFlow<IciScaffoldProperty> = model
        .map { state -> mapToUI(state) }
        .stateIn(scope, SharingStarted.Eagerly, stationsScreenMapper.mapShimmer(this))
    /**
     * Kept so that a new station request cancels the one still in flight.
     */
    private var loadingJob: Job? = null
    /**
     * Holds the only playback collector, which is restarted after every load.
     */
    private var playbackJob: Job? = null

    @Suppress("LongParameterList")
    internal fun mapToUI(state: StationsState) = stationsScreenMapper.map(
        state,
        this,
        ::search,
        ::requestStations,
        ::onPlayButtonClick,
        ::onRetryErrorButtonClick,
    )

    fun start() {
        requestStations()
        trackScreen()
    }

    private fun trackScreen() {
        scope.launch(dispatchers.io) {
            useCases.trackScreenUseCase.exec(TrackingScreen.StationsScreen)
        }
    }

    private fun listenPlayerPlaybackState() {
        // Cancelling first stops repeated retries from stacking several collectors that would
        // write to the model together.
        playbackJob?.cancel()
        playbackJob = scope.launch(dispatchers.io) {
            playerStateProvider.playerPlaybackStateFlow.collect { state ->
                updatePlayingState(state.mediaId, state.state)
            }
        }
    }

    /**
     * Copies the given media id and playback state into the model as they are, and a null id is
     * stored as null.
     */
    internal fun updatePlayingState(
        playingItemId: String?,
        playbackState: IciPlaybackStateCompat?,
    ) {
        if (playingItemId == null) {
            model.update { it.copy(playerMediaId = playingItemId, playerState = playbackState) }
        } else {
            model.update {
                it.copy(
                    playerMediaId = playingItemId,
                    playerState = playbackState,
                )
            }
        }
    }

    internal fun requestStations() {
        // Any typed query is reset to empty before fetching, so the screen always shows the full
        // list after a reload.
        model.update { it.copy(isLoading = true, query = DEFAULT_QUERY) }

        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            val result = useCases.listStationsUseCase()
            result.fold(
                onSuccess = ::mapStationsRequestSuccess,
                onFailure = ::mapStationsRequestFailed,
            )
            // Runs after the result is handled in either branch. Success clears playerMediaId and
            // playerState, so this collector fills them in again from the player.
            listenPlayerPlaybackState()
        }
    }

    private fun mapStationsRequestSuccess(stations: List<StationDetails>) {
        model.update {
            it.copy(
                isLoading = false,
                query = DEFAULT_QUERY,
                stations = stations,
                filtered = stations,
                playerMediaId = null,
                playerState = null,
                error = null,
            )
        }
    }

    /**
     * Only query and error change here, so any stations and filtered lists from an earlier
     * successful load are kept in state.
     */
    private fun mapStationsRequestFailed(throwable: Throwable) {
        model.update {
            it.copy(
                query = DEFAULT_QUERY,
                error = throwable,
            )
        }
    }

    /**
     * Filters the full stations list rather than the previous filtered result, so deleting
     * characters from the query brings matches back. The update lambda can run again if another
     * write happens at the same time, which would call the search use case again.
     */
    internal fun search(filter: String) {
        model.update {
            it.copy(
                query = filter,
                filtered = useCases.searchStationsUseCase(filter, it.stations),
            )
        }
    }

    internal fun onRetryErrorButtonClick() {
        requestStations()
    }

    /**
     * Both ConnectionException and DataException are logged and lead to the same unavailable-radio
     * snackbar. Any other exception is not caught here.
     */
    internal fun onPlayButtonClick(stationDetails: StationDetails) {
        scope.launch(dispatchers.io) {
            try {
                useCases.playerLiveUseCase.toggle(stationDetails.radioStation)
            } catch (ex: ConnectionException) {
                timberProvider.e("Connection missing when try to play radio", ex)
                displaySnackBar(homeLiveStrings.homeLiveWebRadioUnavailable)
            } catch (ex: DataException) {
                timberProvider.e("Expectation failed when try to play radio", ex)
                displaySnackBar(homeLiveStrings.homeLiveWebRadioUnavailable)
            }
        }
    }

    /**
     * Replaces any snackbar already held in state with a new one carrying this message.
     */
    private fun displaySnackBar(messageError: String) {
        model.update {
            it.copy(
                snackBar = IciSnackBarDefaultProperty(message = TextProperty(messageError)),
            )
        }
    }

    /**
     * Groups the four use cases into one constructor parameter.
     */
    class UseCases(
        val listStationsUseCase: ListStationsUseCase,
        val playerLiveUseCase: PlayerLiveUseCase,
        val searchStationsUseCase: SearchStationsUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
    )

    /**
     * Passes navigation actions straight on to the injected ActionHandler.
     */
    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    companion object {
        /**
         * The empty query used to reset the search whenever stations are requested or loaded.
         */
        private const val DEFAULT_QUERY = ""
    }
}

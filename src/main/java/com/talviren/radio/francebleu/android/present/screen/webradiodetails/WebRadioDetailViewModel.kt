/*
 * Drives a web radio detail screen. start() begins watching connectivity, loads the details and
 * records a screen view. Each load result is stored in a private state flow, which is mapped into
 * a scaffold property for the UI, with a shimmer placeholder as the initial value. After a
 * successful load, the view model copies player playback updates into that same state and reloads
 * once the delay carried by the details has passed. Play toggles run in the background, and their
 * failures are reported through a separate snackbar flow.
 */
package com.talviren.radio.francebleu.android.present.screen.webradiodetails

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarDefaultProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerLiveUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.domain.webradio.GetWebRadioDetailsUseCase
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class WebRadioDetailViewModel(
    private val scope: CoroutineScope,
    private val webRadioIdArg: String,
    private val dispatchers: CoroutineDispatcherProvider,
    private val webRadioDetailScreenMapper: WebRadioDetailScreenMapper,
    private val useCases: UseCases,
    private val actionHandler: ActionHandler,
    private val timberProvider: TimberProvider,
    private val homeLiveStrings: StringResources.HomeLiveStrings,
    private val playerStateProvider: PlayerStateProvider,
) : EventActionHandler {

    /**
     * Kept so that each new call cancels the previous collector, leaving at most one playback
     * listener running.
     */
    private var listenPlayerPlaybackStateJob: Job? = null
    /**
     * Kept so that retries and reconnects cancel the pending load or refresh wait instead of
     * starting a second refresh loop.
     */
    private var requestDataJob: Job? = null
    private val model = MutableStateFlow<WebRadioDetailState>(WebRadioDetailState.Loading)
    private val modelState = model.asStateFlow()

    /**
     * Eagerly starts mapping at once in scope. The initial Loading model is then mapped by the
     * mapper, replacing the shimmer value.
     */
    val state = modelState
        .map(::mapToUI)
        .stateIn(scope, SharingStarted.Eagerly, webRadioDetailScreenMapper.mapShimmer(this))

    private val snackBar = MutableStateFlow<IciSnackBarDefaultProperty?>(null)
    val snackBarState = snackBar.asStateFlow()

    @Suppress("ComplexMethod", "LongMethod")
    private fun mapToUI(state: WebRadioDetailState): IciScaffoldProperty {
        // The toggle and requestData are passed as callbacks so the rendered screen can start
        // playback and retry a failed load.
        return webRadioDetailScreenMapper.map(
            this,
            state,
            ::onWebRadioLivePlayToggleButtonClick,
            ::requestData,
        )
    }
    /**
     * The connectivity listener is started before the first load, so a connection failure in that
     * load can be retried on reconnect.
     */
    fun start() {
        listenConnectivityChange()
        requestData()
        trackScreen()
    }

    private fun listenConnectivityChange() {
        scope.launch(dispatchers.main) {
            useCases.networkAvailableUseCase.networkAvailableFlow().collect {
                // A reload happens only when the network is available and the last stored result
                // failed with a ConnectionException. Loading, a success or any other error are
                // left unchanged.
                if(!it) return@collect
                val currentModel = modelState.value as? WebRadioDetailState.Data ?: return@collect
                val currentModelError = currentModel.detail.exceptionOrNull() ?: return@collect
                if(currentModelError is ConnectionException) {
                    requestData()
                }
            }
        }
    }

    private fun onWebRadioLivePlayToggleButtonClick(radio: LiveStation.WebRadio) {
        scope.launch(dispatchers.io) {
            // Only ConnectionException and DataException are caught, and both show the same
            // unavailable message.
            try {
                useCases.playerLiveUseCase.toggle(radio.id)
            } catch (connectionException: ConnectionException) {
                timberProvider.e("Connection missing when try to play webradio", connectionException)
                notifySnackBarError(homeLiveStrings.homeLiveWebRadioUnavailable)
            } catch (dataException: DataException) {
                timberProvider.e("Expectation failed when try to play webradio", dataException)
                notifySnackBarError(homeLiveStrings.homeLiveWebRadioUnavailable)
            }
        }
    }

    private fun notifySnackBarError(message: String) {
        snackBar.value = IciSnackBarDefaultProperty(TextProperty(message))
    }

    private fun trackScreen(){
        scope.launch(dispatchers.io) {
            useCases.trackScreenUseCase.exec(
                trackingScreen = TrackingScreen.WebRadioDetail(webRadioId = webRadioIdArg)
            )
        }
    }

    @Suppress("InjectDispatcher")
    private fun requestData() {
        requestDataJob?.cancel()
        requestDataJob = scope.launch(dispatchers.io) {
            // The use case returns a Result, and failures are stored in the state rather than
            // thrown, so the mapper decides how to show them.
            val detail = useCases.getWebRadioDetailsUseCase.invoke(webRadioIdArg)
            // A new Data is built from the result alone, so the playback fields take the Data
            // constructor's defaults until the player flow emits again.
            model.emit(WebRadioDetailState.Data(detail = detail))

            // On success, follow playback and refresh after the given delay
            detail.getOrNull()?.let {
                listenPlayerPlaybackState()
                // The nested call cancels this job and starts the next cycle, so refreshes repeat
                // while loads succeed. A failed load ends the loop until a reconnect or a retry.
                delay(it.delayToRefresh)
                requestData()
            }
        }
    }

    private fun listenPlayerPlaybackState() {
        listenPlayerPlaybackStateJob?.cancel()
        listenPlayerPlaybackStateJob = scope.launch(dispatchers.io) {
            playerStateProvider.playerPlaybackStateFlow.collect {
                updatePlayingState(it.mediaId, it.state)
            }
        }
    }

    private fun updatePlayingState(mediaId: String?, playbackState: IciPlaybackStateCompat?) {
        // Playback updates that arrive while the state is still Loading are dropped.
        val currentModel = modelState.value as? WebRadioDetailState.Data ?: return
        if (mediaId == null) {
            // A null media id only clears playingMediaId, and the last playerState is kept.
            model.update { currentModel.copy(playingMediaId = null) }
        } else {
            model.update { currentModel.copy(playerState = playbackState, playingMediaId = mediaId) }
        }
    }

    override fun handle(action: Action) {
        // Navigation actions are forwarded unchanged to the injected handler.
        actionHandler.handle(action)
    }

    /**
     * Bundles the four use cases that the view model calls.
     */
    class UseCases(
        val getWebRadioDetailsUseCase: GetWebRadioDetailsUseCase,
        val playerLiveUseCase: PlayerLiveUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
        val networkAvailableUseCase: NetworkAvailableUseCase
    )
}

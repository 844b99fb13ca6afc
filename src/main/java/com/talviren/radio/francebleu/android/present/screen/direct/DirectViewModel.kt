/*
 * Keeps the state of the live screen and turns it into a scaffold property for the UI. A private
 * MutableStateFlow of DirectState is the single source of truth: each handler changes it with
 * copy, and state maps every value through DirectScreenMapper. start() calls requestData, which
 * loads the live metadata and replaces the whole state. It then schedules repeated metadata
 * reloads and subscribes to the player's playback state. Background work runs on the io dispatcher
 * in the injected scope, and the loading, reload and playback jobs are cancelled before each
 * relaunch.
 */
package com.talviren.radio.francebleu.android.present.screen.direct

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarDefaultProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.SetNeedDisplayInfoPullToRefreshUseCase
import com.talviren.radio.francebleu.android.domain.live.model.Contact
import com.talviren.radio.francebleu.android.domain.live.model.HomeLiveMetadata
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.live.model.LiveStream
import com.talviren.radio.francebleu.android.domain.live.usecase.HomeLiveUseCase
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerLiveUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciAlertDialogPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Screen logic for the live page; the mapper receives it as the EventActionHandler, and its
 * navigation actions are passed on to actionHandler.
 */
class DirectViewModel(
    private val scope: CoroutineScope,
    private val appZoneProvenance: AppZoneProvenance,
    private val openReact: Boolean,
    private val useCases: UseCases,
    private val directScreenMapper: DirectScreenMapper,
    private val iciAlertDialogPropertyMapper: IciAlertDialogPropertyMapper,
    private val actionHandler: ActionHandler,
    private val playerStateProvider: PlayerStateProvider,
    private val timberProvider: TimberProvider,
    private val directStrings: StringResources.DirectStrings,
    private val dispatchers: CoroutineDispatcherProvider,
) : EventActionHandler {

    /**
     * Starts in loading state, so the first mapped value is the loading screen until requestData
     * emits.
     */
    private val model = MutableStateFlow(DirectState(isLoading = true, isPullToRefresh = false))

    /**
     * Each of these handles lets a new launch cancel its predecessor, so one load, one reload loop
     * and one playback collector are active at a time.
     */
    private var loadingJob: Job? = null
    private var updateLiveStationMetadataJob: Job? = null
    private var playerPlaybackStateJob: Job? = null

    /**
     * Bundles the domain use cases to keep the constructor short.
     */
    class UseCases(
        val homeLiveUseCase: HomeLiveUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
        val playerLiveUseCase: PlayerLiveUseCase,
        val setNeedDisplayInfoPullToRefreshUseCase: SetNeedDisplayInfoPullToRefreshUseCase,
    )

    /**
     * Hands the mapper this view model plus one callback per user interaction; the last lambda
     * reloads with default arguments, so no forced refresh and no contact panel.
     */
    private fun mapToUI(state: DirectState): IciScaffoldProperty = directScreenMapper.map(
        this,
        state,
        ::onToggleLiveClick,
        ::onStartVideoLiveClick,
        ::onConceptReactButtonClick,
        ::onWebRadioLivePlayToggleButtonClick,
        ::onReactDismiss,
        ::onPullToRefresh,
        { requestData() }
    )

    /**
     * Eagerly starts mapping in scope at once, with no subscriber needed; the shimmer value shows
     * only until the initial model value has been mapped.
     */
    val state: StateFlow<IciScaffoldProperty> = model.map(::mapToUI).stateIn(
        scope,
        SharingStarted.Eagerly,
        directScreenMapper.mapShimmer(this)
    )

    /**
     * Setting contact shows the react panel; onReactDismiss clears it again.
     */
    private fun onConceptReactButtonClick(contact: Contact) {
        model.update { previousState ->
            previousState.copy(contact = contact)
        }
    }

    private fun onStartVideoLiveClick(
        contentId: String,
        liveStream: LiveStream?,
    ) {
        // Each stream type has its own route; a null stream or any other subtype is ignored.
        when (liveStream) {
            is LiveStream.DailymotionLink -> Action.Navigation(
                NavigationElement.DailymotionVideo(
                    contentId,
                    liveStream.url,
                    true
                )
            ).let(::handle)

            is LiveStream.TelroBexNative -> Action.Navigation(
                NavigationElement.TelroBexVideo(
                    contentId,
                    liveStream.videoId,
                )
            ).let(::handle)

            is LiveStream.ExternalLink -> startFTVExternalLinkLive(liveStream.url)

            else -> Unit
        }
    }

    /**
     * External links do not open directly: a dialog is shown, and its confirm callback first
     * closes the dialog and then opens the URL in a web view.
     */
    private fun startFTVExternalLinkLive(url: String) {
        model.update { previousState ->
            previousState.copy(
                alertDialog = iciAlertDialogPropertyMapper.ftvExternalPlayInformation(
                    {
                        dismissAlertDialog()
                        Action.Navigation(NavigationElement.Web(url)).let(::handle)
                    },
                    { dismissAlertDialog() }
                )
            )
        }
    }

    /**
     * Toggles playback of one web radio by id; only connection and data failures are caught and
     * shown as a snackbar, and other exceptions reach the scope.
     */
    private fun onWebRadioLivePlayToggleButtonClick(radio: LiveStation.WebRadio) {
        scope.launch(dispatchers.io) {
            try {
                useCases.playerLiveUseCase.toggle(radio.id)
            } catch (connectionException: ConnectionException) {
                timberProvider.e("Connection missing when try to play webradio", connectionException)
                notifySnackBarError(directStrings.directLiveWebRadioUnavailable)
            } catch (dataException: DataException) {
                timberProvider.e("Expectation failed when try to play webradio", dataException)
                notifySnackBarError(directStrings.directLiveWebRadioUnavailable)
            }
        }
    }

    private fun onReactDismiss() {
        model.update { previousState ->
            previousState.copy(contact = null)
        }
    }

    /**
     * Clears the pull-to-refresh hint flag before forcing a network reload.
     */
    private fun onPullToRefresh() {
        useCases.setNeedDisplayInfoPullToRefreshUseCase.invoke(false)
        requestData(forceRefresh = true)
    }

    /**
     * Must be called to load anything; the constructor's openReact applies only here, because
     * later reloads default it to false and do not reopen the panel.
     */
    fun start() {
        requestData(openReact = openReact)
        trackScreen()
    }

    private fun trackScreen() {
        scope.launch(dispatchers.io) {
            useCases.trackScreenUseCase.exec(TrackingScreen.DirectScreen(appZoneProvenance))
        }
    }

    /**
     * requestData calls this after every load, so the previous collector is cancelled to avoid
     * duplicate updates.
     */
    private fun listenPlayerPlaybackState() {
        playerPlaybackStateJob?.cancel()
        playerPlaybackStateJob = scope.launch(dispatchers.io) {
            playerStateProvider.playerPlaybackStateFlow.collect {
                updatePlayingState(
                    playerState = it.state,
                    mediaId = it.mediaId,
                )
            }
        }
    }

    /**
     * Copies the player's current media id and state into the model so the mapper can mark what is
     * playing.
     */
    private fun updatePlayingState(
        mediaId: String?,
        playerState: IciPlaybackStateCompat,
    ) {
        if (mediaId == null) {
            model.update { previousState ->
                previousState.copy(
                    playerMediaId = null,
                    playerState = playerState,
                )
            }
        } else {
            model.update { previousState ->
                previousState.copy(
                    playerMediaId = mediaId,
                    playerState = playerState
                )
            }
        }
    }

    /**
     * Cancels any load in progress, so a pull-to-refresh during a load keeps only the newest
     * request.
     */
    private fun requestData(
        forceRefresh: Boolean = false,
        openReact: Boolean = false,
    ) {
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            if (forceRefresh) {
                // Shows the refresh indicator while the forced fetch runs; a normal load relies on
                // isLoading instead.
                model.emit(model.value.copy(isPullToRefresh = true))
            }
            val liveMetadata = useCases.homeLiveUseCase.getHomeLiveMetadata(forceRefresh)
            // The contact is taken only when the panel was requested and the fetch succeeded.
            val contact = if (openReact) liveMetadata.getOrNull()?.contact else null

            // Builds a fresh state instead of copying, so any dialog, snackbar and player fields
            // are cleared; the player fields fill again once the collector below emits.
            model.emit(
                DirectState(
                    isLoading = false,
                    isPullToRefresh = false,
                    contact = contact,
                    live = liveMetadata,
                    playerMediaId = null,
                    playerState = null,
                )
            )

            // Reloading is scheduled only after a successful fetch that supplies a delay; a
            // failure leaves no reload loop.
            liveMetadata.getOrNull()?.delayToRefreshInMs?.let {
                startUpdateLiveStationMetadata(it)
            }

            listenPlayerPlaybackState()
        }
    }

    /**
     * Self-scheduling loop: each run waits, fetches, then calls this again with the new delay. For
     * example, a 30000 ms delay refetches after 30 s, and the loop ends when a fetch fails or
     * returns no delay.
     */
    private fun startUpdateLiveStationMetadata(delayToRefresh: Long?) {
        if (delayToRefresh != null) {
            stopUpdateLiveStationMetadata()

            updateLiveStationMetadataJob = scope.launch(dispatchers.io) {
                delay(delayToRefresh)

                val result = useCases.homeLiveUseCase.getHomeLiveMetadata(false)
                // A failed reload leaves the last good metadata on screen, since
                // updateLiveMetaData ignores null.
                updateLiveMetaData(result.getOrNull())

                startUpdateLiveStationMetadata(result.getOrNull()?.delayToRefreshInMs)
            }
        }
    }

    /**
     * Replaces only the live field, so the contact, dialog and player state stay as they were.
     */
    private fun updateLiveMetaData(metadata: HomeLiveMetadata?) {
        metadata?.let {
            model.update { previousState ->
                previousState.copy(live = Result.success(metadata))
            }
        }
    }

    private fun stopUpdateLiveStationMetadata() {
        updateLiveStationMetadataJob?.cancel()
    }

    /**
     * Stores the snackbar in the state; it stays set until the next full reload rebuilds the
     * state.
     */
    private fun notifySnackBarError(snackBarSubtitleMessage: String) {
        model.update { directState ->
            directState.copy(
                snackBar = IciSnackBarDefaultProperty(
                    TextProperty(snackBarSubtitleMessage)
                )
            )
        }
    }

    private fun dismissAlertDialog() {
        model.update { directState ->
            directState.copy(
                alertDialog = null
            )
        }
    }

    /**
     * Toggles the main live stream with no id and handles errors the same way as the web radio
     * toggle, but with its own message.
     */
    private fun onToggleLiveClick() {
        scope.launch(dispatchers.io) {
            try {
                useCases.playerLiveUseCase.toggle()
            } catch (connectionException: ConnectionException) {
                timberProvider.e("Connection missing when try to play live", connectionException)
                notifySnackBarError(directStrings.directLiveRadioUnavailable)
            } catch (dataException: DataException) {
                timberProvider.e("Expectation failed when try to play live", dataException)
                notifySnackBarError(directStrings.directLiveRadioUnavailable)
            }
        }
    }

    /**
     * Delegates every action to the injected handler without changes.
     */
    override fun handle(action: Action) {
        actionHandler.handle(action)
    }
}

/*
 * Drives the home screen: it loads the home content, keeps it in one mutable HomeState, and
 * exposes that state mapped to a scaffold property for the UI. Loads go through requestHome, which
 * cancels any earlier load so only the newest result is written. Network changes, pull-to-refresh,
 * traffic settings and errors all trigger this same reload. A successful load also starts a
 * self-rescheduling poll of live metadata and restarts the player-state listener. Play buttons,
 * dialogs and engage deep links report failures through a snack bar or dialog stored in the state,
 * and each state change re-runs the engage question load during mapping.
 */
package com.talviren.radio.francebleu.android.present.screen.home

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.QuestionProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarDefaultProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectedUseCase
import com.talviren.radio.francebleu.android.domain.engage.GetEngageInteractionUseCase
import com.talviren.radio.francebleu.android.domain.engage.model.EngageInteraction
import com.talviren.radio.francebleu.android.domain.engage.model.EngageInteractionType
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.home.usecase.GetHomeUseCase
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.SetNeedDisplayInfoPullToRefreshUseCase
import com.talviren.radio.francebleu.android.domain.live.mapper.getFrance3Live
import com.talviren.radio.francebleu.android.domain.live.model.HomeLiveMetadata
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.live.model.LiveStream
import com.talviren.radio.francebleu.android.domain.live.usecase.HomeLiveUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerExpressionUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerLiveUseCase
import com.talviren.radio.francebleu.android.domain.question.QuestionUseCase
import com.talviren.radio.francebleu.android.domain.question.model.Question
import com.talviren.radio.francebleu.android.domain.station.usecase.CurrentStationUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.InvertAddressesUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetEnableTrafficInfoUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciAlertDialogPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Construction has side effects: the connectivity listener starts, the Live screen is tracked, and
 * a player-live deep link starts live playback at once. Everything is launched on the injected
 * scope, so the scope's owner ends the work; onCleared itself stops only the metadata poll.
 */
@Suppress("LongParameterList")
class HomeViewModel(
    private val appZoneProvenance: AppZoneProvenance,
    private val scope: CoroutineScope,
    internal val useCases: UseCases,
    private val homeScreenMapper: HomeScreenMapper,
    private val iciAlertDialogPropertyMapper: IciAlertDialogPropertyMapper,
    private val mainNavigator: MainNavigator,
    private val actionHandler: ActionHandler,
    private val playerStateProvider: PlayerStateProvider,
    private val timberProvider: TimberProvider,
    private val liveMetadataLogProvider: LiveMetadataLogProvider,
    private val drawableResources: DrawableResources,
    private val homeLiveStrings: StringResources.HomeLiveStrings,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : EventActionHandler {

    /**
     * Starts in loading mode so the UI shows the loading scaffold until the first requestHome
     * finishes; every handler below writes here, never to state.
     */
    private val model = MutableStateFlow(HomeState(isLoading = true, isPullToRefresh = false))
    internal val modelState = model.asStateFlow()

    /**
     * Each emission of model is mapped through mapToUI. Eager sharing starts the collection
     * immediately with the loading layout as the initial value, so the engage question is loaded
     * again after every state change.
     */
    val state: StateFlow<IciScaffoldProperty> = model.map { mapToUI(it) }
        .stateIn(scope, SharingStarted.Eagerly, homeScreenMapper.mapLoading(this))

    /**
     * Set only by a successful engage load; onEngageSectionClickListener checks isInitialized
     * before reading it, so a tap before any success does nothing.
     */
    private lateinit var engagePoll: EngageInteraction

    /**
     * Shared by requestHome and onInvertAddressClick; starting either one cancels the other's
     * pending load.
     */
    private var loadingJob: Job? = null

    /**
     * Holds the current step of the metadata poll so a new poll, or onCleared, can cancel it.
     */
    private var updateLiveStationMetadataJob: Job? = null

    /**
     * Kept so each successful load replaces the previous collector instead of adding another one.
     */
    private var playbackStateJob: Job? = null

    /**
     * Makes an engage deep link act only once for the whole view model, even though the engage
     * load runs on every state change.
     */
    private var engageDeepLinkHandled = false

    init {
        listenConnectivityChange()
        useCases.trackScreenUseCase.exec(TrackingScreen.Live)
        if (appZoneProvenance == AppZoneProvenance.Deeplink.PlayerLive) {
            handlePlayerLiveDeeplink()
        }
    }

    /**
     * Runs on each model emission. It suspends for the engage question first, then passes method
     * references so the mapper wires the UI callbacks back to this view model; the error button
     * calls start, which reloads without the loading layout.
     */
    internal suspend fun mapToUI(state: HomeState): IciScaffoldProperty = homeScreenMapper.map(
        eventActionHandler = this,
        homeState = state,
        feedbackBlockPropertyDefinition = loadEngageQuestion(),
        onFranceBleuLivePlayToggleButtonClick = ::onFranceBleuLivePlayToggleButtonClick,
        onFrance3LivePlayToggleButtonClick = ::onFrance3LivePlayToggleButtonClick,
        onWebRadioLivePlayToggleButtonClick = ::onWebRadioLivePlayToggleButtonClick,
        onExpressionPlayRequest = ::onExpressionPlayRequest,
        onClickErrorButton = ::start,
        onInfoPullToRefreshClick = ::onInfoPullToRefreshClick,
        onInvertAddressClick = ::onInvertAddressClick,
        onTrafficCloseClick = ::onCloseTrafficClick,
        onPullToRefresh = ::onPullToRefresh,
    )

    /**
     * Every value from the network flow, whatever it says, triggers a quiet reload. Because
     * requestHome cancels the previous load, several quick changes end in a single written result.
     */
    private fun listenConnectivityChange() {
        scope.launch(dispatcherProvider.main) {
            useCases.networkAvailableUseCase.networkAvailableFlow().collect {
                requestHome(showLoading = false)
            }
        }
    }

    /**
     * Cancelling the old collector first ensures that only one collector writes the playing state,
     * however many loads have succeeded.
     */
    private fun listenPlayerPlaybackState() {
        playbackStateJob?.cancel()
        playbackStateJob = scope.launch(dispatcherProvider.io) {
            // The pair arrives as state then title, and updatePlayingState takes them in the
            // opposite order.
            playerStateProvider.playerPlaybackStateFlow.collect { (playbackState, playingTitle) ->
                updatePlayingState(playingTitle, playbackState)
            }
        }
    }

    /**
     * Reloads without setting isLoading, so the current content stays visible until the new result
     * replaces it.
     */
    fun start() {
        requestHome(showLoading = false)
    }

    /**
     * Cancelling the poll matters because each poll step reschedules the next; the other jobs are
     * left to the scope.
     */
    fun onCleared() {
        stopUpdateLiveStationMetadata()
    }

    private fun trackEngageClick(type: EngageInteractionType) {
        scope.launch(dispatcherProvider.io) {
            // The when has no else branch, so a new EngageInteractionType will not compile until
            // it is given a tracking event here.
            useCases.trackClickUseCase(
                when (type) {
                    EngageInteractionType.POLL -> TrackingEvent.Engage.OpenPoll
                    EngageInteractionType.AUDIO -> TrackingEvent.Engage.OpenVocal
                    EngageInteractionType.COMBINED -> TrackingEvent.Engage.OpenCombined
                },
            )
        }
    }

    /**
     * Playback errors are logged and shown as the radio-unavailable snack bar; other exception
     * types are not caught here.
     */
    private fun handlePlayerLiveDeeplink() {
        scope.launch(dispatcherProvider.io) {
            try {
                useCases.playerLiveUseCase.play()
            } catch (e: ConnectionException) {
                timberProvider.e("Connection missing when try to play live", e)
                displaySnackBar(homeLiveStrings.homeLiveRadioUnavailable)
            } catch (e: DataException) {
                timberProvider.e("Expectation failed when try to play live", e)
                displaySnackBar(homeLiveStrings.homeLiveRadioUnavailable)
            }
        }
    }

    /**
     * Hides the pull-to-refresh hint and forces a fresh fetch. The isPullToRefresh flag stays true
     * until the fetch result replaces the state.
     */
    internal fun onPullToRefresh() {
        useCases.setNeedDisplayInfoPullToRefreshUseCase(false)
        requestHome(showLoading = false, forceRefresh = true)
    }

    /**
     * Same hint dismissal as a pull, but without forcing a refresh or showing the refresh
     * indicator.
     */
    internal fun onInfoPullToRefreshClick() {
        useCases.setNeedDisplayInfoPullToRefreshUseCase(false)
        requestHome(showLoading = false)
    }

    /**
     * Tracking is skipped when no current station is returned, and it runs before the toggle, so a
     * click is tracked even when playback then fails.
     */
    internal fun onFranceBleuLivePlayToggleButtonClick() {
        scope.launch(dispatcherProvider.io) {
            useCases.currentStationUseCase()?.let {
                useCases.trackClickUseCase(TrackingEvent.Home.Live.RadioLive(it))
            }
            try {
                useCases.playerLiveUseCase.toggle()
            } catch (e: ConnectionException) {
                timberProvider.e("Connection missing when try to play live", e)
                displaySnackBar(homeLiveStrings.homeLiveRadioUnavailable)
            } catch (e: DataException) {
                timberProvider.e("Expectation failed when try to play live", e)
                displaySnackBar(homeLiveStrings.homeLiveRadioUnavailable)
            }
        }
    }

    /**
     * Both dialog buttons use this, so the dialog closes before any follow-up work starts.
     */
    private fun dismissAlertDialog() {
        model.update {
            it.copy(alertDialog = null)
        }
    }

    /**
     * update on a MutableStateFlow is atomic, so this can be called from IO coroutines without
     * losing concurrent changes.
     */
    private fun displaySnackBar(message: String) {
        model.update {
            it.copy(snackBar = IciSnackBarDefaultProperty(TextProperty(message)))
        }
    }

    /**
     * Opens a confirmation dialog; traffic info is disabled only when the user accepts. Refusing
     * just closes the dialog.
     */
    internal fun onCloseTrafficClick() {
        useCases.trackClickUseCase(TrackingEvent.TrafficInfo.Close)
        model.update {
            it.copy(
                alertDialog = iciAlertDialogPropertyMapper.homeDisableTraffic(
                    onPositive = {
                        dismissAlertDialog()
                        scope.launch(dispatcherProvider.io) {
                            // The setting is saved before the reload so the new home no longer
                            // includes the traffic block.
                            useCases.setEnableTrafficInfoUseCase.invoke(false)
                            requestHome(showLoading = false)
                        }
                    },
                    onNegative = {
                        dismissAlertDialog()
                    },
                ),
            )
        }
    }

    /**
     * Unlike the France Bleu button, tracking is inside the try, and errors show the
     * web-radio-specific message.
     */
    internal fun onWebRadioLivePlayToggleButtonClick(radio: LiveStation.WebRadio) {
        scope.launch(dispatcherProvider.io) {
            try {
                useCases.trackClickUseCase(TrackingEvent.Home.Live.MusicLive)
                useCases.playerLiveUseCase.toggle(radio.id)
            } catch (e: ConnectionException) {
                timberProvider.e("Connection missing when try to play webradio", e)
                displaySnackBar(homeLiveStrings.homeLiveWebRadioUnavailable)
            } catch (e: DataException) {
                timberProvider.e("Expectation failed when try to play webradio", e)
                displaySnackBar(homeLiveStrings.homeLiveWebRadioUnavailable)
            }
        }
    }

    /**
     * The user must confirm before the browser opens; refusing only dismisses the dialog.
     */
    private fun startFTVExternalLinkLive(externalLiveUrl: String) {
        model.update {
            it.copy(
                alertDialog = iciAlertDialogPropertyMapper.ftvExternalPlayInformation(
                    onPositive = {
                        dismissAlertDialog()
                        mainNavigator.navigateToWeb(externalLiveUrl)
                    },
                    onNegative = { dismissAlertDialog() },
                ),
            )
        }
    }

    /**
     * A null response leaves the state unchanged, and so does a home that has not loaded
     * successfully. For example, if the last load failed, new metadata is dropped until a load
     * succeeds.
     */
    private fun updateLiveMetaData(metadata: HomeLiveMetadata?) {
        if (metadata == null) {
            return
        }
        val modelState = modelState.value
        // Only the live part of the successful home is replaced; the rest of the loaded content is
        // kept.
        val homeSuccess = modelState.home?.getOrNull() ?: return
        val home = homeSuccess.copy(live = metadata)
        liveMetadataLogProvider.d("Home UpdateLiveMetaData", metadata.delayToRefreshInMs, metadata)
        this.model.update {
            modelState.copy(home = Result.success(home))
        }
    }

    /**
     * Writes only the two playing fields, so loading flags, dialogs and home content are kept as
     * they are.
     */
    internal fun updatePlayingState(playingTitle: String?, playbackState: IciPlaybackStateCompat?) {
        model.update { it.copy(playingMediaId = playingTitle, playerState = playbackState) }
    }

    /**
     * Tracks the TV station of the selected department when there is one, then fetches live
     * metadata on each tap to find the France 3 stream.
     */
    internal fun onFrance3LivePlayToggleButtonClick() {
        scope.launch(dispatcherProvider.io) {
            useCases.departmentSelectedUseCase.exec()?.let {
                useCases.trackClickUseCase(TrackingEvent.Home.Live.TvLive(it.tvStationId))
            }
            try {
                val homeLivesMetaDataResult = useCases.homeLiveUseCase.getHomeLiveMetadata(false)

                // The stream type decides where the user goes: a Dailymotion player, the native
                // video player, or a confirmation dialog for an external page. Any other type, a
                // missing France 3 station, or a failed result shows the unavailable snack bar.
                homeLivesMetaDataResult.getOrNull()?.stations?.getFrance3Live()?.let { france3 ->
                    when (val videoLink = france3.videoLink) {
                        is LiveStream.DailymotionLink -> mainNavigator.navigateToDailymotionVideo(
                            title = france3.title,
                            mediaUrl = videoLink.url,
                            isLive = true,
                        )
                        is LiveStream.TelroBexNative -> mainNavigator.navigateToTelroBexVideo(
                            title = france3.title,
                            mediaId = videoLink.videoId,
                        )
                        is LiveStream.ExternalLink -> startFTVExternalLinkLive(videoLink.url)
                        else -> displaySnackBar(homeLiveStrings.homeLiveRadioUnavailable)
                    }
                } ?: displaySnackBar(homeLiveStrings.homeLiveRadioUnavailable)
            } catch (e: ConnectionException) {
                timberProvider.e("Connection missing when play video live", e)
                displaySnackBar(homeLiveStrings.homeLiveRadioUnavailable)
            } catch (e: DataException) {
                timberProvider.e("Error occurred when play video live", e)
                displaySnackBar(homeLiveStrings.homeLiveRadioUnavailable)
            }
        }
    }

    /**
     * Only connection errors are caught, and they are only logged, so a failed expression play
     * shows nothing to the user.
     */
    internal fun onExpressionPlayRequest(audio: Audio, event: TrackingEvent) {
        scope.launch(dispatcherProvider.io) {
            try {
                useCases.trackClickUseCase(event)
                useCases.playerToggleDiffusionUseCase.toggle(audio)
            } catch (e: ConnectionException) {
                timberProvider.e("Connection missing when try to play expression", e)
            }
        }
    }

    /**
     * showLoading takes priority over forceRefresh; with both false the state is not touched until
     * the result arrives, which is the quiet reload used by most callers.
     */
    @Suppress("CognitiveComplexMethod")
    internal fun requestHome(showLoading: Boolean = true, forceRefresh: Boolean = false) {
        // Cancelling before launching keeps one load in flight, so the last caller's result is the
        // one written.
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatcherProvider.io) {
            val state = model.value

            if (showLoading) {
                model.emit(
                    state.copy(
                        isLoading = true,
                        isPullToRefresh = false,
                    ),
                )
            } else if (forceRefresh) {
                model.emit(
                    state.copy(
                        isLoading = false,
                        isPullToRefresh = true,
                    ),
                )
            }
            // forceRefresh is passed through, so only pull-to-refresh asks the home use case for a
            // forced refresh.
            val homeResult = useCases.homeUseCase(forceRefresh)
            // The fetch blocks and does not see its cancellation: a load cancelled meanwhile
            // stops here, so its older result cannot overwrite the newer one.
            ensureActive()
            val home = homeResult.getOrNull()
            // The poll starts only when the loaded home carries a refresh delay; a failed load or
            // missing live data leaves any running poll in place.
            home?.live?.delayToRefreshInMs?.let { delayToRefreshInMs ->
                startUpdateLiveStationMetadata(delayToRefreshInMs)
            }
            // A new HomeState is built instead of copying the current one, so none of the earlier
            // field values carry over except through these arguments.
            model.emit(
                HomeState(homeResult, false, false, false, null, null),
            )
            // Restarted after every success, so the fresh state gets the playing title and state
            // back from the provider.
            listenPlayerPlaybackState()
        }
    }

    // Polls the live metadata, rescheduling itself with the delay returned by each response.
    private fun startUpdateLiveStationMetadata(delayToRefreshInMs: Long?) {
        // A null delay ends the chain. For example, a delay of 30000 starts a wait of 30 s; if
        // that response gives 15000, the next wait is 15 s; if it gives none, polling stops until
        // a later load starts it again.
        delayToRefreshInMs?.let {
            // The recursive call also cancels the job it runs in, but its work is already done and
            // the next step is launched on scope, not as its child, so the next step still runs.
            stopUpdateLiveStationMetadata()
            updateLiveStationMetadataJob = scope.launch(Dispatchers.IO) {
                liveMetadataLogProvider.d("Home startUpdateLiveStationMetadata wait", it, null)
                delay(it)
                val homeLiveMetaDataResult = useCases.homeLiveUseCase.getHomeLiveMetadata(false)
                val homeLiveMetaData = homeLiveMetaDataResult.getOrNull()
                updateLiveMetaData(homeLiveMetaData)
                // A failed fetch gives null metadata, so one failed poll stops polling.
                startUpdateLiveStationMetadata(homeLiveMetaData?.delayToRefreshInMs)
            }
        }
    }

    /**
     * Does not clear the field; cancelling an already finished job has no effect.
     */
    private fun stopUpdateLiveStationMetadata() {
        updateLiveStationMetadataJob?.cancel()
    }

    /**
     * Returns null, so no feedback block, when there is no question or the engage lookup fails. On
     * success it also records engagePoll and handles a pending engage deep link as a side effect
     * of mapping.
     */
    private suspend fun loadEngageQuestion(): QuestionProperty? {
        return withContext(dispatcherProvider.io) {
            useCases.questionUseCase()
        }?.let { question ->
            useCases.getEngageInteractionUseCase.exec(
                question.apiKey,
                question.diffusionStationId,
            ).map { result ->
                val text = result.text
                // Overwritten on every successful mapping, so a later tap uses the most recent
                // interaction.
                engagePoll = result
                handleEngageDeepLinkWhenSuccess(question, appZoneProvenance, result)

                QuestionProperty(
                    title = TextProperty(homeLiveStrings.homeLiveEngageQuestionOfTheDay),
                    label = TextProperty(text),
                    button = TextProperty(homeLiveStrings.homeLiveEngageRespond),
                    onClick = { onEngageSectionClickListener(question) },
                )
            }.onFailure {
                // There is no once-only flag here, so with an engage deep link every failed load
                // during mapping shows the snack bar again.
                handleEngageDeepLinkWhenError()
            }.getOrNull()
        }
    }

    private fun handleEngageDeepLinkWhenError() {
        if (appZoneProvenance is AppZoneProvenance.Deeplink.Engage) {
            scope.launch(dispatcherProvider.io) {
                displaySnackBar(homeLiveStrings.homeNotAvailableEngageInteraction)
            }
        }
    }

    /**
     * The flag is set before the uuid check, so a mismatching interaction also uses up the deep
     * link; later loads with a matching uuid will not navigate.
     */
    private fun handleEngageDeepLinkWhenSuccess(
        question: Question,
        appZoneProvenance: AppZoneProvenance,
        result: EngageInteraction,
    ) {
        if (appZoneProvenance is AppZoneProvenance.Deeplink.Engage && !engageDeepLinkHandled) {
            engageDeepLinkHandled = true
            // Navigates only if the deep link's segment is the interaction currently returned;
            // otherwise the user gets the not-available snack bar.
            if (result.uuid == appZoneProvenance.segmentUuid) {
                mainNavigator.navigateToEngage(
                    apiKey = question.apiKey,
                    interactionId = result.id,
                    interactionIcon = drawableResources.icBleuLogoSmall,
                    title = homeLiveStrings.homeLiveEngageQuestionOfTheDay,
                    diffusionTitle = question.title,
                )
            } else {
                scope.launch(dispatcherProvider.io) {
                    displaySnackBar(homeLiveStrings.homeNotAvailableEngageInteraction)
                }
            }
        }
    }

    /**
     * The addresses are inverted before the reload so the new home shows the swapped route; a
     * later requestHome would cancel this job, possibly before the inversion finishes.
     */
    internal fun onInvertAddressClick() {
        useCases.trackClickUseCase(TrackingEvent.TrafficInfo.Invert)
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatcherProvider.io) {
            useCases.invertAddressesUseCase()
            // This reload cancels loadingJob, which is the job running this line, but the
            // inversion is already done and the new load is launched on the scope.
            requestHome(showLoading = false)
        }
    }

    /**
     * Navigation uses the stored interaction's key and id, but the title comes from the question
     * captured by this click's callback.
     */
    internal fun onEngageSectionClickListener(question: Question) {
        if (::engagePoll.isInitialized) {
            trackEngageClick(engagePoll.type)
            mainNavigator.navigateToEngage(
                apiKey = engagePoll.apiKey,
                interactionId = engagePoll.id,
                interactionIcon = drawableResources.icBleuLogoSmall,
                title = homeLiveStrings.homeLiveEngageQuestionOfTheDay,
                diffusionTitle = question.title,
            )
        }
    }

    /**
     * Navigation actions from the mapped UI are forwarded unchanged to the injected handler.
     */
    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    /**
     * Groups the use cases into one constructor argument; it is exposed as internal so code in the
     * same module can reach the use cases through the view model.
     */
    class UseCases(
        val currentStationUseCase: CurrentStationUseCase,
        val playerLiveUseCase: PlayerLiveUseCase,
        val playerToggleDiffusionUseCase: PlayerExpressionUseCase,
        val homeLiveUseCase: HomeLiveUseCase,
        val questionUseCase: QuestionUseCase,
        val departmentSelectedUseCase: DepartmentSelectedUseCase,
        val networkAvailableUseCase: NetworkAvailableUseCase,
        val invertAddressesUseCase: InvertAddressesUseCase,
        val setEnableTrafficInfoUseCase: SetEnableTrafficInfoUseCase,
        val trackClickUseCase: TrackEventUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
        val homeUseCase: GetHomeUseCase,
        val setNeedDisplayInfoPullToRefreshUseCase: SetNeedDisplayInfoPullToRefreshUseCase,
        val getEngageInteractionUseCase: GetEngageInteractionUseCase,
    )
}

/*
 * Runs the replay screen by keeping one ReplayState in a flow and mapping each change through
 * ReplayScreenMapper into the scaffold property the UI observes. Three coroutines write to that
 * state: a loading job, a player playback listener and a connectivity listener. Call start()
 * first, because it tracks the screen, runs the first load and starts both listeners. The
 * callbacks built in mapToUI send UI events back into this class's refresh, paging and playback
 * methods.
 */
package com.talviren.radio.francebleu.android.present.screen.replay

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.SetNeedDisplayInfoPullToRefreshUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerPlaylistUseCase
import com.talviren.radio.francebleu.android.domain.replay.usecase.GetReplayUseCase
import com.talviren.radio.francebleu.android.domain.tolisten.GetToListenUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@Suppress("LongParameterList")
class ReplayViewModel(
    private val scope: CoroutineScope,
    private val replayUseCases: UseCases,
    private val replayUiMapper: ReplayScreenMapper,
    private val actionHandler: ActionHandler,
    private val playerStateProvider: PlayerStateProvider,
    private val dispatchers: CoroutineDispatcherProvider,
    private val timberProvider: TimberProvider,
) : EventActionHandler {

    class UseCases(
        val playerTogglePlaylistUseCase: PlayerPlaylistUseCase,
        val getReplayUseCase: GetReplayUseCase,
        val getToListenUseCase: GetToListenUseCase,
        val networkAvailableUseCase: NetworkAvailableUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
        val trackEventUseCase: TrackEventUseCase,
        val setNeedDisplayInfoPullToRefreshUseCase: SetNeedDisplayInfoPullToRefreshUseCase,
    )

    /**
     * Both requestNewReplay and requestNextPage use this job, so starting either one cancels
     * whichever load is still running.
     */
    private var loadingJob: Job? = null
    private var playbackJob: Job? = null
    private var connectivityJob: Job? = null
    /**
     * The flow starts with isLoading true, so the first mapped screen already shows loading before
     * any fetch ends.
     */
    internal val model = MutableStateFlow(ReplayState(isLoading = true, isPullToRefresh = false))
    internal val modelState = model.asStateFlow()
    /**
     * With eager sharing, mapping runs even when nothing collects. The shimmer value is shown only
     * until the first mapped model arrives.
     */
    val state: StateFlow<IciScaffoldProperty> = model
        .map { model -> mapToUI(model) }
        .stateIn(
            scope,
            SharingStarted.Eagerly,
            replayUiMapper.mapShimmer(eventActionHandler = this)
        )

    /**
     * Each lambda captures this view model, so the mapper can attach error-retry, paging,
     * pull-to-refresh and play actions to screen elements without holding a reference to the use
     * cases.
     */
    internal fun mapToUI(model: ReplayState): IciScaffoldProperty = replayUiMapper.map(
        eventActionHandler = this,
        replayState = model,
        onClickErrorButton = { requestNewReplay() },
        onNextPageRequested = { requestNextPage() },
        onInfoPullToRefreshClick = { onInfoPullToRefreshClick() },
        onPullToRefresh = { onPullToRefresh() },
        onAudioPlayRequest = { audio, trackingEvent ->
            onAudioPlayRequest(
                audio,
                trackingEvent
            )
        },
    )

    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    /**
     * The first load passes showLoading = false because the initial state already marks loading,
     * so there is no need to emit it again.
     */
    fun start() {
        trackScreen()
        requestNewReplay(showLoading = false)
        listenPlayerPlaybackState()
        listenConnectivityChange()
    }

    private fun trackScreen() {
        scope.launch(dispatchers.io) {
            replayUseCases.trackScreenUseCase.exec(TrackingScreen.Replay)
        }
    }

    /**
     * Cancelling the previous collector stops repeated start() calls from stacking listeners. When
     * the network comes back, only failures caused by ConnectionException are retried. A failed
     * first page is retried before a failed next page, and a next page is retried only when a key
     * to fetch it exists.
     */
    private fun listenConnectivityChange() {
        connectivityJob?.cancel()
        connectivityJob = scope.launch(dispatchers.main) {
            replayUseCases.networkAvailableUseCase.networkAvailableFlow().collect { isAvailable ->
                if (isAvailable) {
                    val modelValue = modelState.value
                    if (modelValue.replay?.exceptionOrNull() is ConnectionException) {
                        requestNewReplay()
                    } else if (modelValue.nextAudiosResult?.exceptionOrNull() is ConnectionException &&
                        modelValue.nextExpressionsKey != null
                    ) {
                        requestNextPage()
                    }
                }
            }
        }
    }

    /**
     * This clears the info hint and forces a fresh fetch. The indicator shown follows the rules in
     * requestNewReplay.
     */
    internal fun onPullToRefresh() {
        replayUseCases.setNeedDisplayInfoPullToRefreshUseCase(false)
        requestNewReplay(showLoading = true, forceRefresh = true)
    }

    internal fun onInfoPullToRefreshClick() {
        replayUseCases.setNeedDisplayInfoPullToRefreshUseCase(false)
        requestNewReplay(showLoading = false)
    }

    /**
     * If a replay result is already present and showLoading is true, only the pull-to-refresh
     * indicator turns on, so the current list stays visible. Otherwise showLoading sets the full
     * loading state. With showLoading false, nothing changes before the fetch.
     */
    private fun requestNewReplay(showLoading: Boolean = true, forceRefresh: Boolean = false) {
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            when {
                model.value.replay != null && showLoading -> model.emit(model.value.copy(isPullToRefresh = true))
                showLoading -> model.emit(model.value.copy(isLoading = true))
            }

            val replayResult = replayUseCases.getReplayUseCase(forceRefresh)
            // A failed result gives an empty list and a null next key. The failure stays in
            // replayResult, where the error UI and the connectivity listener check it.
            val audios = replayResult.getOrNull()?.audios?.audio.orEmpty()
            val nextKey = replayResult.getOrNull()?.audios?.next
            val ftvReplays = replayResult.getOrNull()?.ftvReplays

            // This state is built fresh instead of copied from model.value, so every field but the
            // player's, which the playback listener sets, takes the values passed here.
            model.update { current ->
                ReplayState(
                    false,
                    false,
                    replayResult,
                    audios,
                    null,
                    nextKey,
                    false,
                    null,
                    null,
                    ftvReplays,
                    false,
                ).copy(playerMediaId = current.playerMediaId, playerState = current.playerState)
            }
        }
    }

    internal fun requestNextPage() {
        // This guard is needed because loadingJob would be cancelled below, which would drop a
        // refresh that is still running.
        if (model.value.isPullToRefresh) return
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            val oldState = model.value
            // A null key means there are no more pages, so the coroutine ends without changing the
            // state.
            val response = replayUseCases.getToListenUseCase(oldState.nextExpressionsKey ?: return@launch)
            // The update runs on the latest state rather than oldState, so player fields set
            // during the fetch are kept. The mapper merges the response into that state.
            model.update { replayUiMapper.appendExpressions(it, response) }
        }
    }

    private fun listenPlayerPlaybackState() {
        playbackJob?.cancel()
        // Each playback emission copies only playerMediaId and playerState, so the loaded lists
        // and flags stay as they are.
        playbackJob = scope.launch(dispatchers.io) {
            playerStateProvider.playerPlaybackStateFlow.collect { player ->
                model.update {
                    it.copy(
                        playerMediaId = player.mediaId,
                        playerState = player.state
                    )
                }
            }
        }
    }

    internal fun onAudioPlayRequest(audio: Audio, trackingEvent: TrackingEvent) {
        scope.launch(dispatchers.io) {
            // The playlist is the list of expressions loaded when this coroutine runs. If none are
            // loaded, it is empty.
            val playlist = model.value.expressions.orEmpty()
            try {
                replayUseCases.trackEventUseCase(trackingEvent)
                replayUseCases.playerTogglePlaylistUseCase.toggle(
                    playAudio = audio,
                    playlist = playlist,
                )
            } catch (e: ConnectionException) {
                timberProvider.e("Connection missing when try to play ${audio.id}", e)
            }
        }
    }
}

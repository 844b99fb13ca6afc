/*
 * Holds the podcast list screen state. start triggers a load, a screen-tracking event and a
 * connectivity listener, each launched in the injected scope. Each load writes its result into the
 * private model flow, and podcastsUiMapper maps every model value into the scaffold property
 * exposed as state. The connectivity listener re-runs the load when the network comes back and the
 * stored result failed with ConnectionException. Actions from the UI are passed straight to
 * actionHandler.
 */
package com.talviren.radio.francebleu.android.present.screen.podcasts

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.podcasts.usecase.PodcastsUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PodcastsViewModel(
    private val scope: CoroutineScope,
    private val podcastsUseCase: PodcastsUseCase,
    private val trackScreenUseCase: TrackScreenUseCase,
    private val networkAvailableUseCase: NetworkAvailableUseCase,
    private val podcastsUiMapper: PodcastsMapperScreen,
    private val actionHandler: ActionHandler,
    private val dispatchers: CoroutineDispatcherProvider,
) : EventActionHandler {

    /**
     * Only the latest load may write to model, because loadData cancels the previous job before
     * starting another.
     */
    private var loadingJob: Job? = null

    private val model = MutableStateFlow(PodcastsState(isLoading = true, podcasts = null))
    /**
     * Eagerly starts mapping at construction, so collectors see the shimmer placeholder until the
     * first model value is mapped.
     */
    val state: StateFlow<IciScaffoldProperty> = model.map { mapToUI(it) }
        .stateIn(scope, SharingStarted.Eagerly, podcastsUiMapper.mapShimmer(this))

    private fun mapToUI(state: PodcastsState): IciScaffoldProperty {
        // Passes onErrorRetryClicked so the error UI can trigger a reload.
        return podcastsUiMapper.scaffold(this, state, ::onErrorRetryClicked)
    }

    /**
     * Each call launches its own load, tracking event and connectivity collector.
     */
    fun start() {
        loadData()
        trackScreen()
        listenConnectivityChange()
    }

    // Reloads once the network is back if the last load failed for lack of connection
    private fun listenConnectivityChange() {
        scope.launch(dispatchers.main) {
            networkAvailableUseCase.networkAvailableFlow()
                .collect { networkAvailable ->
                    if (!networkAvailable) return@collect
                    val podcasts = model.value.podcasts
                    // A null result (no load has finished yet) or a result without an exception
                    // does nothing.
                    if (podcasts?.exceptionOrNull() is ConnectionException) onErrorRetryClicked()
                }
        }
    }

    private fun onErrorRetryClicked() {
        loadData()
    }

    private fun loadData() {
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            // isLoading drops to false only once exec returns, whatever result it holds.
            model.update { state ->
                state.copy(
                    isLoading = false,
                    podcasts = podcastsUseCase.exec(),
                )
            }
        }
    }

    private fun trackScreen() {
        // Tracking runs in its own coroutine, so it neither waits for the load nor delays it.
        scope.launch(dispatchers.io) {
            trackScreenUseCase.exec(TrackingScreen.PodcastNativeList)
        }
    }

    override fun handle(action: Action) {
        actionHandler.handle(action)
    }
}

/*
 * Drives the traffic info details screen by holding a mutable state and mapping it through the
 * screen mapper into a scaffold state flow that the UI observes. Loads run on the io dispatcher:
 * each one first resets the state to loading, then stores the fetch result with the first
 * itinerary selected. Callbacks wired into the scaffold let the UI retry, swap addresses, select
 * an itinerary or center it. A connectivity listener reloads after a connection failure. Nothing
 * is fetched until start is called.
 */
package com.talviren.radio.francebleu.android.present.screen.trafficinfodetails

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.FetchInfoTrafficUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.InvertAddressesUseCase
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

class TrafficInfoDetailsViewModel(
    private val scope: CoroutineScope,
    private val useCase: UseCases,
    private val infoTrafficUiMapper: TrafficInfoDetailsScreenMapper,
    private val actionHandler: ActionHandler,
    private val dispatchers: CoroutineDispatcherProvider,
) : EventActionHandler {

    internal val model = MutableStateFlow(TrafficInfoDetailsState(isLoading = true))
    /**
     * Collection starts eagerly in scope, so the shimmer scaffold is only the value seen before
     * the first mapped state arrives; after that every model change is mapped again.
     */
    val state: StateFlow<IciScaffoldProperty> = model
        .map { mapToUI(it) }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = infoTrafficUiMapper.scaffoldShimmer(eventActionHandler = this),
        )

    /**
     * Binds the scaffold callbacks to this view model's methods; the error button and the refresh
     * button both rerun start.
     */
    internal fun mapToUI(state: TrafficInfoDetailsState) = infoTrafficUiMapper.scaffold(
        state = state,
        onClickErrorButton = ::start,
        onInvertAddressClick = ::requestInvertTraffic,
        onItineraryClick = ::requestNewItineraryIndex,
        onRefreshItinerariesClick = ::start,
        onCenterItineraryClick = ::onCenterItineraryClick,
        onCenterComplete = ::onCenterComplete,
        eventActionHandler = this,
    )

    /**
     * Each call tracks the screen again, reloads, and launches another connectivity collector.
     */
    fun start() {
        trackScreen()
        requestNewTraffic()
        listenConnectivityChange()
    }

    private fun trackScreen() {
        scope.launch(dispatchers.io) {
            useCase.trackScreenUseCase.exec(TrackingScreen.DetailsTrafficInfo)
        }
    }

    private fun listenConnectivityChange() {
        // Collected on the main dispatcher for as long as scope lives; emissions reporting no
        // network are ignored.
        scope.launch(dispatchers.main) {
            useCase.networkAvailableUseCase.networkAvailableFlow().collect { isAvailable ->
                if (!isAvailable) return@collect

                // Retry only when the last load failed for lack of connection
                val traffic = model.value.traffic ?: return@collect
                if (traffic.exceptionOrNull() is ConnectionException) {
                    requestNewTraffic()
                }
            }
        }
    }

    internal fun requestNewTraffic() {
        // Cancels the previous load job before launching the new one on the io dispatcher.
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            requestTrafficPage()
        }
    }

    internal fun requestInvertTraffic() {
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            // The swap must come before the fetch so that the reloaded page uses the inverted
            // addresses.
            useCase.toggleAddressUseCase.invoke()
            requestTrafficPage()
        }
    }

    private fun requestTrafficPage() {
        // Replacing the whole state drops the previous traffic, the selected index and the center
        // flag while loading.
        model.update { TrafficInfoDetailsState(isLoading = true) }
        val result = useCase.fetchInfoTrafficUseCase.invoke()
        model.update {
            // Every new result resets the selection to itinerary 0, so selecting index 2 and then
            // refreshing shows index 0.
            TrafficInfoDetailsState(
                isLoading = false,
                traffic = result,
                itineraryIndex = 0,
            )
        }
    }

    internal fun requestNewItineraryIndex(index: Int) {
        model.update {
            // copy keeps the loaded traffic and the center flag; the index is not range-checked
            // here.
            it.copy(itineraryIndex = index)
        }
    }

    internal fun onCenterItineraryClick() {
        model.update {
            // One-shot flag: the UI centers the current itinerary, then calls onCenterComplete,
            // which clears it.
            it.copy(centerCurrent = true)
        }
    }

    internal fun onCenterComplete() {
        model.update {
            it.copy(centerCurrent = false)
        }
    }

    override fun handle(action: Action) {
        // Navigation and other actions from the scaffold are passed on unchanged to the injected
        // handler.
        actionHandler.handle(action)
    }

    /**
     * Latest load job, shared by both request paths so that a new request supersedes the one
     * before it.
     */
    private var loadingJob: Job? = null

    /**
     * Groups the use cases so the constructor takes them as a single dependency.
     */
    class UseCases(
        val fetchInfoTrafficUseCase: FetchInfoTrafficUseCase,
        val toggleAddressUseCase: InvertAddressesUseCase,
        val networkAvailableUseCase: NetworkAvailableUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
    )
}

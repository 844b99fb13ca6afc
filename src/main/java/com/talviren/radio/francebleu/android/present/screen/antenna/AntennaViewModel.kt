/*
 * Drives the antenna list screen by holding a private AntennaState in a MutableStateFlow and
 * mapping each change through AntennaScreenMapper into the IciScaffoldProperty exposed as state.
 * start() loads the antennas and records a screen view. Search and clear only refilter the list
 * already held in state. Play clicks either navigate to a player or put an alert dialog into state
 * until one of its buttons removes it. The mapper receives this object's methods as callbacks and
 * this object as the EventActionHandler, so UI events return here.
 */
package com.talviren.radio.francebleu.android.present.screen.antenna

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.antenna.ListAntennaUseCase
import com.talviren.radio.francebleu.android.domain.antenna.SearchAntennaUseCase
import com.talviren.radio.francebleu.android.domain.antenna.model.Antenna
import com.talviren.radio.francebleu.android.domain.live.model.LiveStream
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciAlertDialogPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class AntennaViewModel(
    private val scope: CoroutineScope,
    private val useCases: UseCases,
    private val antennaMapperUi: AntennaScreenMapper,
    private val mainNavigator: MainNavigator,
    private val actionHandler: ActionHandler,
    private val iciAlertDialogPropertyMapper: IciAlertDialogPropertyMapper,
    private val dispatchers: CoroutineDispatcherProvider
) : EventActionHandler {

    /**
     * Begins in the loading state, so the first mapped state shows loading before any request
     * finishes.
     */
    private val model = MutableStateFlow(AntennaState(isLoading = true))

    /**
     * Eager sharing starts collecting in scope at construction; the shimmer mapping is only the
     * initial value, and the first mapped model value replaces it.
     */
    val state: StateFlow<IciScaffoldProperty> =
        model
            .map { state -> mapToUI(state) }
            .stateIn(scope, SharingStarted.Eagerly, antennaMapperUi.mapShimmer(this))

    /**
     * Keeps the running load so that a new request, such as an error-button retry, cancels the
     * previous one and only the latest result is written.
     */
    private var loadingJob: Job? = null

    internal fun mapToUI(state: AntennaState) = antennaMapperUi.map(
        eventActionHandler = this,
        state = state,
        onValueChange = this::search,
        onCrossClick = this::clearSearch,
        onPlayButtonClick = this::onPlayButtonClick,
        onClickErrorButton = this::requestAntennas
    )

    /**
     * Both calls launch coroutines and return at once, so the load and the tracking run
     * concurrently.
     */
    fun start() {
        requestAntennas()
        trackScreen()
    }

    /**
     * This job is not stored in loadingJob, so retrying the load never cancels it.
     */
    private fun trackScreen() {
        scope.launch(dispatchers.io) {
            useCases.trackScreenUseCase.exec(TrackingScreen.AntennaScreen)
        }
    }

    internal fun requestAntennas() {
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            // Needed for retries: after a failure, isLoading is false until this sets it again.
            model.update { it.copy(isLoading = true) }
            // MutableStateFlow.update reruns its lambda if another update, such as a search, lands
            // in between, which calls the use case again. Both outcomes reset query to null. A
            // failure keeps the previous antennas and filtered lists.
            model.update { state ->
                useCases.listAntennaUseCase().fold(
                    onSuccess = { antennas ->
                        state.copy(
                            isLoading = false,
                            antennas = antennas,
                            filtered = antennas,
                            query = null,
                            error = null
                        )
                    },
                    onFailure = { error ->
                        state.copy(isLoading = false, query = null, error = error)
                    }
                )
            }
        }
    }

    /**
     * Filters the full antennas list rather than the current filtered list, so each new query
     * starts from every loaded antenna.
     */
    internal fun search(query: String) {
        model.update {
            it.copy(
                filtered = useCases.searchAntennaUseCase(query, it.antennas),
                query = query
            )
        }
    }

    internal fun clearSearch() {
        model.update { it.copy(filtered = it.antennas, query = null) }
    }

    internal fun onPlayButtonClick(antenna: Antenna) {
        // External links get a confirmation dialog first. Stream kinds other than the three listed
        // do nothing.
        when (val stream = antenna.stream) {
            is LiveStream.DailymotionLink -> mainNavigator.navigateToDailymotionVideo(
                antenna.title,
                stream.url,
                true
            )
            is LiveStream.TelroBexNative -> mainNavigator.navigateToTelroBexVideo(
                antenna.title,
                stream.videoId
            )
            is LiveStream.ExternalLink -> startFTVExternalLinkLive(stream.url)
            else -> {}
        }
    }

    /**
     * Both buttons clear alertDialog before acting, so the dialog leaves state whichever is
     * chosen.
     */
    private fun startFTVExternalLinkLive(url: String) {
        model.update {
            it.copy(
                alertDialog = iciAlertDialogPropertyMapper.ftvExternalPlayInformation(
                    onPositive = {
                        dismissAlertDialog()
                        mainNavigator.navigateToWeb(url = url)
                    },
                    onNegative = {
                        dismissAlertDialog()
                    }
                )
            )
        }
    }

    private fun dismissAlertDialog() {
        model.update { it.copy(alertDialog = null) }
    }

    /**
     * Actions raised by the mapped UI are passed unchanged to the shared handler.
     */
    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    class UseCases(
        val listAntennaUseCase: ListAntennaUseCase,
        val searchAntennaUseCase: SearchAntennaUseCase,
        val trackScreenUseCase: TrackScreenUseCase
    )
}

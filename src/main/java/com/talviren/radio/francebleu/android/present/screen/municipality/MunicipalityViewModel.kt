/*
 * Runs a municipality search screen. Each query change updates the MunicipalityState in model at
 * once. After a one-second wait, it runs the search use case on the io dispatcher, and a newer
 * query replaces any search still waiting. The state flow maps every model change through
 * MunicipalityScreenMapper into the scaffold property the UI draws, with callbacks wired back to
 * the handlers below. After start(), the current query runs again whenever the network comes back
 * while the last error was a ConnectionException.
 */
package com.talviren.radio.francebleu.android.present.screen.municipality

import com.talviren.radio.francebleu.android.design.proprety.core.requester.FocusRequesterProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.municipality.model.Municipality
import com.talviren.radio.francebleu.android.domain.municipality.usecase.SearchMunicipalityUseCase
import com.talviren.radio.francebleu.android.domain.municipality.usecase.SelectMunicipalityUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every coroutine here, including the eager sharing of state, is launched in scope, so work stops
 * when that scope is cancelled.
 */
class MunicipalityViewModel(
    private val scope: CoroutineScope,
    private val useCases: UseCases,
    private val municipalityUiMapper: MunicipalityScreenMapper,
    private val dispatchers: CoroutineDispatcherProvider,
    private val mainNavigator: MainNavigator,
    private val actionHandler: ActionHandler,
) : EventActionHandler {

    class UseCases(
        val searchMunicipalityUseCase: SearchMunicipalityUseCase,
        val selectMunicipalityUseCase: SelectMunicipalityUseCase,
        val networkAvailableUseCase: NetworkAvailableUseCase,
    )

    @Suppress("MagicNumber")
    companion object {
        private const val DEFAULT_QUERY = ""
        /**
         * The delay, in milliseconds, before each search runs. A new query within that time
         * cancels the waiting job, so only the last query of a burst reaches the use case.
         */
        private const val THROTTLE_TIME = 1000L
    }

    /**
     * Holds only the latest search job, which is cancelled before the next one starts.
     */
    private var loadingJob: Job? = null
    /**
     * No search runs until a query change, clear or retry, so the first state stays restricted
     * with nothing loading.
     */
    internal val model = MutableStateFlow(
        MunicipalityState(
            query = DEFAULT_QUERY,
            isLoading = false,
            isRestricted = true,
        ),
    )

    /**
     * Collection starts eagerly at construction. The shimmer mapping is only the value before the
     * first mapped model arrives.
     */
    val state: StateFlow<IciScaffoldProperty> = model.map { mapToUI(it) }
        .stateIn(scope, SharingStarted.Eagerly, municipalityUiMapper.mapShimmer(this))

    val modelState = model.asStateFlow()

    /**
     * Each text change from the UI takes the full search path with no focus request. Typing
     * therefore clears any error and sets loading at once.
     */
    internal fun mapToUI(state: MunicipalityState): IciScaffoldProperty {
        return municipalityUiMapper.map(
            this,
            state,
            onSearchValueChange = { query ->
                onSearchAddressLabelChange(query, FocusRequesterProperty.None)
            },
            onSearchCrossClick = ::onSearchCrossClick,
            onMunicipalitySelected = ::onMunicipalitySelected,
            onRetryErrorButtonClick = ::onRetryErrorButtonClick,
        )
    }

    fun start() {
        listenConnectivityChange()
    }

    private fun listenConnectivityChange() {
        scope.launch(dispatchers.main) {
            useCases.networkAvailableUseCase.networkAvailableFlow()
                .collect { isAvailable ->
                    if (!isAvailable) return@collect
                    // Offline emissions are ignored. An online emission retries only when the
                    // current error is a ConnectionException, so other errors stay shown.
                    if (model.value.error is ConnectionException) {
                        onRetryErrorButtonClick()
                    }
                }
        }
    }

    private fun onSearchAddressLabelChange(query: String, focusRequester: FocusRequesterProperty) {
        // This synchronous update shows loading and drops the earlier error before the delayed
        // search begins.
        model.update {
            it.copy(
                query = query,
                isLoading = true,
                error = null,
                searchFocusRequester = focusRequester,
            )
        }
        // Typing "Par" and then "Pari" 300 ms later cancels the first job during its delay. Only
        // "Pari" is searched, one second after the last change.
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            delay(THROTTLE_TIME)
            try {
                val municipalities = useCases.searchMunicipalityUseCase.search(query)
                model.update {
                    // A result whose query no longer matches the model is dropped. A null result
                    // sets isRestricted and an empty list, while any list, even an empty one,
                    // clears isRestricted.
                    if (it.query != query) it else it.copy(
                        isLoading = false,
                        isRestricted = municipalities == null,
                        municipalities = municipalities ?: emptyList(),
                    )
                }
            } catch (exception: DataException) {
                model.update {
                    // The previous municipalities list is kept alongside the error. isRestricted is
                    // forced false so the error takes precedence over the empty state.
                    if (it.query != query) it else it.copy(
                        isLoading = false,
                        isRestricted = false,
                        error = exception,
                    )
                }
            }
        }
    }

    internal fun onSearchCrossClick() {
        // Clearing uses the same delayed path, so DEFAULT_QUERY itself is searched after the wait.
        onSearchAddressLabelChange(DEFAULT_QUERY, FocusRequesterProperty.None)
    }

    internal fun onMunicipalitySelected(municipality: Municipality) {
        // navigateToUp runs only after exec returns. If exec throws, no navigation happens.
        scope.launch(dispatchers.io) {
            useCases.selectMunicipalityUseCase.exec(municipality)
            mainNavigator.navigateToUp()
        }
    }

    internal fun onRetryErrorButtonClick() {
        // The retry runs the current query again, including the one-second wait.
        onSearchAddressLabelChange(model.value.query, FocusRequesterProperty.None)
    }

    override fun handle(action: Action) {
        actionHandler.handle(action)
    }
}

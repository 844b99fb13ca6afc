/*
 * Drives an address search screen: it keeps an AddressState in a MutableStateFlow and turns each
 * state into a scaffold property through AddressScreenMapper, handing it this object's handlers as
 * callbacks. Each query change sets Loading at once, then searches on the io dispatcher after a
 * one-second wait, and the result is written only if the state is still Loading for that same
 * query. Choosing an address publishes it on ResultNavigator under requestCode and navigates up.
 * start() must be called before connectivity changes can retry a search that failed with
 * ConnectionException. A located address is fed back into the same search path.
 */
package com.talviren.radio.francebleu.android.present.screen.address

import com.talviren.radio.francebleu.android.design.proprety.core.requester.FocusRequesterProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.address.model.Address
import com.talviren.radio.francebleu.android.domain.address.usecase.SearchAddressUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.GeolocationProvider
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.ToastProvider
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.location.model.LocationResult
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.navigation.ResultElement
import com.talviren.radio.francebleu.android.present.common.navigation.ResultNavigator
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.common.utils.SingleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class AddressViewModel(
    private val scope: CoroutineScope,
    private val requestCode: Int,
    private val searchAddressUseCase: SearchAddressUseCase,
    private val addressScreenMapper: AddressScreenMapper,
    private val networkAvailableUseCase: NetworkAvailableUseCase,
    private val settingsDeviceProvider: SettingsDeviceProvider,
    private val resultNavigator: ResultNavigator,
    private val actionHandler: ActionHandler,
    private val mainNavigator: MainNavigator,
    private val toastProvider: ToastProvider,
    private val geolocationProvider: GeolocationProvider,
    private val addressStrings: StringResources.AddressStrings,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : EventActionHandler {

    /**
     * The delayed search still waiting or running. It is cancelled before a new one is launched,
     * so a search starts only for the latest query.
     */
    private var loadingJob: Job? = null
    /**
     * Starts as Restricted with an empty query and a focus request, the same state the cross
     * button restores.
     */
    private val model: MutableStateFlow<AddressState> =
        MutableStateFlow(
            AddressState.Restricted(
                query = DEFAULT_QUERY,
                searchFocusRequester = FocusRequesterProperty.RequestFocus
            )
        )
    val modelState: StateFlow<AddressState> = model.asStateFlow()

    /**
     * Eagerly starts mapping at once in scope. Until the first mapped value arrives, collectors
     * see the shimmer property from mapShimmer.
     */
    val state: StateFlow<IciScaffoldProperty> = model
        .map { model -> mapToUI(model) }
        .stateIn(scope, SharingStarted.Eagerly, addressScreenMapper.mapShimmer(this))

    companion object {
        private const val DEFAULT_QUERY = ""
        // Milliseconds to wait after a query change. Each change restarts the wait, so typing
        // keeps pushing the search back.
        private const val THROTTLE_TIME = 1000L
    }

    /**
     * Without this call the connectivity flow is never collected and no automatic retry happens.
     */
    fun start() {
        listenConnectivityChange()
    }

    private fun mapToUI(
        state: AddressState
    ): IciScaffoldProperty {
        // Text edits pass FocusRequesterProperty.None, so typing leaves focus alone. Retry and
        // location paths pass ClearFocus instead.
        return addressScreenMapper.map(
            eventActionHandler = this,
            addressState = state,
            onSearchValueChange = { query ->
                onSearchAddressLabelChange(query, FocusRequesterProperty.None)
            },
            onSearchCrossClick = ::onSearchCrossClick,
            onAddressSelected = { address -> onAddressSelected(address) },
            onRetryErrorButtonClick = ::onRetryErrorButtonClick,
            onLocateMeClick = ::loadLocation,
        )
    }

    private fun listenConnectivityChange() {
        scope.launch(dispatcherProvider.main) {
            networkAvailableUseCase.networkAvailableFlow()
                .collect { connected ->
                    if (connected) {
                        // Only an Error caused by ConnectionException is retried when the network
                        // reports connected. Other errors and states are left unchanged.
                        val currentState = modelState.value
                        if (currentState is AddressState.Error) {
                            if (currentState.exception is ConnectionException) {
                                onRetryErrorButtonClick()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Loading is set before the wait, so the screen shows progress straight away and
     * isPendingSearch has a query to match against.
     */
    private fun onSearchAddressLabelChange(query: String, focusRequester: FocusRequesterProperty) {
        model.update {
            AddressState.Loading(
                query = query,
                searchFocusRequester = focusRequester
            )
        }
        // For example, typing "Pa" then "Par" within 1000 ms cancels the first job during its
        // delay, so only "Par" is searched.
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatcherProvider.io) {
            delay(THROTTLE_TIME)
            requestSearch(query, focusRequester)
        }
    }

    /**
     * Not a suspend function, so once search starts, cancelling loadingJob cannot stop it. The
     * isPendingSearch checks below keep a stale result from overwriting newer state.
     */
    private fun requestSearch(query: String, focusRequester: FocusRequesterProperty) {
        try {
            // A non-null list becomes Data. A null result becomes Restricted with the same query.
            searchAddressUseCase.search(query)?.let { addresses ->
                model.update { current ->
                    if (!isPendingSearch(current, query)) current else AddressState.Data(
                        query = query,
                        searchFocusRequester = focusRequester,
                        addresses = addresses
                    )
                }
            } ?: model.update { current ->
                if (!isPendingSearch(current, query)) current else AddressState.Restricted(
                    query = query,
                    searchFocusRequester = focusRequester
                )
            }
        } catch (exception: Exception) {
            // Any exception from the search is kept in the Error state. The connectivity listener
            // reads it there to decide whether to retry.
            model.update { current ->
                if (!isPendingSearch(current, query)) current else AddressState.Error(
                    query = query,
                    searchFocusRequester = focusRequester,
                    exception = exception
                )
            }
        }
    }

    /**
     * For example, if the state is Loading("Lyon"), a result for "Lyon" passes. After the user
     * types "Lyo", or after the cross is clicked, it is dropped.
     */
    private fun isPendingSearch(state: AddressState, query: String): Boolean =
        state is AddressState.Loading && state.query == query

    /**
     * A search already in progress still finishes, but its result is discarded because the state
     * is no longer Loading.
     */
    private fun onSearchCrossClick() {
        loadingJob?.cancel()
        model.update {
            AddressState.Restricted(
                query = DEFAULT_QUERY,
                searchFocusRequester = FocusRequesterProperty.RequestFocus
            )
        }
    }

    /**
     * Runs on the io dispatcher. The focus request is kept only when results are showing. The
     * SingleEvent carries requestCode so the caller can match the result to its request before
     * navigateToUp.
     */
    private fun onAddressSelected(address: Address) {
        scope.launch(dispatcherProvider.io) {
            val currentValue = modelState.value
            if (currentValue is AddressState.Data) {
                model.value = currentValue.copy(searchFocusRequester = FocusRequesterProperty.RequestFocus)
            }
            resultNavigator.resultFlow.value = SingleEvent(ResultElement.Ok(requestCode, address))
            mainNavigator.navigateToUp()
        }
    }

    /**
     * Each outcome of getLocation leads to a toast, a permission request, or a new search from the
     * found address.
     */
    fun loadLocation() {
        scope.launch(dispatcherProvider.io) {
            when (val result = geolocationProvider.getLocation()) {
                LocationResult.Error -> {
                    // Toasts are switched to the main dispatcher, since this coroutine runs on io.
                    withContext(Dispatchers.Main) {
                        toastProvider.display(addressStrings.addressLocationTechnicalError)
                    }
                }
                LocationResult.Disabled -> {
                    withContext(Dispatchers.Main) {
                        toastProvider.display(addressStrings.addressLocationDisabled)
                    }
                }
                // requestLocationPermission is pulsed true for 500 ms and then reset, so the UI
                // sees a one-off request. This happens only in the Restricted or Error state.
                LocationResult.NeedPermissions -> {
                    val currentState = modelState.value
                    if (currentState is AddressState.Restricted) {
                        model.value = currentState.copy(requestLocationPermission = true)
                        delay(500)
                        model.value = currentState.copy(requestLocationPermission = false)
                    }
                    val currentErrorState = modelState.value
                    if (currentErrorState is AddressState.Error) {
                        model.value = currentErrorState.copy(requestLocationPermission = true)
                        delay(500)
                        model.value = currentErrorState.copy(requestLocationPermission = false)
                    }
                }
                is LocationResult.Success -> {
                    // A location without an address does nothing. Otherwise the address text is
                    // searched through the usual one-second wait, with ClearFocus.
                    result.locationData.address?.let { address ->
                        onSearchAddressLabelChange(address, FocusRequesterProperty.ClearFocus)
                    }
                }
            }
        }
    }

    /**
     * Opens this app's system settings page, using the package name from settingsDeviceProvider,
     * through the same action path as handle.
     */
    fun shouldShowRationaleLocationPermission() {
        handle(Action.Navigation(NavigationElement.AppSettings(settingsDeviceProvider.applicationInfo().packageName)))
    }

    /**
     * Only Data and Error carry a query to retry. Loading and Restricted make this a no-op, and a
     * retry goes through the full one-second wait again.
     */
    private fun onRetryErrorButtonClick() {
        val query = when (val currentState = modelState.value) {
            is AddressState.Data -> currentState.query
            is AddressState.Error -> currentState.query
            else -> null
        }
        query?.let { query ->
            onSearchAddressLabelChange(query, FocusRequesterProperty.ClearFocus)
        }
    }

    /**
     * Every action is passed unchanged to the injected actionHandler.
     */
    override fun handle(action: Action) {
        actionHandler.handle(action)
    }
}

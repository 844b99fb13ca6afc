/*
 * Holds a traffic-info route choice (origin, destination and toll flag) in a state flow and maps
 * it into a screen property for the UI. The state starts from stored values. Addresses picked on
 * other screens arrive as navigation results matched by request code, and the toll switch updates
 * the state directly. Validating writes all three values, turns traffic info on and then navigates
 * based on where the screen was opened from. start must be called to begin listening for results
 * and to record the screen view.
 */
package com.talviren.radio.francebleu.android.present.screen.trafficinfochoose

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.address.model.Address
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.GetDestinationAddressUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.GetIncludeTollUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.GetOriginAddressUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetDestinationAddressUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetEnableTrafficInfoUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetIncludeTollUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetOriginAddressUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.ResultElement
import com.talviren.radio.francebleu.android.present.common.navigation.ResultNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TrafficInfoChooseViewModel(
    private val scope: CoroutineScope,
    private val fromHome: Boolean,
    private val chooseTrafficInfoScreenMapper: TrafficInfoChooseScreenMapper,
    private val resultNavigator: ResultNavigator,
    private val mainNavigator: MainNavigator,
    private val useCases: UseCases,
    private val actionHandler: ActionHandler,
    private val dispatchers: CoroutineDispatcherProvider,
) : EventActionHandler {

    /**
     * The stored values are read synchronously during construction, so the state already holds
     * real data before start runs.
     */
    internal val model = MutableStateFlow(
        TrafficInfoChooseState(
            useCases.getOriginAddressUseCase.invoke(),
            useCases.getDestinationAddressUseCase.invoke(),
            useCases.getIncludeTollUseCase.invoke(),
        ),
    )

    private val modelState = model.asStateFlow()

    /**
     * Collection begins immediately in the given scope because sharing is eager. The shimmer
     * placeholder is only the value exposed before the first mapped state arrives.
     */
    val state: StateFlow<IciScaffoldProperty> = model
        .map(this::mapToUI)
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = chooseTrafficInfoScreenMapper.mapShimmer(this),
        )

    /**
     * Each call launches another result collector and records another screen view.
     */
    fun start() {
        listenAddressResponseChange()
        trackViewScreen()
    }

    // Applies addresses picked on the address screens, keyed by request code
    private fun listenAddressResponseChange() {
        scope.launch(dispatchers.main) {
            resultNavigator.resultEvents()
                .collect {
                    // Only Ok results are applied. Cancelled results and other result types are
                    // ignored.
                    if (it !is ResultElement.Canceled && it is ResultElement.Ok) {
                        val requestCode = it.requestCode
                        // For example, an Ok result with request code 1 and Address data replaces
                        // origin, and code 2 replaces destination. Any other code, null data or
                        // non-Address data leaves the state unchanged.
                        it.data?.takeIf { data -> data is Address }?.let { data ->
                            if (requestCode == REQUEST_CODE_ORIGIN_ADDRESS) {
                                // update retries its transform against the latest value, so a toll
                                // change made at the same time is not overwritten.
                                model.update { model -> model.copy(origin = data as Address) }
                            }
                        }
                        it.data?.takeIf { data -> data is Address }?.let { data ->
                            if (requestCode == REQUEST_CODE_DESTINATION_ADDRESS) {
                                model.update { model -> model.copy(destination = data as Address) }
                            }
                        }
                    }
                }
        }
    }

    /**
     * The mapper receives the toll and validate callbacks plus this view model as the action
     * handler. The UI can therefore only change state through these paths.
     */
    private fun mapToUI(
        trafficInfoChooseState: TrafficInfoChooseState,
    ): IciScaffoldProperty = chooseTrafficInfoScreenMapper.map(trafficInfoChooseState, this::onIncludeToolChange, this::onValidateClick, this)

    private fun onIncludeToolChange(value: Boolean) {
        model.update { it.copy(includeToll = value) }
    }

    /**
     * Reads the current snapshot, so validation persists whatever the user last chose, including
     * addresses that came back from the pickers.
     */
    private fun onValidateClick() {
        useCases.setOriginAddressUseCase.invoke(modelState.value.origin)
        useCases.setDestinationAddressUseCase.invoke(modelState.value.destination)
        useCases.setIncludeTollUseCase.invoke(modelState.value.includeToll)
        // Traffic info is enabled on every validation, and the chosen values are persisted before
        // navigating.
        useCases.setEnableTrafficInfoUseCase.invoke(true)
        // If the screen was opened from home, validation goes on to the traffic details screen.
        // Otherwise it returns to the previous screen.
        if (fromHome) {
            mainNavigator.navigateToDetailsTrafficInfo()
        } else {
            mainNavigator.navigateToUp()
        }
    }

    private fun trackViewScreen() {
        useCases.trackScreenUseCase.exec(TrackingScreen.ChooseTrafficInfo)
    }

    /**
     * Actions raised by the UI are passed unchanged to the injected handler.
     */
    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    /**
     * Groups the getters that seed the state, the setters used on validation and the tracking use
     * case.
     */
    class UseCases(
        val trackScreenUseCase: TrackScreenUseCase,
        val getOriginAddressUseCase: GetOriginAddressUseCase,
        val getDestinationAddressUseCase: GetDestinationAddressUseCase,
        val getIncludeTollUseCase: GetIncludeTollUseCase,
        val setOriginAddressUseCase: SetOriginAddressUseCase,
        val setDestinationAddressUseCase: SetDestinationAddressUseCase,
        val setIncludeTollUseCase: SetIncludeTollUseCase,
        val setEnableTrafficInfoUseCase: SetEnableTrafficInfoUseCase,
    )

    companion object {
        /**
         * These codes must match the ones used when opening the address screens, and they must
         * stay distinct so that each result updates the right field.
         */
        const val REQUEST_CODE_ORIGIN_ADDRESS = 1
        const val REQUEST_CODE_DESTINATION_ADDRESS = 2
    }
}

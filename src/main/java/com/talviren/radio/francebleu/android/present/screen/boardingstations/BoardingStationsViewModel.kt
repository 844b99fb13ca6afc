/*
 * Drives a screen that lists the stations of one department code. Internal state lives in a
 * MutableStateFlow that starts as loading. Every change is run through the screen mapper to
 * produce the public state, which shows the mapper's shimmer value until the first mapping
 * arrives. Nothing loads until start is called, and a station picked on the mapped screen calls
 * back into onStationSelected, which records the choice and navigates away.
 */
package com.talviren.radio.francebleu.android.present.screen.boardingstations

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectionUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentStationsUseCase
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.station.usecase.ChangeStationUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BoardingStationsViewModel(
    private val departmentCode: String,
    private val fromSecondary: Boolean,
    private val scope: CoroutineScope,
    private val useCases: UseCases,
    private val boardingStationsScreenMapper: BoardingStationsScreenMapper,
    private val mainNavigator: MainNavigator,
    private val actionHandler: ActionHandler,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : EventActionHandler {

    /**
     * Starts with isLoading true, so the first mapped state is a loading one until start replaces
     * it.
     */
    private val model = MutableStateFlow(
        BoardingStationsState(isLoading = true),
    )

    /**
     * Eagerly begins collecting in scope at construction, so the mapper runs even before anything
     * collects; the mapper gets this object for actions and onStationSelected as the selection
     * callback.
     */
    val state = model
        .map { boardingStationsScreenMapper.map(eventActionHandler = this, state = it, onStationSelected = ::onStationSelected) }
        .stateIn(scope, SharingStarted.Eagerly, boardingStationsScreenMapper.mapShimmer(this))

    fun start() {
        // Runs on the io dispatcher; the screen is tracked before the station fetch, so the fetch
        // waits for tracking to return.
        scope.launch(dispatcherProvider.io) {
            useCases.trackScreenUseCase.exec(TrackingScreen.LocaleChoiceScreen)
            val stations = useCases.departmentStationsUseCase.exec(departmentCode)
            // Only isLoading and stations change here; update keeps every other field of the
            // current state.
            model.update { it.copy(isLoading = false, stations = stations) }
        }
    }

    private fun onStationSelected(radioStation: RadioStation) {
        // The department is saved before the station changes, and navigation happens only after
        // both calls return.
        scope.launch(dispatcherProvider.io) {
            useCases.departmentSelectionUseCase.exec(departmentCode)
            useCases.changeStationUseCase.exec(radioStation)
            // When reached from a secondary flow, it pops back to the departments route instead of
            // opening home.
            if (fromSecondary) {
                mainNavigator.popBackStackToBoardingDepartmentsRoute()
            } else {
                mainNavigator.navigateToHome(AppZoneProvenance.Unused)
            }
        }
    }

    /**
     * Actions from the mapped screen go straight to the injected handler.
     */
    override fun handle(action: Action) = actionHandler.handle(action)

    /**
     * Groups the four use cases so the constructor takes them as one argument.
     */
    class UseCases(
        val departmentStationsUseCase: GetDepartmentStationsUseCase,
        val departmentSelectionUseCase: DepartmentSelectionUseCase,
        val changeStationUseCase: ChangeStationUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
    )
}

/*
 * Drives the onboarding department-list screen. Departments are loaded through the search use case
 * into a private state flow, and a mapper turns each state into scaffold properties that are
 * exposed as a hot StateFlow. start must be called to trigger the first load and the screen
 * tracking. The callbacks handed to the mapper route user taps back into this class. fromSecondary
 * decides whether navigation pops back or keeps the back stack.
 */
package com.talviren.radio.francebleu.android.present.screen.boardingdepartments

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.department.model.FilteredDepartment
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSearchUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectionUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentStationSelectionUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.ChangeStationUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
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

class BoardingDepartmentsViewModel(
    private val fromSecondary: Boolean,
    private val scope: CoroutineScope,
    private val departmentSearchUseCase: DepartmentSearchUseCase,
    private val departmentSelectionUseCase: DepartmentSelectionUseCase,
    private val departmentStationSelectionUseCase: DepartmentStationSelectionUseCase,
    private val trackScreenUseCase: TrackScreenUseCase,
    private val setStationUseCase: ChangeStationUseCase,
    private val boardingDepartmentsScreenMapper: BoardingDepartmentsScreenMapper,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val actionHandler: ActionHandler,
    private val mainNavigator: MainNavigator,
) : EventActionHandler {
    /**
     * Internal state written only by requestData. The public state is derived from it.
     */
    private val model = MutableStateFlow(
        BoardingDepartmentsState(
            isLoading = true,
        ),
    )

    /**
     * Eagerly starts mapping in scope even without collectors. The shimmer value is shown until
     * model's first mapped value arrives. The mapper's first-page retry callback forces the
     * loading flag.
     */
    val state: StateFlow<IciScaffoldProperty> = model
        .map {
            boardingDepartmentsScreenMapper.map(
                eventActionHandler = this,
                state = it,
                onDepartmentSelected = ::onDepartmentSelected,
                onSearchRequested = ::onSearchRequested,
                onRequestFirstPage = { requestData(showLoading = true) },
            )
        }.stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = boardingDepartmentsScreenMapper.mapShimmer(
                eventActionHandler = this,
            ),
        )

    /**
     * Holds the current load so that a new request can cancel the previous one.
     */
    private var loadingJob: Job? = null

    fun start() {
        requestData()
        trackScreen()
    }

    private fun requestData(showLoading: Boolean = false) {
        // Cancelling before launching lets only the latest request write its result into model.
        loadingJob?.cancel()
        loadingJob =
            scope.launch(dispatcherProvider.io) {
                // Loading is shown when forced by a retry or when no department result exists yet.
                // Otherwise the existing list stays visible while it reloads.
                if (showLoading || model.value.departments == null) {
                    model.emit(
                        model.value.copy(
                            isLoading = true,
                        ),
                    )
                }
                // Any failure is kept as a Result in the state, so the mapper receives success or
                // error instead of an exception escaping the coroutine.
                val result = runCatching { departmentSearchUseCase.simple() }

                // update applies the change to the current value, keeping any other state fields
                // as they are.
                model.update {
                    it.copy(
                        isLoading = false,
                        departments = result,
                    )
                }
            }
    }

    private fun trackScreen() {
        scope.launch(dispatcherProvider.io) {
            trackScreenUseCase.exec(TrackingScreen.DepartmentChoiceScreen)
        }
    }

    private fun onSearchRequested() {
        mainNavigator.navigateToBoardingSearchDepartments(notPopBackStack = fromSecondary)
    }

    private fun onDepartmentSelected(department: FilteredDepartment) {
        // Selection goes through a callback-style use case: one available station saves the choice
        // and leaves the screen, while several stations open the station picker for that
        // department code.
        scope.launch(dispatcherProvider.io) {
            departmentStationSelectionUseCase.exec(
                departmentCode = department.code,
                onlyOneStationAvailable = { station ->
                    departmentSelectionUseCase.exec(department.code)
                    setStationUseCase.exec(station = station)
                    if (fromSecondary) {
                        // When opened from a secondary entry, this returns to the existing
                        // department route instead of going home.
                        mainNavigator.popBackStackToBoardingDepartmentsRoute()
                    } else {
                        mainNavigator.navigateToHome(AppZoneProvenance.Unused)
                    }
                },
                multipleStationAvailable = {
                    mainNavigator.navigateToBoardingStations(
                        department.code,
                        notPopBackStack = fromSecondary,
                    )
                },
            )
        }
    }

    /**
     * Actions raised by the mapped UI are forwarded unchanged to the shared handler.
     */
    override fun handle(action: Action) {
        actionHandler.handle(action)
    }
}

/*
 * Drives the screen for picking secondary departments: user taps and the loaded data land in one
 * MutableStateFlow of SecondaryDepartmentsState, and each new value is turned into an
 * IciScaffoldProperty by SecondaryDepartmentsScreenMapper and exposed as state. start() records
 * the screen view and loads the regions, the primary department code and the current secondary
 * codes in a single update on the io dispatcher. The mapper gets this object's methods as
 * callbacks for search, clearing, expanding regions, toggling departments and retrying. When a
 * toggle fails on the limit or on the primary department, an alert dialog is stored in the state
 * until one of its buttons clears it.
 */
package com.talviren.radio.francebleu.android.present.screen.secondarydepartments

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.department.exception.CannotChangePrimaryDepartmentException
import com.talviren.radio.francebleu.android.domain.department.exception.DepartmentLimitReachedException
import com.talviren.radio.francebleu.android.domain.department.model.FilteredDepartment
import com.talviren.radio.francebleu.android.domain.department.model.FilteredRegion
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSearchUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectedUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.SecondaryDepartmentUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciAlertDialogPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SecondaryDepartmentsViewModel(
    private val scope: CoroutineScope,
    private val useCases: UseCases,
    private val iciAlertDialogPropertyMapper: IciAlertDialogPropertyMapper,
    private val secondaryDepartmentsScreenMapper: SecondaryDepartmentsScreenMapper,
    private val mainNavigator: MainNavigator,
    private val actionHandler: ActionHandler,
    private val timberProvider: TimberProvider,
    private val dispatchers: CoroutineDispatcherProvider,
) : EventActionHandler {

    /**
     * Starts in the loading state, so the first mapped value is a loading screen and not an empty
     * list.
     */
    private val model = MutableStateFlow(SecondaryDepartmentsState(isLoading = true))

    /**
     * Holds the running load so that a retry can cancel it; an older load then cannot overwrite
     * the result of a newer one.
     */
    private var loadingJob: Job? = null

    /**
     * Eagerly starts collecting at once on scope; the shimmer from mapShimmer is shown until the
     * first mapped state arrives.
     */
    val state: StateFlow<IciScaffoldProperty> = model
        .map { internalState -> mapToUI(internalState) }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = secondaryDepartmentsScreenMapper.mapShimmer(this),
        )

    /**
     * The error button is wired to requestRegions, so a retry runs the whole load again, not just
     * the part that failed.
     */
    internal fun mapToUI(state: SecondaryDepartmentsState): IciScaffoldProperty =
        secondaryDepartmentsScreenMapper.map(
            eventActionHandler = this,
            state = state,
            onValueChange = this::onSearchTextChanged,
            onCrossClick = this::clearSearch,
            onRegionSelected = this::onRegionSelected,
            onDepartmentSelected = this::onDepartmentSelected,
            onClickErrorButton = this::requestRegions,
        )

    fun start() {
        trackScreen()
        requestRegions()
    }

    internal fun requestRegions() {
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            model.update { it.copy(isLoading = true) }

            try {
                // MutableStateFlow.update runs this lambda again if the state changed while it
                // ran, so these three use case calls can repeat.
                model.update {
                    val regions = useCases.departmentSearchUseCase.region()
                    val primaryId = useCases.departmentSelectedUseCase.exec()?.code
                    val secondaryIds = useCases.secondaryDepartmentUseCase.selected().map { it.code }
                    // A finished load also clears the expanded regions, the search results, the
                    // query and any earlier error.
                    it.copy(
                        isLoading = false,
                        regions = regions,
                        primaryCode = primaryId,
                        selectedCodes = secondaryIds,
                        expendedRegionIds = listOf(),
                        filtered = listOf(),
                        query = null,
                        error = null,
                    )
                }
            } catch (exception: Exception) {
                // A failed load shows the error screen, whose button loads again.
                model.update { it.copy(isLoading = false, error = exception) }
            }
        }
    }

    /**
     * The screen event is sent on the io dispatcher, and nothing waits for it.
     */
    private fun trackScreen() {
        scope.launch(dispatchers.io) {
            useCases.trackScreenUseCase.exec(TrackingScreen.NewsSelection)
        }
    }

    internal fun clearSearch() {
        model.update { it.copy(filtered = listOf(), query = null) }
    }

    /**
     * The search runs right away on the caller's thread; a null text is passed to the use case and
     * stored as the query.
     */
    internal fun onSearchTextChanged(search: String?) {
        model.update {
            it.copy(
                filtered = useCases.departmentSearchUseCase.simple(filter = search),
                query = search,
            )
        }
    }

    /**
     * The new list is built from the state at the moment of the tap, for example expanded [A]: a
     * tap on A gives [], a tap on B gives [A, B]; the coroutine then writes it into whatever state
     * is current when it runs.
     */
    internal fun onRegionSelected(region: FilteredRegion) {
        val current = model.value
        val expendedRegionsIds = current.expendedRegionIds.toMutableList()
        if (expendedRegionsIds.contains(region.id)) {
            expendedRegionsIds.remove(region.id)
        } else {
            expendedRegionsIds.add(region.id)
        }
        scope.launch(dispatchers.io) {
            model.emit(model.value.copy(expendedRegionIds = expendedRegionsIds))
        }
    }

    /**
     * Only the two exceptions below are caught here; any other one thrown by toggle or selected
     * ends the coroutine.
     */
    internal fun onDepartmentSelected(department: FilteredDepartment) {
        scope.launch(dispatchers.io) {
            try {
                useCases.secondaryDepartmentUseCase.toggle(department.code)
                // The codes are read back from the use case, so the list matches what toggle
                // stored; the update keeps what another tap set meanwhile (a dialog).
                val secondaryIds = useCases.secondaryDepartmentUseCase.selected().map { it.code }
                model.update { it.copy(selectedCodes = secondaryIds) }
            } catch (ex: DepartmentLimitReachedException) {
                timberProvider.d(LOG_TAG, ex, "Department limit reached")
                showDepartmentLimitReachedScreen()
            } catch (ex: CannotChangePrimaryDepartmentException) {
                timberProvider.d(LOG_TAG, ex, "Primary department cannot be changed")
                showPrimaryUpdateScreen()
            }
        }
    }

    /**
     * Called from the io coroutine of onDepartmentSelected; the dialog's dismiss action only
     * clears the dialog.
     */
    private fun showDepartmentLimitReachedScreen() {
        useCases.trackScreenUseCase.exec(TrackingScreen.NewsLimitReached)
        model.update {
            it.copy(
                alertDialog = iciAlertDialogPropertyMapper.departmentSecondaryLimitReached(this::dismissAlertDialog),
            )
        }
    }

    /**
     * The continue button records its click, closes the dialog and opens the boarding department
     * screen with notPopBackStack set to true; the other button records its click and only closes
     * the dialog.
     */
    private fun showPrimaryUpdateScreen() {
        useCases.trackClickUseCase(TrackingEvent.Secondary.PrimaryChangeShow)
        model.update {
            it.copy(
                alertDialog = iciAlertDialogPropertyMapper.primaryDepartmentChange(
                    onPositive = {
                        useCases.trackClickUseCase(TrackingEvent.Secondary.PrimaryChangeContinue)
                        dismissAlertDialog()
                        mainNavigator.navigateToBoardingDepartments(notPopBackStack = true)
                    },
                    onNegative = {
                        useCases.trackClickUseCase(TrackingEvent.Secondary.PrimaryChangeDismiss)
                        dismissAlertDialog()
                    },
                ),
            )
        }
    }

    /**
     * A null alertDialog makes the mapper show no dialog.
     */
    internal fun dismissAlertDialog() {
        model.update {
            it.copy(alertDialog = null)
        }
    }

    /**
     * Actions raised by the mapped UI go unchanged to the injected ActionHandler.
     */
    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    /**
     * The use cases this class calls, grouped in one holder; trackClickUseCase is called directly
     * like a function.
     */
    class UseCases(
        val departmentSearchUseCase: DepartmentSearchUseCase,
        val secondaryDepartmentUseCase: SecondaryDepartmentUseCase,
        val trackClickUseCase: TrackEventUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
        val departmentSelectedUseCase: DepartmentSelectedUseCase,
    )

    companion object {
        /**
         * Tag for the debug logs written when a department toggle is refused.
         */
        private const val LOG_TAG = "SecondaryViewModel"
    }
}

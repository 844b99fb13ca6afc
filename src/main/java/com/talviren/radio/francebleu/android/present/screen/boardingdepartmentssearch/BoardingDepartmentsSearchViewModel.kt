/*
 * Runs a department search screen. It keeps one search state in a flow, turns each state into a
 * scaffold property for the UI, and wires typing, clearing, retry and department picks back into
 * that state. Call start() to load the unfiltered list and record the screen view. Typing switches
 * the state to Loading and starts a delayed search, whose result is applied only if that same
 * query is still loading. Picking a department passes two navigation paths to a selection use
 * case: set a station and go home, or open the station list.
 */
package com.talviren.radio.francebleu.android.present.screen.boardingdepartmentssearch

import com.talviren.radio.francebleu.android.design.proprety.core.requester.FocusRequesterProperty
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BoardingDepartmentsSearchViewModel(
    private val fromSecondary: Boolean,
    private val scope: CoroutineScope,
    private val departmentSearchUseCase: DepartmentSearchUseCase,
    private val departmentSelectionUseCase: DepartmentSelectionUseCase,
    private val departmentStationSelectionUseCase: DepartmentStationSelectionUseCase,
    private val setStationUseCase: ChangeStationUseCase,
    private val mainNavigator: MainNavigator,
    private val trackScreenUseCase: TrackScreenUseCase,
    private val boardingDepartmentsSearchScreenMapper: BoardingDepartmentsSearchScreenMapper,
    private val actionHandler: ActionHandler,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : EventActionHandler {

    companion object {
        private const val DEFAULT_QUERY = ""
        /**
         * Milliseconds a typed query waits before searching. A newer keystroke within this window
         * cancels the wait, so only the last query of a one-second pause is searched.
         */
        private const val THROTTLE_TIME = 1000L
    }

    /**
     * Starts as Restricted with an empty query and a focus request, so the search field takes
     * focus at once.
     */
    private val model = MutableStateFlow<BoardingDepartmentsSearchState>(
        BoardingDepartmentsSearchState.Restricted(
            query = DEFAULT_QUERY,
            searchFocusRequester = FocusRequesterProperty.RequestFocus,
        )
    )
    private val modelState = model.asStateFlow()

    /**
     * Holds only the latest typed-query search, so the next keystroke or the clear button can
     * cancel it. The initial load and selection jobs are not kept here.
     */
    private var loadingJob: Job? = null

    /**
     * Eager sharing maps states from construction onward, even without collectors. The shimmer is
     * shown only until the first mapped state replaces it.
     */
    val state: StateFlow<IciScaffoldProperty> = model
        .map { mapToUI(it) }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = boardingDepartmentsSearchScreenMapper.mapShimmer(this)
        )

    fun start() {
        requestData()
        trackScreen()
    }

    /**
     * The text callback passes None for focus, so typing does not keep re-requesting focus on the
     * field.
     */
    private fun mapToUI(state: BoardingDepartmentsSearchState): IciScaffoldProperty =
        boardingDepartmentsSearchScreenMapper.map(
            this,
            state,
            { label ->
                onSearchDepartmentLabelChange(label, FocusRequesterProperty.None)
            },
            ::onSearchCrossClick,
            ::onDepartmentSelected,
            ::onRetryErrorButtonClick,
        )

    private fun onSearchDepartmentLabelChange(
        query: String,
        focusRequester: FocusRequesterProperty,
    ) {
        // Setting Loading with this query right away also marks it as the pending search that the
        // result guard checks.
        model.update { BoardingDepartmentsSearchState.Loading(query, focusRequester) }

        // Throttle typing: drop the pending search and wait before querying
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatcherProvider.io) {
            delay(THROTTLE_TIME)
            try {
                val departments = departmentSearchUseCase.simple(query)
                model.update {
                    // Stale results are dropped. For example, if the search for "ai" returns while
                    // the state is Loading("ain"), or after the cross reset it to Restricted, the
                    // current state is kept.
                    if (!isPendingSearch(it, query)) it else BoardingDepartmentsSearchState.Data(
                        query,
                        focusRequester,
                        departments,
                    )
                }
            } catch (e: Exception) {
                // A failure is stored with its query, so retry can run the same search again. The
                // same stale guard applies.
                model.update {
                    if (!isPendingSearch(it, query)) it else BoardingDepartmentsSearchState.Error(
                        query,
                        focusRequester,
                        e,
                    )
                }
            }
        }
    }

    /**
     * Only a Loading state with an equal query counts. Data or Error with the same text does not.
     */
    private fun isPendingSearch(state: BoardingDepartmentsSearchState, query: String): Boolean =
        state is BoardingDepartmentsSearchState.Loading && state.query == query

    private fun onSearchCrossClick() {
        // Cancelling first keeps a search already in flight from landing. The guard would also
        // reject it, since Restricted is not Loading.
        loadingJob?.cancel()
        model.update {
            BoardingDepartmentsSearchState.Restricted(
                query = DEFAULT_QUERY,
                searchFocusRequester = FocusRequesterProperty.RequestFocus,
            )
        }
    }

    private fun onDepartmentSelected(department: FilteredDepartment) {
        // If results are showing, focus is requested again on the search field before the
        // selection use case runs.
        scope.launch(dispatcherProvider.io) {
            (modelState.value as? BoardingDepartmentsSearchState.Data)?.let { previousState ->
                model.value =
                    previousState.copy(searchFocusRequester = FocusRequesterProperty.RequestFocus)
            }
            // The first callback receives a value that it hands to setStationUseCase, after
            // recording the department, and then goes home. The second opens the station list for
            // this department, carrying fromSecondary.
            departmentStationSelectionUseCase.exec(
                department.code,
                {
                    departmentSelectionUseCase.exec(department.code)
                    setStationUseCase.exec(it)
                    mainNavigator.navigateToHome(AppZoneProvenance.Unused)
                },
                {
                    mainNavigator.navigateToBoardingStations(
                        department.code,
                        fromSecondary,
                    )
                }
            )
        }
    }

    /**
     * Acts only in the Error state. It reruns the stored query with ClearFocus, still after the
     * throttle delay. After a failed initial load, that query is empty.
     */
    private fun onRetryErrorButtonClick() {
        (modelState.value as? BoardingDepartmentsSearchState.Error)?.query?.let {
            onSearchDepartmentLabelChange(it, FocusRequesterProperty.ClearFocus)
        }
    }

    /**
     * Loads the unfiltered list with no query. Its update replaces whatever state is current, with
     * no pending-search check.
     */
    private fun requestData() {
        scope.launch(dispatcherProvider.io) {
            try {
                val dep = departmentSearchUseCase.simple()
                model.update {
                    BoardingDepartmentsSearchState.Data(
                        query = DEFAULT_QUERY,
                        searchFocusRequester = FocusRequesterProperty.None,
                        departments = dep,
                    )
                }
            } catch (e: Exception) {
                model.update {
                    BoardingDepartmentsSearchState.Error(
                        DEFAULT_QUERY,
                        FocusRequesterProperty.None,
                        e,
                    )
                }
            }
        }
    }

    private fun trackScreen() {
        // Fire-and-forget: a tracking failure here does not change the screen state.
        scope.launch(dispatcherProvider.io) {
            trackScreenUseCase.exec(TrackingScreen.DepartmentChoiceScreen)
        }
    }

    /**
     * All navigation actions are forwarded unchanged to the injected handler.
     */
    override fun handle(action: Action) {
        actionHandler.handle(action)
    }
}

/*
 * Drives a concept search screen: each query change is debounced, sent to the search use case, and
 * the outcome is stored in a single mutable state that is mapped into a scaffold property for the
 * UI. Text edits, the clear cross, the retry button and a network-regained signal all funnel into
 * the same search routine, so only the latest query's result is ever written. Favorite toggles run
 * separately, emit tracking, then patch the stored results and attach either a snack bar or a
 * limit dialog. start() must be called once the scope is active, since it fires the first search
 * and begins listening for connectivity.
 */
package com.talviren.radio.francebleu.android.present.screen.conceptssearch

import com.talviren.radio.francebleu.android.design.proprety.core.requester.FocusRequesterProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.domain.concept.models.FavoriteAction
import com.talviren.radio.francebleu.android.domain.concept.usecase.ConceptSearchUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.ToggleFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciAlertDialogPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciSnackBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * All work runs in the supplied scope, so cancelling that scope stops pending searches, the
 * connectivity collector and favorite toggles.
 */
class ConceptSearchViewModel(
    private val scope: CoroutineScope,
    private val useCases: UseCases,
    private val actionHandler: ActionHandler,
    private val conceptSearchUiMapper: ConceptSearchScreenMapper,
    private val iciAlertDialogPropertyMapper: IciAlertDialogPropertyMapper,
    private val iciSnackBarPropertyMapper: IciSnackBarPropertyMapper,
    private val dispatchers: CoroutineDispatcherProvider
) : EventActionHandler {

    companion object {
        private const val DEFAULT_QUERY = ""
        /**
         * Debounce delay in milliseconds applied before each search is sent.
         */
        private const val THROTTLE_TIME = 1000L
    }

    /**
     * Single source of truth; every handler writes here and both public flows derive from it.
     */
    private val model =
        MutableStateFlow(
            ConceptSearchState(
                isLoading = false,
                query = DEFAULT_QUERY
            )
        )

    /**
     * Eagerly started, so mapping begins at construction; the shimmer value is only shown until
     * the first mapped state arrives.
     */
    val state: StateFlow<IciScaffoldProperty> = model
        .map { mapToUI(it) }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = conceptSearchUiMapper.mapShimmer(this)
        )

    /**
     * Raw, unmapped state, exposed read-only alongside the UI mapping.
     */
    val modelState: StateFlow<ConceptSearchState> = model
        .asStateFlow()

    /**
     * Holds the pending debounced search so a newer query can cancel it.
     */
    private var loadingJob: Job? = null

    /**
     * The initial search reuses the current query (empty at first) and asks the UI to focus the
     * search field, unlike later searches, which pass no focus request.
     */
    fun start() {
        trackScreen()
        onSearchConceptLabelChange(
            query = model.value.query,
            focusRequester = FocusRequesterProperty.RequestFocus
        )
        listenConnectivityChange()
    }

    private fun trackScreen() {
        scope.launch(dispatchers.io) { useCases.trackScreenUseCase.exec(TrackingScreen.ConceptsSearch) }
    }

    /**
     * Collected on the main dispatcher for the life of the scope.
     */
    private fun listenConnectivityChange() {
        scope.launch(dispatchers.main) {
            useCases.networkAvailableUseCase.networkAvailableFlow().collect { hasNetwork ->
                if (hasNetwork && model.value.error is ConnectionException) {
                    onRetryErrorButtonClick()
                }
            }
        }
    }

    /**
     * Wires the UI callbacks back into this view model; typing never requests focus.
     */
    internal fun mapToUI(state: ConceptSearchState): IciScaffoldProperty = conceptSearchUiMapper.map(
        eventActionHandler = this,
        state = state,
        onSearchValueChange = { query -> onSearchConceptLabelChange(query, FocusRequesterProperty.None) },
        onSearchCrossClick = ::onSearchCrossClick,
        onConceptFavorite = ::onFavoriteClicked,
        onRetryErrorButtonClick = ::onRetryErrorButtonClick
    )

    /**
     * Marks the state as loading immediately with the new query, then cancels any earlier pending
     * search. For example, typing "ab" then "abc" within 1000 ms cancels the "ab" job, so only
     * "abc" is searched, one second after the last keystroke.
     */
    private fun onSearchConceptLabelChange(query: String, focusRequester: FocusRequesterProperty) {
        model.update { current -> current.copy(isLoading = true, query = query, searchFocusRequester = focusRequester) }
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            delay(THROTTLE_TIME)
            // The result is applied only if the stored query still equals the one this job
            // searched; otherwise the current state is kept unchanged. On failure the results are
            // emptied and the exception kept so the UI and the connectivity listener can react to
            // it.
            model.update { current ->
                if (current.query != query) current else useCases.conceptSearchUseCase.search(query).fold(
                    onSuccess = { concepts ->
                        current.copy(
                            isLoading = false,
                            concepts = concepts,
                            error = null
                        )
                    },
                    onFailure = { exception ->
                        current.copy(
                            isLoading = false,
                            concepts = emptyList(),
                            error = exception
                        )
                    }
                )
            }
        }
    }

    /**
     * Clearing resets to the empty query and still runs a search for it after the delay.
     */
    internal fun onSearchCrossClick() {
        onSearchConceptLabelChange(query = DEFAULT_QUERY, focusRequester = FocusRequesterProperty.None)
    }

    /**
     * Re-runs the search for whatever query is currently stored.
     */
    internal fun onRetryErrorButtonClick() {
        onSearchConceptLabelChange(model.value.query, focusRequester = FocusRequesterProperty.None)
    }

    internal fun onFavoriteClicked(conceptSearched: Concept) {
        scope.launch(dispatchers.io) {
            val action = useCases.toggleFavoriteUseCase.invoke(conceptSearched.id)

            // A LIMITED outcome produces no add or remove event, but the favorite-shows tracking
            // below still runs for every outcome.
            val track = when (action) {
                FavoriteAction.ADDED -> TrackingEvent.Concept.AddFavorite(conceptSearched.title)
                FavoriteAction.REMOVED -> TrackingEvent.Concept.RemoveFavorite(conceptSearched.title)
                FavoriteAction.LIMITED -> null
            }
            track?.let { useCases.trackClickUseCase.invoke(it) }
            useCases.trackFavoriteShowsUseCase.exec()

            if (action == FavoriteAction.LIMITED) {
                handleFavoriteLimitedReached()
            } else {
                handleFavoriteStateChanged(conceptSearched, action)
            }
        }
    }

    /**
     * The dialog's dismiss callback clears it from the state, so the UI shows it until the user
     * dismisses it.
     */
    private fun handleFavoriteLimitedReached() {
        model.update { current ->
            current.copy(
                alertDialog = iciAlertDialogPropertyMapper.favoriteConceptLimitReached {
                    model.update { it.copy(alertDialog = null) }
                }
            )
        }
    }

    private fun handleFavoriteStateChanged(
        conceptSearched: Concept,
        action: FavoriteAction
    ) {
        val isFavorite = action == FavoriteAction.ADDED
        // Results are grouped; every group is scanned and any entry whose id matches is replaced
        // by a copy of the clicked concept carrying the new favorite flag, leaving other entries
        // untouched.
        model.update { current ->
            current.copy(
                concepts = current.concepts.map { searchLetter ->
                    searchLetter.copy(
                        concepts = searchLetter.concepts.map { concept ->
                            if (conceptSearched.id == concept.id) conceptSearched.copy(isFavorite = isFavorite) else concept
                        }
                    )
                },
                snackBar = iciSnackBarPropertyMapper.mapCustomFavorite(
                    conceptTitle = conceptSearched.title,
                    added = isFavorite
                )
            )
        }
    }

    /**
     * Navigation and other UI actions are passed straight to the injected handler.
     */
    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    /**
     * Groups the use cases so the constructor stays small; the click tracker is the generic event
     * tracker.
     */
    class UseCases(
        val conceptSearchUseCase: ConceptSearchUseCase,
        val toggleFavoriteUseCase: ToggleFavoriteUseCase,
        val trackClickUseCase: TrackEventUseCase,
        val networkAvailableUseCase: NetworkAvailableUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
        val trackFavoriteShowsUseCase: TrackFavoriteShowsUseCase
    )
}

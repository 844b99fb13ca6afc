/*
 * Drives the favorites screen by keeping a private FavoritesState in a MutableStateFlow and
 * exposing it as scaffold UI properties built by FavoritesScreenMapper. start() triggers the first
 * load and then reloads whenever the network reports it is available. Each load reads the
 * favorites from the use cases and replaces the list in the state, and the first load also tracks
 * the screen. Clicking a favorite toggles it, reloads and sets a snackbar, while navigation
 * actions are passed on to the ActionHandler.
 */
package com.talviren.radio.francebleu.android.present.screen.favorites

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.domain.concept.usecase.HasFavoritesUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.ListFavoritesConceptUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.ToggleFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciSnackBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FavoritesViewModel(
    private val scope: CoroutineScope,
    private val useCases: UseCases,
    private val favoritesUiMapper: FavoritesScreenMapper,
    private val iciSnackBarPropertyMapper: IciSnackBarPropertyMapper,
    private val actionHandler: ActionHandler,
    private val dispatchers: CoroutineDispatcherProvider
) : EventActionHandler {

    /**
     * Starts with isLoading true so the first requestFavorites call both tracks the screen and
     * clears the flag; favorites stays null until that call.
     */
    private val model = MutableStateFlow(FavoritesState(isLoading = true))

    /**
     * Eagerly starts mapping in scope at once, and readers see the shimmer placeholder until the
     * first mapped state arrives.
     */
    val state: StateFlow<IciScaffoldProperty> = model
        .map(::mapToUI)
        .stateIn(
            scope,
            SharingStarted.Eagerly,
            favoritesUiMapper.mapShimmer(this)
        )

    /**
     * Passes this view model as the event handler and as the source of the retry and
     * favorite-click callbacks, so the mapped UI calls back into the methods below.
     */
    internal fun mapToUI(state: FavoritesState): IciScaffoldProperty =
        favoritesUiMapper.map(
            eventActionHandler = this,
            favoritesState = state,
            onClickErrorButton = ::onRetryErrorButtonClick,
            onFavoriteClick = ::onFavoriteClickListener
        )

    private fun listenConnectivityChange() {
        // Collects for as long as scope lives; false emissions are ignored, and each true emission
        // reloads the list on the main dispatcher.
        scope.launch(dispatchers.main) {
            useCases.networkAvailableUseCase
                .networkAvailableFlow()
                .collect { available -> if (available) requestFavorites() }
        }
    }

    internal fun onRetryErrorButtonClick() {
        requestFavorites()
    }

    internal fun onFavoriteClickListener(concept: Concept) {
        // The list is reloaded after the toggle so that it reflects the change, and then a
        // snackbar naming the concept's title is set on the reloaded state.
        scope.launch(dispatchers.io) {
            useCases.toggleFavoriteUseCase(concept.id)
            requestFavorites()
            model.update {
                it.copy(
                    snackBar = iciSnackBarPropertyMapper.mapCustomFavoriteRemoved(concept.title)
                )
            }
        }
    }

    // region Lifecycle Management
    fun start() {
        // The initial load runs on the io dispatcher, separate from the connectivity listener
        // started next.
        scope.launch(dispatchers.io) { requestFavorites() }
        listenConnectivityChange()
    }

    // endregion

    // region Content Management
    internal fun requestFavorites() {
        // The screen is tracked only while the first load is pending
        if (model.value.isLoading) {
            useCases
                .trackScreenUseCase
                .exec(
                    trackingScreen = TrackingScreen.Favorites(isOnboardingPage = !useCases.hasFavoritesUseCase())
                )
        }
        // copy keeps the current snackBar and alertDialog, so a reload changes only isLoading and
        // favorites.
        model.update {
            it.copy(
                isLoading = false,
                favorites = useCases.listFavoritesConceptUseCase()
            )
        }
    }

    // endregion

    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    /**
     * Bundles the use cases that the view model calls.
     */
    class UseCases(
        val hasFavoritesUseCase: HasFavoritesUseCase,
        val listFavoritesConceptUseCase: ListFavoritesConceptUseCase,
        val toggleFavoriteUseCase: ToggleFavoriteUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
        val networkAvailableUseCase: NetworkAvailableUseCase
    )
}

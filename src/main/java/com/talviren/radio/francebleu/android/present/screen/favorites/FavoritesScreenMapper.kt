/*
 * Turns a FavoritesState into a full scaffold property for the favorites page. Through map, it
 * picks one of three layouts: a shimmer placeholder while favorites is null, an error content when
 * loading failed or the list is empty, or a lazy vertical grid holding two action items and one
 * concept card per favorite. Private helpers give every layout the same top app bar (a title and a
 * back button) and the same main navigation bar, all wired to the one EventActionHandler passed
 * in. Only the success layout passes the state's snack bar and alert dialog through; the shimmer
 * and error layouts always pass null for both.
 */
package com.talviren.radio.francebleu.android.present.screen.favorites

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ConceptProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.present.common.mapper.property.ActionItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ConceptPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

import kotlin.Unit

class FavoritesScreenMapper(
    private val showUiMapper: ConceptPropertyMapper,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val actionItemPropertyMapper: ActionItemPropertyMapper,
    private val favoritesStrings: StringResources.FavoritesStrings,
    private val integerResources: IntegerResources,
) {

    companion object {
        /**
         * Number of placeholder concept rows in mapShimmer. Each row adds a concept shimmer and a
         * spacer, so the shimmer list holds 5 + 2 × 25 = 55 items.
         */
        private const val NB_LIST_SHIMMERS_ITEMS = 25
    }

    /**
     * The shimmer content and the success grid share this one value, so the placeholder and the
     * loaded list use the same horizontal margin.
     */
    private val marginHorizontal: MarginHorizontalProperty = MarginHorizontalProperty.Grid

    /**
     * Built again for each layout, so every variant gets the favorites title and a back button
     * that reports to the given handler.
     */
    private fun iciTopAppBarProperty(
        actionEventHandler: EventActionHandler,
    ): IciTopAppBarProperty {
        return iciTopAppBarPropertyMapper.title(
            title = TextProperty(favoritesStrings.favoritesTitle),
            button = iciTopAppBarButtonPropertyMapper.back(
                eventActionHandler = actionEventHandler,
            ),
        )
    }

    /**
     * The selected route is fixed to REPLAY for every layout this class builds.
     */
    private fun iciNavigationBarProperty(
        actionEventHandler: EventActionHandler,
    ): IciNavigationBarProperty {
        return iciNavigationBarPropertyMapper.main(
            selectedRoute = RouteNavigationBarProperty.REPLAY,
            eventActionHandler = actionEventHandler,
        )
    }

    /**
     * Used by the shimmer and error layouts. It always passes null for the snack bar and the alert
     * dialog, so any value pending in FavoritesState is not shown while one of these layouts is
     * displayed.
     */
    private fun iciScaffoldProperty(
        actionEventHandler: EventActionHandler,
        iciContentProperty: IciContentProperty,
    ): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            snackBarProperty = null,
            alertDialogProperty = null,
            topAppBarProperty = iciTopAppBarProperty(actionEventHandler = actionEventHandler),
            iciContentProperty = iciContentProperty,
            navigationBarProperty = iciNavigationBarProperty(actionEventHandler = actionEventHandler),
        )
    }

    /**
     * Public, so a caller can show the placeholder before any state exists. Its order mirrors
     * buildFavoriteScreen: a leading spacer, two action item shimmers standing for the two
     * buttons, then 25 concept shimmers each followed by a spacer. The column count comes from the
     * same articleListColumn value the success grid uses.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler): IciScaffoldProperty {
        val numberOfColumns = integerResources.articleListColumn
        val items = buildList {
            add(ShimmerProperty.Space(spacerSizing = SpacerProperty.ThreeUnits))
            add(ShimmerProperty.ActionItem)
            add(ShimmerProperty.Space(spacerSizing = SpacerProperty.TwoUnits))
            add(ShimmerProperty.ActionItem)
            add(ShimmerProperty.Space(spacerSizing = SpacerProperty.TwoUnits))
            repeat(NB_LIST_SHIMMERS_ITEMS) {
                add(ShimmerProperty.Concept)
                add(ShimmerProperty.Space(spacerSizing = SpacerProperty.TwoUnits))
            }
        }
        return iciScaffoldProperty(
            actionEventHandler = eventActionHandler,
            iciContentProperty = IciContentShimmerProperty(
                items = items,
                columnCount = numberOfColumns,
                marginHorizontal = marginHorizontal,
            ),
        )
    }

    /**
     * Places the given ErrorProperty as the whole content. Both the empty list branch and the
     * failure branch of map use it.
     */
    private fun mapError(
        errorProperty: ErrorProperty,
        actionEventHandler: EventActionHandler,
    ): IciScaffoldProperty {
        return iciScaffoldProperty(
            actionEventHandler = actionEventHandler,
            iciContentProperty = IciContentErrorProperty(
                property = errorProperty,
            ),
        )
    }

    /**
     * Chooses the layout from favoritesState.favorites. Null gives the shimmer. A failed Result
     * gives a retry error. An empty success gives the empty favorites error. Any other success
     * gives the grid.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        favoritesState: FavoritesState,
        onFavoriteClick: (Concept) -> Unit,
        onClickErrorButton: () -> Unit,
    ): IciScaffoldProperty {
        // The elvis return ends map early, so the fold below only ever sees a non-null Result.
        val favorites = favoritesState.favorites ?: return mapShimmer(
            eventActionHandler = eventActionHandler,
        )
        return favorites.fold(
            onSuccess = { concepts ->
                if (concepts.isEmpty()) {
                    mapError(
                        errorProperty = errorPropertyMapper.emptyFavorites(
                            onClick = {
                                eventActionHandler.handle(
                                    action = Action.Navigation(
                                        navigationElement = NavigationElement.ConceptSearch(),
                                    ),
                                )
                            },
                        ),
                        actionEventHandler = eventActionHandler,
                    )
                } else {
                    // The full favoritesState is passed on here because only this path reads its
                    // snackBar and alertDialog.
                    mapFavoritesSuccess(
                        concepts = concepts,
                        onFavoriteClick = onFavoriteClick,
                        actionEventHandler = eventActionHandler,
                        favoritesState = favoritesState,
                    )
                }
            },
            onFailure = { throwable ->
                mapError(
                    errorProperty = errorPropertyMapper.mapError(
                        throwable = throwable,
                        onRetryErrorButtonClick = onClickErrorButton,
                    ),
                    actionEventHandler = eventActionHandler,
                )
            },
        )
    }

    /**
     * Calls iciScaffoldPropertyMapper directly instead of iciScaffoldProperty, so the state's
     * snack bar and alert dialog reach the scaffold. The top app bar and navigation bar still come
     * from the shared helpers.
     */
    private fun mapFavoritesSuccess(
        concepts: List<Concept>,
        onFavoriteClick: (Concept) -> Unit,
        actionEventHandler: EventActionHandler,
        favoritesState: FavoritesState,
    ): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            snackBarProperty = favoritesState.snackBar,
            alertDialogProperty = favoritesState.alertDialog,
            topAppBarProperty = iciTopAppBarProperty(actionEventHandler = actionEventHandler),
            iciContentProperty = IciContentLazyVerticalGridProperty(
                lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                    items = buildFavoriteScreen(
                        concepts = concepts,
                        onFavoriteClick = onFavoriteClick,
                        actionEventHandler = actionEventHandler,
                    ),
                    enabled = false,
                    columns = integerResources.articleListColumn,
                    marginHorizontal = marginHorizontal,
                ),
            ),
            navigationBarProperty = iciNavigationBarProperty(actionEventHandler = actionEventHandler),
        )
    }

    /**
     * Item order is fixed: the episodes access button, the favorite add button, then one card per
     * concept in input order. For example, three concepts give a five item list, with the concepts
     * at positions 2 to 4.
     */
    private fun buildFavoriteScreen(
        concepts: List<Concept>,
        onFavoriteClick: (Concept) -> Unit,
        actionEventHandler: EventActionHandler,
    ): List<Property> = buildList {
        add(
            element = actionItemPropertyMapper.mapEpisodesAccessButton(
                eventActionHandler = actionEventHandler,
            ),
        )
        add(
            element = actionItemPropertyMapper.mapFavoriteAddButton(
                eventActionHandler = actionEventHandler,
            ),
        )
        addAll(
            mapsFavoritesConcepts(
                concepts = concepts,
                onFavoriteClick = onFavoriteClick,
                actionEventHandler = actionEventHandler,
            ),
        )
    }

    /**
     * Every card is built with isItemFavorite = true, because each concept here comes from the
     * favorites list. A card click navigates to that concept by id with FavoritesPage as its
     * provenance. A favorite click hands the concept back through onFavoriteClick and leaves any
     * action to the caller.
     */
    private fun mapsFavoritesConcepts(
        concepts: List<Concept>,
        onFavoriteClick: (Concept) -> Unit,
        actionEventHandler: EventActionHandler,
    ): List<ConceptProperty> {
        return concepts.map { concept ->
            showUiMapper.map(
                concept = concept,
                isItemFavorite = true,
                onCardClick = {
                    actionEventHandler.handle(
                        action = Action.Navigation(
                            navigationElement = NavigationElement.Concept(
                                appZoneProvenance = AppZoneProvenance.FavoritesPage,
                                conceptId = concept.id,
                            ),
                        ),
                    )
                },
                onFavoriteClick = { onFavoriteClick(concept) },
            )
        }
    }
}

/*
 * Turns a ConceptSearchState plus the screen's callbacks into the IciScaffoldProperty that the
 * concept search screen renders. map builds one search field property first and then picks a
 * single branch. Loading wins over error, and error wins over results, and all three branches
 * reuse the same search top bar with a back button. Results become a lazy vertical grid of letter
 * headings and concept cards, or a no-result message when the grouped list is empty, together with
 * an accessibility announcement of the total concept count. mapShimmer stands apart: it uses a
 * title bar with an empty title instead of the search field.
 */
package com.talviren.radio.francebleu.android.present.screen.conceptssearch

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchFieldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.accessibility.IciAnnounceForAccessibility
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLoadingProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentSearchAddressProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.domain.concept.models.SearchLetterConcept
import com.talviren.radio.francebleu.android.present.common.mapper.property.ConceptPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.SearchFieldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Every field is a private val set at construction, and marginHorizontal is a fixed value, so one
 * instance can map any number of states without carrying data from one call to the next.
 */
class ConceptSearchScreenMapper(
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val drawableResources: DrawableResources,
    private val searchFieldPropertyMapper: SearchFieldPropertyMapper,
    private val conceptPropertyMapper: ConceptPropertyMapper,
    private val conceptsSearchStrings: StringResources.ConceptsSearchStrings,
    private val integerResources: IntegerResources,
) {
    /**
     * The four callbacks are never invoked here; they are only wired into the produced properties,
     * either passed as they are or wrapped in a lambda for favorites.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        state: ConceptSearchState,
        onSearchValueChange: (String) -> Unit,
        onSearchCrossClick: () -> Unit,
        onConceptFavorite: (Concept) -> Unit,
        onRetryErrorButtonClick: () -> Unit,
    ): IciScaffoldProperty {
        // Built once, before the branch, so the loading, error and success screens all show the
        // same field. The cross action is enabled only for a non-empty query, so "" disables it
        // and "a" enables it.
        val searchFieldProperty = searchFieldPropertyMapper.map(
            state.query,
            TextProperty(conceptsSearchStrings.conceptSearchHint),
            isActionEnabled = state.query.isNotEmpty(),
            onValueChange = onSearchValueChange,
            onCrossClick = onSearchCrossClick,
            shouldHaveFocus = false,
            focusRequesterProperty = state.searchFocusRequester,
        )

        // Branch order matters: a state with isLoading true and a non-null error still renders the
        // loader, and a non-null error hides any concepts the state already holds.
        return when {
            state.isLoading -> mapLoading(eventActionHandler, searchFieldProperty)

            // The retry callback goes to the error mapper, so the resulting error property carries
            // the retry action along with the throwable.
            state.error != null -> mapError(
                eventActionHandler,
                searchFieldProperty,
                errorPropertyMapper.mapError(
                    state.error,
                    onRetryErrorButtonClick,
                ),
            )

            else -> mapSuccess(
                state = state,
                list = state.concepts,
                eventActionHandler = eventActionHandler,
                searchFieldProperty = searchFieldProperty,
                onConceptFavorite = onConceptFavorite,
            )
        }
    }

    /**
     * Needs no state and no search field; the shimmer takes its column count and grid margin from
     * the same sources as mapResults, with an empty items list.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty = titleIciTopAppBarProperty(eventActionHandler),
            iciContentProperty = IciContentShimmerProperty(
                items = emptyList(),
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal,
            ),
        )
    }

    /**
     * Shared by the loading, error and success branches. Each call creates a fresh back button
     * bound to the given handler.
     */
    private fun searchIciTopAppBarProperty(
        eventActionHandler: EventActionHandler,
        searchFieldProperty: SearchFieldProperty,
    ) = iciTopAppBarPropertyMapper.search(
        searchField = searchFieldProperty,
        button = iciTopAppBarButtonPropertyMapper.back(
            eventActionHandler = eventActionHandler,
        ),
    )

    /**
     * Only mapShimmer uses this bar; its title text is empty and it keeps the same back button as
     * the search bar.
     */
    private fun titleIciTopAppBarProperty(
        eventActionHandler: EventActionHandler,
    ) = iciTopAppBarPropertyMapper.title(
        title = TextProperty(""),
        button = iciTopAppBarButtonPropertyMapper.back(
            eventActionHandler = eventActionHandler,
        ),
    )

    /**
     * Unlike mapSuccess, this passes no snack bar, alert dialog or accessibility announcement from
     * the state; the error content takes the place of the grid.
     */
    private fun mapError(
        eventActionHandler: EventActionHandler,
        searchFieldProperty: SearchFieldProperty,
        errorProperty: ErrorProperty,
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = searchIciTopAppBarProperty(eventActionHandler, searchFieldProperty),
        iciContentProperty = IciContentErrorProperty(
            property = errorProperty,
        ),
    )

    /**
     * Also passes only the top bar and content, so any snack bar or dialog held in the state is
     * left out while loading.
     */
    private fun mapLoading(
        eventActionHandler: EventActionHandler,
        searchFieldProperty: SearchFieldProperty,
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = searchIciTopAppBarProperty(eventActionHandler, searchFieldProperty),
        iciContentProperty = IciContentLoadingProperty(),
    )

    /**
     * The announcement counts concepts across all letter groups, not the groups themselves: groups
     * holding 3 and 2 concepts announce 5.
     */
    private fun mapSuccess(
        state: ConceptSearchState,
        list: List<SearchLetterConcept>,
        eventActionHandler: EventActionHandler,
        searchFieldProperty: SearchFieldProperty,
        onConceptFavorite: (Concept) -> Unit,
    ) = iciScaffoldPropertyMapper.map(
        accessibility = mapAnnounceForAccessibility(list.sumOf { it.concepts.size }),
        topAppBarProperty = searchIciTopAppBarProperty(eventActionHandler, searchFieldProperty),
        snackBarProperty = state.snackBar,
        alertDialogProperty = state.alertDialog,
        iciContentProperty = when (list.isEmpty()) {
            // Emptiness is judged on letter groups. A list of groups that all have zero concepts
            // still goes to mapResults and yields headings only, while the announcement uses the
            // no-result text.
            true -> mapNoResult(searchFieldProperty)
            false -> mapResults(
                list = list,
                eventActionHandler = eventActionHandler,
                onConceptFavorite = onConceptFavorite,
            )
        },
    )

    /**
     * The title echoes the text held by the search field property, which was built from
     * state.query. No location action and no message action are passed.
     */
    private fun mapNoResult(searchFieldProperty: SearchFieldProperty) =
        IciContentSearchAddressProperty(
            locationAction = null,
            message = ErrorProperty(
                icon = ImageProperty.Resource(
                    imageRes = drawableResources.icSearch,
                    contentDescription = null,
                ),
                title = TextProperty(conceptsSearchStrings.conceptSearchEmpty(searchFieldProperty.text)),
                message = TextProperty(conceptsSearchStrings.conceptSearchCheck),
                action = null,
                onActionClick = null,
            ),
        )

    /**
     * Columns and margin match mapShimmer. The flattened property list from mapToConcepts is
     * handed to the grid mapper with enabled set to false.
     */
    private fun mapResults(
        list: List<SearchLetterConcept>,
        eventActionHandler: EventActionHandler,
        onConceptFavorite: (Concept) -> Unit,
    ): IciContentLazyVerticalGridProperty {
        return IciContentLazyVerticalGridProperty(
            lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                items = mapToConcepts(
                    list = list,
                    eventActionHandler = eventActionHandler,
                    onConceptFavorite = onConceptFavorite,
                ),
                enabled = false,
                columns = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal,
            ),
        )
    }

    /**
     * Flattens the groups into one property list in group order. For each letter it adds a spacer,
     * then a heading with the letter, then one card per concept. Example: group A with 2 concepts
     * and group B with 1 give Spacer, Heading A, card, card, Spacer, Heading B, card, which is 7
     * items.
     */
    private fun mapToConcepts(
        list: List<SearchLetterConcept>,
        eventActionHandler: EventActionHandler,
        onConceptFavorite: (Concept) -> Unit,
    ): List<Property> {
        return mutableListOf<Property>().apply {
            list.forEach { concept ->
                add(
                    SpacerProperty.FiveUnits
                )
                add(
                    HeadingProperty(
                        label = TextProperty(concept.letter),
                        button = null,
                        icon = null,
                    ),
                )
                addAll(
                    concept.concepts.map {
                        mapToConceptCardListItemUi(
                            concept = it,
                            eventActionHandler = eventActionHandler,
                            onConceptFavorite = onConceptFavorite,
                        )
                    },
                )
            }
        }
    }

    /**
     * A card click sends a navigation action through eventActionHandler to this concept's id,
     * tagged with ConceptSearchPage as its provenance. A favorite click hands the whole concept
     * back to onConceptFavorite.
     */
    private fun mapToConceptCardListItemUi(
        concept: Concept,
        eventActionHandler: EventActionHandler,
        onConceptFavorite: (Concept) -> Unit,
    ) = conceptPropertyMapper.map(
        concept = concept,
        isItemFavorite = concept.isFavorite,
        onCardClick = {
            eventActionHandler.handle(
                Action.Navigation(
                    navigationElement = NavigationElement.Concept(
                        AppZoneProvenance.ConceptSearchPage,
                        concept.id,
                    ),
                ),
            )
        },
        onFavoriteClick = {
            onConceptFavorite(concept)
        },
    )

    /**
     * Picks the wording by count. 0 gives the no-result alert, 1 gives the single-result alert,
     * and any other count, such as 5, gives the plural alert formatted with 5.
     */
    private fun mapAnnounceForAccessibility(
        listSize: Int,
    ) = IciAnnounceForAccessibility(
        text = when (listSize) {
            NO_RESULT -> conceptsSearchStrings.conceptSearchNoResultAlert
            ONE_RESULT -> conceptsSearchStrings.conceptSearchOneResultAlert
            else -> conceptsSearchStrings.conceptSearchMoreResultAlert(listSize)
        },
    )

    /**
     * These named counts drive the switch in mapAnnounceForAccessibility.
     */
    companion object {

        private const val NO_RESULT = 0
        private const val ONE_RESULT = 1
    }

    /**
     * One horizontal margin shared by the shimmer and the results grid.
     */
    private val marginHorizontal = MarginHorizontalProperty.Grid
}

/*
 * Turns an AntennaState into the IciScaffoldProperty that describes the whole antenna screen. The
 * public map picks one of three content variants (error, loading shimmer, or a search field above
 * a grid of antennas). Each variant is wrapped in a scaffold with the same top app bar, which has
 * the antenna title and a back button, and the main navigation bar with DIRECT selected. Callbacks
 * from the caller pass through unchanged into the search field, the grid items and the retry
 * button, so the mapper keeps no state beyond its injected mappers and resources.
 */
package com.talviren.radio.francebleu.android.present.screen.antenna

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchFieldProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentSearchProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.antenna.model.Antenna
import com.talviren.radio.francebleu.android.present.common.mapper.property.AntennaPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * All collaborators come in through the constructor and no field is mutable, so map can simply be
 * called again for every new state.
 */
class AntennaScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val antennaPropertyMapper: AntennaPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val antennaStrings: StringResources.AntennaStrings,
    private val integerResources: IntegerResources,
) {
    /**
     * Shared by the shimmer grid and the data grid so both layouts use the same horizontal margin.
     */
    private val marginHorizontal = MarginHorizontalProperty.Grid
    companion object {
        /**
         * Number of antenna placeholders; with the three header items added in mapShimmer, the
         * loading list holds 28 entries.
         */
        private const val NB_LIST_SHIMMERS_ITEMS = 25
    }

    /**
     * Rebuilt on every mapping; the back button gets the same handler as the navigation bar, so
     * both send their events to one place.
     */
    private fun iciTopAppBarProperty(eventActionHandler: EventActionHandler) = iciTopAppBarPropertyMapper
        .title(
            title = TextProperty(antennaStrings.antennaTitle),
            button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler),
        )

    private fun iciNavigationBarProperty(eventActionHandler: EventActionHandler) =
        iciNavigationBarPropertyMapper.main(
            selectedRoute = RouteNavigationBarProperty.DIRECT,
            eventActionHandler = eventActionHandler,
        )

    /**
     * Branch order sets precedence: a non-null error wins even when isLoading is true, loading
     * wins over data, and only otherwise are query and filtered read. Example: isLoading = true
     * with error set gives the error screen, whose retry button calls onClickErrorButton.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        state: AntennaState,
        onValueChange: (String) -> Unit,
        onCrossClick: () -> Unit,
        onPlayButtonClick: (Antenna) -> Unit,
        onClickErrorButton: () -> Unit,
    ): IciScaffoldProperty =
        when {
            (state.error != null) -> mapError(
                property = errorPropertyMapper.mapError(
                    throwable = state.error,
                    onRetryErrorButtonClick = onClickErrorButton,
                ),
                eventActionHandler = eventActionHandler,
            )

            state.isLoading -> mapShimmer(eventActionHandler)
            else -> mapData(
                eventActionHandler = eventActionHandler,
                state = state,
                onValueChange = onValueChange,
                onCrossClick = onCrossClick,
                onPlayButtonClick = onPlayButtonClick,
            )
        }

    /**
     * The alert dialog is passed as null here, so an alertDialog held in the state is not shown
     * while the error content is displayed.
     */
    private fun mapError(
        property: ErrorProperty,
        eventActionHandler: EventActionHandler,
    ) = iciScaffoldPropertyMapper
        .map(
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            alertDialogProperty = null,
            iciContentProperty = IciContentErrorProperty(property),
        )

    /**
     * Public, so a caller can build the loading screen without any AntennaState; it uses
     * integerResources.articleListColumn, the same column count as the data grid.
     */
    fun mapShimmer(
        eventActionHandler: EventActionHandler,
    ) = iciScaffoldPropertyMapper
        .map(
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            iciContentProperty = IciContentShimmerProperty(
                items = listOf(
                    ShimmerProperty.Space(SpacerProperty.ThreeUnits),
                    ShimmerProperty.HeadingTitle,
                    ShimmerProperty.Space(SpacerProperty.TwoUnits),
                ) + List(NB_LIST_SHIMMERS_ITEMS) { ShimmerProperty.Antenna },
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal,
            ),
        )

    /**
     * Only this variant forwards state.alertDialog. A null query becomes empty field text, and the
     * cross shows only for a non-empty query: null or "" gives false, while "fm" gives true. The
     * grid is built from state.filtered, not state.antennas.
     */
    private fun mapData(
        eventActionHandler: EventActionHandler,
        state: AntennaState,
        onValueChange: (String) -> Unit,
        onCrossClick: () -> Unit,
        onPlayButtonClick: (Antenna) -> Unit,
    ) = iciScaffoldPropertyMapper
        .map(
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            alertDialogProperty = state.alertDialog,
            iciContentProperty = IciContentSearchProperty(
                searchField = mapSearchFieldProperty(
                    query = state.query.orEmpty(),
                    showClearButton = state.query.isNullOrEmpty().not(),
                    onValueChange = onValueChange,
                    onCrossClick = onCrossClick,
                ),
                lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                    items = mapFilteredProperties(
                        state = state,
                        onPlayButtonClick = onPlayButtonClick,
                    ),
                    enabled = false,
                    columns = integerResources.articleListColumn,
                    marginHorizontal = marginHorizontal,
                ),
                title = TextProperty(antennaStrings.antennaList),
            ),
        )

    private fun mapFilteredProperties(
        state: AntennaState,
        onPlayButtonClick: (Antenna) -> Unit,
    ): List<Property> = buildList {
        // An empty filtered list yields a single empty-state property built from the query (empty
        // when null), even when antennas itself is non-empty.
        if (state.filtered.isEmpty()) {
            add(errorPropertyMapper.emptyError(searchQuery = state.query.orEmpty()))
        } else {
            // Each antenna gets its own lambda that captures it, so a row's play button reports
            // that exact antenna to onPlayButtonClick.
            val items = state.filtered.map { antenna ->
                antennaPropertyMapper.map(
                    model = antenna,
                    onPlayButtonClick = { onPlayButtonClick(antenna) },
                )
            }
            addAll(items)
        }
    }

    /**
     * Only assembles the property; the caller has already turned query into a non-null string and
     * decided whether the cross shows.
     */
    private fun mapSearchFieldProperty(
        query: String,
        showClearButton: Boolean,
        onValueChange: (String) -> Unit,
        onCrossClick: () -> Unit,
    ) = SearchFieldProperty(
        text = query,
        hint = TextProperty(text = antennaStrings.antennaSearchHint),
        showCross = showClearButton,
        onValueChange = onValueChange,
        onCrossClick = onCrossClick,
    )
}

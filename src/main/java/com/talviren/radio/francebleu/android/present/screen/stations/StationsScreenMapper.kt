/*
 * Builds the stations screen as an IciScaffoldProperty from a StationsState, choosing one of three
 * layouts: an error, a loading shimmer, or a search field above a grid of stations. All three
 * layouts share the same top bar with a back button and the same bottom navigation bar on the
 * DIRECT route. Both bars are rebuilt from the passed EventActionHandler on every call. map is the
 * usual entry point, while mapShimmer is public so a placeholder can be built without any state.
 * The search, clear, play and retry callbacks are passed through unchanged into the built
 * properties.
 */
package com.talviren.radio.francebleu.android.present.screen.stations

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchFieldProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentSearchProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.RadioStationPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class StationsScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val radioStationPropertyMapper: RadioStationPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val stationsStrings: StringResources.StationsStrings,
    private val integerResources: IntegerResources,
) {
    /**
     * The shimmer content and the data grid both take this same horizontal margin, so changing it
     * moves both layouts together.
     */
    private val marginHorizontal: MarginHorizontalProperty = MarginHorizontalProperty.Grid

    /**
     * The title text comes from stationsStrings, and the back button is wired to the same handler
     * that drives the navigation bar.
     */
    private fun iciTopAppBarProperty(handler: EventActionHandler): IciTopAppBarProperty =
        iciTopAppBarPropertyMapper.title(
            TextProperty(stationsStrings.stationsTitle),
            button = iciTopAppBarButtonPropertyMapper.back(handler)
        )

    private fun iciNavigationBarProperty(handler: EventActionHandler): IciNavigationBarProperty =
        iciNavigationBarPropertyMapper.main(RouteNavigationBarProperty.DIRECT, handler)

    /**
     * The placeholder list is a 3-unit space, a heading shimmer, a 2-unit space and then 25
     * antenna shimmers, 28 items in total. They use the same column count as the real grid.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
        iciContentProperty = IciContentShimmerProperty(
            columnCount = integerResources.articleListColumn,
            marginHorizontal = marginHorizontal,
            items = buildList {
                // The fixed header block is added first so the antenna placeholders sit below the
                // heading shimmer.
                addAll(
                    listOf(
                        ShimmerProperty.Space(SpacerProperty.ThreeUnits),
                        ShimmerProperty.HeadingTitle,
                        ShimmerProperty.Space(SpacerProperty.TwoUnits)
                    )
                )
                repeat(NB_LIST_SHIMMERS_ITEMS) {
                    add(ShimmerProperty.Antenna)
                }
            }
        ),
        navigationBarProperty = iciNavigationBarProperty(eventActionHandler)
    )

    /**
     * Error takes precedence over loading, and loading over data. For example, a state with
     * isLoading true and a non-null error shows the error layout, not the shimmer. Only when error
     * is null and isLoading is false is the search layout built.
     */
    fun map(
        stationsState: StationsState,
        eventActionHandler: EventActionHandler,
        onValueChange: (String) -> Unit,
        onCrossClick: () -> Unit,
        onPlayButtonClick: (StationDetails) -> Unit,
        onClickErrorButton: () -> Unit,
    ): IciScaffoldProperty =
        if (stationsState.error != null) mapError(
            errorPropertyMapper.mapError(stationsState.error, onClickErrorButton),
            eventActionHandler
        )
        else {
            if (stationsState.isLoading) {
                mapShimmer(eventActionHandler)
            } else {
                mapData(
                    stationsState,
                    eventActionHandler,
                    onValueChange,
                    onCrossClick,
                    onPlayButtonClick,
                )
            }
        }

    /**
     * The snack bar is always null here, because this method never receives the state, so an error
     * screen shows no snack bar even when state.snackBar is set.
     */
    private fun mapError(
        property: ErrorProperty,
        eventActionHandler: EventActionHandler,
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        snackBarProperty = null,
        topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
        iciContentProperty = IciContentErrorProperty(property),
        navigationBarProperty = iciNavigationBarProperty(eventActionHandler)
    )

    /**
     * Unlike the error layout, the state's snack bar is passed through here. A null query is shown
     * as an empty field. The clear cross appears only for a non-empty query: query null gives text
     * "" with no cross, and query "Par" gives text "Par" with the cross shown.
     */
    private fun mapData(
        state: StationsState,
        handler: EventActionHandler,
        onValueChange: (String) -> Unit,
        onCrossClick: () -> Unit,
        onPlayButtonClick: (StationDetails) -> Unit,
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(handler),
        snackBarProperty = state.snackBar,
        iciContentProperty = IciContentSearchProperty(
            searchField = mapSearchFieldProperty(
                text = state.query.orEmpty(),
                hasQuery = !state.query.isNullOrEmpty(),
                onValueChange = onValueChange,
                onCrossClick = onCrossClick
            ),
            title = TextProperty(stationsStrings.stationsList),
            lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                items = mapFilteredProperties(state, onPlayButtonClick),
                enabled = false,
                columns = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal
            )
        ),
        navigationBarProperty = iciNavigationBarProperty(handler)
    )

    /**
     * Grid items come from state.filtered, never from state.stations, so whatever fills the state
     * must already have applied the query. When filtered is empty, a single empty-result item
     * built from the query (or "" when the query is null) replaces the list. Each station row gets
     * the player's media id and state. Its play lambda captures that station, so a click reports
     * the row's own StationDetails.
     */
    private fun mapFilteredProperties(
        state: StationsState,
        onPlayButtonClick: (StationDetails) -> Unit,
    ): List<Property> = buildList {
        if (state.filtered.isEmpty()) add(errorPropertyMapper.emptyError(state.query.orEmpty()))
        else addAll(
            state.filtered.map { station ->
                radioStationPropertyMapper.mapStations(
                    model = station,
                    currentMediaId = state.playerMediaId,
                    compat = state.playerState,
                    onClickPlay = { onPlayButtonClick(station) }
                )
            }
        )
    }

    private fun mapSearchFieldProperty(
        text: String,
        hasQuery: Boolean,
        onValueChange: (String) -> Unit,
        onCrossClick: () -> Unit,
    ) = SearchFieldProperty(
        text = text,
        hint = TextProperty(stationsStrings.stationsSearchHint),
        showCross = hasQuery,
        onValueChange = onValueChange,
        onCrossClick = onCrossClick,
        focusRequester = false,
    )

    companion object {
        // Number of antenna placeholders appended after the shimmer header.
        private const val NB_LIST_SHIMMERS_ITEMS = 25
    }
}

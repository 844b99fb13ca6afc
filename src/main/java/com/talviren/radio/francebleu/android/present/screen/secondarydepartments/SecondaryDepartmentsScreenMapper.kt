/*
 * Turns a SecondaryDepartmentsState into the IciScaffoldProperty for the secondary-departments
 * screen: a titled top bar with a back button, the main navigation bar with the news tab selected,
 * and a content area that is an error panel, a shimmer placeholder or a search field above a grid.
 * The public map decides which of the three contents to build, and each builder wraps its content
 * with the same top and navigation bars. In the grid, an empty query lists regions with the
 * departments of expanded regions under them, and a non-empty query lists the filtered departments
 * flat. Every department row reports taps through the same onDepartmentSelected callback.
 */
package com.talviren.radio.francebleu.android.present.screen.secondarydepartments

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.LazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchFieldProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.accessibility.IciAnnounceForAccessibility
import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentSearchProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.department.model.FilteredDepartment
import com.talviren.radio.francebleu.android.domain.department.model.FilteredRegion
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.FilteredRegionPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.FilteredSecondaryPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Builds screen properties only from the state and callbacks passed to each call; its constructor
 * arguments are the sub-mappers and resources it reads from, and it holds no per-call data between
 * calls.
 */
class SecondaryDepartmentsScreenMapper(
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val filteredRegionPropertyMapper: FilteredRegionPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val filteredSecondaryPropertyMapper: FilteredSecondaryPropertyMapper,
    private val newsStrings: StringResources.NewsStrings,
    private val integerResources: IntegerResources
) {
    /**
     * Shared by the shimmer content and the data grid so placeholders and real cells get the same
     * horizontal margin.
     */
    private val marginHorizontal = MarginHorizontalProperty.Grid

    /**
     * Built the same way for the error, loading and data states, so the title and back button stay
     * put when the state changes.
     */
    private fun iciTopAppBarProperty(
        eventActionHandler: EventActionHandler
    ): IciTopAppBarProperty = iciTopAppBarPropertyMapper.title(
        title = TextProperty(newsStrings.newsSecondaryTitle),
        button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler)
    )

    /**
     * The NEWS route is marked selected because this screen sits under the news tab.
     */
    private fun iciNavigationBarProperty(
        eventActionHandler: EventActionHandler
    ): IciNavigationBarProperty = iciNavigationBarPropertyMapper.main(
        selectedRoute = RouteNavigationBarProperty.NEWS,
        eventActionHandler = eventActionHandler
    )

    /**
     * Public as well as used by map for the loading branch, so a caller can show the placeholder
     * before any state exists.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler): IciScaffoldProperty {
        // Three header placeholders followed by NB_LIST_SHIMMERS_ITEMS antenna rows, 3 + 25 = 28
        // items in all, laid out with the same column count as the real grid.
        val shimmers = (
            listOf(
                ShimmerProperty.Space(SpacerProperty.ThreeUnits),
                ShimmerProperty.HeadingTitle,
                ShimmerProperty.Space(SpacerProperty.TwoUnits)
            ) + List(NB_LIST_SHIMMERS_ITEMS) {
                ShimmerProperty.Antenna
            }
            )

        return iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            iciContentProperty = IciContentShimmerProperty(
                items = shimmers,
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal
            ),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler)
        )
    }

    /**
     * The order of the branches matters: a state with both an error and isLoading set shows the
     * error, and the data branch is reached only when there is no error and loading is over.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        state: SecondaryDepartmentsState,
        onValueChange: (String) -> Unit,
        onCrossClick: () -> Unit,
        onRegionSelected: (FilteredRegion) -> Unit,
        onDepartmentSelected: (FilteredDepartment) -> Unit,
        onClickErrorButton: () -> Unit
    ): IciScaffoldProperty = when {
        // The retry button on the error panel is wired to onClickErrorButton; the throwable is
        // handed to errorPropertyMapper to choose the error content.
        state.error != null -> mapError(
            errorProperty = errorPropertyMapper.mapError(
                throwable = state.error,
                onRetryErrorButtonClick = onClickErrorButton
            ),
            eventActionHandler = eventActionHandler
        )

        state.isLoading -> mapShimmer(eventActionHandler)

        else -> mapData(
            eventActionHandler = eventActionHandler,
            state = state,
            onValueChange = onValueChange,
            onCrossClick = onCrossClick,
            onRegionSelected = onRegionSelected,
            onDepartmentSelected = onDepartmentSelected
        )
    }

    /**
     * Only the content differs from the other states; the error panel gets no accessibility
     * announcement and no alert dialog.
     */
    private fun mapError(
        errorProperty: ErrorProperty,
        eventActionHandler: EventActionHandler
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
        iciContentProperty = IciContentErrorProperty(property = errorProperty),
        navigationBarProperty = iciNavigationBarProperty(eventActionHandler)
    )

    /**
     * A null query and an empty query are handled alike: the field shows an empty string, the
     * clear cross is hidden and the region view is used. The accessibility announcement counts
     * state.filtered even when the region view is shown, and state.alertDialog is passed through
     * unchanged.
     */
    private fun mapData(
        eventActionHandler: EventActionHandler,
        state: SecondaryDepartmentsState,
        onValueChange: (String) -> Unit,
        onCrossClick: () -> Unit,
        onRegionSelected: (FilteredRegion) -> Unit,
        onDepartmentSelected: (FilteredDepartment) -> Unit
    ) = iciScaffoldPropertyMapper.map(
        accessibility = mapAnnounceForAccessibility(state.filtered.size),
        alertDialogProperty = state.alertDialog,
        topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
        iciContentProperty = IciContentSearchProperty(
            searchField = mapSearchFieldProperty(
                text = state.query.orEmpty(),
                isCrossVisible = !state.query.isNullOrEmpty(),
                onValueChange = onValueChange,
                onCrossClick = onCrossClick
            ),
            lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                items = when {
                    // An empty query shows the grouped region view; any typed text switches to the
                    // flat filtered list.
                    state.query.isNullOrEmpty() -> mapRegionsProperties(
                        state = state,
                        onRegionSelected = onRegionSelected,
                        onDepartmentSelected = onDepartmentSelected
                    )

                    else -> mapFilteredProperties(
                        state = state,
                        onDepartmentSelected = onDepartmentSelected
                    )
                },
                columns = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal,
                enabled = false
            ),
            title = TextProperty(newsStrings.newsSecondarySearchTitle)
        ),
        navigationBarProperty = iciNavigationBarProperty(eventActionHandler)
    )

    /**
     * Picks the phrasing by count, for example 0 gives the no-result alert, 1 gives the
     * single-result alert and 7 gives the plural alert formatted with 7; any count other than 0 or
     * 1 takes the plural branch.
     */
    private fun mapAnnounceForAccessibility(
        resultCount: Int
    ): IciAnnounceForAccessibility = IciAnnounceForAccessibility(
        text = when (resultCount) {
            NO_RESULT -> newsStrings.boardingSearchNoResultAlert
            ONE_RESULT -> newsStrings.boardingSearchOneResultAlert
            else -> newsStrings.boardingSearchMoreResultAlert(
                formatArg = resultCount
            )
        }
    )

    /**
     * Returns the mapped filtered departments without region headers, so search results appear
     * ungrouped and in the order of state.filtered.
     */
    private fun mapFilteredProperties(
        state: SecondaryDepartmentsState,
        onDepartmentSelected: (FilteredDepartment) -> Unit
    ): List<Property> = mutableListOf<Property>().apply {
        addAll(
            elements = mapDepartments(
                state = state,
                departments = state.filtered,
                onDepartmentSelected = onDepartmentSelected
            )
        )
    }

    /**
     * Emits, for each region in order, its header and then, when it is expanded, its department
     * rows right after it. For example, region A expanded with 3 departments and region B
     * collapsed gives A's header, 3 department rows, then B's header, 5 items in all.
     */
    private fun mapRegionsProperties(
        state: SecondaryDepartmentsState,
        onRegionSelected: (FilteredRegion) -> Unit,
        onDepartmentSelected: (FilteredDepartment) -> Unit
    ): List<Property> = mutableListOf<Property>().apply {
        state.regions.forEach { region ->
            val isExpanded = state.expendedRegionIds.contains(region.id)
            // Counted whether or not the region is expanded, so a collapsed header still shows how
            // many of its departments are in selectedCodes.
            val selectedSubDepartmentCount =
                region.departments.count { department ->
                    state.selectedCodes.contains(department.code)
                }
            // Tapping a header only forwards the region to onRegionSelected; expansion changes
            // only through a new state whose expendedRegionIds differ.
            add(
                filteredRegionPropertyMapper.mapRegionProperty(
                    input = region,
                    selected = isExpanded,
                    numberOfLocals = selectedSubDepartmentCount,
                    onClick = {
                        onRegionSelected(region)
                    }
                )
            )
            if (isExpanded) {
                addAll(
                    mapDepartments(
                        state = state,
                        departments = region.departments,
                        onDepartmentSelected = onDepartmentSelected
                    )
                )
            }
        }
    }

    /**
     * Keeps the input order and maps each department to exactly one row. The department whose code
     * equals state.primaryCode gets the primary row, which takes no selected flag, so a primary
     * code that is also in selectedCodes is not shown as selected.
     */
    private fun mapDepartments(
        state: SecondaryDepartmentsState,
        departments: List<FilteredDepartment>,
        onDepartmentSelected: (FilteredDepartment) -> Unit
    ): List<Property> = departments.map { department ->
        when (department.code) {
            // The primary check comes first, so a department matching primaryCode never reaches
            // the secondary branch.
            state.primaryCode -> filteredSecondaryPropertyMapper.mapDepartmentPrimaryProperty(
                input = department,
                onClick = {
                    onDepartmentSelected(department)
                }
            )
            else -> filteredSecondaryPropertyMapper.mapDepartmentSecondaryProperty(
                input = department,
                selected = state.selectedCodes.contains(department.code),
                onClick = {
                    onDepartmentSelected(department)
                }
            )
        }
    }

    /**
     * The cross visibility is passed in instead of derived here, so mapData alone decides when the
     * clear cross shows.
     */
    private fun mapSearchFieldProperty(
        text: String,
        isCrossVisible: Boolean,
        onValueChange: (String) -> Unit,
        onCrossClick: () -> Unit
    ) = SearchFieldProperty(
        text = text,
        hint = TextProperty(newsStrings.newsSecondarySearchHint),
        showCross = isCrossVisible,
        onValueChange = onValueChange,
        onCrossClick = onCrossClick
    )

    /**
     * NO_RESULT and ONE_RESULT are the counts that choose a special announcement;
     * NB_LIST_SHIMMERS_ITEMS sets how many antenna placeholder rows are shown while loading.
     */
    private companion object {
        const val NB_LIST_SHIMMERS_ITEMS = 25
        const val NO_RESULT = 0
        const val ONE_RESULT = 1
    }
}

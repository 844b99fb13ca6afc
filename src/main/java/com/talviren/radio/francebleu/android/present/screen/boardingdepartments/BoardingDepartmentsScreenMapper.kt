/*
 * Turns the department-selection onboarding state into one scaffold property for the UI: a shimmer
 * placeholder, an error panel or a list of departments. Each of the three outcomes shares the same
 * top bar, with a title and a back button, and the same horizontal grid margin. The caller
 * supplies the state along with callbacks for selecting a department, opening search and retrying.
 * These callbacks are passed through unchanged into the built properties, so this mapper holds no
 * state of its own.
 */
package com.talviren.radio.francebleu.android.present.screen.boardingdepartments

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.SettingTitleProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentColumnProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.department.model.FilteredDepartment
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.SettingSearchEntryPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class BoardingDepartmentsScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val settingSearchEntryPropertyMapper: SettingSearchEntryPropertyMapper,
    private val boardingStrings: StringResources.BoardingStrings,
    private val integerResources: IntegerResources
) {
    /**
     * One margin shared by the success column and the shimmer, so the layout does not shift when
     * loading ends.
     */
    private val marginHorizontal = MarginHorizontalProperty.Grid

    /**
     * Built fresh on each call because the back button must be wired to the handler passed in.
     */
    private fun iciTopAppBarProperty(eventActionHandler: EventActionHandler) =
        iciTopAppBarPropertyMapper.title(
            title = TextProperty(text = boardingStrings.boardingSelectDepartment),
            button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler),
        )

    /**
     * Loading wins over any held result: isLoading true with a failed Result still shows the
     * shimmer. A Result is only inspected once loading is false and it is non-null.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        state: BoardingDepartmentsState,
        onDepartmentSelected: (FilteredDepartment) -> Unit,
        onSearchRequested: () -> Unit,
        onRequestFirstPage: () -> Unit
    ): IciScaffoldProperty {
        // Shimmer is shown while loading or before any result is available
        return if (state.isLoading || state.departments == null) {
            mapShimmer(eventActionHandler)
        } else {
            // A failure yields the error panel, whose retry button calls onRequestFirstPage. Only
            // when exceptionOrNull is null does the elvis branch run, so getOrThrow there cannot
            // throw.
            state.departments.exceptionOrNull()?.let {
                mapError(
                    property = errorPropertyMapper.mapError(
                        throwable = it,
                        onRetryErrorButtonClick = onRequestFirstPage
                    ),
                    eventActionHandler = eventActionHandler
                )
            } ?: mapSuccess(
                eventActionHandler = eventActionHandler,
                searchResults = state.departments.getOrThrow(),
                onDepartmentSelected = onDepartmentSelected,
                onSearchRequested = onSearchRequested
            )
        }
    }

    /**
     * The success content is a single column whose items come from buildItems.
     */
    private fun mapSuccess(
        eventActionHandler: EventActionHandler,
        searchResults: List<FilteredDepartment>,
        onDepartmentSelected: (FilteredDepartment) -> Unit,
        onSearchRequested: () -> Unit
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
        iciContentProperty = IciContentColumnProperty(
            marginHorizontal = marginHorizontal,
            items = buildItems(
                results = searchResults,
                onDepartmentSelected = onDepartmentSelected,
                onSearchRequested = onSearchRequested
            )
        )
    )

    /**
     * The error variant keeps the top bar so the user can still navigate back while the error
     * panel replaces the content.
     */
    private fun mapError(property: ErrorProperty, eventActionHandler: EventActionHandler) =
        iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            iciContentProperty = IciContentErrorProperty(property = property)
        )

    /**
     * Seven fixed items always come first: spacer, the direct-access text, spacer, the search
     * button, spacer, the list title and spacer. One entry per department follows. For example,
     * three departments give 7 + 3 = 10 items, and an empty list still shows the search button and
     * the title.
     */
    private fun buildItems(
        results: List<FilteredDepartment>,
        onDepartmentSelected: (FilteredDepartment) -> Unit,
        onSearchRequested: () -> Unit
    ): List<Property> = buildList {
        add(SpacerProperty.TwoUnits)
        add(TextProperty(text = boardingStrings.boardingDirectAccess))
        add(SpacerProperty.OneUnit)
        add(
            SearchButtonProperty(
                hint = TextProperty(boardingStrings.boardingSearchHint),
                onClick = onSearchRequested
            )
        )

        add(SpacerProperty.TwoUnits)
        add(
            SettingTitleProperty(
                label = TextProperty(boardingStrings.boardingListDepartment)
            )
        )
        add(SpacerProperty.OneUnit)
        // Entries keep the order of results, and every entry shares the same onDepartmentSelected
        // callback.
        addAll(
            results.map {
                settingSearchEntryPropertyMapper.map(
                    filteredDepartment = it,
                    onDepartmentSelected = onDepartmentSelected
                )
            }
        )
    }

    /**
     * Public, so callers can show the placeholder without building a state. The item list is
     * empty, and the column count is taken from integerResources.articleListColumn.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler) =
        iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            iciContentProperty = IciContentShimmerProperty(
                emptyList(),
                integerResources.articleListColumn,
                marginHorizontal
            )
        )
}

/*
 * Turns the current state of the onboarding department search into a single scaffold description
 * that the design layer renders. The public map method builds one search field from the state's
 * query and focus requester, then branches on the state's subtype to produce loading, result grid,
 * error, empty or restricted content, each under a search top bar with a back button. The result
 * grid lists a spacer, a section title and one clickable entry per department, and carries an
 * accessibility announcement of the result count. mapShimmer is a separate entry point that needs
 * no state and shows a placeholder grid under a title bar.
 */
package com.talviren.radio.francebleu.android.present.screen.boardingdepartmentssearch

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotatedStringTextProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.SettingTitleProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchFieldProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingSearchEntryProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.accessibility.IciAnnounceForAccessibility
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLoadingProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.requester.FocusRequesterProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.department.model.FilteredDepartment
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.SearchFieldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.common.utils.TextUtils

/**
 * Holds no mutable state, so map and mapShimmer can be called for every state change; all screen
 * text, icons and column counts come from the injected resource holders, and the callbacks passed
 * to map are only wired into the produced properties, never invoked here.
 */
class BoardingDepartmentsSearchScreenMapper(
    private val searchFieldPropertyMapper: SearchFieldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val integerResources: IntegerResources,
    private val boardingStrings: StringResources.BoardingStrings,
    private val addressStrings: StringResources.AddressStrings,
    private val drawableResources: DrawableResources
) {
    /**
     * Counts compared against the result size to choose which accessibility message is announced.
     */
    companion object {
        private const val NO_RESULT = 0
        private const val ONE_RESULT = 1
    }

    /**
     * Shared by the result grid and the shimmer grid so that both use the same horizontal inset.
     */
    private val marginHorizontal: MarginHorizontalProperty = MarginHorizontalProperty.Grid

    /**
     * Back button plus an empty title text; only mapShimmer uses this bar, so the placeholder
     * screen shows no search field.
     */
    private fun titleIciTopAppBarProperty(eventActionHandler: EventActionHandler) = iciTopAppBarPropertyMapper.title(
        title = TextProperty(""),
        button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler = eventActionHandler)
    )

    /**
     * Used by every state that map handles, so the search field and back button stay on screen
     * whether results are loading, shown, empty or failed.
     */
    private fun searchIciTopAppBarProperty(
        eventActionHandler: EventActionHandler,
        searchFieldProperty: SearchFieldProperty
    ): IciTopAppBarProperty = iciTopAppBarPropertyMapper.search(
        searchField = searchFieldProperty,
        button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler = eventActionHandler)
    )

    /**
     * The callbacks are not called here; they are attached to the search field, the department
     * entries and the retry button, and fire later on user input.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        boardingDepartmentsSearchState: BoardingDepartmentsSearchState,
        onSearchValueChange: (text: String) -> Unit,
        onSearchCrossClick: () -> Unit,
        onDepartmentSelected: (department: FilteredDepartment) -> Unit,
        onRetryErrorButtonClick: () -> Unit,
    ): IciScaffoldProperty {
        // Built once before the branch and reused by the loading, data and error states. The clear
        // action is enabled only when the query holds a non-whitespace character, so a query of "
        // " leaves it disabled.
        val searchFieldProperty = searchFieldPropertyMapper.map(
            text = boardingDepartmentsSearchState.query,
            hint = TextProperty(boardingStrings.boardingSearchHint),
            isActionEnabled = boardingDepartmentsSearchState.query.isNotBlank(),
            onValueChange = { onSearchValueChange(it) },
            onCrossClick = onSearchCrossClick,
            shouldHaveFocus = false,
            focusRequesterProperty = boardingDepartmentsSearchState.searchFocusRequester
        )

        // The when has no else branch, so it is exhaustive over the four state subtypes matched
        // here, and the compiler rejects it if a subtype goes unhandled.
        return when (boardingDepartmentsSearchState) {
            is BoardingDepartmentsSearchState.Loading -> mapLoading(eventActionHandler, searchFieldProperty)
            is BoardingDepartmentsSearchState.Data -> {
                mapData(
                    eventActionHandler,
                    boardingDepartmentsSearchState,
                    boardingDepartmentsSearchState.query,
                    searchFieldProperty,
                    onDepartmentSelected
                )
            }

            is BoardingDepartmentsSearchState.Error -> mapError(
                eventActionHandler,
                searchFieldProperty,
                errorPropertyMapper.mapError(
                    throwable = boardingDepartmentsSearchState.exception,
                    onRetryErrorButtonClick = onRetryErrorButtonClick
                )
            )

            is BoardingDepartmentsSearchState.Restricted -> {
                // Ignores the search field built above and makes its own with the action always
                // disabled, even when the query is not blank.
                mapRestricted(
                    eventActionHandler,
                    boardingDepartmentsSearchState.query,
                    boardingDepartmentsSearchState.searchFocusRequester,
                    onSearchValueChange,
                    onSearchCrossClick
                )
            }
        }
    }

    /**
     * The query is passed separately so each entry can highlight the part of its label that
     * matches what the user typed.
     */
    private fun mapData(
        eventActionHandler: EventActionHandler,
        boardingDepartmentsSearchState: BoardingDepartmentsSearchState.Data,
        query: String,
        searchFieldProperty: SearchFieldProperty,
        onDepartmentSelected: (department: FilteredDepartment) -> Unit
    ) = if (boardingDepartmentsSearchState.departments.isEmpty()) {
        // An empty department list is shown as error-style content rather than as an empty grid,
        // and no count announcement is attached in this case.
        mapNoResult(eventActionHandler, searchFieldProperty)
    } else {
        // The grid items start with a spacer and a title, so the item count is the number of
        // departments plus two. The false argument and the column count from integerResources are
        // passed through to the grid mapper as they are.
        iciScaffoldPropertyMapper.map(
            topAppBarProperty = searchIciTopAppBarProperty(eventActionHandler, searchFieldProperty),
            iciContentProperty = IciContentLazyVerticalGridProperty(
                lazyVerticalGridPropertyMapper.map(
                    mapToDepartments(
                        query,
                        boardingDepartmentsSearchState.departments,
                        onDepartmentSelected
                    ),
                    false,
                    integerResources.articleListColumn,
                    marginHorizontal
                )
            ),
            accessibility = mapAnnounceForAccessibility(boardingDepartmentsSearchState.departments.size)
        )
    }

    /**
     * Picks a message by count: 0 gives the no-result alert, 1 the one-result alert, and any other
     * count, such as 3, is passed into the plural message as boardingSearchMoreResultAlert(3).
     */
    private fun mapAnnounceForAccessibility(numberOfItem: Int) = IciAnnounceForAccessibility(
        when (numberOfItem) {
            NO_RESULT -> boardingStrings.boardingSearchNoResultAlert
            ONE_RESULT -> boardingStrings.boardingSearchOneResultAlert
            else -> boardingStrings.boardingSearchMoreResultAlert(numberOfItem)
        }
    )

    /**
     * The parameter named query is the whole search field; its text is inserted into the
     * empty-result message, so the message echoes exactly what the field shows. The icon has no
     * content description, and the last two error slots are left null.
     */
    private fun mapNoResult(
        eventActionHandler: EventActionHandler,
        query: SearchFieldProperty
    ) = mapError(
        eventActionHandler,
        query,
        ErrorProperty(
            ImageProperty.Resource(drawableResources.icSearch, null),
            TextProperty(boardingStrings.boardingSearchEmpty(query.text)),
            TextProperty(boardingStrings.boardingSearchCheck),
            null,
            null
        )
    )

    /**
     * The loading content needs no data, so only the search bar varies with the state.
     */
    private fun mapLoading(
        eventActionHandler: EventActionHandler,
        query: SearchFieldProperty
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = searchIciTopAppBarProperty(eventActionHandler, query),
        iciContentProperty = IciContentLoadingProperty()
    )

    /**
     * Shared by the real error state and the empty-result case; both keep the search bar on top
     * and differ only in the ErrorProperty they pass.
     */
    private fun mapError(
        eventActionHandler: EventActionHandler,
        property: SearchFieldProperty,
        errorProperty: ErrorProperty
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = searchIciTopAppBarProperty(eventActionHandler, property),
        iciContentProperty = IciContentErrorProperty(errorProperty)
    )

    /**
     * Builds the message from the address strings rather than the boarding strings, with no image,
     * so this state looks different from the empty-result screen.
     */
    private fun mapRestricted(
        eventActionHandler: EventActionHandler,
        query: String,
        focusRequester: FocusRequesterProperty,
        onSearchValueChange: (text: String) -> Unit,
        onSearchCrossClick: () -> Unit,
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = searchIciTopAppBarProperty(
            eventActionHandler = eventActionHandler,
            searchFieldProperty = searchFieldPropertyMapper.map(
                text = query,
                hint = TextProperty(boardingStrings.boardingSearchHint),
                isActionEnabled = false,
                onValueChange = { onSearchValueChange(it) },
                onCrossClick = onSearchCrossClick,
                shouldHaveFocus = false,
                focusRequesterProperty = focusRequester
            )
        ),
        iciContentProperty = IciContentErrorProperty(
            property = ErrorProperty(
                null,
                TextProperty(addressStrings.addressSearchNoSuggestion),
                TextProperty(addressStrings.addressSearchLimited),
                null,
                null
            )
        )
    )

    /**
     * Order matters because the grid shows items in list order: spacer, then the results title,
     * then the departments in the order given. Two departments give four items.
     */
    private fun mapToDepartments(
        text: String,
        departments: List<FilteredDepartment>,
        onDepartmentSelected: (department: FilteredDepartment) -> Unit
    ): List<Property> {
        val list = mutableListOf<Property>()
        list.add(SpacerProperty.TwoUnits)
        list.add(SettingTitleProperty(TextProperty(addressStrings.addressSearchResult)))
        list += departments.map {
            mapDepartment(text, it, onDepartmentSelected)
        }
        return list
    }

    private fun mapDepartment(
        queryText: String,
        filteredDepartment: FilteredDepartment,
        onDepartmentSelected: (department: FilteredDepartment) -> Unit
    ): SettingSearchEntryProperty {
        // The visible label, accessibility description and match search all use this one string,
        // for example code 29 and name Finistère giving "29 • Finistère", so a query can match the
        // code or the name.
        val annotatedLabel = "${filteredDepartment.code} \u2022 ${filteredDepartment.name}"
        // The matches computed against the same label mark where the query appears in it. Each
        // click lambda captures its own department, so selecting an entry reports that exact
        // FilteredDepartment.
        return SettingSearchEntryProperty(
            title = AnnotatedStringTextProperty(
                text = annotatedLabel,
                matches = TextUtils.annotatedMatches(
                    text = annotatedLabel,
                    pattern = queryText
                )
            ),
            label = null,
            contentDescription = annotatedLabel,
            marginHorizontal = MarginHorizontalProperty.Grid,
            onClick = { onDepartmentSelected(filteredDepartment) }
        )
    }

    /**
     * Public and independent of the search state. It shows a shimmer with no items but the same
     * column count and margin as the result grid, so the layout does not jump when real results
     * arrive.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = titleIciTopAppBarProperty(eventActionHandler),
        iciContentProperty = IciContentShimmerProperty(
            items = emptyList(),
            columnCount = integerResources.articleListColumn,
            marginHorizontal = marginHorizontal
        )
    )
}

/*
 * Builds the address search screen as an IciScaffoldProperty from an AddressState and the screen's
 * callbacks. map first builds a search field from the state's query and focus requester, then
 * branches on the state's subtype. Data gives either a grid of matching addresses or a no-result
 * message, Error wraps the mapped exception with a retry callback, and Loading shows loading
 * content. Restricted builds its own search field with the action disabled and shows a
 * limited-search message. Every branch puts its search field in a top bar with a back button tied
 * to the EventActionHandler, while mapShimmer is a separate entry point with a blank-title top bar
 * and a shimmer grid.
 */
package com.talviren.radio.francebleu.android.present.screen.address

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
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentSearchAddressProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.requester.FocusRequesterProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.address.model.Address
import com.talviren.radio.francebleu.android.present.common.mapper.property.ActionItemPropertyMapper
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
 * Holds only injected mappers and resources, so one instance can map any number of states without
 * carrying anything between calls.
 */
class AddressScreenMapper(
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val searchFieldPropertyMapper: SearchFieldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val actionItemPropertyMapper: ActionItemPropertyMapper,
    private val integerResources: IntegerResources,
    private val addressStrings: StringResources.AddressStrings,
    private val drawableResources: DrawableResources,
) {
    /**
     * Used for both the result grid and the shimmer grid so the placeholder and the real list line
     * up; each entry row passes the same Grid value directly.
     */
    private val marginHorizontal = MarginHorizontalProperty.Grid

    /**
     * Entry point for every non-shimmer state; the callbacks are not called here, only handed to
     * the properties that fire them on user input.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        addressState: AddressState,
        onSearchValueChange: (String) -> Unit,
        onSearchCrossClick: () -> Unit,
        onAddressSelected: (Address) -> Unit,
        onRetryErrorButtonClick: () -> Unit,
        onLocateMeClick: () -> Unit,
    ): IciScaffoldProperty {
        // Built once for all states, although the Restricted branch ignores it and builds its own.
        // The action is enabled only when the query has a non-whitespace character, so "" and "  "
        // both give false. Focus is never forced here; focus goes through the state's focus
        // requester.
        val searchFieldPropertyBack = searchFieldPropertyMapper.map(
            text = addressState.query,
            hint = TextProperty(addressStrings.addressSearchHint),
            isActionEnabled = addressState.query.isNotBlank(),
            onValueChange = onSearchValueChange,
            onCrossClick = onSearchCrossClick,
            shouldHaveFocus = false,
            focusRequesterProperty = addressState.searchFocusRequester,
        )
        // The when is an expression with no else, so a new AddressState subtype will not compile
        // until it gets a branch here.
        return when (addressState) {
            is AddressState.Data -> mapData(
                eventActionHandler,
                addressState,
                addressState.query,
                searchFieldPropertyBack,
                onAddressSelected,
                onLocateMeClick,
            )
            is AddressState.Error -> mapError(
                eventActionHandler,
                searchFieldPropertyBack,
                errorPropertyMapper.mapError(addressState.exception, onRetryErrorButtonClick),
            )
            is AddressState.Restricted -> mapRestricted(
                eventActionHandler,
                addressState.query,
                addressState.searchFocusRequester,
                onSearchValueChange,
                onSearchCrossClick,
                onLocateMeClick,
            )
            is AddressState.Loading -> mapLoading(
                eventActionHandler,
                searchFieldPropertyBack,
            )
        }
    }

    /**
     * Splits Data by list size: an empty list goes to the no-result layout, which gets no
     * accessibility announcement, while a non-empty list gets the announced result grid.
     */
    private fun mapData(
        eventActionHandler: EventActionHandler,
        state: AddressState.Data,
        query: String,
        searchFieldPropertyBack: SearchFieldProperty,
        onAddressSelected: (Address) -> Unit,
        onLocateMeClick: () -> Unit,
    ): IciScaffoldProperty {
        // An empty result is still Data rather than Error, so the user sees the search hint and
        // the locate-me action instead of a retry button.
        return if (state.addresses.isEmpty()) {
            mapNoResult(
                eventActionHandler,
                searchFieldPropertyBack,
                onLocateMeClick,
            )
        } else {
            // The announcement carries the result count, so a screen reader hears how many
            // addresses matched each time the list is mapped.
            iciScaffoldPropertyMapper.map(
                accessibility =
                    mapAnnounceForAccessibility(
                        state.addresses.size,
                    ),
                topAppBarProperty =
                    searchIciTopAppBarProperty(
                        eventActionHandler,
                        searchFieldPropertyBack,
                    ),
                iciContentProperty =
                    IciContentLazyVerticalGridProperty(
                        lazyVerticalGrid =
                            lazyVerticalGridPropertyMapper.map(
                                items =
                                    mapToAddresses(
                                        query = query,
                                        people = state.addresses,
                                        onAddressSelected = onAddressSelected,
                                    ),
                                enabled = false,
                                columns = integerResources.articleListColumn,
                                marginHorizontal = marginHorizontal,
                            ),
                    ),
            )
        }
    }

    /**
     * Chooses the spoken alert by count: 0 gives the no-result alert, 1 gives the single-result
     * alert, and any other value is passed into the plural text, so 4 gives
     * addressMoreResultAlert(4).
     */
    private fun mapAnnounceForAccessibility(resultNumber: Int): IciAnnounceForAccessibility {
        return IciAnnounceForAccessibility(
            text =
                when (resultNumber) {
                    NO_RESULT -> addressStrings.addressNoResultAlert
                    ONE_RESULT -> addressStrings.addressOneResultAlert
                    else -> addressStrings.addressMoreResultAlert(resultNumber)
                },
        )
    }

    /**
     * Reuses the Data branch's search field so the top bar stays the same. The title inserts the
     * field's own text into the empty-search message, and the content offers the locate-me button
     * beside it.
     */
    private fun mapNoResult(
        eventActionHandler: EventActionHandler,
        searchFieldPropertyBack: SearchFieldProperty,
        onLocateMeClick: () -> Unit,
    ): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty =
                searchIciTopAppBarProperty(
                    eventActionHandler,
                    searchFieldPropertyBack,
                ),
            iciContentProperty =
                IciContentSearchAddressProperty(
                    locationAction = actionItemPropertyMapper.mapLocationNearMeButton(onLocateMeClick),
                    message = ErrorProperty(
                        icon = ImageProperty.Resource(drawableResources.icSearch),
                        title = TextProperty(addressStrings.addressSearchEmpty(searchFieldPropertyBack.text)),
                        message = TextProperty(addressStrings.addressSearchCheck),
                    ),
                ),
        )
    }

    /**
     * Output order is fixed: a two-unit spacer, the results title, a one-unit spacer, then one
     * entry per address in input order. Three addresses therefore give a list of six properties,
     * and the grid receives the header items as ordinary cells.
     */
    private fun mapToAddresses(
        query: String,
        people: List<Address>,
        onAddressSelected: (Address) -> Unit,
    ): List<Property> {
        return mutableListOf<Property>().apply {
            add(SpacerProperty.TwoUnits)
            add(
                SettingTitleProperty(
                    label =
                        TextProperty(
                            text =
                                addressStrings.addressSearchResult,
                        ),
                ),
            )
            add(SpacerProperty.OneUnit)
            // The map keeps the order of the state's list, so sorting must happen before the state
            // reaches this mapper.
            addAll(
                elements =
                    people.map { item ->
                        mapToSettingSearchEntryProperties(query, item, onAddressSelected)
                    },
            )
        }
    }

    /**
     * Highlights the query in two places. The title marks the matches in the address name. The
     * label joins the post code and city with one space and marks matches in that joined string,
     * so post code 75001 and city Paris give "75001 Paris", and a query of "75" can match in the
     * label.
     */
    private fun mapToSettingSearchEntryProperties(
        query: String,
        address: Address,
        onAddressSelected: (Address) -> Unit,
    ): SettingSearchEntryProperty {
        // Read once because the name is used as the title text, as the match source and as the
        // content description.
        val name = address.name
        return SettingSearchEntryProperty(
            title =
                AnnotatedStringTextProperty(
                    text = name,
                    matches = TextUtils.annotatedMatches(name, query),
                ),
            label =
                AnnotatedStringTextProperty(
                    text = "${address.postCode} ${address.city}",
                    matches =
                        TextUtils
                            .annotatedMatches(
                                "${address.postCode} ${address.city}",
                                query,
                            ),
                ),
            contentDescription = name,
            marginHorizontal = MarginHorizontalProperty.Grid,
        ) {
            // Captures this entry's address, so tapping a row reports the exact Address object it
            // was built from rather than its displayed text.
            onAddressSelected.invoke(address)
        }
    }

    /**
     * Keeps the search top bar during loading so the user can keep editing the query while results
     * are fetched.
     */
    private fun mapLoading(
        eventActionHandler: EventActionHandler,
        searchFieldPropertyBack: SearchFieldProperty,
    ): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty =
                searchIciTopAppBarProperty(
                    eventActionHandler,
                    searchFieldPropertyBack,
                ),
            iciContentProperty = IciContentLoadingProperty(),
        )
    }

    /**
     * The ErrorProperty arrives already built by map, with the retry callback attached, so this
     * method only places it under the search top bar.
     */
    private fun mapError(
        eventActionHandler: EventActionHandler,
        searchFieldPropertyBack: SearchFieldProperty,
        error: ErrorProperty,
    ): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty =
                searchIciTopAppBarProperty(
                    eventActionHandler,
                    searchFieldPropertyBack,
                ),
            iciContentProperty = IciContentErrorProperty(error),
        )
    }

    /**
     * Takes the query, focus requester and callbacks separately because it builds its own search
     * field, not the shared one.
     */
    private fun mapRestricted(
        eventActionHandler: EventActionHandler,
        query: String,
        focusRequester: FocusRequesterProperty,
        onSearchValueChange: (String) -> Unit,
        onSearchCrossClick: () -> Unit,
        onLocateMeClick: () -> Unit,
    ): IciScaffoldProperty {
        // Same hint, callbacks and focus requester as the shared field, but the action is always
        // off here, even for a non-blank query.
        val searchFFieldPropertyBack = searchFieldPropertyMapper.map(
            text = query,
            hint = TextProperty(addressStrings.addressSearchHint),
            isActionEnabled = false,
            onValueChange = onSearchValueChange,
            onCrossClick = onSearchCrossClick,
            shouldHaveFocus = false,
            focusRequesterProperty = focusRequester,
        )
        // Same layout as the no-result case with the locate-me button, but the message has no icon
        // and uses the no-suggestion and limited-search texts instead of echoing the query.
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty =
                searchIciTopAppBarProperty(
                    eventActionHandler,
                    searchFFieldPropertyBack,
                ),
            iciContentProperty =
                IciContentSearchAddressProperty(
                    locationAction = actionItemPropertyMapper.mapLocationNearMeButton(onLocateMeClick),
                    message = ErrorProperty(
                        icon = null,
                        title = TextProperty(addressStrings.addressSearchNoSuggestion),
                        message = TextProperty(addressStrings.addressSearchLimited),
                    ),
                ),
        )
    }

    /**
     * Public and separate from map, so callers use it before any AddressState exists. It needs
     * only the back-button handler, and the column count comes from the same resource as the
     * result grid so the placeholder matches the real layout.
     */
    fun mapShimmer(
        eventActionHandler: EventActionHandler,
    ): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty =
                titleIciTopAppBarProperty(
                    eventActionHandler,
                ),
            iciContentProperty = IciContentShimmerProperty(
                items = emptyList(),
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal,
            ),
        )
    }

    /**
     * Shared by the data, no-result, loading, error and restricted layouts, so every state gets
     * the same back button placed next to its search field.
     */
    private fun searchIciTopAppBarProperty(
        eventActionHandler: EventActionHandler,
        searchFieldProperty: SearchFieldProperty,
    ): IciTopAppBarProperty {
        return iciTopAppBarPropertyMapper.search(
            searchField = searchFieldProperty,
            button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler = eventActionHandler),
        )
    }

    /**
     * Used only by the shimmer layout. The title is an empty TextProperty, so the bar shows just
     * the back button.
     */
    private fun titleIciTopAppBarProperty(
        eventActionHandler: EventActionHandler,
    ): IciTopAppBarProperty {
        return iciTopAppBarPropertyMapper.title(
            title = TextProperty(""),
            button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler),
        )
    }

    /**
     * Compared against the result count in mapAnnounceForAccessibility to pick the zero and
     * single-result alerts.
     */
    companion object {
        private const val NO_RESULT = 0
        private const val ONE_RESULT = 1
    }
}

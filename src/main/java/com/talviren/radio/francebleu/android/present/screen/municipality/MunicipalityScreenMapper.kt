/*
 * Turns a MunicipalityState into the scaffold properties of the municipality search screen, made
 * of a top bar and one content block. map builds the search field once from the query and focus
 * requester. It then takes the first case that applies, in this order: loading, error, restricted,
 * no results, results. Each case puts that same search field, plus a back button, into its top
 * bar. Only the results case adds an accessibility announcement and a grid of a title, spacers and
 * one entry per municipality with query matches highlighted. mapShimmer does not go through this
 * path and shows an empty-title bar instead of the search field.
 */
package com.talviren.radio.francebleu.android.present.screen.municipality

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
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.municipality.model.Municipality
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
 * Holds no mutable state of its own, so each output depends only on the arguments and on the
 * injected mappers and resources.
 */
class MunicipalityScreenMapper(
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val searchFieldPropertyMapper: SearchFieldPropertyMapper,
    private val municipalityStrings: StringResources.MunicipalityStrings,
    private val drawableResources: DrawableResources,
    private val integerResources: IntegerResources,
) {

    /** Propriétés de marge horizontales de la grille */
    private val marginHorizontal = MarginHorizontalProperty.Grid

    /**
     * Top bar for every case reached through map: the given search field with a back button wired
     * to the event handler, so back is offered while loading, on error and on every result
     * outcome.
     */
    private fun searchIciTopAppBarProperty(
        onEventActionHandler: EventActionHandler,
        searchFieldProperty: SearchFieldProperty,
    ): IciTopAppBarProperty = iciTopAppBarPropertyMapper.search(
        searchField = searchFieldProperty,
        button = iciTopAppBarButtonPropertyMapper.back(
            eventActionHandler = onEventActionHandler
        )
    )

    /**
     * Back button with an empty title and no search field, used only by mapShimmer.
     */
    private fun titleIciTopAppBarProperty(onEventActionHandler: EventActionHandler): IciTopAppBarProperty =
        iciTopAppBarPropertyMapper.title(
            title = TextProperty(""),
            button = iciTopAppBarButtonPropertyMapper.back(
                eventActionHandler = onEventActionHandler
            )
        )

    /**
     * Placeholder screen whose shimmer gets an empty item list. Its column count and horizontal
     * margin are the same values mapResults gives the real grid.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty = titleIciTopAppBarProperty(eventActionHandler),
            iciContentProperty = IciContentShimmerProperty(
                items = listOf(),
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal
            )
        )
    }

    /**
     * The callbacks are only passed along. The two search callbacks go to the search field,
     * onRetryErrorButtonClick goes only into the error property, and onMunicipalitySelected goes
     * only into the result entries.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        state: MunicipalityState,
        onSearchValueChange: (String) -> Unit,
        onSearchCrossClick: () -> Unit,
        onMunicipalitySelected: (Municipality) -> Unit,
        onRetryErrorButtonClick: () -> Unit,
    ): IciScaffoldProperty {
        // Built before the branch because every case uses it. The clear action is enabled only
        // when the query has at least one character, so a query of "Bre" enables it. Focus is not
        // forced here and is left to searchFocusRequester.
        val searchFieldProperty = searchFieldPropertyMapper.map(
            text = state.query,
            hint = TextProperty(municipalityStrings.municipalitySearchHint),
            isActionEnabled = state.query.isNotEmpty(),
            onValueChange = onSearchValueChange,
            onCrossClick = onSearchCrossClick,
            shouldHaveFocus = false,
            focusRequesterProperty = state.searchFocusRequester,
        )
        // The checks run in this order, so a state that is loading and still carries an error
        // shows the loading content, and an error hides the restricted message and any results.
        return if (state.isLoading) {
            mapLoading(
                onEventActionHandler = eventActionHandler,
                searchFieldProperty = searchFieldProperty,
            )
        } else if (state.error != null) {
            mapError(
                onEventActionHandler = eventActionHandler,
                searchFieldProperty = searchFieldProperty,
                errorProperty = errorPropertyMapper.mapError(
                    throwable = state.error,
                    onRetryErrorButtonClick = onRetryErrorButtonClick,
                )
            )
        } else if (state.isRestricted) {
            // isRestricted defaults to true in MunicipalityState, so a state built without setting
            // it ends up here once loading and error are clear, whatever the municipalities list
            // holds.
            mapRestricted(
                searchFieldProperty = searchFieldProperty,
                onEventActionHandler = eventActionHandler,
            )
        } else {
            mapSuccess(
                state = state,
                onEventActionHandler = eventActionHandler,
                searchFieldProperty = searchFieldProperty,
                onSelected = onMunicipalitySelected,
            )
        }
    }

    /**
     * The search top bar sits above a plain loading indicator, with no accessibility announcement.
     */
    private fun mapLoading(
        onEventActionHandler: EventActionHandler,
        searchFieldProperty: SearchFieldProperty,
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        topAppBarProperty = searchIciTopAppBarProperty(
            onEventActionHandler = onEventActionHandler,
            searchFieldProperty = searchFieldProperty,
        ),
        iciContentProperty = IciContentLoadingProperty()
    )

    /**
     * The error property arrives already built by map, with the retry callback inside it.
     */
    private fun mapError(
        onEventActionHandler: EventActionHandler,
        searchFieldProperty: SearchFieldProperty,
        errorProperty: ErrorProperty,
    ): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty = searchIciTopAppBarProperty(
                onEventActionHandler = onEventActionHandler,
                searchFieldProperty = searchFieldProperty,
            ),
            iciContentProperty = IciContentErrorProperty(property = errorProperty)
        )
    }

    /**
     * Reached only for a state that is not loading, has no error and is not restricted. An empty
     * list goes to mapNoResult, and a list of any other size goes to mapResults.
     */
    private fun mapSuccess(
        state: MunicipalityState,
        onEventActionHandler: EventActionHandler,
        searchFieldProperty: SearchFieldProperty,
        onSelected: (Municipality) -> Unit,
    ): IciScaffoldProperty = if (state.municipalities.isEmpty()) {
        mapNoResult(
            onEventActionHandler = onEventActionHandler,
            searchFieldProperty = searchFieldProperty
        )
    } else {
        mapResults(
            state = state,
            onEventActionHandler = onEventActionHandler,
            searchFieldProperty = searchFieldProperty,
            onSelected = onSelected
        )
    }

    /**
     * The only case that sets an accessibility announcement, and that announcement is derived from
     * the result count. The grid is built with enabled = false, using the same column count and
     * margin as the shimmer.
     */
    private fun mapResults(
        state: MunicipalityState,
        onEventActionHandler: EventActionHandler,
        searchFieldProperty: SearchFieldProperty,
        onSelected: (Municipality) -> Unit,
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        accessibility = state.municipalities.size.mapAnnounceForAccessibility(),
        topAppBarProperty = searchIciTopAppBarProperty(
            onEventActionHandler = onEventActionHandler,
            searchFieldProperty = searchFieldProperty
        ),
        iciContentProperty = IciContentLazyVerticalGridProperty(
            lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                items = state.mapToMunicipalities(
                    onSelected = onSelected
                ),
                enabled = false,
                columns = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal
            )
        )
    )

    /**
     * Message-only content. ErrorProperty receives the limited-search text as its third positional
     * argument, and the other four arguments are null.
     */
    private fun mapRestricted(
        searchFieldProperty: SearchFieldProperty,
        onEventActionHandler: EventActionHandler,
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        topAppBarProperty = searchIciTopAppBarProperty(
            onEventActionHandler = onEventActionHandler,
            searchFieldProperty = searchFieldProperty
        ),
        iciContentProperty = IciContentSearchAddressProperty(
            null,
            message = ErrorProperty(
                null,
                null,
                TextProperty(municipalityStrings.municipalitySearchLimited),
                null,
                null,
            )
        )
    )

    /**
     * Unlike mapRestricted, this fills the first three ErrorProperty arguments: the search icon, a
     * text formatted with the search field's own text (not state.query read directly), and the
     * municipalitySearchCheck text. The last two arguments stay null.
     */
    private fun mapNoResult(
        onEventActionHandler: EventActionHandler,
        searchFieldProperty: SearchFieldProperty,
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        topAppBarProperty = searchIciTopAppBarProperty(
            onEventActionHandler = onEventActionHandler,
            searchFieldProperty = searchFieldProperty
        ),
        iciContentProperty = IciContentSearchAddressProperty(
            null,
            message = ErrorProperty(
                ImageProperty.Resource(drawableResources.icSearch, null),
                TextProperty(
                    municipalityStrings.municipalitySearchEmpty(
                        formatArg = searchFieldProperty.text
                    )
                ),
                TextProperty(municipalityStrings.municipalitySearchCheck),
                null,
                null,
            )
        )
    )

    /**
     * Picks the spoken alert from the count. A count of 0 gives the no-result alert and 1 gives
     * the one-result alert. Any other count, for example 7, gives the plural alert formatted with
     * 7.
     */
    private fun Int.mapAnnounceForAccessibility(): IciAnnounceForAccessibility {
        val text = when (this) {
            NO_RESULT -> municipalityStrings.municipalityNoResultAlert
            ONE_RESULT -> municipalityStrings.municipalityOneResultAlert
            else -> municipalityStrings.municipalityMoreResultAlert(formatArg = this)
        }
        return IciAnnounceForAccessibility(text = text)
    }

    /**
     * Items come in a fixed order: a two-unit spacer, the results title, a one-unit spacer, one
     * entry per municipality in list order, then a closing two-unit spacer. Three municipalities
     * therefore produce seven items.
     */
    private fun MunicipalityState.mapToMunicipalities(
        onSelected: (Municipality) -> Unit,
    ): List<Property> = mutableListOf<Property>().apply {
        add(SpacerProperty.TwoUnits)
        add(
            SettingTitleProperty(
                label = TextProperty(municipalityStrings.municipalitySearchResult)
            )
        )
        add(SpacerProperty.OneUnit)
        // Each entry receives the receiver state's query, so highlighting follows what was typed.
        addAll(municipalities.map { municipality ->
            mapToSettingSearchListItemUi(query, municipality, onSelected)
        })
        add(SpacerProperty.TwoUnits)
    }

    private fun mapToSettingSearchListItemUi(
        query: String,
        municipality: Municipality,
        onSelected: (Municipality) -> Unit,
    ): SettingSearchEntryProperty {
        // A municipality named Brest with code 29019 gives "Brest (29019)". That full string is
        // both the highlighted title and the content description.
        val text = LABEL_FORMAT.format(municipality.name, municipality.code)
        // Matches are looked up in the whole formatted label, code and parentheses included, not
        // only in the name.
        val annotated = TextUtils.annotatedMatches(text, query).let {
            AnnotatedStringTextProperty(
                text = text,
                matches = it,
            )
        }
        // onClick captures this municipality, so the callback receives the selected item itself.
        // No secondary label is shown.
        return SettingSearchEntryProperty(
            title = annotated,
            label = null,
            contentDescription = text,
            marginHorizontal = MarginHorizontalProperty.Grid,
            onClick = { onSelected(municipality) }
        )
    }

    /**
     * NO_RESULT and ONE_RESULT are the counts that mapAnnounceForAccessibility matches.
     * LABEL_FORMAT places the code in parentheses after the name.
     */
    companion object {
        private const val LABEL_FORMAT = "%s (%s)"
        private const val NO_RESULT = 0
        private const val ONE_RESULT = 1
    }
}

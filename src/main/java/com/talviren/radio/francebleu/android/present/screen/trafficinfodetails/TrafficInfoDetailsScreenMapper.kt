/*
 * Turns the traffic-info details screen state into scaffold properties that the design layer
 * renders. The public scaffold entry point picks one of three layouts: a shimmer placeholder while
 * loading, a full-page error when the traffic request failed, or the success layout. The success
 * layout has address and refresh controls, a map of itineraries, and a grid of itinerary cards, an
 * incident alert and related articles. Every layout uses the same top bar and bottom navigation,
 * and every click is handed back through the callbacks passed in or through the event action
 * handler.
 */
package com.talviren.radio.francebleu.android.present.screen.trafficinfodetails

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconTextButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotateType
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotatedMatches
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotatedStringTextProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.IncidentAlertProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ItineraryTrafficItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentMapsProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.articles.models.Traffic
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.IssueReport
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.Itineraries
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.Itinerary
import com.talviren.radio.francebleu.android.present.common.formatter.DistanceFormatter
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticlePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.InfoTrafficAddressPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.InfoTrafficMapsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Holds no mutable state, so the output depends only on the state and callbacks given to each
 * call. The injected mappers, formatters and resource holders are only read.
 */
class TrafficInfoDetailsScreenMapper(
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val infoTrafficAddressPropertyMapper: InfoTrafficAddressPropertyMapper,
    private val infoTrafficMapsPropertyMapper: InfoTrafficMapsPropertyMapper,
    private val durationFormatter: DurationFormatter,
    private val distanceFormatter: DistanceFormatter,
    private val articlePropertyMapper: ArticlePropertyMapper,
    private val trafficInfoStrings: StringResources.TrafficInfoStrings,
    private val accessibilityStrings: StringResources.AccessibilityStrings,
    private val drawableResources: DrawableResources,
    private val integerResources: IntegerResources
) {

    /**
     * Shared by the shimmer content and the success grid so that placeholder and real items line
     * up horizontally. Itinerary cards set the same Grid value directly.
     */
    private val marginHorizontal = MarginHorizontalProperty.Grid

    /**
     * Shows the shimmer when isLoading is true or no traffic result exists yet, even if an older
     * result is present. Otherwise a failed result gives the error layout and a successful one
     * gives the data layout. onClickErrorButton is wired both to the full-page retry and to the
     * itinerary-block retry inside the success layout.
     */
    fun scaffold(
        state: TrafficInfoDetailsState,
        onClickErrorButton: () -> Unit,
        onInvertAddressClick: () -> Unit,
        onItineraryClick: (index: Int) -> Unit,
        onRefreshItinerariesClick: () -> Unit,
        onCenterItineraryClick: () -> Unit,
        onCenterComplete: () -> Unit,
        eventActionHandler: EventActionHandler
    ): IciScaffoldProperty = if (state.isLoading || state.traffic == null) {
        // Loading wins over any existing data, so a refresh shows placeholders again rather than
        // stale content.
        scaffoldShimmer(eventActionHandler)
    } else {
        // The elvis branch runs only when exceptionOrNull returned null, meaning the result
        // succeeded. That is why the getOrThrow call below does not throw.
        state.traffic
            .exceptionOrNull()?.let { error ->
                scaffoldDataError(
                    errorProperty = errorPropertyMapper.mapError(
                        throwable = error,
                        onRetryErrorButtonClick = onClickErrorButton
                    ),
                    eventActionHandler = eventActionHandler
                )
            } ?: scaffoldDataSuccess(
            state = state,
            traffic = state.traffic.getOrThrow(),
            eventActionHandler = eventActionHandler,
            onInvertAddressClick = onInvertAddressClick,
            onItineraryClick = onItineraryClick,
            onRefreshItinerariesClick = onRefreshItinerariesClick,
            onCenterItineraryClick = onCenterItineraryClick,
            onCenterComplete = onCenterComplete,
            onClickErrorButton = onClickErrorButton
        )
    }

    /**
     * Built anew for each layout, so all three share the same title and back button.
     */
    private fun topAppBar(eventActionHandler: EventActionHandler) = iciTopAppBarPropertyMapper.title(
        title = TextProperty(text = trafficInfoStrings.trafficTitle),
        button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler)
    )

    /**
     * Keeps HOME selected in the bottom bar even though this is a details screen.
     */
    private fun navigationBar(eventActionHandler: EventActionHandler) = iciNavigationBarPropertyMapper.main(
        selectedRoute = RouteNavigationBarProperty.HOME,
        eventActionHandler = eventActionHandler
    )

    /**
     * Public so callers can show the placeholder without building a full state. The fixed item
     * order mirrors the success grid: map, three itinerary cards, the incident alert, the article
     * heading and three articles. Placeholder counts do not follow the real number of itineraries
     * or articles.
     */
    @Suppress("MagicNumber")
    fun scaffoldShimmer(
        eventActionHandler: EventActionHandler
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = topAppBar(eventActionHandler),
        navigationBarProperty = navigationBar(eventActionHandler),
        iciContentProperty = IciContentShimmerProperty(
            items = listOf(
                ShimmerProperty.TrafficInfoMaps,
                ShimmerProperty.Space(SpacerProperty.TwoUnits),
                ShimmerProperty.ItineraryTrafficItem,
                ShimmerProperty.ItineraryTrafficItem,
                ShimmerProperty.ItineraryTrafficItem,
                ShimmerProperty.Space(SpacerProperty.TwoUnits),
                ShimmerProperty.IncidentAlert,
                ShimmerProperty.Space(SpacerProperty.TwoUnits),
                ShimmerProperty.HeadingTitle,
                ShimmerProperty.Space(SpacerProperty.TwoUnits),
                ShimmerProperty.ArticleSimple,
                ShimmerProperty.ArticleSimple,
                ShimmerProperty.ArticleSimple
            ),
            columnCount = integerResources.articleListColumn,
            marginHorizontal = marginHorizontal
        )
    )

    /**
     * The error replaces all content while the top bar and navigation bar stay usable.
     */
    private fun scaffoldDataError(
        errorProperty: ErrorProperty,
        eventActionHandler: EventActionHandler
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = topAppBar(eventActionHandler),
        navigationBarProperty = navigationBar(eventActionHandler),
        iciContentProperty = IciContentErrorProperty(property = errorProperty)
    )

    /**
     * The traffic value must come from a successful result. Itineraries are read with getOrNull,
     * so a failed itinerary request still shows the addresses and refresh button, and the map
     * receives null. The address-change action goes straight to navigation, passing fromHome =
     * false, instead of going through a callback. The grid gets the same column count as the
     * shimmer.
     */
    private fun scaffoldDataSuccess(
        state: TrafficInfoDetailsState,
        traffic: Traffic,
        eventActionHandler: EventActionHandler,
        onInvertAddressClick: () -> Unit,
        onItineraryClick: (index: Int) -> Unit,
        onRefreshItinerariesClick: () -> Unit,
        onCenterItineraryClick: () -> Unit,
        onCenterComplete: () -> Unit,
        onClickErrorButton: () -> Unit
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = topAppBar(eventActionHandler),
        navigationBarProperty = navigationBar(eventActionHandler),
        iciContentProperty = IciContentMapsProperty(
            addresses = infoTrafficAddressPropertyMapper.map(
                traffic = traffic,
                onInvertAddressClick = onInvertAddressClick,
                onAddressChangeClick = {
                    eventActionHandler.handle(
                        Action.Navigation(NavigationElement.ChooseTrafficInfo(fromHome = false))
                    )
                }
            ),
            refreshButton = mapRefreshButton(
                onRefreshButtonClick = onRefreshItinerariesClick
            ),
            maps = infoTrafficMapsPropertyMapper.map(
                itineraries = traffic.itineraries.getOrNull(),
                primaryIndex = state.itineraryIndex,
                isCentered = state.centerCurrent,
                onCenterItineraryClick = onCenterItineraryClick,
                onCenterComplete = onCenterComplete
            ),
            lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                items = buildItemsProperties(
                    state = state,
                    traffic = traffic,
                    eventActionHandler = eventActionHandler,
                    onItineraryClick = onItineraryClick,
                    onClickErrorButton = onClickErrorButton
                ),
                enabled = false,
                columns = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal
            )
        )
    )

    /**
     * The blocks are appended in a fixed top-to-bottom order. Each block returns an empty list
     * when it has nothing to show, so the grid simply gets shorter.
     */
    private fun buildItemsProperties(
        state: TrafficInfoDetailsState,
        traffic: Traffic,
        eventActionHandler: EventActionHandler,
        onItineraryClick: (index: Int) -> Unit,
        onClickErrorButton: () -> Unit
    ) = mutableListOf<Property>().apply {

        // Always contributes something: either the itinerary cards or a spacer followed by a retry
        // error.
        addAll(
            mapItineraryBlock(
                state = state,
                traffic = traffic,
                onItineraryClick = onItineraryClick,
                onClickErrorButton = onClickErrorButton
            )
        )

        // The phone number from the report is passed to the phone-number navigation when the alert
        // is clicked.
        addAll(
            mapIncidentAlert(
                report = traffic.report,
                onReportIncidentClick = {
                    eventActionHandler.handle(Action.Navigation(NavigationElement.PhoneNumber(it)))
                }
            )
        )

        // Left out entirely when articles failed, are null or have no links.
        addAll(
            mapArticles(
                articleResult = traffic.articles,
                eventActionHandler = eventActionHandler
            )
        )
    }

    /**
     * Uses the reload drawable and the reload label, and only forwards the click to the caller's
     * refresh callback.
     */
    @Suppress("MagicNumber")
    private fun mapRefreshButton(
        onRefreshButtonClick: () -> Unit
    ) = IconTextButtonProperty(
        icon = ImageProperty.Resource(
            imageRes = drawableResources.icReload,
            contentDescription = ""
        ),
        label = TextProperty(text = trafficInfoStrings.trafficReload),
        onClick = onRefreshButtonClick
    )

    /**
     * Splits on the itineraries result alone. A failure or a null value shows an inline error
     * whose button calls the same retry callback as the full-page error, while the rest of the
     * page stays visible.
     */
    private fun mapItineraryBlock(
        state: TrafficInfoDetailsState,
        traffic: Traffic,
        onItineraryClick: (index: Int) -> Unit,
        onClickErrorButton: () -> Unit
    ) = traffic.itineraries.getOrNull()?.let {
        // The card list is returned as is, so the cards sit directly under the map with no leading
        // spacer.
        mapItineraryInfo(
            itineraries = it,
            indexItinerary = state.itineraryIndex,
            onItineraryClick = onItineraryClick
        )
    } ?: mutableListOf<Property>().apply {
        // Separates the inline error from the content above it, like the spacer before the
        // incident alert.
        add(SpacerProperty.TwoUnits)
        add(
            errorPropertyMapper.genericOtherError(
                onClick = onClickErrorButton
            )
        )
    }

    /**
     * Produces one card per itinerary in list order, so the card index matches the position in
     * itineraries.itineraries. That index is also what onItineraryClick receives and what gets
     * compared with the selected itinerary index.
     */
    private fun mapItineraryInfo(
        itineraries: Itineraries,
        indexItinerary: Int,
        onItineraryClick: (index: Int) -> Unit
    ): List<ItineraryTrafficItemProperty> {
        // The first itinerary always gets the "fastest" label and the others get none. The list
        // order alone decides this; durations are not compared.
        return itineraries.itineraries.mapIndexed { index, itinerary ->
            val distance = distanceFormatter.formatDistance(itinerary.travelInfo.travelDistanceInM)
            // The formatted duration and distance are computed once per item and reused for both
            // the visible text and the accessibility description.
            val duration = durationFormatter.formatExpandedDuration(itinerary.travelInfo.travelTimeInMs)
            // Exactly one card is selected when state.itineraryIndex lies within the list;
            // otherwise none is.
            ItineraryTrafficItemProperty(
                duration = TextProperty(duration),
                label = if (index == 0) TextProperty(trafficInfoStrings.trafficFastestItinerary) else null,
                itinerary = if (itinerary.includingToll) {
                    // Toll routes wrap the distance in the toll-specific string; routes without
                    // tolls show the bare distance.
                    TextProperty(
                        trafficInfoStrings.trafficDistanceWithToll(distance)
                    )
                } else {
                    TextProperty(distance)
                },
                traffic = if (itinerary.travelInfo.trafficLengthInM > 0) {
                    // The traffic line appears only when the congested length is positive. For
                    // example, a length of 0 gives null even if a delay value is present.
                    val travelInfo = itinerary.travelInfo
                    // The first argument is the delay formatted as an expanded duration; the
                    // second is the congested length formatted as a distance.
                    TextProperty(
                        trafficInfoStrings.trafficDisturbingDurationDistance(
                            formatArg1 = durationFormatter.formatExpandedDuration(travelInfo.trafficDelayMs),
                            formatArg2 = distanceFormatter.formatDistance(travelInfo.trafficLengthInM)
                        )
                    )
                } else {
                    null
                },
                selected = indexItinerary == index,
                cardAccessibility = mapItineraryInfoAccessibility(
                    itinerary = itinerary,
                    index = index,
                    duration = duration,
                    distance = distance
                ),
                marginHorizontal = MarginHorizontalProperty.Grid,
                onClick = { onItineraryClick(index) }
            )
        }
    }

    /**
     * Builds the spoken card text from the position name, duration, distance, toll note and
     * disturbance note, in that order.
     */
    @Suppress("MagicNumber")
    private fun mapItineraryInfoAccessibility(
        itinerary: Itinerary,
        index: Int,
        duration: String,
        distance: String
    ): String {
        // Only positions 0 and 1 have their own wording; every index of 2 or more reuses the
        // third-itinerary string.
        val indexItinerary = when (index) {
            0 -> accessibilityStrings.accessibilityDetailsFastestItinerary
            1 -> accessibilityStrings.accessibilityDetailsSecondarySecondaryItinerary
            else -> accessibilityStrings.accessibilityDetailsThirdSecondaryItinerary
        }
        // Becomes the toll phrase only for routes with tolls.
        val itineraryWithToll = if (itinerary.includingToll) accessibilityStrings.accessibilityDetailsToll else ""
        // The spoken disturbance depends on a positive delay, while the visible traffic line
        // depends on a positive congested length. A route can therefore have one without the
        // other.
        val itineraryDisturbance = if (itinerary.travelInfo.trafficDelayMs > 0) {
            val travelInfo = itinerary.travelInfo
            accessibilityStrings.accessibilityDetailsWarningPerturbed(
                durationFormatter.formatExpandedDuration(travelInfo.trafficDelayMs),
                distanceFormatter.formatDistance(travelInfo.trafficLengthInM)
            )
        } else {
            ""
        }
        // All five parts are always joined with a comma and a space, so an omitted toll or
        // disturbance note still keeps its place in the sequence.
        return "$indexItinerary, $duration, $distance, $itineraryWithToll, $itineraryDisturbance"
    }

    /**
     * A failed result, a null Articles value or an empty links list all give an empty list.
     * Otherwise the result is a spacer, the heading, a smaller spacer and one article item per
     * link.
     */
    private fun mapArticles(
        articleResult: Result<Articles?>,
        eventActionHandler: EventActionHandler
    ): List<Property> = articleResult.getOrNull()?.let {
        // This return leaves mapArticles itself, not just the let block, so no heading is shown
        // without articles.
        if (it.links.isEmpty()) return listOf()

        mutableListOf<Property>().apply {
            // Spacing and heading are only added when there is at least one article.
            add(SpacerProperty.ThreeUnits)
            // The heading has a title only; its two other arguments are passed as null.
            add(HeadingProperty(TextProperty(text = trafficInfoStrings.trafficArticlesTitle), null, null))
            add(SpacerProperty.OneUnitAndHalf)
            // The zero-based index of each link becomes its analytics position, so the third
            // article reports Position(2). Every article opens with the traffic provenance and
            // context and keeps the back stack.
            addAll(
                it.links.mapIndexed { index, articleLink ->
                    articlePropertyMapper.mapArticle(
                        article = articleLink,
                        onClick = {
                            eventActionHandler.handle(
                                Action.Navigation(
                                    NavigationElement.Article(
                                        appZoneProvenance = AppZoneProvenance.TrafficPage,
                                        articleId = articleLink.articleId,
                                        articleContext = ArticleContext.TRAFFIC,
                                        position = AtPosition.Position(index),
                                        clearBackStack = false
                                    )
                                )
                            )
                        }
                    )
                }
            )
        }
    } ?: listOf()

    /**
     * With no report the alert and its spacer are left out. With a report, the formatted
     * description is built first, then the phone number is found inside it so it can be
     * highlighted in the brand color.
     */
    @Suppress("MagicNumber")
    private fun mapIncidentAlert(
        report: IssueReport?,
        onReportIncidentClick: (phone: String) -> Unit
    ): List<Property> = report?.let {
        // The station and the phone number are inserted into the localized description; the
        // highlight offsets below are measured in this final text.
        val incidentAnnotation = trafficInfoStrings.trafficIncidentDescription(
            formatArg1 = report.station,
            formatArg2 = report.phone
        )
        // Highlights the phone number inside the description
        val phoneStartIndex = incidentAnnotation.indexOf(report.phone)
        // End is one past the last phone character. For example, a phone starting at offset 20
        // with a length of 10 gives start 20 and end 30. If the phone is missing from the text,
        // indexOf gives -1, so start is -1 and end is the length minus one.
        val phoneEndIndex = phoneStartIndex + report.phone.length
        // Tapping the call button hands the raw report phone, not the highlighted text, to the
        // phone-number navigation.
        listOf(
            SpacerProperty.ThreeUnits,
            IncidentAlertProperty(
                title = TextProperty(text = trafficInfoStrings.trafficIncidentTitle),
                description = AnnotatedStringTextProperty(
                    text = incidentAnnotation,
                    matches = listOf(
                        AnnotatedMatches(
                            type = AnnotateType.BrandColor,
                            start = phoneStartIndex,
                            end = phoneEndIndex
                        )
                    )
                ),
                button = TextProperty(text = trafficInfoStrings.trafficIncidentCall),
                onClick = {
                    onReportIncidentClick(report.phone)
                }
            )
        )
    } ?: listOf()
}

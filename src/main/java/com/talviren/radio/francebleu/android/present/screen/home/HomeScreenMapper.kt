/*
 * Turns the home screen state into a tree of design-system properties that the UI renders. map
 * picks one of three outcomes from HomeState: a fixed shimmer placeholder while loading or before
 * any result exists, an error block when the loaded result is a failure, or the full feed on
 * success. The success path appends sections to one ordered list and hands it to a lazy vertical
 * grid inside a pull-to-refresh container. Each section comes from a private helper, and most
 * helpers return an empty list when their data is absent. Every outcome is wrapped by iciScaffold,
 * so all three share the same top bar and a bottom navigation bar with the home route selected.
 * Taps become Action.Navigation calls on the EventActionHandler passed to map, or are forwarded to
 * callbacks that map receives.
 */
package com.talviren.radio.francebleu.android.present.screen.home

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonIconProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconGravity
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardPlaysProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ContestItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficInfoProperty
import com.talviren.radio.francebleu.android.design.proprety.components.QuestionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentPullToRefreshListProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarProperty
import com.talviren.radio.francebleu.android.domain.alert.model.Alert
import com.talviren.radio.francebleu.android.domain.alert.model.AlertType
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.folders.model.Folder
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayItem
import com.talviren.radio.francebleu.android.domain.home.model.Home
import com.talviren.radio.francebleu.android.domain.horoscope.model.Horoscope
import com.talviren.radio.francebleu.android.domain.live.model.HomeLiveMetadata
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation.WebRadio
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.rubric.model.Rubric
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.DailyTrip
import com.talviren.radio.francebleu.android.present.common.formatter.AddressFormatter
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.AlertPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticleCardPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticlePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.CardCategoriesPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.CardPlayPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.CardPlaysPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.CardShowsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.EventsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.FTVReplaysPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ShowReplayItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.TodayPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Holds no mutable state. Every mapper, formatter and resource it needs comes through the
 * constructor, and each call to map rebuilds the whole property tree from the HomeState it is
 * given. The injected mappers each build one kind of card or block. This class decides which
 * blocks appear, in what order, with which spacers between them, and what their clicks do.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class HomeScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val alertItemUIMapper: AlertPropertyMapper,
    private val todayItemUiMapper: TodayPropertyMapper,
    private val cardCategoriesPropertyMapper: CardCategoriesPropertyMapper,
    private val showReplayItemPropertyMapper: ShowReplayItemPropertyMapper,
    private val cardPlayMapper: CardPlayPropertyMapper,
    private val ftvReplaysItemUiMapper: FTVReplaysPropertyMapper,
    private val articlePropertyMapper: ArticlePropertyMapper,
    private val articleCardPropertyMapper: ArticleCardPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val cardShowsPropertyMapper: CardShowsPropertyMapper,
    private val cardPlaysPropertyMapper: CardPlaysPropertyMapper,
    private val eventsPropertyMapper: EventsPropertyMapper,
    private val durationFormatter: DurationFormatter,
    private val addressFormatter: AddressFormatter,
    private val homeLiveStrings: StringResources.HomeLiveStrings,
    private val accessibilityStrings: StringResources.AccessibilityStrings,
    private val integerResources: IntegerResources,
    private val drawableResources: DrawableResources,
) {
    // Shared horizontal margin for both the shimmer grid and the success grid, so the placeholder
    // lines up with the content that replaces it. mapLives passes MarginHorizontalProperty.Grid
    // directly, which is the same value.
    private val marginHorizontal: MarginHorizontalProperty = MarginHorizontalProperty.Grid

    // Common wrapper for every screen state. The top app bar and navigation bar are rebuilt on
    // each call with the same handler, and the navigation bar is always given the HOME route.
    // snackBar and alertDialog default to null, and only mapSuccess passes them. While loading or
    // in error, any snackBar or alertDialog held in HomeState is therefore not displayed.
    private fun iciScaffold(
        handler: EventActionHandler,
        snackBar: IciSnackBarProperty? = null,
        alertDialog: IciAlertDialogProperty? = null,
        content: IciContentProperty,
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        snackBarProperty = snackBar,
        alertDialogProperty = alertDialog,
        topAppBarProperty = iciTopAppBarPropertyMapper.main(handler),
        iciContentProperty = content,
        navigationBarProperty = iciNavigationBarPropertyMapper.main(RouteNavigationBarProperty.HOME, handler),
    )

    // Builds the loading screen without reading any home data, so it can be returned before the
    // first result arrives and again on every reload. It is public, so a caller can also render it
    // directly without going through map.
    fun mapLoading(eventActionHandler: EventActionHandler): IciScaffoldProperty {

        // Placeholder layout shown while the home content is loading
        val shimmerProperties = listOf(
            ShimmerProperty.Space(SpacerProperty.ThreeUnits),
            ShimmerProperty.Today,
            ShimmerProperty.Space(SpacerProperty.ThreeUnits),
            ShimmerProperty.Heading,
            ShimmerProperty.Space(SpacerProperty.TwoUnits),
            ShimmerProperty.CardPlays,
            ShimmerProperty.Space(SpacerProperty.ThreeUnits),
            ShimmerProperty.Heading,
            ShimmerProperty.Space(SpacerProperty.TwoUnits),
            ShimmerProperty.Article,
            ShimmerProperty.Article,
            ShimmerProperty.Article,
            ShimmerProperty.Article,
            ShimmerProperty.Article,
            ShimmerProperty.Article,
            ShimmerProperty.Space(SpacerProperty.TwoUnits),
            ShimmerProperty.Button,
            ShimmerProperty.Space(SpacerProperty.ThreeUnits),
            ShimmerProperty.Heading,
            ShimmerProperty.Events,
        )

        // Uses the same column-count resource and margin as the success grid in mapSuccess. A
        // change to articleListColumn reshapes the placeholder and the real content together.
        return iciScaffold(
            handler = eventActionHandler,
            content = IciContentShimmerProperty(
                items = shimmerProperties,
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal,
            ),
        )
    }

    // Entry point, called with the current HomeState. None of the callbacks is invoked here. They
    // are passed down into the success branch and captured by click lambdas, so the caller decides
    // what a play toggle, a retry, an address swap or a refresh actually does.
    // feedbackBlockPropertyDefinition arrives already built and is inserted unchanged when it is
    // not null.
    fun map(
        eventActionHandler: EventActionHandler,
        homeState: HomeState,
        feedbackBlockPropertyDefinition: QuestionProperty?,
        onFranceBleuLivePlayToggleButtonClick: () -> Unit,
        onFrance3LivePlayToggleButtonClick: () -> Unit,
        onWebRadioLivePlayToggleButtonClick: (WebRadio) -> Unit,
        onExpressionPlayRequest: (Audio, TrackingEvent) -> Unit,
        onClickErrorButton: () -> Unit,
        onInfoPullToRefreshClick: () -> Unit,
        onInvertAddressClick: () -> Unit,
        onTrafficCloseClick: () -> Unit,
        onPullToRefresh: () -> Unit,
    ): IciScaffoldProperty {
        // Copied into a local val so the compiler can smart-cast it to non-null once the first
        // branch has ruled out null.
        val home = homeState.home
        // Branch order matters. The loading check comes first, so when isLoading is true the
        // shimmer is shown even if an earlier result is still held in homeState.home, rather than
        // stale content or an old error. By the else branch the result is known to be a success,
        // so getOrThrow returns the value instead of throwing.
        return when {
            // A null home means no result has been produced yet. It is treated the same as
            // loading, not as an error.
            homeState.isLoading || home == null -> mapLoading(eventActionHandler = eventActionHandler)
            // home is handled as a Kotlin Result. On failure, exceptionOrNull returns the stored
            // throwable, and the IllegalStateException fallback only keeps the argument non-null
            // for the error mapper. The retry button built by errorPropertyMapper is wired
            // straight to onClickErrorButton.
            home.isFailure -> mapError(
                property = errorPropertyMapper.mapError(
                    throwable = home.exceptionOrNull() ?: IllegalStateException(),
                    onRetryErrorButtonClick = onClickErrorButton,
                ),
                eventActionHandler = eventActionHandler,
            )

            else -> mapSuccess(
                eventActionHandler = eventActionHandler,
                homeState = homeState,
                home = home.getOrThrow(),
                feedbackBlockPropertyDefinition = feedbackBlockPropertyDefinition,
                onFranceBleuLivePlayToggleButtonClick = onFranceBleuLivePlayToggleButtonClick,
                onFrance3LivePlayToggleButtonClick = onFrance3LivePlayToggleButtonClick,
                onWebRadioLivePlayToggleButtonClick = onWebRadioLivePlayToggleButtonClick,
                onExpressionPlayRequest = onExpressionPlayRequest,
                onInfoPullToRefreshClick = onInfoPullToRefreshClick,
                onTrafficCloseClick = onTrafficCloseClick,
                onInvertAddressClick = onInvertAddressClick,
                onPullToRefresh = onPullToRefresh,
            )
        }
    }

    // Error screen: the ErrorProperty is wrapped in an error content block inside the shared
    // scaffold, with no snackbar or dialog attached.
    private fun mapError(
        property: ErrorProperty,
        eventActionHandler: EventActionHandler,
    ): IciScaffoldProperty = iciScaffold(
        handler = eventActionHandler,
        content = IciContentErrorProperty(property),
    )

    // Assembles the feed from top to bottom. Each section helper returns an empty list when its
    // data is missing, disabled or empty, so the grid contains only sections with something to
    // show. Most sections bring their own leading FiveUnits spacer, which keeps spacing consistent
    // whichever neighbours are skipped. The games block is the exception: its spacers, heading and
    // contest card are emitted on every call.
    private fun mapSuccess(
        eventActionHandler: EventActionHandler,
        homeState: HomeState,
        home: Home,
        feedbackBlockPropertyDefinition: QuestionProperty?,
        onFranceBleuLivePlayToggleButtonClick: () -> Unit,
        onFrance3LivePlayToggleButtonClick: () -> Unit,
        onWebRadioLivePlayToggleButtonClick: (WebRadio) -> Unit,
        onExpressionPlayRequest: (Audio, TrackingEvent) -> Unit,
        onInvertAddressClick: () -> Unit,
        onInfoPullToRefreshClick: () -> Unit,
        onTrafficCloseClick: () -> Unit,
        onPullToRefresh: () -> Unit,
    ): IciScaffoldProperty {
        // Mutable accumulator for the grid. += with a single Property adds one element, and +=
        // with a List adds all of its elements, which is how each helper's result is appended.
        val propertyList: MutableList<Property> = mutableListOf()

        // The pull-to-refresh hint goes first, so when present it sits above everything else,
        // including the alert.
        propertyList.addAll(
            mapInfoPullToRefresh(
                needDisplayInfoPullToRefresh = home.needDisplayInfoPullToRefresh,
                onInfoPullToRefreshClick = onInfoPullToRefreshClick,
            ),
        )
        // The alert is optional. When present it becomes a single property whose click target
        // depends on the alert type.
        home.alert?.let { propertyList += mapAlert(it, eventActionHandler) }
        // Added even when neither the hint nor the alert is present, so the today block always has
        // the same gap above it.
        propertyList += SpacerProperty.TwoUnits
        // today is optional and is skipped when null. Its weather tap opens the weather screen
        // with the Home.Weather tracking event.
        home.today?.let {
            // The onClickWeather lambda builds the navigation action only when tapped, not while
            // the list is being mapped.
            propertyList += todayItemUiMapper.map(
                it,
                onClickWeather = {
                    eventActionHandler.handle(
                        action = Action.Navigation(
                            navigationElement = NavigationElement.Weather(TrackingEvent.Home.Weather),
                        ),
                    )
                },
            )
        }
        // Traffic comes before the live section. It contributes nothing unless dailyTrip is
        // non-null and enabled.
        propertyList += mapTrafficInfo(
            dailyTrip = home.dailyTrip,
            onInvertAddressClick = onInvertAddressClick,
            onTrafficCloseClick = onTrafficCloseClick,
            eventActionHandler = eventActionHandler,
        )
        // home.live may be null, and then no live section is added. Otherwise the stations are
        // passed to cardPlayMapper along with the current player state, the playing media id and
        // the three live toggle callbacks.
        propertyList += mapLives(
            homeLiveMetadata = home.live,
            iciPlaybackStateCompat = homeState.playerState,
            playingMediaId = homeState.playingMediaId,
            onFranceBleuLivePlayToggleButtonClick = onFranceBleuLivePlayToggleButtonClick,
            onFrance3LivePlayToggleButtonClick = onFrance3LivePlayToggleButtonClick,
            onWebRadioLivePlayToggleButtonClick = onWebRadioLivePlayToggleButtonClick,
            eventActionHandler = eventActionHandler,
        )
        // The feedback block sits right after the lives section. Its FiveUnits spacer is added
        // here because the block itself is built by the caller and carries no spacer of its own.
        if (feedbackBlockPropertyDefinition != null) {
            // Added only together with the feedback block, so no extra gap appears when the block
            // is absent.
            propertyList += SpacerProperty.FiveUnits
            propertyList += feedbackBlockPropertyDefinition
        }
        // Local news uses home.departmentCode only for its see-more navigation. An empty link list
        // skips the whole section.
        propertyList += mapLocalActualities(
            respiredDepartmentCode = home.departmentCode,
            articles = home.localArticles.links,
            eventActionHandler = eventActionHandler,
        )
        // Events, to-listen, horoscope and replays follow in a fixed order. Each returns an empty
        // list when its input is null or empty.
        propertyList += mapEvents(
            articles = home.eventArticles.links,
            eventActionHandler = eventActionHandler,
        )
        // The to-listen cards get the same playingMediaId and playerState as the live cards. Their
        // play taps are forwarded to onExpressionPlayRequest with a tracking event chosen in
        // mapToListen.
        propertyList += mapToListen(
            articles = home.toListens,
            playingMediaId = homeState.playingMediaId,
            iciPlaybackStateCompat = homeState.playerState,
            onPlayRequest = onExpressionPlayRequest,
            eventActionHandler = eventActionHandler,
        )
        // Receives the whole homeState and reads the player state and playing media id from it,
        // where mapToListen receives those two values separately.
        propertyList += mapHoroscope(
            homeState = homeState,
            horoscope = home.horoscope,
            onExpressionPlayRequest = onExpressionPlayRequest,
            eventActionHandler = eventActionHandler,
        )
        // A null ftvReplays skips the section. A non-null empty list still adds the spacer plus
        // whatever the replay mapper returns for it.
        propertyList += mapFtvReplays(
            eventActionHandler = eventActionHandler,
            ftvReplaysItemList = home.ftvReplays,
        )
        // Unlike the other sections, the games block is always appended, even when home.games is
        // null.
        propertyList += mapGamesButton(
            articleLink = home.games,
            handler = eventActionHandler,
        )
        // home.highlights feeds the folder cards. An empty list adds nothing.
        propertyList += mapFolders(
            folders = home.highlights,
            eventActionHandler = eventActionHandler,
        )
        // Rubric categories come just before national news, which closes the feed.
        propertyList += mapRubrics(
            rubrics = home.rubrics,
            eventActionHandler = eventActionHandler,
        )
        // National news reuses mapArticles like the local section, but its see-more navigation
        // passes no department code.
        propertyList += mapNationalActualities(
            articles = home.nationalArticles.links,
            eventActionHandler = eventActionHandler,
        )
        // Trailing spacer, so the last section does not end flush against the bottom of the grid.
        propertyList += SpacerProperty.TwoUnits
        // Only the success screen forwards snackBar and alertDialog from HomeState.
        // homeState.scrollToTop goes to the grid mapper's enabled parameter, isPullToRefresh
        // drives the refresh indicator, and onPullToRefresh is invoked when the user pulls.
        return iciScaffold(
            handler = eventActionHandler,
            snackBar = homeState.snackBar,
            alertDialog = homeState.alertDialog,
            content = IciContentPullToRefreshListProperty(
                lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                    items = propertyList,
                    enabled = homeState.scrollToTop,
                    columns = integerResources.articleListColumn,
                    marginHorizontal = marginHorizontal,
                ),
                isPullToRefresh = homeState.isPullToRefresh,
                onPullToRefresh = onPullToRefresh,
            ),
        )
    }

    // The alert mapper receives a click lambda, so the when below runs only when the alert is
    // tapped, not during mapping.
    private fun mapAlert(alert: Alert, eventActionHandler: EventActionHandler): Property =
        alertItemUIMapper.map(alert) {
            // Binding the type in the when subject lets each branch read type.id after the smart
            // cast. All three handled types are tagged with AlertSectionInHome provenance and the
            // Home.Alert tracking event. An article opens with ArticleContext.ALERT and no list
            // position, and an expression opens without clearing the back stack.
            when (val type = alert.type) {
                is AlertType.Article -> eventActionHandler.handle(
                    action = Action.Navigation(
                        navigationElement = NavigationElement.Article(
                            appZoneProvenance = AppZoneProvenance.AlertSectionInHome,
                            articleId = type.id,
                            articleContext = ArticleContext.ALERT,
                            position = AtPosition.NonApplicable,
                            playOnDetailsLaunch = false,
                            trackingEvent = TrackingEvent.Home.Alert,
                        ),
                    ),
                )

                is AlertType.Concept -> eventActionHandler.handle(
                    action = Action.Navigation(
                        navigationElement = NavigationElement.Concept(
                            appZoneProvenance = AppZoneProvenance.AlertSectionInHome,
                            conceptId = type.id,
                            trackingEvent = TrackingEvent.Home.Alert,
                        ),
                    ),
                )

                is AlertType.Expression -> eventActionHandler.handle(
                    action = Action.Navigation(
                        navigationElement = NavigationElement.Expression(
                            appZoneProvenance = AppZoneProvenance.AlertSectionInHome,
                            expressionId = type.id,
                            clearBackStack = false,
                            trackingEvent = TrackingEvent.Home.Alert,
                        ),
                    ),
                )
            }
        }

    // Replay carousel, skipped entirely when the list is null. Both click handlers navigate.
    // See-more opens the replay list screen, while a single item opens its own detail screen,
    // tracked with that item's title and CarouselVideoSection provenance.
    private fun mapFtvReplays(
        eventActionHandler: EventActionHandler,
        ftvReplaysItemList: List<FtvReplayItem>?,
    ): List<Property> = buildList {
        // Inside let the original nullable parameter is used again. It is smart-cast to non-null
        // because a function parameter cannot change after the null check.
        ftvReplaysItemList?.let {
            this += SpacerProperty.FiveUnits
            // The mapper gets the whole list, including an empty one, and builds the carousel
            // itself.
            this += ftvReplaysItemUiMapper.map(
                replayLinks = ftvReplaysItemList,
                onFTVReplaySeeMoreButtonClick = {
                    eventActionHandler.handle(
                        action = Action.Navigation(
                            navigationElement = NavigationElement.FtvReplayDetails(
                                trackingEvent = TrackingEvent.Home.Replay.SeeMore,
                            ),
                        ),
                    )
                },
                onFTVReplayDetailsButtonClick = { item ->
                    eventActionHandler.handle(
                        action = Action.Navigation(
                            navigationElement = NavigationElement.FtvReplayDetail(
                                ftvReplayId = item.id,
                                appZoneProvenance = AppZoneProvenance.CarouselVideoSection,
                                trackingEvent = TrackingEvent.Home.Replay.Details(item.title),
                            ),
                        ),
                    )
                },
            )
        }
    }

    // Returns either an empty list or a single hint item, depending only on
    // home.needDisplayInfoPullToRefresh. Tapping the hint calls onInfoPullToRefreshClick and does
    // not navigate.
    private fun mapInfoPullToRefresh(
        needDisplayInfoPullToRefresh: Boolean,
        onInfoPullToRefreshClick: () -> Unit,
    ): List<Property> {
        // Starts empty so that a false flag returns no item at all rather than a hidden one.
        val infoPullToRefreshPropertyList: MutableList<Property> = mutableListOf()
        if (needDisplayInfoPullToRefresh) {
            // The hint icon is a Lottie animation with separate light and dark theme files, given
            // as asset paths.
            infoPullToRefreshPropertyList += InfoProperty(
                message = TextProperty(
                    text = homeLiveStrings.homeLiveInfoPullToRefresh,
                ),
                icon = ImageProperty.Lottie(
                    pathAnimationLight = "lottie/pull_to_refresh_light.json",
                    pathAnimationDark = "lottie/pull_to_refresh_dark.json",
                    contentDescription = "",
                ),
                onClick = onInfoPullToRefreshClick,
            )
        }
        // The returned list holds zero or one items.
        return infoPullToRefreshPropertyList
    }

    // Live section: a FiveUnits spacer, a heading with a see-more link, a spacer, then one
    // CardPlaysProperty holding all station cards. Returns an empty list when homeLiveMetadata is
    // null.
    private fun mapLives(
        homeLiveMetadata: HomeLiveMetadata?,
        iciPlaybackStateCompat: IciPlaybackStateCompat?,
        playingMediaId: String?,
        onFranceBleuLivePlayToggleButtonClick: () -> Unit,
        onFrance3LivePlayToggleButtonClick: () -> Unit,
        onWebRadioLivePlayToggleButtonClick: (WebRadio) -> Unit,
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        // Stays empty, and is returned empty, when homeLiveMetadata is null.
        val listProperty: MutableList<Property> = mutableListOf()
        homeLiveMetadata?.let {
            // Leading spacer separating the live section from whatever precedes it, usually the
            // traffic block or the today block.
            listProperty += SpacerProperty.FiveUnits

            // Uses an animated Lottie icon, unlike the other headings, which have none. The
            // see-more link opens the direct screen with openReact false and the Home.Live.SeeMore
            // tracking event.
            listProperty += HeadingProperty(
                label = TextProperty(
                    text = homeLiveStrings.homeDirect,
                ),
                icon = ImageProperty.Lottie(
                    pathAnimationLight = "lottie/direct_light.lottie",
                    pathAnimationDark = "lottie/direct_dark.lottie",
                    contentDescription = null,
                ),
                button = ButtonProperty(
                    content = ButtonContentProperty.TextAndIcon(
                        text = TextProperty(
                            text = homeLiveStrings.homeDirectSeeMore,
                        ),
                        icon = ButtonIconProperty(
                            imageProperty = ImageProperty.Resource(
                                imageRes = drawableResources.icChevronRight,
                                contentDescription = "",
                            ),
                            iconGravity = IconGravity.END,
                        ),
                    ),
                    onClick = {
                        eventActionHandler.handle(
                            action = Action.Navigation(
                                navigationElement = NavigationElement.Direct(
                                    openReact = false,
                                    trackingEvent = TrackingEvent.Home.Live.SeeMore,
                                ),
                            ),
                        )
                    },
                    type = ButtonTypeProperty.Link,
                    size = ButtonSizeProperty.LINK,
                    enabled = true,
                ),
            )
            // Smaller gap between a heading and its content, the same pattern the other sections
            // use.
            listProperty += SpacerProperty.OneUnitAndHalf
            // cardPlayMapper.mapStations gets one callback per kind of live, the web radio one
            // taking the selected WebRadio, together with the current media id and player state.
            // All station cards are grouped into a single CardPlaysProperty, so they occupy one
            // entry in the grid.
            listProperty += CardPlaysProperty(
                cardPlayProperties = cardPlayMapper.mapStations(
                    stations = homeLiveMetadata.stations,
                    currentMediaId = playingMediaId,
                    currentPlayer = iciPlaybackStateCompat,
                    onPlayLiveFbClick = onFranceBleuLivePlayToggleButtonClick,
                    onPlayLiveFtvClick = onFrance3LivePlayToggleButtonClick,
                    onPlayWebRadioClick = onWebRadioLivePlayToggleButtonClick,
                ),
                marginHorizontal = MarginHorizontalProperty.Grid,
            )
        }
        // Either empty or exactly four properties: spacer, heading, spacer and station group.
        return listProperty
    }

    // To-listen section, skipped entirely when the audio list is empty. Detail taps open the
    // expression screen with the audio's id. Play taps do not navigate; they call onPlayRequest
    // with a PlayClick tracking event.
    private fun mapToListen(
        articles: List<Audio>,
        playingMediaId: String?,
        iciPlaybackStateCompat: IciPlaybackStateCompat?,
        onPlayRequest: (Audio, TrackingEvent) -> Unit,
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        val listProperty: MutableList<Property> = mutableListOf()
        // An empty list returns no heading, so the section never appears without cards beneath it.
        if (articles.isNotEmpty()) {
            listProperty += SpacerProperty.FiveUnits
            // The heading link opens the replay screen, tracked with Home.Listen.SeeMoreClick.
            listProperty += HeadingProperty(
                label = TextProperty(
                    text = homeLiveStrings.homeLiveToListen,
                ),
                icon = null,
                button = ButtonProperty(
                    content = ButtonContentProperty.TextAndIcon(
                        text = TextProperty(
                            text = homeLiveStrings.homeLiveToListenSeeMore,
                        ),
                        icon = ButtonIconProperty(
                            imageProperty = ImageProperty.Resource(
                                imageRes = drawableResources.icChevronRight,
                                contentDescription = "",
                            ),
                            iconGravity = IconGravity.END,
                        ),
                    ),
                    onClick = {
                        eventActionHandler.handle(
                            action = Action.Navigation(
                                navigationElement = NavigationElement.Replay(
                                    trackingEvent = TrackingEvent.Home.Listen.SeeMoreClick,
                                ),
                            ),
                        )
                    },
                    type = ButtonTypeProperty.Link,
                    size = ButtonSizeProperty.LINK,
                    enabled = true,
                ),
            )
            listProperty += SpacerProperty.OneUnitAndHalf
            // Audio titles may be null, and both tracking events then use an empty string so the
            // event can still be built. The current media id and player state are passed along
            // with the audios, as for the live stations.
            listProperty += cardPlaysPropertyMapper.map(
                audios = articles,
                currentMediaId = playingMediaId,
                currentPlayer = iciPlaybackStateCompat,
                onToListenDetailsRequest = { toListen ->
                    eventActionHandler.handle(
                        action = Action.Navigation(
                            navigationElement = NavigationElement.Expression(
                                appZoneProvenance = AppZoneProvenance.ActualitiesSectionInHome,
                                expressionId = toListen.id,
                                clearBackStack = false,
                                trackingEvent = TrackingEvent.Home.Listen.DetailsClick(toListen.title ?: ""),
                            ),
                        ),
                    )
                },
                onToListenPlayRequest = { toListen ->
                    onPlayRequest(
                        toListen,
                        TrackingEvent.Home.Listen.PlayClick(toListen.title ?: ""),
                    )
                },
            )
        }
        return listProperty
    }

    // National news: heading, one article item per link via mapArticles, then a primary see-more
    // button. The isNotEmpty guard also means articles.last() in the button lambda cannot throw
    // NoSuchElementException.
    private fun mapNationalActualities(
        articles: List<ArticleLink>,
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        val listProperty: MutableList<Property> = mutableListOf()
        // Skipping an empty list avoids an orphan heading and keeps the see-more lambda from
        // reading the last element of an empty list.
        if (articles.isNotEmpty()) {
            listProperty += SpacerProperty.FiveUnits
            // The heading has no icon and no button; navigation to the full list is handled by the
            // button added at the end of the section.
            listProperty += HeadingProperty(
                label = TextProperty(
                    text = homeLiveStrings.homeLiveAllNews,
                ),
                icon = null,
                button = null,
            )
            // Positions come from mapArticles and are zero-based, so a tap on the third national
            // article is tracked at AtPosition.Position(2) with ArticleContext.LIVE.
            listProperty += mapArticles(
                articles = articles,
                onClickArticle = { index, article ->
                    eventActionHandler.handle(
                        action = Action.Navigation(
                            navigationElement = NavigationElement.Article(
                                appZoneProvenance = AppZoneProvenance.ActualitiesSectionInHome,
                                articleId = article.articleId,
                                articleContext = ArticleContext.LIVE,
                                position = AtPosition.Position(index),
                                playOnDetailsLaunch = false,
                                trackingEvent = TrackingEvent.Home.National.Article(article.title),
                            ),
                        ),
                    )
                },
            )
            // Gap between the last article and the see-more button.
            listProperty += SpacerProperty.TwoUnits
            // Opens the news list with no department or rubric filter, passing the id of the last
            // article shown. The list is captured by the lambda, so the id is read at tap time
            // from the same list that was rendered.
            listProperty += ButtonProperty(
                content = ButtonContentProperty.SoloText(
                    text = TextProperty(
                        text = homeLiveStrings.homeLiveSeeMore,
                    ),
                ),
                onClick = {
                    eventActionHandler.handle(
                        action = Action.Navigation(
                            navigationElement = NavigationElement.News(
                                departmentCode = null,
                                rubricId = null,
                                articleId = articles.last().articleId,
                                trackingEvent = TrackingEvent.Home.National.SeeMore,
                            ),
                        ),
                    )
                },
                type = ButtonTypeProperty.Primary,
                size = ButtonSizeProperty.LARGE,
                enabled = true,
            )
        }
        // Empty, or a spacer, heading, one item per article, a spacer and a button.
        return listProperty
    }

    // Rubric section, skipped when the list is empty. Each category tap opens the news list
    // filtered by that rubric's id, with no department or article id, tracked with the rubric
    // title.
    private fun mapRubrics(
        rubrics: List<Rubric>,
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        val listProperty: MutableList<Property> = mutableListOf()
        if (rubrics.isNotEmpty()) {
            listProperty += SpacerProperty.FiveUnits
            listProperty += HeadingProperty(
                label = TextProperty(
                    text = homeLiveStrings.homeLiveRubrics,
                ),
                icon = null,
                button = null,

            )
            // Unlike the news sections, the rubric cards come from one mapper call, so this
            // smaller gap separates the heading from the card group.
            listProperty += SpacerProperty.OneUnitAndHalf
            // cardCategoriesPropertyMapper builds the cards; this class only supplies the
            // navigation performed when one is tapped.
            listProperty += cardCategoriesPropertyMapper.map(
                rubrics = rubrics,
                onClick = {
                    eventActionHandler.handle(
                        action = Action.Navigation(
                            navigationElement = NavigationElement.News(
                                departmentCode = null,
                                rubricId = it.id,
                                articleId = null,
                                trackingEvent = TrackingEvent.Home.Rubric(it.title),
                            ),
                        ),
                    )
                },
            )
        }
        return listProperty
    }

    // Highlight folders section, skipped when the list is empty. A tap opens the highlight screen
    // for the folder's id with results false, tracked with the folder title and
    // HighlightSectionInHome provenance.
    private fun mapFolders(
        folders: List<Folder>,
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        val listProperty: MutableList<Property> = mutableListOf()
        if (folders.isNotEmpty()) {
            listProperty += SpacerProperty.FiveUnits
            listProperty += HeadingProperty(
                label = TextProperty(
                    text = homeLiveStrings.homeLiveNowTitle,
                ),
                icon = null,
                button = null,
            )
            listProperty += SpacerProperty.OneUnitAndHalf
            // The folder cards come from cardShowsPropertyMapper.mapFolders, which receives the
            // whole list at once.
            listProperty += cardShowsPropertyMapper.mapFolders(
                folders = folders,
                onFolderClick = {
                    eventActionHandler.handle(
                        action = Action.Navigation(
                            navigationElement = NavigationElement.Highlight(
                                appZoneProvenance = AppZoneProvenance.HighlightSectionInHome,
                                highlightId = it.id,
                                results = false,
                                trackingEvent = TrackingEvent.Home.Folder(it.title),
                            ),
                        ),
                    )
                },
            )
        }
        return listProperty
    }

    // Shows at most one card, for the first horoscope article, and only when that article has
    // audio. A null horoscope, an empty article list or a missing audio all return an empty list.
    private fun mapHoroscope(
        homeState: HomeState,
        horoscope: Horoscope?,
        onExpressionPlayRequest: (Audio, TrackingEvent) -> Unit,
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        val listProperty: MutableList<Property> = mutableListOf()
        // Only the first article is ever used; any further horoscope articles are ignored.
        val article = horoscope?.articles?.firstOrNull()
        val audio = article?.audio
        // Checking both locals together lets the lambdas below use article and audio as non-null
        // values.
        if (article != null && audio != null) {
            listProperty += SpacerProperty.FiveUnits
            // Item taps open the expression screen, whose id is the article id with every "RF_"
            // substring removed, so "RF_42" becomes "42". Play taps pass the audio already
            // extracted above to onExpressionPlayRequest, tracked with Home.Horoscope.PlayClick.
            // The cover is a fixed drawable, not an image from the article.
            listProperty += showReplayItemPropertyMapper.map(
                imageProperty = ImageProperty.Resource(
                    imageRes = drawableResources.horoscopeConceptCover,
                    contentDescription = null,
                ),
                audio = audio,
                currentMediaId = homeState.playingMediaId,
                compat = homeState.playerState,
                onClickItem = {
                    eventActionHandler.handle(
                        action = Action.Navigation(
                            navigationElement = NavigationElement.Expression(
                                appZoneProvenance = AppZoneProvenance.ActualitiesSectionInHome,
                                expressionId = article.articleId.replace("RF_", ""),
                                clearBackStack = false,
                                trackingEvent = TrackingEvent.Home.Horoscope.Expression,
                            ),
                        ),
                    )
                },
                onClickPlay = {
                    onExpressionPlayRequest(
                        audio,
                        TrackingEvent.Home.Horoscope.PlayClick,
                    )
                },
            )
        }
        // Either empty or two properties: the spacer and the horoscope item.
        return listProperty
    }

    // Traffic block, shown only when dailyTrip is non-null and enable is true; otherwise the empty
    // default is returned. With no trafficInfo, it shows a heading with a close button and a
    // button that opens traffic configuration. With trafficInfo, it shows a heading with a
    // see-more link and a card summarising the trip.
    private fun mapTrafficInfo(
        dailyTrip: DailyTrip?,
        onInvertAddressClick: () -> Unit,
        onTrafficCloseClick: () -> Unit,
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        // Holds emptyList until the enabled branch replaces it with the filled mutable list.
        var propertyList: List<Property> = emptyList()
        // Comparing with true handles a null dailyTrip and a false enable in one test, and
        // afterwards dailyTrip is smart-cast to non-null.
        if (dailyTrip?.enable == true) {
            val mutableListProperty: MutableList<Property> = mutableListOf()
            val trafficInfo = dailyTrip.trafficInfo
            mutableListProperty += SpacerProperty.FiveUnits
            // Without trafficInfo there is no trip card. The heading's close icon calls
            // onTrafficCloseClick, which carries an accessibility description.
            if (trafficInfo == null) {
                mutableListProperty += HeadingProperty(
                    label = TextProperty(
                        text = homeLiveStrings.homeTrafficTitle,
                    ),
                    icon = null,
                    button = ButtonProperty(
                        content = ButtonContentProperty.SoloIcon(
                            imageProperty = ImageProperty.Resource(
                                imageRes = drawableResources.icClose,
                                contentDescription = accessibilityStrings.accessibilityHomeTrafficClose,
                            ),
                        ),
                        onClick = onTrafficCloseClick,
                        type = ButtonTypeProperty.Link,
                        size = ButtonSizeProperty.LINK,
                        enabled = true,
                    ),
                )
                mutableListProperty += SpacerProperty.OneUnitAndHalf
                // Opens the traffic configuration screen with fromHome true and the
                // TrafficInfo.Customize tracking event.
                mutableListProperty += ButtonProperty(
                    content = ButtonContentProperty.SoloText(
                        text = TextProperty(
                            text = homeLiveStrings.homeTrafficConfigure,
                        ),
                    ),
                    onClick = {
                        eventActionHandler.handle(
                            action = Action.Navigation(
                                navigationElement = NavigationElement.ChooseTrafficInfo(
                                    fromHome = true,
                                    trackingEvent = TrackingEvent.TrafficInfo.Customize,
                                ),
                            ),
                        )
                    },
                    type = ButtonTypeProperty.Primary,
                    size = ButtonSizeProperty.LARGE,
                    enabled = true,
                )
            } else {
                // With trip data, the heading link and the card both open the traffic details
                // screen. Only their tracking events differ: SeeMore for the link and Details for
                // the card.
                mutableListProperty += HeadingProperty(
                    label = TextProperty(
                        text = homeLiveStrings.homeTrafficTitle,
                    ),
                    icon = null,
                    button = ButtonProperty(
                        content = ButtonContentProperty.TextAndIcon(
                            text = TextProperty(
                                text = homeLiveStrings.homeLiveToListenSeeMore,
                            ),
                            icon = ButtonIconProperty(
                                imageProperty = ImageProperty.Resource(
                                    imageRes = drawableResources.icChevronRight,
                                    contentDescription = "",
                                ),
                                iconGravity = IconGravity.END,
                            ),
                        ),
                        onClick = {
                            eventActionHandler.handle(
                                action = Action.Navigation(
                                    navigationElement = NavigationElement.DetailsTrafficInfo(
                                        trackingEvent = TrackingEvent.TrafficInfo.SeeMore,
                                    ),
                                ),
                            )
                        },
                        type = ButtonTypeProperty.Link,
                        size = ButtonSizeProperty.LINK,
                        enabled = true,
                    ),
                )
                mutableListProperty += SpacerProperty.OneUnitAndHalf

                // Origin, destination and duration are formatted once and reused for both the
                // visible text and the card's accessibility description, so the two always match.
                val origin = addressFormatter.format(trafficInfo.origin)
                val destination = addressFormatter.format(trafficInfo.destination)
                // durationMs is in milliseconds and is turned into text by formatExpandedDuration.
                val duration = durationFormatter.formatExpandedDuration(trafficInfo.durationMs)

                // Swapping origin and destination is delegated to onInvertAddressClick. For the
                // accessibility text, when perturbed is true the third format argument becomes the
                // duration text, a comma and a space, then the perturbed label; for a duration
                // text D that is "D, " followed by the label. When not perturbed it is the
                // duration text alone.
                mutableListProperty += InfoTrafficInfoProperty(
                    origin = TextProperty(text = origin),
                    destination = TextProperty(text = destination),
                    duration = TextProperty(text = duration),
                    perturbed = trafficInfo.perturbed,
                    onInvertClick = onInvertAddressClick,
                    onCardClick = {
                        eventActionHandler.handle(
                            action = Action.Navigation(
                                navigationElement = NavigationElement.DetailsTrafficInfo(
                                    trackingEvent = TrackingEvent.TrafficInfo.Details,
                                ),
                            ),
                        )
                    },
                    invertButtonContentDescription = accessibilityStrings.accessibilityDetailsInvertAddresses,
                    cardContentDescription = accessibilityStrings.accessibilityHomeTrafficButton(
                        formatArg1 = origin,
                        formatArg2 = destination,
                        formatArg3 =
                        if (trafficInfo.perturbed) {
                            "$duration, ${accessibilityStrings.accessibilityHomeTrafficPerturbed}"
                        } else {
                            duration
                        },
                    ),
                )
            }
            // Reached only in the enabled branch, where it replaces the empty default.
            propertyList = mutableListProperty
        }
        return propertyList
    }

    // Local news uses the same layout as national news, but is tracked under Home.News with
    // ArticleContext.LOCAL and LocalActualitiesSectionInHome provenance. Its see-more keeps
    // respiredDepartmentCode, which may be null, as the department filter.
    private fun mapLocalActualities(
        respiredDepartmentCode: String?,
        articles: List<ArticleLink>,
        eventActionHandler: EventActionHandler,
    ): MutableList<Property> {
        val listProperty: MutableList<Property> = mutableListOf()
        if (articles.isNotEmpty()) {
            listProperty += SpacerProperty.FiveUnits
            listProperty += HeadingProperty(
                label = TextProperty(
                    text = homeLiveStrings.homeLiveLocalLocalizedTitle,
                ),
                icon = null,
                button = null,
            )
            // Tap positions are the zero-based indices supplied by mapArticles.
            listProperty += mapArticles(
                articles = articles,
                onClickArticle = { index, article ->
                    eventActionHandler.handle(
                        action = Action.Navigation(
                            navigationElement = NavigationElement.Article(
                                appZoneProvenance = AppZoneProvenance.LocalActualitiesSectionInHome,
                                articleId = article.articleId,
                                articleContext = ArticleContext.LOCAL,
                                position = AtPosition.Position(index),
                                playOnDetailsLaunch = false,
                                trackingEvent = TrackingEvent.Home.News.Article(article.title),
                            ),
                        ),
                    )
                },
            )

            listProperty += SpacerProperty.TwoUnits
            // As in the national section, the isNotEmpty guard keeps articles.last() from
            // throwing. Here the news list is filtered by the department code.
            listProperty += ButtonProperty(
                content = ButtonContentProperty.SoloText(
                    text = TextProperty(
                        text = homeLiveStrings.homeLiveSeeMore,
                    ),
                ),
                onClick = {
                    eventActionHandler.handle(
                        action = Action.Navigation(
                            navigationElement = NavigationElement.News(
                                departmentCode = respiredDepartmentCode,
                                rubricId = null,
                                articleId = articles.last().articleId,
                                trackingEvent = TrackingEvent.Home.News.SeeMore,
                            ),
                        ),
                    )
                },
                type = ButtonTypeProperty.Primary,
                size = ButtonSizeProperty.LARGE,
                enabled = true,
            )
        }
        return listProperty
    }

    // Events section, skipped when the list is empty. The heading link opens the event list. Each
    // event tap opens its article with ArticleContext.EVENT and no position, unlike the news
    // sections, which pass an index.
    private fun mapEvents(
        articles: List<ArticleLink>,
        eventActionHandler: EventActionHandler,
    ): MutableList<Property> {
        val listProperty: MutableList<Property> = mutableListOf()
        if (articles.isNotEmpty()) {
            listProperty += SpacerProperty.FiveUnits
            listProperty += HeadingProperty(
                label = TextProperty(
                    text = homeLiveStrings.homeLiveEventsTitle,
                ),
                icon = null,
                button = ButtonProperty(
                    content = ButtonContentProperty.TextAndIcon(
                        text = TextProperty(
                            text = homeLiveStrings.homeLiveEventsSeeMore,
                        ),
                        icon = ButtonIconProperty(
                            imageProperty = ImageProperty.Resource(
                                imageRes = drawableResources.icChevronRight,
                                contentDescription = "",
                            ),
                            iconGravity = IconGravity.END,
                        ),
                    ),
                    onClick = {
                        eventActionHandler.handle(
                            action = Action.Navigation(
                                navigationElement = NavigationElement.EventList(
                                    trackingEvent = TrackingEvent.Home.Event.SeeMore,
                                ),
                            ),
                        )
                    },
                    type = ButtonTypeProperty.Link,
                    size = ButtonSizeProperty.LINK,
                    enabled = true,
                ),
            )
            listProperty += SpacerProperty.OneUnitAndHalf
            // eventsPropertyMapper receives the whole list and a click lambda that gets the tapped
            // article.
            listProperty += eventsPropertyMapper.map(
                articles = articles,
                onEventClick = { article ->
                    eventActionHandler.handle(
                        action = Action.Navigation(
                            navigationElement = NavigationElement.Article(
                                appZoneProvenance = AppZoneProvenance.ActualitiesSectionInHome,
                                articleId = article.articleId,
                                articleContext = ArticleContext.EVENT,
                                position = AtPosition.NonApplicable,
                                playOnDetailsLaunch = false,
                                trackingEvent = TrackingEvent.Home.Event.Article(article.title),
                            ),
                        ),
                    )
                },
            )
        }

        return listProperty
    }

    // Built with listOfNotNull. The two spacers, the heading and the contest card are never null,
    // so they are always present; the article card appears only when articleLink is non-null. The
    // list therefore has four items without an article and five with one.
    private fun mapGamesButton(
        articleLink: ArticleLink?,
        handler: EventActionHandler,
    ): List<Property> {
        // The contest card opens the games screen itself, tracked with Home.Games.Access. The
        // optional article card opens that one article with ArticleContext.GAMES and no list
        // position.
        return listOfNotNull(
            SpacerProperty.FiveUnits,
            HeadingProperty(
                label = TextProperty(
                    text = homeLiveStrings.homeGamesTitle,
                ),
                icon = null,
                button = null,
            ),
            SpacerProperty.OneUnitAndHalf,
            articleLink?.let { article ->
                articleCardPropertyMapper.mapArticleCard(
                    article = article,
                    onClick = {
                        handler.handle(
                            action = Action.Navigation(
                                navigationElement = NavigationElement.Article(
                                    appZoneProvenance = AppZoneProvenance.ActualitiesSectionInHome,
                                    articleId = article.articleId,
                                    articleContext = ArticleContext.GAMES,
                                    position = AtPosition.NonApplicable,
                                    playOnDetailsLaunch = false,
                                    trackingEvent = TrackingEvent.Home.Games.Article(article.title),
                                ),
                            ),
                        )
                    },
                )
            },
            ContestItemProperty(
                logo = ImageProperty.Resource(
                    imageRes = drawableResources.gameCover,
                    contentDescription = null,
                ),
                title = TextProperty(
                    text = homeLiveStrings.homeGamesCardTitle,
                ),
                description = TextProperty(
                    text = homeLiveStrings.homeGamesCardDescription,
                ),
                onClick = {
                    handler.handle(
                        action = Action.Navigation(
                            navigationElement = NavigationElement.Games(
                                trackingEvent = TrackingEvent.Home.Games.Access,
                            ),
                        ),
                    )
                },
            ),
        )
    }

    // Maps each link to an article item and binds the link's zero-based index into its click
    // lambda, so callers receive both the position and the link. For example, a tap on the first
    // link reports index 0.
    private fun mapArticles(
        articles: List<ArticleLink>,
        onClickArticle: (Int, ArticleLink) -> Unit,
    ): List<Property> = articles.mapIndexed { index, article ->
        articlePropertyMapper.mapArticle(
            article = article,
            onClick = { onClickArticle(index, article) },
        )
    }
}

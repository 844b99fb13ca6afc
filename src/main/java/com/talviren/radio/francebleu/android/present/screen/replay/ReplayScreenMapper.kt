/*
 * Turns the replay screen's state into a tree of design-system properties: a scaffold with a
 * titled top bar, a content area and a bottom bar with the replay tab selected. The public map
 * call picks one of three contents from the loaded replay result: a shimmer placeholder while
 * nothing is loaded, a full-screen error on failure, or a pull-to-refresh grid on success. On
 * success, one builder stacks the sections in a fixed order, and each section helper returns an
 * empty list when it has nothing to show. appendExpressions is the one state-producing call: it
 * merges each page of recent audios into the state that the next map call reads.
 */
package com.talviren.radio.francebleu.android.present.screen.replay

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
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.LoadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchStationProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentPullToRefreshListProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayItem
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.podcasts.model.Podcast
import com.talviren.radio.francebleu.android.domain.replay.model.Audios
import com.talviren.radio.francebleu.android.domain.replay.model.LatestNews
import com.talviren.radio.francebleu.android.domain.replay.model.MustSee
import com.talviren.radio.francebleu.android.domain.replay.model.Recommendation
import com.talviren.radio.francebleu.android.domain.replay.model.Replay
import com.talviren.radio.francebleu.android.present.common.mapper.property.CardPlaysPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.CardShowsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ExpressionPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.FTVReplaysPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.InfoPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Holds no mutable state; every output is rebuilt from the ReplayState and callbacks passed to
 * each call, so the same state always yields the same property tree apart from fresh lambda
 * instances. Click lambdas built here either forward a navigation Action to the given
 * EventActionHandler or call onAudioPlayRequest with a section-specific TrackingEvent. The
 * injected property mappers build the individual cards, errors and info banners, while the string,
 * drawable and integer resources supply labels, icons and column counts.
 */
@Suppress("LongParameterList")
class ReplayScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val cardShowsPropertyMapper: CardShowsPropertyMapper,
    private val ftvReplaysItemUiMapper: FTVReplaysPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val cardPlaysPropertyMapper: CardPlaysPropertyMapper,
    private val infoPropertyMapper: InfoPropertyMapper,
    private val expressionPropertyMapper: ExpressionPropertyMapper,
    private val replayStrings: StringResources.ReplayStrings,
    private val drawableResources: DrawableResources,
    private val integerResources: IntegerResources,
) {
    /**
     * Shared by the shimmer grid and the success grid so the placeholder and the loaded content
     * line up horizontally.
     */
    private val marginHorizontal = MarginHorizontalProperty.Grid

    /**
     * Built anew for each screen state; the title is the replay title string and no button is
     * attached, so the top bar looks the same whether loading, failed or loaded.
     */
    private fun iciTopAppBarProperty(): IciTopAppBarProperty = iciTopAppBarPropertyMapper.title(
        title = TextProperty(replayStrings.replayTitle),
        button = null,
    )

    /**
     * The selected route is fixed to REPLAY, and every scaffold variant uses this helper, so the
     * replay tab stays highlighted in all three states.
     */
    private fun iciNavigationBarProperty(eventActionHandler: EventActionHandler): IciNavigationBarProperty =
        iciNavigationBarPropertyMapper.main(
            selectedRoute = RouteNavigationBarProperty.REPLAY,
            eventActionHandler = eventActionHandler,
        )

    /**
     * Public so callers can show the placeholder directly, and also the fallback of map when no
     * replay result exists yet. The list holds 2 leading items plus 4 per block: with
     * NB_LIST_SHIMMERS_ITEMS at 5 that is 2 + 5 × 4 = 22 shimmer items. Column count comes from
     * articleListColumn, while the loaded grid uses podcastListColumn.
     */
    fun mapShimmer(
        eventActionHandler: EventActionHandler,
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(),
        iciContentProperty = IciContentShimmerProperty(
            items = mutableListOf<ShimmerProperty>().apply {
                // Mirrors the loaded layout, which also opens with a two-unit spacer followed by
                // the station search row.
                add(ShimmerProperty.Space(spacerSizing = SpacerProperty.TwoUnits))
                add(ShimmerProperty.StationSearch)
                (0 until NB_LIST_SHIMMERS_ITEMS).forEach { _ ->
                    add(ShimmerProperty.Heading)
                    // Each repeated block imitates one section: heading, short gap, a row of play
                    // cards, then a wider gap before the next block.
                    add(ShimmerProperty.Space(spacerSizing = SpacerProperty.TwoUnits))
                    add(ShimmerProperty.CardPlays)
                    add(ShimmerProperty.Space(spacerSizing = SpacerProperty.ThreeUnits))
                }
            },
            columnCount = integerResources.articleListColumn,
            marginHorizontal = marginHorizontal,
        ),
        navigationBarProperty = iciNavigationBarProperty(
            eventActionHandler = eventActionHandler,
        ),
    )

    /**
     * Builds the whole-screen failure used when the replay itself failed to load; the paging
     * failure further down is handled by the list-returning overload of the same name instead.
     */
    private fun mapError(
        errorProperty: ErrorProperty,
        eventActionHandler: EventActionHandler,
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(),
        iciContentProperty = IciContentErrorProperty(
            property = errorProperty,
        ),
        navigationBarProperty = iciNavigationBarProperty(
            eventActionHandler = eventActionHandler,
        ),
    )

    /**
     * Chooses the screen from replayState.replay, a nullable Result: null means not loaded yet, a
     * failure means the load failed, and a success means content is ready. Callbacks are only
     * wired into the variant that uses them: onClickErrorButton goes to the error retry, and the
     * others to the success grid.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        replayState: ReplayState,
        onClickErrorButton: () -> Unit,
        onNextPageRequested: () -> Unit,
        onInfoPullToRefreshClick: () -> Unit,
        onPullToRefresh: () -> Unit,
        onAudioPlayRequest: (Audio, TrackingEvent) -> Unit,
    ): IciScaffoldProperty {
        // Copied into a local so the null check smart-casts it for the rest of the function.
        val replay = replayState.replay
        if (replay == null) {
            return mapShimmer(eventActionHandler = eventActionHandler)
        } else {
            // The early return inside let ends map on failure, so execution only passes this block
            // when the Result is a success.
            replay.exceptionOrNull()?.let { error ->
                return mapError(
                    errorProperty = errorPropertyMapper.mapError(error, onClickErrorButton),
                    eventActionHandler = eventActionHandler,
                )
            }

            // getOrThrow cannot throw here because the failure case has already returned, so it
            // just unwraps the Replay.
            return mapStateSuccess(
                eventActionHandler = eventActionHandler,
                state = replayState,
                replay = replay.getOrThrow(),
                onInfoPullToRefreshClick = onInfoPullToRefreshClick,
                onPullToRefresh = onPullToRefresh,
                onAudioPlayRequest = onAudioPlayRequest,
                onNextPageRequested = onNextPageRequested,
            )
        }
    }

    /**
     * Wraps the section list in a pull-to-refresh container; isPullToRefresh comes straight from
     * the state, so the refresh indicator shows whatever the caller last stored, and
     * onPullToRefresh is handed through untouched. The list order comes entirely from
     * buildActualities.
     */
    private fun mapStateSuccess(
        eventActionHandler: EventActionHandler,
        state: ReplayState,
        replay: Replay,
        onNextPageRequested: () -> Unit,
        onPullToRefresh: () -> Unit,
        onInfoPullToRefreshClick: () -> Unit,
        onAudioPlayRequest: (Audio, TrackingEvent) -> Unit,
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(),
        iciContentProperty = IciContentPullToRefreshListProperty(
            lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                items = buildActualities(
                    replay = replay,
                    state = state,
                    onAudioPlayRequest = onAudioPlayRequest,
                    onInfoPullToRefreshClick = onInfoPullToRefreshClick,
                    onNextPageRequested = onNextPageRequested,
                    eventActionHandler = eventActionHandler,
                ),
                enabled = false,
                columns = integerResources.podcastListColumn,
                marginHorizontal = marginHorizontal,
            ),
            isPullToRefresh = state.isPullToRefresh,
            onPullToRefresh = onPullToRefresh,
        ),
        navigationBarProperty = iciNavigationBarProperty(
            eventActionHandler = eventActionHandler,
        ),
    )

    /**
     * Produces at most one item: an error for the last page request, placed after the recent
     * audios. Both a null result, meaning no page request yet, and a successful result give an
     * empty list, so nothing is shown.
     */
    private fun mapError(
        nextExpressions: Result<Audios>?,
        onClickErrorButton: () -> Unit,
    ): List<Property> {
        // The retry button is wired to onNextPageRequested by the caller, so tapping it asks for
        // the same next page again rather than reloading the whole screen.
        return nextExpressions?.exceptionOrNull()?.let { error ->
            listOf(
                errorPropertyMapper.mapError(
                    throwable = error,
                    onRetryErrorButtonClick = onClickErrorButton,
                ),
            )
        } ?: emptyList()
    }

    /**
     * Appends the sections in display order, top to bottom; each helper returns an empty list when
     * its data is absent, so missing sections simply collapse with their spacers. The station
     * search row is the only part always added with no condition, and the episodes block is always
     * present as either a list or an empty state.
     */
    private fun buildActualities(
        replay: Replay,
        state: ReplayState,
        onAudioPlayRequest: (Audio, TrackingEvent) -> Unit,
        onInfoPullToRefreshClick: () -> Unit,
        onNextPageRequested: () -> Unit,
        eventActionHandler: EventActionHandler,
    ): List<Property> = buildList {
        // Comes first so the optional pull-to-refresh hint sits above everything else when the
        // state asks for it.
        addAll(
            mapInfoPullToRefresh(
                needDisplayInfoPullToRefresh = state.needDisplayInfoPullToRefresh,
                onInfoPullToRefreshClick = onInfoPullToRefreshClick,
            ),
        )
        addAll(
            mapConceptSearch(
                replay = replay,
                eventActionHandler = eventActionHandler,
            ),
        )
        // Only latestNews being null skips this section; an empty LatestNews still produces a
        // heading and cards.
        addAll(
            mapLatestNews(
                news = replay.latestNews,
                playerMediaId = state.playerMediaId,
                playerState = state.playerState,
                onAudioPlayRequest = onAudioPlayRequest,
                eventActionHandler = eventActionHandler,
            ),
        )
        // A null episodes object and one with no audio are both turned into an empty list, which
        // makes mapEpisodes show its empty-state prompt instead of omitting the section.
        addAll(
            mapEpisodes(
                list = replay.episodes?.audio ?: emptyList(),
                playerMediaId = state.playerMediaId,
                playerState = state.playerState,
                onAudioPlayRequest = onAudioPlayRequest,
                eventActionHandler = eventActionHandler,
            ),
        )
        addAll(
            mapMustSee(
                list = replay.mustSees,
                eventActionHandler = eventActionHandler,
            ),
        )
        addAll(
            mapFtvReplays(
                eventActionHandler = eventActionHandler,
                ftvReplays = replay.ftvReplays,
            ),
        )
        addAll(
            mapRecommendations(
                list = replay.recommendations,
                eventActionHandler = eventActionHandler,
            ),
        )
        addAll(
            mapPodcasts(
                list = replay.podcasts,
                eventActionHandler = eventActionHandler,
            ),
        )
        // Recent audios come from state.expressions, the list grown page by page by
        // appendExpressions, not from the Replay object itself.
        addAll(
            mapExpressions(
                list = state.expressions,
                playerMediaId = state.playerMediaId,
                playerState = state.playerState,
                onAudioPlayRequest = onAudioPlayRequest,
                eventActionHandler = eventActionHandler,
            ),
        )
        // Placed after the recent audios so a failed page shows its error where the next items
        // would have appeared.
        addAll(
            mapError(
                nextExpressions = state.nextAudiosResult,
                onClickErrorButton = onNextPageRequested,
            ),
        )
        // The loading item depends only on a next key being present; appendExpressions clears that
        // key whenever a page fails, so an error and a loader are not shown together after a
        // failed page.
        addAll(
            mapLoading(
                hasNextExpressions = state.nextExpressionsKey != null,
                onNextPageRequested = onNextPageRequested,
            ),
        )
    }

    /**
     * Returns a single LoadingProperty holding onNextPageRequested as its callback when another
     * page exists, else nothing.
     */
    private fun mapLoading(
        hasNextExpressions: Boolean,
        onNextPageRequested: () -> Unit,
    ): List<Property> {
        return if (hasNextExpressions) {
            listOf(
                LoadingProperty(
                    nextCallback = onNextPageRequested,
                ),
            )
        } else {
            emptyList()
        }
    }

    /**
     * Builds the video replay carousel with two separate click targets: the see-more button opens
     * the full replay details list, and a single item opens that item's detail with its id and
     * title.
     */
    private fun mapFtvReplays(
        eventActionHandler: EventActionHandler,
        ftvReplays: List<FtvReplayItem>?,
    ): List<Property> = mutableListOf<Property>().apply {
        // Compared with false so that both a null list and an empty list skip the section; only a
        // non-null list with at least one item passes.
        if (ftvReplays?.isEmpty() == false) {
            add(SpacerProperty.FiveUnits)
            // The whole carousel is a single property built by the injected mapper; this function
            // only adds the spacer before it and the two navigation callbacks.
            add(
                ftvReplaysItemUiMapper.map(
                    replayLinks = ftvReplays,
                    onFTVReplaySeeMoreButtonClick = {
                        eventActionHandler.handle(
                            action = Action.Navigation(
                                navigationElement = NavigationElement.FtvReplayDetails(
                                    trackingEvent = TrackingEvent.Home.Replay.SeeMore,
                                ),
                            ),
                        )
                    },
                    onFTVReplayDetailsButtonClick = { ftvReplay ->
                        eventActionHandler.handle(
                            action = Action.Navigation(
                                navigationElement = NavigationElement.FtvReplayDetail(
                                    ftvReplayId = ftvReplay.id,
                                    appZoneProvenance = AppZoneProvenance.CarouselVideoSection,
                                    trackingEvent = TrackingEvent.Replay.Video.Details(
                                        replayTitle = ftvReplay.title,
                                    ),
                                ),
                            ),
                        )
                    },
                ),
            )
        }
    }

    /**
     * Like the recommendation and podcast sections, it adds spacer, heading, small spacer and one
     * card row, or nothing when the list is empty. A tap opens the concept page for that
     * must-see's id, tagged with its title for tracking.
     */
    private fun mapMustSee(
        list: List<MustSee>,
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        return if (list.isEmpty()) {
            emptyList()
        } else {
            mutableListOf<Property>().apply {
                add(SpacerProperty.FiveUnits)
                add(
                    HeadingProperty(
                        label = TextProperty(replayStrings.replaySectionHighlight),
                        null,
                        null,
                    ),
                )
                add(SpacerProperty.OneUnitAndHalf)
                add(
                    cardShowsPropertyMapper.mapMustSees(
                        mustSees = list,
                        onClick = { mustSee ->
                            eventActionHandler.handle(
                                action = Action.Navigation(
                                    navigationElement = NavigationElement.Concept(
                                        appZoneProvenance = AppZoneProvenance.ShowSectionInReplayPage,
                                        conceptId = mustSee.id,
                                        trackingEvent = TrackingEvent.Replay
                                            .MustSeeCard(conceptTitle = mustSee.title),
                                    ),
                                ),
                            )
                        },
                    ),
                )
            }
        }
    }

    /**
     * Unlike must-sees and recommendations, this heading carries a see-more link button that opens
     * the podcasts list; the card row opens each podcast's concept page.
     */
    private fun mapPodcasts(
        list: List<Podcast>,
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        return if (list.isEmpty()) {
            emptyList()
        } else {
            mutableListOf<Property>().apply {
                add(SpacerProperty.FiveUnits)
                // The chevron icon gets an empty content description while the visible see-more
                // text labels the button.
                add(
                    HeadingProperty(
                        label = TextProperty(replayStrings.replayPodcastsTitle),
                        null,
                        button = ButtonProperty(
                            content = ButtonContentProperty.TextAndIcon(
                                text = TextProperty(replayStrings.replaySeeMore),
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
                                        navigationElement = NavigationElement.PodcastsList(
                                            trackingEvent = TrackingEvent.Replay.Podcast.SeeMore,
                                        ),
                                    ),
                                )
                            },
                            type = ButtonTypeProperty.Link,
                            size = ButtonSizeProperty.LINK,
                            enabled = true,
                        ),
                    ),
                )
                add(SpacerProperty.OneUnitAndHalf)
                add(
                    cardShowsPropertyMapper.mapPodcasts(
                        podcasts = list,
                        onClick = { podcast ->
                            eventActionHandler.handle(
                                action = Action.Navigation(
                                    navigationElement = NavigationElement.Concept(
                                        appZoneProvenance = AppZoneProvenance.ShowSectionInReplayPage,
                                        conceptId = podcast.id,
                                        trackingEvent = TrackingEvent.Replay.Podcast
                                            .Card(conceptTitle = podcast.title),
                                    ),
                                ),
                            )
                        },
                    ),
                )
            }
        }
    }

    /**
     * Same shape as the must-see section, with its own heading string and a tracking event
     * carrying the recommendation's title.
     */
    private fun mapRecommendations(
        list: List<Recommendation>,
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        return if (list.isEmpty()) {
            emptyList()
        } else {
            mutableListOf<Property>().apply {
                add(SpacerProperty.FiveUnits)
                add(
                    HeadingProperty(
                        label = TextProperty(replayStrings.replaySectionRecommendation),
                        null,
                        null,
                    ),
                )
                add(SpacerProperty.OneUnitAndHalf)
                add(
                    cardShowsPropertyMapper.mapRecommendations(
                        recommendations = list,
                        onClick = { recommendation ->
                            eventActionHandler.handle(
                                action = Action.Navigation(
                                    navigationElement = NavigationElement.Concept(
                                        appZoneProvenance = AppZoneProvenance.ShowSectionInReplayPage,
                                        conceptId = recommendation.id,
                                        trackingEvent = TrackingEvent.Replay.RecommendationCard(
                                            conceptTitle = recommendation.title,
                                        ),
                                    ),
                                ),
                            )
                        },
                    ),
                )
            }
        }
    }

    /**
     * Emits one property per audio rather than a single card row, so a list of 12 audios gives 3
     * leading items plus 12 rows. Null and empty lists both give nothing, including no heading.
     */
    private fun mapExpressions(
        list: List<Audio>?,
        playerMediaId: String?,
        playerState: IciPlaybackStateCompat?,
        onAudioPlayRequest: (audio: Audio, trackingEvent: TrackingEvent) -> Unit,
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        return if (list.isNullOrEmpty()) {
            emptyList()
        } else {
            buildList {
                add(SpacerProperty.FiveUnits)
                add(
                    HeadingProperty(
                        label = TextProperty(replayStrings.replaySectionRecent),
                        null,
                        null,
                    ),
                )
                add(SpacerProperty.OneUnitAndHalf)
                // Each row gets the current media id and playback state so the mapper can mark the
                // audio that is playing; tapping the row navigates to the audio, while the play
                // button goes through onAudioPlayRequest instead.
                list.forEach { audio ->
                    add(
                        element = expressionPropertyMapper.mapForReplay(
                            audio = audio,
                            currentMediaId = playerMediaId,
                            playbackState = playerState,
                            onClickItem = {
                                eventActionHandler.handle(
                                    action = Action.Navigation(
                                        navigationElement = NavigationElement.Expression(
                                            appZoneProvenance = AppZoneProvenance.ReplayPage,
                                            expressionId = audio.id,
                                            false,
                                            trackingEvent = TrackingEvent.Replay.Listen
                                                .Card(expressionTitle = audio.title.orEmpty()),
                                        ),
                                    ),
                                )
                            },
                            onClickPlay = {
                                onAudioPlayRequest(
                                    audio,
                                    TrackingEvent.Replay.Listen.Play(
                                        expressionTitle = audio.title.orEmpty(),
                                    ),
                                )
                            },
                        ),
                    )
                }
            }
        }
    }

    /**
     * Merges a page result into the state and returns a copy; the caller must store it and call
     * map again to see the change. Example: 10 stored audios plus a successful page of 5 gives 15,
     * and the page's next key replaces the old one. A failed page keeps the 10, records the
     * failure for the error row and sets the next key to null, which removes the loader.
     */
    fun appendExpressions(replayState: ReplayState, result: Result<Audios>): ReplayState {
        // audios is null when the page failed, which leaves newExpressions null below and empties
        // the next key.
        val audios = result.getOrNull().takeIf { result.isSuccess }
        // True only when the replay result exists and succeeded; while the screen is still loading
        // or has failed, only the page result is recorded and the existing expressions and key
        // stay unchanged.
        return if (replayState.replay?.isFailure == false) {
            val oldExpressions = mutableListOf<Audio>().apply {
                // Starts from the stored list, or from an empty list when no page has been merged
                // yet.
                replayState.expressions?.let(::addAll)
            }
            // New audios are appended after the old ones, keeping order; duplicates across pages
            // are not filtered out.
            val newExpressions = audios?.audio
            val expressions = oldExpressions + newExpressions.orEmpty()
            replayState.copy(
                expressions = expressions,
                nextAudiosResult = result,
                nextExpressionsKey = audios?.next,
            )
        } else {
            replayState.copy(
                nextAudiosResult = result,
            )
        }
    }

    /**
     * Always produces the station title and a search button whose tap opens concept search,
     * whatever the replay holds.
     */
    private fun mapConceptSearch(
        replay: Replay,
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        return buildList {
            add(SpacerProperty.TwoUnits)
            add(
                SearchStationProperty(
                    label = TextProperty(replay.stationTitle),
                    searchButton = SearchButtonProperty(
                        hint = TextProperty(replayStrings.replayConceptSearch),
                        onClick = {
                            eventActionHandler.handle(
                                action = Action.Navigation(
                                    navigationElement = NavigationElement.ConceptSearch(
                                        trackingEvent = TrackingEvent.Replay.ConceptSearch,
                                    ),
                                ),
                            )
                        },
                    ),
                ),
            )
        }
    }

    /**
     * A null LatestNews gives an empty list; otherwise a three-unit spacer, heading, small spacer
     * and one card row. Card taps open the audio's page, and play requests carry the latest-news
     * play tracking event with the title, or an empty string when the title is null.
     */
    private fun mapLatestNews(
        news: LatestNews?,
        playerMediaId: String?,
        playerState: IciPlaybackStateCompat?,
        onAudioPlayRequest: (audio: Audio, trackingEvent: TrackingEvent) -> Unit,
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        return buildList {
            if (news != null) {
                add(SpacerProperty.ThreeUnits)
                add(
                    HeadingProperty(
                        label = TextProperty(replayStrings.replayLatestNews),
                        null,
                        null,
                    ),
                )
                add(SpacerProperty.OneUnitAndHalf)
                // Only news.talviRen is rendered from LatestNews.
                add(
                    cardPlaysPropertyMapper.map(
                        audios = news.talviRen,
                        currentMediaId = playerMediaId,
                        currentPlayer = playerState,
                        onToListenDetailsRequest = { audio ->
                            eventActionHandler.handle(
                                action = Action.Navigation(
                                    navigationElement = NavigationElement.Expression(
                                        appZoneProvenance = AppZoneProvenance.ActualitiesSectionInHome,
                                        expressionId = audio.id,
                                        false,
                                        trackingEvent = TrackingEvent.Replay.LatestNews
                                            .Card(expressionTitle = audio.title.orEmpty()),
                                    ),
                                ),
                            )
                        },
                        onToListenPlayRequest = { audio ->
                            onAudioPlayRequest(
                                audio,
                                TrackingEvent.Replay.LatestNews.Play(
                                    expressionTitle = audio.title.orEmpty(),
                                ),
                            )
                        },
                    ),
                )
            }
        }
    }

    /**
     * The five-unit spacer is always added, so the episodes block keeps its spacing in both the
     * empty and the filled case.
     */
    private fun mapEpisodes(
        list: List<Audio>,
        playerMediaId: String?,
        playerState: IciPlaybackStateCompat?,
        onAudioPlayRequest: (Audio, TrackingEvent) -> Unit,
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        return buildList {
            add(SpacerProperty.FiveUnits)
            // The empty case shows a prompt to add shows; the filled case shows the card row with
            // a see-more link.
            if (list.isEmpty()) {
                addAll(mapEpisodesEmpty(eventActionHandler = eventActionHandler))
            } else {
                addAll(
                    mapEpisodesList(
                        list = list,
                        playerMediaId = playerMediaId,
                        playerState = playerState,
                        onAudioPlayRequest = onAudioPlayRequest,
                        eventActionHandler = eventActionHandler,
                    ),
                )
            }
        }
    }

    /**
     * Same heading as the filled case, but with an empty-state error view in place of cards; its
     * action button opens concept search tagged with the add-episode tracking event.
     */
    private fun mapEpisodesEmpty(
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        return buildList {
            add(
                HeadingProperty(
                    label = TextProperty(replayStrings.replayEpisodes),
                    null,
                    null,
                ),
            )
            add(SpacerProperty.OneUnitAndHalf)
            add(
                ErrorProperty(
                    icon = ImageProperty.Resource(
                        imageRes = drawableResources.favoritesEmpty,
                        contentDescription = null,
                    ),
                    null,
                    message = TextProperty(replayStrings.replayEpisodesEmpty),
                    action = TextProperty(replayStrings.replayEpisodesAddButton),
                    onActionClick = {
                        eventActionHandler.handle(
                            action = Action.Navigation(
                                navigationElement = NavigationElement.ConceptSearch(
                                    trackingEvent = TrackingEvent.Replay.LastEpisode.Add,
                                ),
                            ),
                        )
                    },
                ),
            )
        }
    }

    /**
     * The heading's see-more link navigates to favorites, and the card row reports taps and play
     * requests with the last-episode tracking events.
     */
    private fun mapEpisodesList(
        list: List<Audio>,
        playerMediaId: String?,
        playerState: IciPlaybackStateCompat?,
        onAudioPlayRequest: (Audio, TrackingEvent) -> Unit,
        eventActionHandler: EventActionHandler,
    ): List<Property> {
        return buildList {
            add(
                HeadingProperty(
                    label = TextProperty(replayStrings.replayEpisodes),
                    null,
                    button = ButtonProperty(
                        content = ButtonContentProperty.TextAndIcon(
                            text = TextProperty(replayStrings.replaySeeMore),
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
                                    navigationElement = NavigationElement.Favorites(
                                        trackingEvent = TrackingEvent.Replay.LastEpisode.SeeMore,
                                    ),
                                ),
                            )
                        },
                        type = ButtonTypeProperty.Link,
                        size = ButtonSizeProperty.LINK,
                        enabled = true,
                    ),
                ),
            )
            add(SpacerProperty.OneUnitAndHalf)
            // All episodes go into a single card-row property, unlike the recent audios, which get
            // one property each.
            add(
                cardPlaysPropertyMapper.map(
                    audios = list,
                    currentMediaId = playerMediaId,
                    currentPlayer = playerState,
                    onToListenDetailsRequest = { audio ->
                        eventActionHandler.handle(
                            action = Action.Navigation(
                                navigationElement = NavigationElement.Expression(
                                    appZoneProvenance = AppZoneProvenance.ActualitiesSectionInHome,
                                    expressionId = audio.id,
                                    false,
                                    trackingEvent = TrackingEvent.Replay.LastEpisode
                                        .Card(expressionTitle = audio.title.orEmpty()),
                                ),
                            ),
                        )
                    },
                    onToListenPlayRequest = { audio ->
                        onAudioPlayRequest(
                            audio,
                            TrackingEvent.Replay.LastEpisode.Play(
                                expressionTitle = audio.title.orEmpty(),
                            ),
                        )
                    },
                ),
            )
        }
    }

    /**
     * Yields the info banner only while the state flag is set; clicking it calls the given
     * callback, and whether that clears the flag depends on the caller.
     */
    private fun mapInfoPullToRefresh(
        needDisplayInfoPullToRefresh: Boolean,
        onInfoPullToRefreshClick: () -> Unit,
    ): List<Property> {
        return buildList {
            if (needDisplayInfoPullToRefresh) {
                add(
                    infoPropertyMapper.mapInfoPullToRefresh(
                        onInfoClick = onInfoPullToRefreshClick,
                    ),
                )
            }
        }
    }

    /**
     * NB_LIST_SHIMMERS_ITEMS sets how many heading-plus-cards blocks the loading placeholder
     * shows.
     */
    companion object {
        private const val NB_LIST_SHIMMERS_ITEMS = 5
    }
}

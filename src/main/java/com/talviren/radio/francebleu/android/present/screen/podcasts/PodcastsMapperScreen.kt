/*
 * Turns a PodcastsState into the scaffold description for the podcasts screen, choosing between a
 * shimmer placeholder, an error view and a grid of podcasts. scaffold inspects the state and hands
 * off to mapShimmer, mapError or buildActualities. Each choice is wrapped in the same top app bar
 * and navigation bar built by the injected mappers. The EventActionHandler passed in reaches the
 * back button, the navigation bar and each podcast click, while the retry button of the failure
 * view calls onClickErrorButton instead.
 */
package com.talviren.radio.francebleu.android.present.screen.podcasts

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.podcasts.model.Podcast
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.PodcastPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class PodcastsMapperScreen(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val podcastPropertyMapper: PodcastPropertyMapper,
    private val podcastsStrings: StringResources.PodcastsStrings,
    private val integerResources: IntegerResources,
) {
    /**
     * Shared by the shimmer and the real grid, so the placeholders sit at the same horizontal
     * inset as the podcasts that replace them.
     */
    private val marginHorizontal = MarginHorizontalProperty.Grid

    private fun iciTopAppBarProperty(eventActionHandler: EventActionHandler) = iciTopAppBarPropertyMapper.title(
        title = TextProperty(text = podcastsStrings.podcastsTitle),
        button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler),
    )

    /**
     * Marks the REPLAY route as selected in the bottom bar; every branch of scaffold goes through
     * this, so the selection never changes on this screen.
     */
    private fun iciNavigationBarProperty(eventActionHandler: EventActionHandler) = iciNavigationBarPropertyMapper.main(
        selectedRoute = RouteNavigationBarProperty.REPLAY,
        eventActionHandler = eventActionHandler,
    )

    /**
     * Only the content slot varies between calls; the top bar and navigation bar are rebuilt from
     * the same handler each time.
     */
    private fun iciScaffold(eventActionHandler: EventActionHandler, iciBodyProperty: IciContentProperty) =
        iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler = eventActionHandler),
            iciContentProperty = iciBodyProperty,
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler = eventActionHandler),
        )

    /**
     * Mirrors the layout of buildActualities: a spacer, a heading and a spacer, then NB_LIST_ITEMS
     * groups of two podcast shimmers followed by a spacer, which gives 3 + 10 × 3 = 33 items.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler) =
        IciContentShimmerProperty(
            items = buildList {
                add(ShimmerProperty.Space(SpacerProperty.TwoUnits))
                add(ShimmerProperty.Heading)
                add(ShimmerProperty.Space(SpacerProperty.TwoUnits))
                repeat(NB_LIST_ITEMS) {
                    add(ShimmerProperty.Podcast)
                    add(ShimmerProperty.Podcast)
                    add(ShimmerProperty.Space(SpacerProperty.TwoUnits))
                }
            },
            columnCount = integerResources.podcastListColumn,
            marginHorizontal = marginHorizontal,
        ).run { iciScaffold(eventActionHandler = eventActionHandler, iciBodyProperty = this) }

    /**
     * Uses the same frame as iciScaffold but with an error body, so the back button and bottom bar
     * stay present while the failure or empty message shows.
     */
    private fun mapError(property: ErrorProperty, eventActionHandler: EventActionHandler) =
        iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler = eventActionHandler),
            iciContentProperty = IciContentErrorProperty(property = property),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler = eventActionHandler),
        )

    /**
     * Branch order matters: loading or a missing result comes first, then a failed Result, then an
     * empty success, and only a non-empty success reaches the grid. The empty view gets no retry
     * callback.
     */
    fun scaffold(
        eventActionHandler: EventActionHandler,
        state: PodcastsState,
        onClickErrorButton: (() -> Unit),
    ): IciScaffoldProperty {
        return when {
            // A null result is treated like loading, so a state with no result yet shows the
            // shimmer instead of an error.
            state.isLoading || state.podcasts == null -> mapShimmer(eventActionHandler = eventActionHandler)
            state.podcasts.exceptionOrNull() != null -> mapError(
                property = errorPropertyMapper.mapError(
                    throwable = state.podcasts.exceptionOrNull()!!,
                    onRetryErrorButtonClick = onClickErrorButton,
                ),
                eventActionHandler = eventActionHandler,
            )

            // getOrThrow cannot throw here because failures were taken by the branch above, and an
            // empty list gets its own empty-podcasts message instead of a bare grid.
            state.podcasts.getOrThrow().isEmpty() -> mapError(
                property = errorPropertyMapper.emptyPodcasts(),
                eventActionHandler = eventActionHandler,
            )

            else -> {
                // The default is never used, because by this point the Result is a success with at
                // least one podcast.
                val podcasts = state.podcasts.getOrDefault(emptyList())
                val gridActualities = lazyVerticalGridPropertyMapper.map(
                    items = buildActualities(eventActionHandler = eventActionHandler, podcasts = podcasts),
                    false,
                    columns = integerResources.podcastListColumn,
                    marginHorizontal = marginHorizontal,
                )

                iciScaffold(
                    eventActionHandler = eventActionHandler,
                    iciBodyProperty = IciContentLazyVerticalGridProperty(gridActualities),
                )
            }
        }
    }

    /**
     * Items come in order: a top spacer, the subtitle heading, then one clickable card per
     * podcast. With 5 podcasts the list is spacer, heading, p0, p1, spacer, p2, p3, spacer, p4,
     * which is nine items with no spacer after the last one.
     */
    private fun buildActualities(eventActionHandler: EventActionHandler, podcasts: List<Podcast>): List<Property> {
        val localArticles = mutableListOf<Property>()

        localArticles.add(SpacerProperty.TwoUnits)

        val localArticlesHeading = HeadingProperty(
            label = TextProperty(text = podcastsStrings.podcastsSubtitle),
            null,
            null,
        )
        localArticles.add(localArticlesHeading)

        // Each click lambda captures its own podcast, so tapping a card navigates to that
        // podcast's concept id with PodcastPage recorded as the provenance.
        podcasts.forEachIndexed { index, podcast ->
            localArticles.add(
                podcastPropertyMapper.map(
                    input = podcast,
                    onClick = {
                        eventActionHandler.handle(
                            action = Action.Navigation(
                                navigationElement = NavigationElement.Concept(
                                    appZoneProvenance = AppZoneProvenance.PodcastPage,
                                    conceptId = podcast.id,
                                ),
                            ),
                        )
                    },
                ),
            )
            // Odd indices close a pair, so a spacer follows every second podcast, matching the
            // two-podcast groups in mapShimmer.
            if ((index % 2) == 1) {
                localArticles.add(SpacerProperty.TwoUnits)
            }
        }

        return localArticles
    }

    companion object {
        /**
         * This is the number of placeholder groups in mapShimmer; it does not limit how many real
         * podcasts are shown.
         */
        private const val NB_LIST_ITEMS = 10
    }
}

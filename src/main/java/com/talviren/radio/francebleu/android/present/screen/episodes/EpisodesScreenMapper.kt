/*
 * Turns EpisodesState into an IciScaffoldProperty for the episodes screen and merges paged audio
 * results into that state. map picks one of three layouts: a shimmer placeholder while loading or
 * before the first page arrives, an error scaffold when the first page failed, or a grid of
 * episode items followed by a load-more item while a next key exists. appendExpressions takes each
 * later page result and returns a new state whose expressions list has grown, and map then renders
 * that list. All three layouts share the same top bar, with a title and a back button, and the
 * same navigation bar with the replay route selected.
 */
package com.talviren.radio.francebleu.android.present.screen.episodes

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.LoadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.replay.model.Audios
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ExpressionPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class EpisodesScreenMapper(
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val expressionPropertyMapper: ExpressionPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val episodesStrings: StringResources.EpisodesStrings,
    private val integerResources: IntegerResources,
) {
    /**
     * Shared by the shimmer and the grid, so placeholders and loaded items use the same horizontal
     * margin.
     */
    private val marginHorizontal: MarginHorizontalProperty = MarginHorizontalProperty.Grid

    /**
     * Wraps a content property with the common top bar and navigation bar; both get the same
     * handler, so back and tab actions go through one place.
     */
    private fun iciScaffold(
        eventActionHandler: EventActionHandler,
        iciContentProperty: IciContentProperty,
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(
            eventActionHandler = eventActionHandler
        ),
        navigationBarProperty = iciNavigationBarProperty(
            eventActionHandler = eventActionHandler
        ),
        iciContentProperty = iciContentProperty
    )

    /**
     * The top bar shows the episodes title string and a back button whose click is passed to the
     * event handler.
     */
    private fun iciTopAppBarProperty(eventActionHandler: EventActionHandler) =
        iciTopAppBarPropertyMapper.title(
            title = TextProperty(episodesStrings.episodesTitle),
            button = iciTopAppBarButtonPropertyMapper.back(
                eventActionHandler = eventActionHandler
            )
        )

    /**
     * Keeps the replay tab selected in the bottom bar while this screen is shown.
     */
    private fun iciNavigationBarProperty(eventActionHandler: EventActionHandler) =
        iciNavigationBarPropertyMapper.main(
            selectedRoute = RouteNavigationBarProperty.REPLAY,
            eventActionHandler = eventActionHandler
        )

    /**
     * Placeholder content that uses the same column count and margin as the loaded grid.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler): IciScaffoldProperty =
        iciScaffold(
            eventActionHandler = eventActionHandler,
            iciContentProperty = IciContentShimmerProperty(
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal,
                items = buildList {
                    // Leading gap of three units; with the loop below this gives 1 + 2 × 10 = 21
                    // shimmer items.
                    add(
                        ShimmerProperty.Space(
                            spacerSizing = SpacerProperty.ThreeUnits,
                        )
                    )
                    // Each pass adds one expression placeholder followed by a two-unit gap, so the
                    // list ends with a gap.
                    repeat(NB_LIST_SHIMMERS_ITEMS) {
                        add(
                            ShimmerProperty.Expression
                        )
                        add(
                            ShimmerProperty.Space(
                                spacerSizing = SpacerProperty.TwoUnits,
                            )
                        )
                    }
                }
            )
        )

    /**
     * Error content replaces the grid but keeps the top bar and the navigation bar, so back and
     * tab switching still work.
     */
    private fun mapError(errorProperty: ErrorProperty, eventActionHandler: EventActionHandler) =
        iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            iciContentProperty = IciContentErrorProperty(
                property = errorProperty
            ),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
        )

    /**
     * Merges a later page result into the state. Expressions are appended only when the first page
     * exists and succeeded; otherwise only nextAudiosResult is recorded and the list is left as it
     * was.
     */
    fun appendExpressions(
        episodesState: EpisodesState,
        result: Result<Audios>,
    ) = episodesState.firstAudiosResult?.takeIf { it.isFailure == false }?.let {
        // Null when the page result is a failure. In that case nextKey becomes null below, so the
        // load-more item drops out of the grid while the existing expressions stay.
        val audios = result.getOrNull()
        episodesState.copy(
            nextAudiosResult = result,
            nextKey = audios?.next,
            expressions = mutableListOf<Audio>().also {
                // A new list is built from the old items plus the page's audio, and the previous
                // state's list is not modified; for example, 20 existing items and a page of 10
                // give 30.
                it.addAll(episodesState.expressions.orEmpty())
                audios?.let { newAudios ->
                    it.addAll(newAudios.audio)
                }
            }
        )
    } ?: episodesState.copy(
        nextAudiosResult = result
    )

    /**
     * Chooses the layout. Shimmer is shown whenever isLoading is true, even if a first result
     * already exists, and also while the first result is still null.
     */
    @Suppress("LongParameterList")
    fun map(
        state: EpisodesState,
        eventActionHandler: EventActionHandler,
        onAudioPlayRequest: (Audio) -> Unit,
        onRequestFirstPage: () -> Unit,
        onRequestNextPage: () -> Unit,
    ): IciScaffoldProperty =
        if (state.isLoading || state.firstAudiosResult == null) {
            mapShimmer(
                eventActionHandler = eventActionHandler
            )
        } else {
            // On success the grid items come from state.expressions, which holds the first page
            // plus any pages merged by appendExpressions. On failure the error property is built
            // with onRequestFirstPage as its callback.
            state.firstAudiosResult.fold(
                onSuccess = { audios ->
                    iciScaffoldPropertyMapper.map(
                        topAppBarProperty = iciTopAppBarProperty(
                            eventActionHandler = eventActionHandler
                        ),
                        navigationBarProperty = iciNavigationBarProperty(
                            eventActionHandler = eventActionHandler
                        ),
                        iciContentProperty = IciContentLazyVerticalGridProperty(
                            lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                                items = buildActualities(
                                    uiState = state,
                                    eventActionHandler = eventActionHandler,
                                    onAudioPlayRequest = onAudioPlayRequest,
                                    onLoadMoreClicked = onRequestNextPage
                                ),
                                enabled = false,
                                columns = integerResources.articleListColumn,
                                marginHorizontal = marginHorizontal
                            )
                        )
                    )
                },
                onFailure = {
                    mapError(
                        errorProperty = errorPropertyMapper.mapError(
                            it,
                            onRequestFirstPage
                        ),
                        eventActionHandler = eventActionHandler
                    )
                }
            )
        }

    @Suppress("LongParameterList")
    private fun buildActualities(
        uiState: EpisodesState,
        eventActionHandler: EventActionHandler,
        onAudioPlayRequest: (Audio) -> Unit,
        onLoadMoreClicked: () -> Unit,
    ): List<Property> = mutableListOf<Property>().also {
        // Each audio becomes an episode item that gets the player's media id and playback state. A
        // play click passes the audio to onAudioPlayRequest. An item click navigates to the
        // expression page without clearing the back stack, tagged with the FavoritesNewEpisodes
        // zone. A null list adds no items, so at most the load-more item remains.
        uiState.expressions?.forEach { audio ->
            it.add(
                expressionPropertyMapper.mapForEpisode(
                    expression = audio,
                    currentMediaId = uiState.playerMediaId,
                    playbackState = uiState.playerState,
                    onClickPlay = { onAudioPlayRequest(audio) },
                    onClickItem = {
                        eventActionHandler.handle(
                            Action.Navigation(
                                NavigationElement.Expression(
                                    appZoneProvenance = AppZoneProvenance.FavoritesNewEpisodes,
                                    expressionId = audio.id,
                                    clearBackStack = false
                                )
                            )
                        )
                    }
                )
            )
        }
        // The load-more item always goes last and only appears while nextKey is non-null; its
        // callback is the onRequestNextPage passed to map.
        it.addAll(
            mapLoading(
                shouldDisplayLoading = uiState.nextKey != null,
                onLoadMoreData = onLoadMoreClicked
            )
        )
    }

    /**
     * Returns zero or one item, so the caller can append the result with addAll without checking
     * it first.
     */
    private fun mapLoading(
        shouldDisplayLoading: Boolean,
        onLoadMoreData: () -> Unit
    ): List<Property> {
        return if (shouldDisplayLoading) {
            listOf(LoadingProperty(nextCallback = onLoadMoreData))
        } else {
            emptyList()
        }
    }

    companion object {
        /**
         * Number of expression placeholders in the shimmer list.
         */
        private const val NB_LIST_SHIMMERS_ITEMS = 10
    }
}

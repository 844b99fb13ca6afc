/*
 * Turns the web radio detail screen state into a scaffold property made of a top app bar, a
 * content area and a bottom navigation bar. map picks the path: Loading gives a shimmer
 * placeholder, and Data is split on its Result into a grid of details or an error view. All three
 * paths build the same back-button top bar and the same bottom bar with the DIRECT route selected.
 * The grid and the shimmer share the same column count and horizontal margin. The play, retry and
 * song-link callbacks are handed on to the item mappers and the event handler, not called here.
 */
package com.talviren.radio.francebleu.android.present.screen.webradiodetails

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.webradio.model.WebRadioDetails
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.SongItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.WebRadioDetailHeaderPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class WebRadioDetailScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val webRadioDetailHeaderPropertyMapper: WebRadioDetailHeaderPropertyMapper,
    private val songItemPropertyMapper: SongItemPropertyMapper,
    private val homeLiveStrings: StringResources.HomeLiveStrings,
    private val webRadioStrings: StringResources.WebRadioStrings,
    private val integerResources: IntegerResources,
) {
    /**
     * Shared by the details grid and the shimmer, so the placeholders sit at the same horizontal
     * inset as the real items.
     */
    private val marginHorizontal: MarginHorizontalProperty = MarginHorizontalProperty.Grid

    private fun iciTopAppBarProperty(
        eventActionHandler: EventActionHandler,
        channel: String?,
    ): IciTopAppBarProperty {
        // A null channel becomes an empty title. The shimmer passes null, so the loading screen
        // shows a back button with no title text.
        return iciTopAppBarPropertyMapper.title(
            title = TextProperty(text = channel.orEmpty()),
            button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler),
        )
    }

    private fun iciNavigationBarProperty(eventActionHandler: EventActionHandler): IciNavigationBarProperty {
        // The web radio detail screen marks the DIRECT route as selected in the bottom bar,
        // whichever state is shown.
        return iciNavigationBarPropertyMapper.main(
            selectedRoute = RouteNavigationBarProperty.DIRECT,
            eventActionHandler = eventActionHandler,
        )
    }

    fun map(
        eventActionHandler: EventActionHandler,
        state: WebRadioDetailState,
        onPlayButtonClick: (LiveStation.WebRadio) -> Unit,
        onClickErrorButton: () -> Unit,
    ): IciScaffoldProperty {
        // The when is exhaustive over the sealed state, so a new state type will not compile until
        // it gets a branch here.
        return when (state) {
            is WebRadioDetailState.Loading -> mapShimmer(eventActionHandler)
            is WebRadioDetailState.Data -> mapStateSuccess(
                data = state,
                onPlayButtonClick = onPlayButtonClick,
                onClickErrorButton = onClickErrorButton,
                eventActionHandler = eventActionHandler
            )
        }
    }

    private fun mapStateSuccess(
        data: WebRadioDetailState.Data,
        onPlayButtonClick: (LiveStation.WebRadio) -> Unit,
        onClickErrorButton: () -> Unit,
        eventActionHandler: EventActionHandler,
    ): IciScaffoldProperty {
        // The Result is read once here. On the success branch error is null, so getOrThrow returns
        // the value rather than throwing.
        val error = data.detail.exceptionOrNull()
        return if (error == null) {
            mapSuccess(
                eventActionHandler = eventActionHandler,
                webRadioDetails = data.detail.getOrThrow(),
                playbackStateCompat = data.playerState,
                playingMediaId = data.playingMediaId,
                onPlayButtonClick = onPlayButtonClick
            )
        } else {
            // The retry button is wired to onClickErrorButton. The top bar uses the default web
            // radio title because no details, and so no channel, are available on failure.
            mapError(
                errorPropertyMapper.mapError(
                    throwable = error,
                    onRetryErrorButtonClick = onClickErrorButton,
                ),
                eventActionHandler
            )
        }
    }

    private fun mapSuccess(
        eventActionHandler: EventActionHandler,
        webRadioDetails: WebRadioDetails,
        playbackStateCompat: IciPlaybackStateCompat?,
        playingMediaId: String?,
        onPlayButtonClick: (LiveStation.WebRadio) -> Unit,
    ): IciScaffoldProperty {
        // Grid order is the header, a four-unit spacer, then the optional heading and one song
        // item per previous entry, in list order. For example, three previous songs give 1 + 1 + 1
        // + 3 = 6 items.
        val items = buildList {
            // The header gets the playing media id and playback state, so the header mapper can
            // compare them with this web radio and show the play control's state.
            add(
                webRadioDetailHeaderPropertyMapper.map(
                    webRadio = webRadioDetails.webRadio,
                    nextProgram = webRadioDetails.next,
                    mediaId = playingMediaId,
                    playbackState = playbackStateCompat,
                    onPlayButtonClick = onPlayButtonClick
                ),
            )
            add(SpacerProperty.FourUnits)
            // The heading is added only when there are previous songs. With an empty list, the
            // grid holds just the header and the spacer.
            if (webRadioDetails.previous.isNotEmpty()) {
                add(
                    HeadingProperty(
                        TextProperty(webRadioStrings.webRadioPrevious),
                        null,
                        null,
                    )
                )
            }
            addAll(
                webRadioDetails.previous.map {
                    // A click on a song's link sends a Web navigation action with that link's URL
                    // through the shared event handler.
                    songItemPropertyMapper.map(it) { link ->
                        eventActionHandler.handle(
                            Action.Navigation(NavigationElement.Web(link.url)),
                        )
                    }
                },
            )
        }

        // The title is the web radio's channel, or the default web radio title when the channel is
        // null.
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(
                eventActionHandler = eventActionHandler,
                channel = webRadioDetails.webRadio.channel ?: homeLiveStrings.homeLiveWebRadioTitleDefault,
            ),
            iciContentProperty = IciContentLazyVerticalGridProperty(
                lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                    items = items,
                    enabled = false,
                    columns = integerResources.articleListColumn,
                    marginHorizontal = marginHorizontal,
                ),
            ),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
        )
    }

    private fun mapError(
        errorProperty: ErrorProperty,
        eventActionHandler: EventActionHandler,
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(
            eventActionHandler = eventActionHandler,
            channel = homeLiveStrings.homeLiveWebRadioTitleDefault,
        ),
        iciContentProperty = IciContentErrorProperty(errorProperty),
        navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
    )

    /**
     * Builds a fixed placeholder list: one header shimmer, then NB_LIST_SHIMMERS_ITEMS pairs of a
     * song-item shimmer and a two-unit space. With 6 pairs that is 1 + 6 × 2 = 13 items, laid out
     * with the same column count as the loaded grid.
     */
    fun mapShimmer(
        eventActionHandler: EventActionHandler,
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(
            eventActionHandler = eventActionHandler,
            channel = null,
        ),
        iciContentProperty = IciContentShimmerProperty(
            items = buildList {
                add(ShimmerProperty.WebRadioDetailHeaderShimmer)
                // Each pass adds a song placeholder followed by its gap, so the last entry in the
                // list is a space.
                repeat(NB_LIST_SHIMMERS_ITEMS) {
                    add(ShimmerProperty.SongItem)
                    add(ShimmerProperty.Space(SpacerProperty.TwoUnits))
                }
            },
            columnCount = integerResources.articleListColumn,
            marginHorizontal = marginHorizontal,
        ),
        navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
    )

    companion object {
        // The number of placeholder song rows shown while loading.
        private const val NB_LIST_SHIMMERS_ITEMS = 6
    }
}

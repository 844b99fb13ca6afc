/*
 * Builds the property tree for the live screen from a DirectState. map picks one of three
 * scaffolds, all with the same titled top bar and a navigation bar marked DIRECT: a shimmer
 * placeholder, an error screen, or a pull-to-refresh grid. On success the grid is assembled by
 * mapProperties, which joins the France Bleu, France 3 and web radio sections between two spacers.
 * Screen callbacks pass unchanged from map down to the item mappers, while buttons that only
 * navigate send an Action.Navigation through eventActionHandler. No state is held between calls
 * beyond the injected mappers and resources, so each call rebuilds the whole tree from the state
 * it is given.
 */
package com.talviren.radio.francebleu.android.present.screen.direct

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentPullToRefreshListProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.live.mapper.getFrance3Live
import com.talviren.radio.francebleu.android.domain.live.mapper.getFranceBleuLive
import com.talviren.radio.francebleu.android.domain.live.model.Contact
import com.talviren.radio.francebleu.android.domain.live.model.HomeLiveMetadata
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.live.model.LiveStream
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.present.common.mapper.property.ActionItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ExpressionLivePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciBottomSheetPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Holds only injected mappers and resources, so it can be called repeatedly with new DirectState
 * values and always returns a freshly built scaffold.
 */
class DirectScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciBottomSheetPropertyMapper: IciBottomSheetPropertyMapper,
    private val expressionLivePropertyMapper: ExpressionLivePropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val actionItemPropertyMapper: ActionItemPropertyMapper,
    private val directStrings: StringResources.DirectStrings,
    private val integerResources: IntegerResources,
    private val drawableResources: DrawableResources,
) {
    /**
     * The shimmer and success grids both use this margin, so the placeholder and the loaded
     * content share the same horizontal inset.
     */
    private val marginHorizontal = MarginHorizontalProperty.Grid

    // No result yet shows the shimmer, a failure the error screen, a success the content.
    fun map(
        eventActionHandler: EventActionHandler,
        directState: DirectState,
        onRadioDirectClick: () -> Unit,
        onVideoDirectClick: (String, LiveStream?) -> Unit,
        onConceptReactClick: (Contact) -> Unit,
        onPlayWebRadioClick: (LiveStation.WebRadio) -> Unit,
        onReactDismiss: () -> Unit,
        onPullToRefresh: () -> Unit,
        onClickErrorButton: () -> Unit,
    ): IciScaffoldProperty {
        // live is read with Result-style accessors, and the failure check runs first. When live is
        // null, both branches yield null and the shimmer is shown. A success whose value is null
        // also falls through to the shimmer.
        return directState.live?.exceptionOrNull()?.let {
            mapError(
                errorPropertyMapper.mapError(it, onClickErrorButton),
                eventActionHandler,
            )
        } ?: directState.live?.getOrNull()?.let {
            // Only the success branch receives directState itself, because only the content
            // scaffold uses its player, refresh, snackbar, dialog and contact fields.
            mapStateSuccess(
                eventActionHandler,
                it,
                directState,
                onRadioDirectClick,
                onVideoDirectClick,
                onConceptReactClick,
                onPlayWebRadioClick,
                onReactDismiss,
                onPullToRefresh,
            )
        } ?: mapShimmer(eventActionHandler)
    }

    /**
     * Every state uses this, so the DIRECT tab stays selected whether the screen is loading,
     * failed or loaded.
     */
    private fun iciNavigationBarProperty(eventActionHandler: EventActionHandler) =
        iciNavigationBarPropertyMapper.main(
            RouteNavigationBarProperty.DIRECT,
            eventActionHandler,
        )

    /**
     * Title-only bar with button = null; it is shared by all three scaffolds.
     */
    private fun iciTopAppBarProperty() =
        iciTopAppBarPropertyMapper.title(
            title = TextProperty(directStrings.directTitle),
            button = null,
        )

    /**
     * Public, so callers can show the placeholder without a DirectState. The list mirrors the
     * loaded layout in three blocks of spacer, heading, live card and action rows. The first block
     * has three action rows, matching the up to three France Bleu buttons, and the last two blocks
     * have one row each.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler): IciScaffoldProperty =
        iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(),
            iciContentProperty = IciContentShimmerProperty(
                listOf(
                    ShimmerProperty.Space(
                        spacerSizing = SpacerProperty.ThreeUnits,
                    ),
                    ShimmerProperty.HeadingTitle,
                    ShimmerProperty.Space(
                        spacerSizing = SpacerProperty.TwoUnits,
                    ),
                    ShimmerProperty.ExpressionLive,
                    ShimmerProperty.Space(
                        spacerSizing = SpacerProperty.TwoUnits,
                    ),
                    ShimmerProperty.ActionItem,
                    ShimmerProperty.ActionItem,
                    ShimmerProperty.ActionItem,
                    ShimmerProperty.Space(
                        spacerSizing = SpacerProperty.ThreeUnits,
                    ),
                    ShimmerProperty.HeadingTitle,
                    ShimmerProperty.Space(
                        spacerSizing = SpacerProperty.TwoUnits,
                    ),
                    ShimmerProperty.ExpressionLive,
                    ShimmerProperty.Space(
                        spacerSizing = SpacerProperty.TwoUnits,
                    ),
                    ShimmerProperty.ActionItem,
                    ShimmerProperty.Space(
                        spacerSizing = SpacerProperty.ThreeUnits,
                    ),
                    ShimmerProperty.HeadingTitle,
                    ShimmerProperty.Space(
                        spacerSizing = SpacerProperty.TwoUnits,
                    ),
                    ShimmerProperty.ExpressionLive,
                    ShimmerProperty.Space(
                        spacerSizing = SpacerProperty.TwoUnits,
                    ),
                    ShimmerProperty.ActionItem,
                ),
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal,
            ),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
        )

    /**
     * Snackbar and alert dialog are passed as null here and no bottom sheet is given, so any of
     * these held in directState are not shown while the error screen is up.
     */
    private fun mapError(errorProperty: ErrorProperty, eventActionHandler: EventActionHandler) =
        iciScaffoldPropertyMapper.map(
            snackBarProperty = null,
            alertDialogProperty = null,
            topAppBarProperty = iciTopAppBarProperty(),
            iciContentProperty = IciContentErrorProperty(errorProperty),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
        )

    /**
     * Only this scaffold carries directState.snackBar, alertDialog and the react bottom sheet.
     * isPullToRefresh and onPullToRefresh feed the refresh wrapper, so the refresh indicator
     * follows the state rather than being tracked here.
     */
    private fun mapStateSuccess(
        eventActionHandler: EventActionHandler,
        metadata: HomeLiveMetadata,
        directState: DirectState,
        onRadioDirectClick: () -> Unit,
        onVideoDirectClick: (String, LiveStream?) -> Unit,
        onConceptReactClick: (Contact) -> Unit,
        onPlayWebRadioClick: (LiveStation.WebRadio) -> Unit,
        onReactDismiss: () -> Unit,
        onPullToRefresh: () -> Unit,
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(),
        iciContentProperty =
            IciContentPullToRefreshListProperty(
                lazyVerticalGrid =
                    lazyVerticalGridPropertyMapper.map(
                        items = mapProperties(
                            eventActionHandler,
                            metadata,
                            directState,
                            onRadioDirectClick,
                            onVideoDirectClick,
                            onConceptReactClick,
                            onPlayWebRadioClick,
                        ),
                        enabled = false,
                        columns = integerResources.articleListColumn,
                        marginHorizontal = marginHorizontal,
                    ),
                isPullToRefresh = directState.isPullToRefresh,
                onPullToRefresh = onPullToRefresh,
            ),
        snackBarProperty = directState.snackBar,
        alertDialogProperty = directState.alertDialog,
        bottomSheetProperty = mapReactBottomSheet(
            contact = directState.contact,
            eventActionHandler = eventActionHandler,
            onDismiss = onReactDismiss,
        ),
        navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
    )

    /**
     * Returns null when directState.contact is null, so the scaffold gets no bottom sheet. When a
     * contact is set, its sheet is built and its dismissal goes to onReactDismiss.
     */
    private fun mapReactBottomSheet(
        contact: Contact?,
        eventActionHandler: EventActionHandler,
        onDismiss: () -> Unit,
    ) = contact?.let {
        iciBottomSheetPropertyMapper.mapReactBottomSheet(
            eventActionHandler = eventActionHandler,
            contact = it,
            onReactDismiss = onDismiss,
        )
    }

    /**
     * Order is fixed: spacer, France Bleu section, France 3 section, web radio section, spacer.
     * The first two sections always emit a heading and a card or error slot, even when their
     * station is missing. The web radio section can be empty.
     */
    private fun mapProperties(
        eventActionHandler: EventActionHandler,
        metadata: HomeLiveMetadata,
        directState: DirectState,
        onRadioDirectClick: () -> Unit,
        onVideoDirectClick: (String, LiveStream?) -> Unit,
        onConceptReactClick: (Contact) -> Unit,
        onPlayWebRadioClick: (LiveStation.WebRadio) -> Unit,
    ) = buildList<Property> {
        add(SpacerProperty.TwoUnits)
        addAll(
            mapDirectFranceBleuStation(
                metadata,
                directState.playerMediaId,
                directState.playerState,
                onConceptReactClick,
                onRadioDirectClick,
                eventActionHandler,
            ),
        )
        addAll(mapDirectFrance3Station(metadata, onVideoDirectClick, eventActionHandler))
        addAll(
            mapWebRadiosStation(
                metadata,
                directState.playerMediaId,
                directState.playerState,
                onPlayWebRadioClick,
                eventActionHandler,
            ),
        )
        add(SpacerProperty.TwoUnits)
    }

    /**
     * Emits nothing when there are no web radios. Otherwise it emits a spacer and a heading, then
     * two items per radio (live card and see-songs button). Example: 2 web radios give 1 + 1 + 2×2
     * = 6 properties.
     */
    private fun mapWebRadiosStation(
        metadata: HomeLiveMetadata,
        mediaId: String?,
        playerState: IciPlaybackStateCompat?,
        onPlayWebRadioClick: (LiveStation.WebRadio) -> Unit,
        eventActionHandler: EventActionHandler,
    ) = buildList<Property> {
        // Keeps station order, so the radios appear in the order metadata.stations lists them.
        val otherExpressions = metadata.stations.filterIsInstance<LiveStation.WebRadio>()
        if (otherExpressions.isNotEmpty()) {
            add(SpacerProperty.FiveUnits)
            add(
                HeadingProperty(
                    label = TextProperty(directStrings.directWebRadioDefault),
                    icon = ImageProperty.Resource(
                        imageRes = drawableResources.icMusic,
                        contentDescription = null,
                    ),
                    button = null,
                ),
            )
            // Passing the shared mediaId and playerState lets each card compare itself with what
            // the player is currently playing.
            otherExpressions.forEach {
                // Tapping the play control and tapping the card do the same thing: both start this
                // radio through onPlayWebRadioClick.
                add(
                    expressionLivePropertyMapper.map(
                        webRadio = it,
                        currentMediaId = mediaId,
                        playbackState = playerState,
                        onClickPlay = { onPlayWebRadioClick(it) },
                        onClickItem = { onPlayWebRadioClick(it) },
                    ),
                )
                // The button goes through eventActionHandler to the WebRadioDetail screen, keyed
                // by the radio's id.
                add(
                    actionItemPropertyMapper.mapSeeSongsButton(
                        onClick = {
                            eventActionHandler.handle(
                                Action.Navigation(
                                    NavigationElement.WebRadioDetail(webRadioId = it.id),
                                ),
                            )
                        },
                    ),
                )
            }
        }
    }

    private fun mapDirectFranceBleuStation(
        metadata: HomeLiveMetadata,
        mediaId: String?,
        playerState: IciPlaybackStateCompat?,
        onConceptReactClick: (Contact) -> Unit,
        onRadioDirectClick: () -> Unit,
        eventActionHandler: EventActionHandler,
    ) = buildList<Property> {
        // Can be null; the heading, live card and react button below each handle that case
        // separately.
        val radio = metadata.stations.getFranceBleuLive()

        // The mapper may return null (see the fallback below), and the same callback serves both
        // play and item tap.
        val expressionLiveProperty = expressionLivePropertyMapper.map(
            live = radio,
            currentMediaId = mediaId,
            playbackState = playerState,
            onClickPlay = onRadioDirectClick,
            onClickItem = onRadioDirectClick,
        )

        // Falls back to directRadioDefault when either the station or its channel is null.
        add(
            HeadingProperty(
                label =
                radio?.channel?.let { TextProperty(it) } ?: TextProperty(directStrings.directRadioDefault),
                icon = null,
                button = null,
            ),
        )
        // A generic error fills the card slot when no card could be built, so the heading and
        // buttons still appear around it.
        add(expressionLiveProperty ?: errorPropertyMapper.genericOtherError(null))
        // Added even when radio is null; only the react button depends on the station.
        addAll(mapFranceBleuButtons(radio, onConceptReactClick, eventActionHandler))
    }

    private fun mapDirectFrance3Station(
        metadata: HomeLiveMetadata,
        onVideoDirectClick: (String, LiveStream?) -> Unit,
        eventActionHandler: EventActionHandler,
    ) = buildList<Property> {
        val france3Live = metadata.stations.getFrance3Live()

        // The play lambda reads france3Live when clicked. If there is no station, it passes
        // directTvDefault as the title and a null stream, so onVideoDirectClick must accept a null
        // LiveStream.
        val expressionLiveProperty = expressionLivePropertyMapper.map(
            france3 = france3Live,
            onClickPlay = {
                onVideoDirectClick(
                    france3Live?.channel ?: directStrings.directTvDefault,
                    france3Live?.videoLink,
                )
            },
        )
        // FiveUnits separates this section from the France Bleu buttons above it; the France Bleu
        // section has no leading spacer of its own because mapProperties adds one.
        add(SpacerProperty.FiveUnits)
        add(
            HeadingProperty(
                label =
                france3Live?.channel?.let { TextProperty(it) } ?: TextProperty(
                    directStrings.directTvDefault,
                ),
                icon = null,
                button = null,
            ),
        )
        // Same fallback as the France Bleu card: a generic error takes the card's place.
        add(expressionLiveProperty ?: errorPropertyMapper.genericOtherError(null))
        // The only France 3 button navigates to the Antenna screen and does not depend on
        // france3Live.
        addAll(mapFTVButtons { eventActionHandler.handle(Action.Navigation(NavigationElement.Antenna)) })
    }

    /**
     * listOfNotNull drops any null entry, so the react button disappears when there is no contact.
     * With a contact the list holds the react, programs and stations buttons; without one, only
     * the last two.
     */
    private fun mapFranceBleuButtons(
        bleu: LiveStation.FranceBleu?,
        onConceptReactClick: (Contact) -> Unit,
        eventActionHandler: EventActionHandler,
    ) = listOfNotNull(
        mapReactButton(bleu?.contact, onConceptReactClick),
        actionItemPropertyMapper.mapProgramsButton(
            onClick = {
                eventActionHandler.handle(Action.Navigation(NavigationElement.ProgramGrid))
            },
        ),
        actionItemPropertyMapper.mapFranceBleuStationsButton(
            onClick = {
                eventActionHandler.handle(Action.Navigation(NavigationElement.Stations))
            },
        ),
    )

    /**
     * Yields null without a contact, and listOfNotNull then drops it. Otherwise the click passes
     * this station's contact to onConceptReactClick.
     */
    private fun mapReactButton(contact: Contact?, onConceptReactClick: (Contact) -> Unit) =
        contact?.let {
            actionItemPropertyMapper.mapCallStationButton(
                onClick = {
                    onConceptReactClick(contact)
                },
            )
        }

    /**
     * A single-item list, so it can be passed straight to addAll like the France Bleu buttons.
     */
    private fun mapFTVButtons(onAntennaStationsClick: () -> Unit) = listOf(
        actionItemPropertyMapper.mapAntennasStationsButton(
            onClick = onAntennaStationsClick,
        ),
    )
}

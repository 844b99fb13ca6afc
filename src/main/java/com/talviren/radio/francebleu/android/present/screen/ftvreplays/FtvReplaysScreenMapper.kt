/*
 * Turns each state of the FTV replays state machine into a full scaffold description: top bar,
 * content area and bottom navigation bar. `map` chooses a content type for the state, and
 * `iciScaffold` wraps it with the same top bar and navigation bar every time. In the data state,
 * every replay becomes a large card in a grid. Clicking a card, or retrying from the error view,
 * sends a user event back through `eventHandler`, which closes the loop with the state machine.
 */
package com.talviren.radio.francebleu.android.present.screen.ftvreplays

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLoadingProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.present.common.action.EventHandler
import com.talviren.radio.francebleu.android.present.common.action.SimpleAction
import com.talviren.radio.francebleu.android.present.common.mapper.property.CardReplayLargePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * The mapper keeps no state of its own; every result comes only from the given state and the
 * injected mappers and resources.
 */
class FtvReplaysScreenMapper(
    private val eventHandler: EventHandler<FtvReplaysStateMachine.Event>,
    private val eventActionHandler: EventActionHandler,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val ftvReplaysStrings: StringResources.FTVReplaysStrings,
    private val integerResources: IntegerResources,
    private val drawableResources: DrawableResources,
    private val cardReplayLargePropertyMapper: CardReplayLargePropertyMapper,
) {
    /**
     * A getter rather than a stored value, so each scaffold builds a new top bar: the replays
     * title, the F3 top-bar icon and a back button that goes through `eventActionHandler`.
     */
    private val iciTopAppBarProperty: IciTopAppBarProperty
        get() = iciTopAppBarPropertyMapper.title(
            title = TextProperty(ftvReplaysStrings.ftvReplaysTitle),
            image = ImageProperty.Resource(drawableResources.icF3TopBar, null),
            button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler),
        )
    /**
     * Also rebuilt on each access, with the replay route marked as selected so the bottom bar
     * shows this section as current.
     */
    private val iciNavigationBarProperty: IciNavigationBarProperty
        get() = iciNavigationBarPropertyMapper.main(
            selectedRoute = RouteNavigationBarProperty.REPLAY,
            eventActionHandler = eventActionHandler,
        )

    /**
     * `Init` and `Loading` both render the spinner. Because `State` is sealed and this `when` is
     * an expression, adding a state will not compile until it is mapped here.
     */
    fun map(state: FtvReplaysStateMachine.State): IciScaffoldProperty = when (state) {
        is FtvReplaysStateMachine.State.Error -> mapError()
        is FtvReplaysStateMachine.State.Loading -> mapLoading()
        is FtvReplaysStateMachine.State.Data -> mapData(dataState = state)
        is FtvReplaysStateMachine.State.Init -> mapLoading()
    }

    /**
     * The grid items are a two-unit spacer followed by one large card per replay, in list order.
     * For example, three replays give four items, and an empty list gives only the spacer. The
     * column count comes from an integer resource.
     */
    private fun mapData(dataState: FtvReplaysStateMachine.State.Data) = iciScaffold(
        content = IciContentLazyVerticalGridProperty(
            lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                items = listOf(SpacerProperty.TwoUnits) + dataState.ftvReplays.map { ftvReplay ->
                    cardReplayLargePropertyMapper.map(ftvReplay) {
                        // The click sends `OpenFtvReplayDetail` with this card's id.
                        // `recomputeState` returns the current state unchanged for this event, so
                        // the screen does not change because of it.
                        eventHandler.handle(
                            FtvReplaysStateMachine.Event.User.OpenFtvReplayDetail(
                                replayFtvId = ftvReplay.id,
                            ),
                        )
                    }
                },
                enabled = false,
                columns = integerResources.replayListColumn,
                marginHorizontal = MarginHorizontalProperty.Grid,
            ),
        ),
    )

    /**
     * Shows the generic connection error. Its click fires `Retry`, which `recomputeState` also
     * leaves unchanged, so no new state comes from the retry on its own.
     */
    private fun mapError(): IciScaffoldProperty = iciScaffold(
        content = IciContentErrorProperty(
            property = errorPropertyMapper.genericConnectionError(
                onClick = {
                    SimpleAction(eventHandler, FtvReplaysStateMachine.Event.User.Retry).trigger()
                },
            ),
        ),
    )

    /**
     * Public, unlike the other builders, so a loading scaffold can be produced without a state.
     */
    fun mapLoading(): IciScaffoldProperty = iciScaffold(
        content = IciContentLoadingProperty(),
    )

    /**
     * Every screen variant passes through here, so only the content differs between them.
     */
    private fun iciScaffold(content: IciContentProperty): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty,
        iciContentProperty = content,
        navigationBarProperty = iciNavigationBarProperty,
    )
}

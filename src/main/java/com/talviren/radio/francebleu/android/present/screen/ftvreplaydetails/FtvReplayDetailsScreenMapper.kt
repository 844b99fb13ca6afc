/*
 * Turns each state of the replay details state machine into a scaffold property for the screen: a
 * top bar, a content body and a bottom navigation bar with the replay tab selected. Init and
 * Loading both yield a shimmer placeholder, Error yields a generic connection error with a retry,
 * and Data yields the detail body plus links to other replays of the same program. User input
 * flows back the other way: retry taps, replay link clicks and web view link callbacks each become
 * an Event.User passed to the event handler. Top bar and navigation buttons go through the event
 * action handler instead. The mapper holds only injected dependencies and keeps no state between
 * calls.
 */
package com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.callbacks.WebViewCallbacks
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ReplayItemProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentFtvReplayDetailsProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentFtvReplayDetailsShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayItem
import com.talviren.radio.francebleu.android.present.common.action.EventHandler
import com.talviren.radio.francebleu.android.present.common.action.SimpleAction
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.FtvReplayDetailsBodyPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ReplayItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Implements WebViewCallbacks itself, so the body mapper can report links tapped inside the
 * rendered content back to this screen's state machine.
 */
class FtvReplayDetailsScreenMapper(
    private val eventHandler: EventHandler<FtvReplayDetailsStateMachine.Event>,
    private val eventActionHandler: EventActionHandler,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val ftvReplayDetailsBodyPropertyMapper: FtvReplayDetailsBodyPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val replayItemPropertyMapper: ReplayItemPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val ftvReplayStrings: StringResources.FTVReplayStrings
) : WebViewCallbacks {

    /**
     * The when is used as an expression over the State subtypes, so it must stay exhaustive.
     * Adding a state means adding a branch here. Init and Loading share the same placeholder.
     */
    fun map(state: FtvReplayDetailsStateMachine.State): IciScaffoldProperty =
        when (state) {
            is FtvReplayDetailsStateMachine.State.Error -> mapError(state)
            is FtvReplayDetailsStateMachine.State.Loading -> mapShimmer()
            is FtvReplayDetailsStateMachine.State.Data -> mapData(state)
            is FtvReplayDetailsStateMachine.State.Init -> mapShimmer()
        }

    /**
     * Only the data state passes a share text, so only it can show the share button. The title
     * comes from the loaded details.
     */
    private fun mapData(data: FtvReplayDetailsStateMachine.State.Data): IciScaffoldProperty =
        iciScaffold(
            title = data.ftvReplayDetails.title,
            property = iciContentFtvReplayDetails(data),
            shareText = data.ftvReplayDetails.shareText
        )

    /**
     * Public, unlike the other helpers. It returns an empty title, a shimmer body and no share
     * button.
     */
    fun mapShimmer(): IciScaffoldProperty =
        iciScaffold(
            title = "",
            property = IciContentFtvReplayDetailsShimmerProperty()
        )

    /**
     * The retry event copies the id and provenance held in the error state, so a retry asks again
     * for the same replay with the same provenance as the failed attempt.
     */
    private fun mapError(state: FtvReplayDetailsStateMachine.State.Error): IciScaffoldProperty =
        iciScaffold(
            title = "",
            property = IciContentErrorProperty(
                property = errorPropertyMapper.genericConnectionError {
                    // Built and triggered inside the callback, so a new action is created on each
                    // tap rather than once per mapping.
                    SimpleAction(
                        eventHandler = eventHandler,
                        event = FtvReplayDetailsStateMachine.Event.User.Retry(
                            replayFtvId = state.replayFtvId,
                            appZoneProvenance = state.appZoneProvenance
                        )
                    ).trigger()
                }
            )
        )

    /**
     * The heading carries only a text, with its two other slots null. Passing this as
     * webViewCallbacks routes link taps in the body to the overrides at the end of the class.
     */
    private fun iciContentFtvReplayDetails(data: FtvReplayDetailsStateMachine.State.Data) =
        IciContentFtvReplayDetailsProperty(
            content = ftvReplayDetailsBodyPropertyMapper.map(
                state = data,
                eventActionHandler = eventActionHandler,
                webViewCallbacks = this
            ),
            headingReplayLinks = HeadingProperty(
                TextProperty(ftvReplayStrings.ftvReplaySameProgramTitle),
                null,
                null
            ),
            replayLinks = mapReplayItems(data)
        )

    /**
     * The share button appears only when shareText is non-null. Otherwise buttons is null
     * rather than an empty list.
     */
    private fun iciTopAppBarProperty(title: String, shareText: String?): IciTopAppBarProperty =
        iciTopAppBarPropertyMapper.title(
            title = TextProperty(title),
            button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler),
            buttons = shareText?.let {
                // The let block is reached only with a non-null shareText, so the resulting list
                // always holds exactly one share button.
                listOf(
                    iciTopAppBarButtonPropertyMapper.share(
                        eventActionHandler = eventActionHandler,
                        shareText = shareText
                    )
                )
            }
        )

    /**
     * Replay stays the selected tab in every state, including loading and error.
     */
    private fun iciNavigationBarProperty(): IciNavigationBarProperty =
        iciNavigationBarPropertyMapper.main(
            selectedRoute = RouteNavigationBarProperty.REPLAY,
            eventActionHandler = eventActionHandler
        )

    /**
     * Each call rebuilds both the top bar and the navigation bar. shareText defaults to null, and
     * the shimmer and error paths rely on that default to hide sharing.
     */
    private fun iciScaffold(title: String, property: IciContentProperty, shareText: String? = null) =
        iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(title, shareText),
            iciContentProperty = property,
            navigationBarProperty = iciNavigationBarProperty()
        )

    /**
     * A null replay list becomes an empty list, never null. For example, two items with ids A and
     * B give two properties, and tapping B sends OpenFtvReplayDetail with id B and
     * SameProgramSection provenance.
     */
    private fun mapReplayItems(data: FtvReplayDetailsStateMachine.State.Data): List<ReplayItemProperty> =
        data.ftvReplayDetails.replayItems?.map { ftvReplay: FtvReplayItem ->
            replayItemPropertyMapper.map(ftvReplay) {
                // Each lambda captures its own ftvReplay, so the id sent is that of the tapped
                // item, not the last one mapped.
                eventHandler.handle(
                    FtvReplayDetailsStateMachine.Event.User.OpenFtvReplayDetail(
                        replayFtvId = ftvReplay.id,
                        appZoneProvenance = AppZoneProvenance.SameProgramSection
                    )
                )
            }
        } ?: emptyList()

    /**
     * Mail, phone and other links from the web view are each wrapped in their own user event and
     * sent to the state machine rather than opened here.
     */
    override fun openMailUri(uri: String) {
        eventHandler.handle(FtvReplayDetailsStateMachine.Event.User.OpenMailUri(uri))
    }

    /**
     * Same forwarding as the mail case, with the phone number event.
     */
    override fun openPhoneNumberUri(uri: String) {
        eventHandler.handle(FtvReplayDetailsStateMachine.Event.User.OpenPhoneNumberUri(uri))
    }

    /**
     * Any other link taken from the web view is forwarded as a plain OpenUri event.
     */
    override fun openUri(uri: String) {
        eventHandler.handle(FtvReplayDetailsStateMachine.Event.User.OpenUri(uri))
    }
}

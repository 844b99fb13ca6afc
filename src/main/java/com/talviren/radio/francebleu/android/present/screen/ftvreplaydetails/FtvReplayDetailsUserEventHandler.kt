/*
 * Maps each user event to either a detail fetch or a navigation call. `Start` and `Retry` both
 * call `GetFtvReplayDetailsUseCase` with the replay id. The id, result and provenance are wrapped
 * in a `Fetch.Detail` event that is passed back to the shared `EventHandler`. Every other user
 * event goes straight to `MainNavigator` and produces no new event.
 */
package com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.ftvreplay.usecase.GetFtvReplayDetailsUseCase
import com.talviren.radio.francebleu.android.present.common.action.EventHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails.FtvReplayDetailsStateMachine.Event.Fetch.Detail
import com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails.FtvReplayDetailsStateMachine.Event.User

class FtvReplayDetailsUserEventHandler(
    private val eventHandler: EventHandler<FtvReplayDetailsStateMachine.Event>,
    private val getFtvReplayDetailsUseCase: GetFtvReplayDetailsUseCase,
    private val mainNavigator: MainNavigator
) {
    /**
     * `Retry` is handled exactly like `Start`, so a retry re-runs the whole fetch with the same id
     * and provenance.
     */
    fun handleUserEvent(event: User) {
        when (event) {
            is User.Start -> fetchDetail(event.replayFtvId, event.appZoneProvenance)
            is User.Retry -> fetchDetail(event.replayFtvId, event.appZoneProvenance)
            is User.OpenFtvReplayDetail -> mainNavigator.navigateToFtvReplayDetail(
                event.replayFtvId,
                event.appZoneProvenance
            )
            is User.NavigateUp -> mainNavigator.navigateToUp()
            is User.OpenMailUri -> mainNavigator.navigateToMail(event.uri)
            is User.OpenPhoneNumberUri -> mainNavigator.navigateToPhoneNumber(event.uri)
            is User.OpenUri -> mainNavigator.navigateToWeb(event.uri)
        }
    }

    private fun handle(event: FtvReplayDetailsStateMachine.Event) {
        eventHandler.handle(event)
    }

    /**
     * The use case is invoked before the `Detail` event is built. The event is therefore handed to
     * the handler only after the use case has returned, and it carries its result as is.
     */
    private fun fetchDetail(id: Long, appZoneProvenance: AppZoneProvenance) = handle(
        Detail(
            replayFtvId = id,
            replayFtvResult = getFtvReplayDetailsUseCase.invoke(id),
            appZoneProvenance = appZoneProvenance
        )
    )
}

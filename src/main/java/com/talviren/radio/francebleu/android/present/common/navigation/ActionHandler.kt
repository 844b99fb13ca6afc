/*
 * Carries out an Action: for a navigation it first reports the element's tracking event, if it has
 * one, and then asks MainNavigator to go to the element.
 */
package com.talviren.radio.francebleu.android.present.common.navigation

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase

@Suppress("UndocumentedPublicClass")
class ActionHandler(
    private val navigator: MainNavigator,
    private val trackEventUseCase: TrackEventUseCase,
) {
    fun handle(action: Action) {
        when (action) {
            is Action.Navigation -> {
                action.navigationElement.trackingEvent?.let(trackEventUseCase::invoke)
                navigator.navigateTo(action.navigationElement)
            }
            // None is accepted and ignored, so callers can pass it without checking first.
            Action.None -> Unit
        }
    }
}

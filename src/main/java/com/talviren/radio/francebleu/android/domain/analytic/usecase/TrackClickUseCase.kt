/*
 * Forwards a ClickEvent unchanged to AnalyticDomain, with no station lookup, unlike
 * LiveTrackClickUseCase.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain
import com.talviren.radio.francebleu.android.domain.analytic.model.ClickEvent

import javax.inject.Inject

class TrackClickUseCase @Inject constructor(
    private val analyticDomain: AnalyticDomain
) {

    fun exec(click: ClickEvent) {
        analyticDomain.trackClickEvent(click)
    }
}

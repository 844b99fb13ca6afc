/*
 * Passes a ViewScreen unchanged to AnalyticDomain.trackViewScreenEvent, giving callers one
 * injectable entry point that does no station or content lookups.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain
import com.talviren.radio.francebleu.android.domain.analytic.model.ViewScreen
import javax.inject.Inject

class TrackViewScreenUseCase @Inject constructor(private val analyticDomain: AnalyticDomain) {

    fun exec(viewScreen: ViewScreen) {
        analyticDomain.trackViewScreenEvent(viewScreen)
    }
}

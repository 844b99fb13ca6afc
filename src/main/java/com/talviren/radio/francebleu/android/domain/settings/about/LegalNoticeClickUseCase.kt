/*
 * Reports a navigation click on the legal notice settings entry to AnalyticDomain. Each sendClick
 * call builds a new ClickEvent with the same fixed labels and returns nothing.
 */
package com.talviren.radio.francebleu.android.domain.settings.about

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain
import com.talviren.radio.francebleu.android.domain.analytic.model.ClickEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.ClickEventAnnotation
import javax.inject.Inject

class LegalNoticeClickUseCase @Inject constructor(
    private val analyticDomain: AnalyticDomain
) {

    fun sendClick() {
        analyticDomain.trackClickEvent(
            ClickEvent(
                ClickEventAnnotation.NAVIGATION,
                "mentions_legales",
                "reglages"
            )
        )
    }
}

/*
 * Returns the same screen-view event on every call, named tous_les_programmes and carrying only
 * keys 2 and 13, the same pairs the native podcast list mapper uses.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed

class ShowsSearchScreenViewedMapper : () -> ScreenViewed {

    override fun invoke(): ScreenViewed {
        val showSiteIndicators = buildShowSiteIndicators()
        return ScreenViewed(
            name = "tous_les_programmes",
            siteIndicators = showSiteIndicators,
            shouldSendXTwo = true,
        )
    }

    private fun buildShowSiteIndicators() = mapOf(
        "2" to "services",
        "13" to "reecoute",
    )
}

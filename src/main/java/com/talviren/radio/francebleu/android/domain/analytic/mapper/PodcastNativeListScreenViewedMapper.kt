/*
 * Produces a fixed screen-view event named podcasts_natifs with keys 2 and 13 only; unlike most
 * mappers here it sets no key 8.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed

class PodcastNativeListScreenViewedMapper :
    (TrackingScreen.PodcastNativeList) -> ScreenViewed {

    /**
     * The screen argument is not read, so every call returns the same content.
     */
    override fun invoke(screen: TrackingScreen.PodcastNativeList): ScreenViewed {
        val showSiteIndicators = buildShowSiteIndicators()
        return ScreenViewed(
            name = "podcasts_natifs",
            siteIndicators = showSiteIndicators,
            shouldSendXTwo = true,
        )
    }

    private fun buildShowSiteIndicators() = mapOf(
        "2" to "services",
        "13" to "reecoute",
    )
}

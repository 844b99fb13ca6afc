/*
 * Builds the fixed analytics event for the favourites new-episodes screen. It takes no input and
 * is always gathered.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed

class FavoriteNewEpisodesScreenViewedMapper : () -> ScreenViewed {

    override fun invoke(): ScreenViewed =
        ScreenViewed(
            screenName = "favoris_nouveaux_episodes",
            siteIndicators = buildSiteIndicators(),
            isGather = true,
        )

    /**
     * Unlike the favourites screen, no key 8 is set here, so only keys 2 and 13 are sent.
     */
    private fun buildSiteIndicators(): Map<String, String> =
        mapOf(
            "2" to "services",
            "13" to "reecoute",
        )
}

/*
 * Builds the constant analytics event for the favourites screen. The same name and site indicators
 * are returned on every call, and the event is always gathered.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed

class FavoritesScreenViewedMapper : () -> ScreenViewed {

    override fun invoke(): ScreenViewed =
        ScreenViewed(
            screenName = "favoris",
            siteIndicators = buildShowSiteIndicators(),
            isGather = true,
        )

    /**
     * Key 13 carries "reecoute", matching the new-episodes screen.
     */
    private fun buildShowSiteIndicators(): Map<String, String> =
        mapOf(
            "2" to "services",
            "8" to "france_bleu",
            "13" to "reecoute",
        )
}

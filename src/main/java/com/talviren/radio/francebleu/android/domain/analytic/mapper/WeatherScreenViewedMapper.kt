/*
 * Returns a fixed screen-view event named meteo with three constant site indicators; it takes no
 * input, so every call yields the same content.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed

class WeatherScreenViewedMapper : () -> ScreenViewed {

    override fun invoke() = ScreenViewed(
        name = "meteo",
        siteIndicators = buildShowSiteIndicators(),
        shouldSendXTwo = true,
    )

    private fun buildShowSiteIndicators() = mapOf(
        "2" to "services",
        "8" to "france_bleu",
        "13" to "homepage",
    )
}

/*
 * Returns a fixed screen-view event under the public NAME constant, with the same three site
 * indicators on every call and no input, so the result never varies.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed

class HoroscopeScreenViewedMapper : () -> ScreenViewed {

    override fun invoke() = ScreenViewed(
        name = HoroscopeScreenViewedMapper.NAME,
        siteIndicators = mapOf(
            "2" to "services",
            "8" to "france_bleu",
            "13" to "homepage",
        ),
        shouldSendXTwo = true,
    )

    companion object {
        const val NAME = "home_horoscope"
    }
}

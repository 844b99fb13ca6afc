/*
 * Maps this screen to a fixed record holding just the name "en_video" and a false navigation flag,
 * leaving the other fields at their defaults.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class Fr3ReplayScreenViewedMapper : ScreenViewedMapper {

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = "en_video",
        isNavigationPage = false,
    )
}

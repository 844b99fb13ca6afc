/*
 * Returns a constant screen-view record for the games and contests screen: a fixed name, a
 * "services" page type and the navigation flag set. The mapper takes no constructor input, so
 * nothing varies between calls.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class GamesViewedMapper : ScreenViewedMapper {

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = "jeux_et_concours",
        screenProperties = mapOf(
            TrackingProperty.PAGE_TYPE to "services",
        ),
        isNavigationPage = true
    )
}

/*
 * Produces the fixed home page screen-view record: name "homepage", a "services" page type and the
 * navigation flag set. The values are the same on every call because the mapper takes no input.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class HomeScreenViewedMapper : ScreenViewedMapper {

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = "homepage",
        screenProperties = mapOf(
            TrackingProperty.PAGE_TYPE to "services",
        ),
        isNavigationPage = true
    )
}

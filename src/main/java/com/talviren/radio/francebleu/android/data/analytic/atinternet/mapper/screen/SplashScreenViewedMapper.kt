/*
 * Builds a constant ScreenViewed for the splash screen, with page type services, isLogTracking
 * false and no chapters argument.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class SplashScreenViewedMapper : ScreenViewedMapper {
    /**
     * Takes no input, so each call returns an equal value.
     */
    override fun mapToScreenViewed() =
        ScreenViewed(
            name = "splashscreen",
            properties = mapOf(
                TrackingProperty.PAGE_TYPE to "services",
            ),
            isLogTracking = false,
        )
}

/*
 * Builds a constant ScreenViewed for the weather details screen, with page type services and
 * isLogTracking true.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class WeatherDetailsViewedMapper : ScreenViewedMapper {
    /**
     * Unlike the other services-typed mappers here, this one sets isLogTracking to true.
     */
    override fun mapToScreenViewed() =
        ScreenViewed(
            name = "meteo",
            properties = mapOf(
                TrackingProperty.PAGE_TYPE to "services",
            ),
            isLogTracking = true,
        )
}

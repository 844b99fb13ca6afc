/*
 * Builds a constant ScreenViewed for the native podcast list screen, with page type emissions and
 * isLogTracking set to true.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class PodcastNativeListScreenViewedMapper : ScreenViewedMapper {
    /**
     * Takes no input, so every call returns an equal value.
     */
    override fun mapToScreenViewed() =
        ScreenViewed(
            name = "podcasts_natifs",
            properties = mapOf(
                TrackingProperty.PAGE_TYPE to "emissions",
            ),
            isLogTracking = true,
        )
}

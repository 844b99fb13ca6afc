/*
 * Builds a constant ScreenViewed for the live tab, using homepage as both name and page type, with
 * isLogTracking true.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class TabLiveScreenViewedMapper : ScreenViewedMapper {
    /**
     * Takes no input, so every call returns an equal value.
     */
    override fun mapToScreenViewed() =
        ScreenViewed(
            name = "homepage",
            properties = mapOf(
                TrackingProperty.PAGE_TYPE to "homepage",
            ),
            isLogTracking = true,
        )
}

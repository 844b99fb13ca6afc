/*
 * Builds a constant ScreenViewed for the replay tab, with page type diffusions and isLogTracking
 * true.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class TabReplayScreenViewedMapper : ScreenViewedMapper {
    /**
     * Shares the diffusions page type with the program grid and web radio detail mappers, but uses
     * a fixed name.
     */
    override fun mapToScreenViewed() =
        ScreenViewed(
            name = "replay",
            properties = mapOf(
                TrackingProperty.PAGE_TYPE to "diffusions",
            ),
            isLogTracking = true,
        )
}

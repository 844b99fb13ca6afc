/*
 * Returns a constant ScreenViewed named "reveil", shaped like the other settings pages: outside
 * the tunnel, level2 "reglages" and page type "services".
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class AlarmScreenViewedMapper : ScreenViewedMapper {
    override fun mapToScreenViewed() = ScreenViewed(
        name = "reveil",
        isInTunnel = false,
        level2 = "reglages",
        properties = mapOf(
            TrackingProperty.PAGE_TYPE to "services"
        )
    )
}

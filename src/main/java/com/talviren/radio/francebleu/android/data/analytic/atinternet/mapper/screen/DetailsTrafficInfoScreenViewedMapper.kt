/*
 * Returns a constant ScreenViewed named "info_traffic", outside the tunnel, with page type
 * "services" and no level2 passed.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class DetailsTrafficInfoScreenViewedMapper : ScreenViewedMapper {
    override fun mapToScreenViewed() = ScreenViewed(
        name = "info_traffic",
        isInTunnel = false,
        properties = mapOf(
            TrackingProperty.PAGE_TYPE to "services"
        )
    )
}

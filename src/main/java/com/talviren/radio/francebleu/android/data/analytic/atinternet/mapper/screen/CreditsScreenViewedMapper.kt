/*
 * Returns a constant ScreenViewed named "a_propos", outside the tunnel, under level2 "reglages"
 * with page type "services".
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class CreditsScreenViewedMapper : ScreenViewedMapper {
    override fun mapToScreenViewed() = ScreenViewed(
        name = "a_propos",
        isInTunnel = false,
        level2 = "reglages",
        properties = mapOf(
            TrackingProperty.PAGE_TYPE to "services"
        )
    )
}

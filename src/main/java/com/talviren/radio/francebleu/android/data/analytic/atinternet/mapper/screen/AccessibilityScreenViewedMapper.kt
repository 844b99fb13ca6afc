/*
 * Returns a constant ScreenViewed named "accessibilite", outside the tunnel, under level2
 * "reglages" with page type "services". It takes no input, so every call gives the same values.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class AccessibilityScreenViewedMapper : ScreenViewedMapper {
    override fun mapToScreenViewed() = ScreenViewed(
        name = "accessibilite",
        isInTunnel = false,
        level2 = "reglages",
        properties = mapOf(
            TrackingProperty.PAGE_TYPE to "services"
        )
    )
}

/*
 * Builds a constant ScreenViewed for the standby screen, with page type services and isLogTracking
 * false.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class StandbyScreenViewedMapper : ScreenViewedMapper {
    /**
     * Sets chapters to reglages, the same value the settings mapper uses, while the name stays
     * mise_en_veille.
     */
    override fun mapToScreenViewed() =
        ScreenViewed(
            name = "mise_en_veille",
            properties = mapOf(
                TrackingProperty.PAGE_TYPE to "services",
            ),
            isLogTracking = false,
            chapters = "reglages",
        )
}

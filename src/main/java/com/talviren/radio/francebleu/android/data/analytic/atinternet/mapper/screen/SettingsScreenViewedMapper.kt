/*
 * Builds a constant ScreenViewed for the settings screen, with page type services and
 * isLogTracking false.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class SettingsScreenViewedMapper : ScreenViewedMapper {
    /**
     * Unlike most mappers here, it also sets chapters, using the same value as its name.
     */
    override fun mapToScreenViewed() =
        ScreenViewed(
            name = "reglages",
            properties = mapOf(
                TrackingProperty.PAGE_TYPE to "services",
            ),
            isLogTracking = false,
            chapters = "reglages",
        )
}

/*
 * Builds a constant ScreenViewed for the stations list screen, with isLogTracking false.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class StationsScreenViewedMapper : ScreenViewedMapper {
    /**
     * Passes no properties, so those come from the ScreenViewed defaults.
     */
    override fun mapToScreenViewed() =
        ScreenViewed(
            name = "toutes_les_radios_france_bleu",
            isLogTracking = false,
        )
}

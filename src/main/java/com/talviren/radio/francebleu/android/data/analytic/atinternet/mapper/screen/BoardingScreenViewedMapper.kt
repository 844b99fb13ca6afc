/*
 * Returns a constant ScreenViewed named "welcome_onboarding", outside the tunnel, passing no
 * level2 or properties.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class BoardingScreenViewedMapper : ScreenViewedMapper {
    override fun mapToScreenViewed() = ScreenViewed(
        name = "welcome_onboarding",
        isInTunnel = false
    )
}

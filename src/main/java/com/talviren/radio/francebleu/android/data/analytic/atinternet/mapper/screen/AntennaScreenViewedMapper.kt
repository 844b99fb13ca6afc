/*
 * Returns a constant ScreenViewed named "toutes_les_antennes_france3", outside the tunnel, passing
 * no level2 or properties.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class AntennaScreenViewedMapper : ScreenViewedMapper {
    override fun mapToScreenViewed() = ScreenViewed(
        name = "toutes_les_antennes_france3",
        isInTunnel = false,
    )
}

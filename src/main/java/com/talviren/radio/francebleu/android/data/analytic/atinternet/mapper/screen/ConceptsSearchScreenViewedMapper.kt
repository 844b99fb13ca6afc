/*
 * Returns a constant ScreenViewed named "tous_les_programmes" with page type "services". Unlike
 * the other fixed "services" pages here, it is marked as being in the tunnel.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class ConceptsSearchScreenViewedMapper : ScreenViewedMapper {
    override fun mapToScreenViewed() = ScreenViewed(
        name = "tous_les_programmes",
        isInTunnel = true,
        properties = mapOf(
            TrackingProperty.PAGE_TYPE to "services"
        )
    )
}

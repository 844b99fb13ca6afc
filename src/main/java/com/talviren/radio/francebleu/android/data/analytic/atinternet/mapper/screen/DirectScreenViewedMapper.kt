/*
 * Builds the analytics screen-view record for the live screen. The name and page type are fixed,
 * and the provenance value comes from ProvenancePropertiesMapper applied to the screen's app-zone
 * provenance. The navigation flag is false here, where most mappers in this package set it to
 * true.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.ProvenancePropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen

class DirectScreenViewedMapper(
    private val screen: TrackingScreen.DirectScreen
) : ScreenViewedMapper {

    /**
     * Created once per mapper instance and reused on every call to mapToScreenViewed.
     */
    private val provenancePropertiesMapper = ProvenancePropertiesMapper()

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = "direct",
        screenProperties = mapOf(
            TrackingProperty.PAGE_TYPE to "live",
            TrackingProperty.PROVENANCE to provenancePropertiesMapper.map(screen.appZoneProvenance),
        ),
        isNavigationPage = false,
    )
}

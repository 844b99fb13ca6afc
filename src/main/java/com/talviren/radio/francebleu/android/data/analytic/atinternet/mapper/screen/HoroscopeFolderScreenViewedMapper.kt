/*
 * Builds the screen-view record for a horoscope highlight folder from its id and app-zone
 * provenance, with a "tag_dossier" page type and the navigation flag set.
 * ProvenancePropertiesMapper resolves the provenance.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.ProvenancePropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen

class HoroscopeFolderScreenViewedMapper(
    private val screen: TrackingScreen.HoroscopeHighlight
) : ScreenViewedMapper {

    private val provenancePropertiesMapper = ProvenancePropertiesMapper()

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = "tag_dossier_${screen.highlightId}",
        screenProperties = mapOf(
            TrackingProperty.PAGE_TYPE to "tag_dossier",
            TrackingProperty.CONTENT_ID to AnalyticUtil.slugify(screen.highlightId),
            TrackingProperty.PROVENANCE to provenancePropertiesMapper.map(screen.appZoneProvenance),
        ),
        isNavigationPage = true
    )
}

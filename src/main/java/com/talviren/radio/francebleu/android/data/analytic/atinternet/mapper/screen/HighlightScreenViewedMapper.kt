/*
 * Builds the screen-view record for a highlight folder from its title and app-zone provenance. The
 * title is slugified for both the screen name and CONTENT_ID, and ProvenancePropertiesMapper
 * resolves the provenance.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.ProvenancePropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen

class HighlightScreenViewedMapper(
    private val screen: TrackingScreen.Highlight
) : ScreenViewedMapper {

    private val provenancePropertiesMapper = ProvenancePropertiesMapper()

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = "tag_dossier_${AnalyticUtil.slugify(screen.highlightTitle)}",
        screenProperties = mapOf(
            TrackingProperty.PAGE_TYPE to "articles",
            TrackingProperty.CONTENT_ID to AnalyticUtil.slugify(screen.highlightTitle),
            TrackingProperty.PROVENANCE to provenancePropertiesMapper.map(screen.appZoneProvenance),
        ),
        isNavigationPage = true
    )
}

/*
 * Turns a TrackingScreen.Concept into a ScreenViewed that is always in the tunnel under level2
 * "emission", with fixed page type "emissions" and content type "audio". Only the name, rubric, id
 * and provenance come from the screen.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.ProvenancePropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen

class ConceptScreenViewedMapper(
    private val screen: TrackingScreen.Concept,
) : ScreenViewedMapper {
    /**
     * Created with the mapper and reused on each call to turn the screen's appZoneProvenance into
     * the PROVENANCE value.
     */
    private val provenancePropertiesMapper = ProvenancePropertiesMapper()

    /**
     * Title, theme and id each pass through slugify, the same way ArticleScreenViewedMapper
     * prepares its fields.
     */
    override fun mapToScreenViewed() = ScreenViewed(
        name = AnalyticUtil.slugify(screen.conceptTitle),
        isInTunnel = true,
        level2 = "emission",
        properties = mapOf(
            TrackingProperty.PAGE_TYPE to "emissions",
            TrackingProperty.CONTENT_RUBRIC to AnalyticUtil.slugify(screen.conceptTheme),
            TrackingProperty.CONTENT_ID to AnalyticUtil.slugify(screen.conceptId),
            TrackingProperty.CONTENT_TYPE to "audio",
            TrackingProperty.PROVENANCE to provenancePropertiesMapper.map(screen.appZoneProvenance)
        )
    )
}

/*
 * Turns a broadcast expression into a screen-view record for its details page. The title, theme
 * and id each pass through AnalyticUtil.slugify for the name and content properties. The start
 * time is formatted as a year-month-day date, and the provenance goes through
 * ProvenancePropertiesMapper.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.ProvenancePropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.utils.DateFormatUtils

class ExpressionDetailsScreenViewedMapper(
    private val screen: TrackingScreen.ExpressionDetails
) : ScreenViewedMapper {

    private val provenancePropertiesMapper = ProvenancePropertiesMapper()

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = AnalyticUtil.slugify(screen.expression.title),
        screenProperties = mapOf(
            TrackingProperty.PAGE_TYPE to "diffusions",
            TrackingProperty.CONTENT_RUBRIC to AnalyticUtil.slugify(screen.expression.theme),
            TrackingProperty.CONTENT_ID to AnalyticUtil.slugify(screen.expression.id),
            TrackingProperty.CONTENT_TYPE to "audio",
            TrackingProperty.PUBLICATION_DATE to screen.expression.startTimeMs?.let {
                // When startTimeMs is null the let block is skipped, so the entry stays in the map
                // with a null value rather than being dropped.
                DateFormatUtils.generateDate("yyyy-MM-dd", it)
            },
            TrackingProperty.PROVENANCE to provenancePropertiesMapper.map(
                screen.appZoneProvenance
            ),
        ),
        isNavigationPage = true,
        chapter1 = screen.expression.theme,
        chapter3 = "diffusions"
    )
}

/*
 * Turns one TrackingScreen.Article into a ScreenViewed. The article type sets the page type, the
 * content type and the tunnel flag, and its theme fills both the rubric property and level2.
 * Helper mappers turn source, position and provenance into property values. The screen is fixed at
 * construction, so each instance describes a single article view.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.ArticleTypeMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.PositionPropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.ProvenancePropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.SourcePropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleType

class ArticleScreenViewedMapper(
    private val screen: TrackingScreen.Article,
) : ScreenViewedMapper {
    /**
     * Each helper mapper is created with this instance and used once per mapToScreenViewed call.
     */
    private val articleTypeMapper = ArticleTypeMapper()
    private val sourcePropertiesMapper = SourcePropertiesMapper()
    private val positionPropertiesMapper = PositionPropertiesMapper()
    private val provenancePropertiesMapper = ProvenancePropertiesMapper()

    override fun mapToScreenViewed(): ScreenViewed {
        // The page type is computed once and used for both the PAGE_TYPE property and level5, so
        // the two always match.
        val pageType = articleTypeMapper.getPageType(screen.articleDetails.type)
        val contentType = articleTypeMapper.getContentType(screen.articleDetails.type)
        // isInTunnel is false only for ArticleType.NATIONAL, so a national article is reported
        // outside the tunnel and every other type inside it. The bare null is positional. Kotlin
        // accepts it after named arguments only because name, properties, isInTunnel and level2
        // sit in their declared positions, so it fills ScreenViewed's fifth parameter.
        return ScreenViewed(
            name = AnalyticUtil.slugify(screen.articleDetails.title),
            properties = mapOf(
                TrackingProperty.PAGE_TYPE to pageType,
                TrackingProperty.CONTENT_RUBRIC to AnalyticUtil.slugify(screen.articleDetails.theme),
                TrackingProperty.CONTENT_ID to AnalyticUtil.slugify(screen.articleDetails.id),
                TrackingProperty.CONTENT_TYPE to contentType,
                TrackingProperty.PUBLICATION_DATE to screen.articleDetails.date,
                TrackingProperty.POSITION to positionPropertiesMapper.map(screen.position),
                TrackingProperty.PROVENANCE to provenancePropertiesMapper.map(screen.appZoneProvenance),
                TrackingProperty.CONTENT_SOURCE to sourcePropertiesMapper.map(screen.articleDetails.source)
            ),
            isInTunnel = screen.articleDetails.type != ArticleType.NATIONAL,
            level2 = AnalyticUtil.slugify(screen.articleDetails.theme),
            null,
            level5 = pageType
        )
    }
}

/*
 * Builds the screen-view record for a replay details page from the replay's title, id and app-zone
 * provenance. AnalyticUtil.slugify turns the title into the screen name, and the content type and
 * source are fixed to "video" and "france_3". chapter1 is set, while chapter3 keeps its default.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.ProvenancePropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen

class Fr3ReplayDetailsScreenViewedMapper(
    private val screen: TrackingScreen.Fr3ReplayDetailsScreen
) : ScreenViewedMapper {

    private val provenancePropertiesMapper = ProvenancePropertiesMapper()

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = AnalyticUtil.slugify(screen.replayTitle),
        screenProperties = mapOf(
            TrackingProperty.PAGE_TYPE to "diffusions",
            TrackingProperty.CONTENT_ID to AnalyticUtil.slugify(screen.replayFtvId.toString()),
            TrackingProperty.CONTENT_TYPE to "video",
            TrackingProperty.CONTENT_SOURCE to "france_3",
            TrackingProperty.PROVENANCE to provenancePropertiesMapper.map(screen.appZoneProvenance)
        ),
        isNavigationPage = false,
        chapter1 = "diffusions",
    )
}

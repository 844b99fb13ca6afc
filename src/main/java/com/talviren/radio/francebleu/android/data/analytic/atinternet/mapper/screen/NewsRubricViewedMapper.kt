/*
 * Builds the record for a single news rubric screen, named with the rubric label passed through
 * AnalyticUtil.slugify. The page type is fixed to "articles" and chapter1 to "mes_actus", and no
 * provenance or position is sent.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen

class NewsRubricViewedMapper(
    private val screen: TrackingScreen.NewsRubric
) : ScreenViewedMapper {

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = AnalyticUtil.slugify(screen.rubricLabel),
        screenProperties = mapOf(
            TrackingProperty.PAGE_TYPE to "articles",
        ),
        isNavigationPage = true,
        chapter1 = "mes_actus",
    )
}

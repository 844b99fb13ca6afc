/*
 * Produces the screen-view record for the regional events calendar, with a fixed page type and
 * provenance. Only the screen name varies: it interpolates the region's string form, so a region
 * rendering as "alsace" yields "agenda_des_sorties_alsace".
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen

class EventCalendarScreenViewedMapper(
    private val screen: TrackingScreen.EventCalendar
) : ScreenViewedMapper {

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = "agenda_des_sorties_${screen.region}",
        screenProperties = mapOf(
            TrackingProperty.PAGE_TYPE to "articles",
            TrackingProperty.PROVENANCE to "sorties",
        ),
        isNavigationPage = true
    )
}

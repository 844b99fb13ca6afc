/*
 * Gives the all-rubrics news screen a constant record: its name, POSITION fixed at the string "0",
 * the navigation flag set and chapter1 "mes_actus". The record carries no page type entry.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class NewsAllRubricsViewedMapper : ScreenViewedMapper {

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = "en-france_tous",
        screenProperties = mapOf(
            TrackingProperty.POSITION to "0",
        ),
        isNavigationPage = true,
        chapter1 = "mes_actus",
    )
}

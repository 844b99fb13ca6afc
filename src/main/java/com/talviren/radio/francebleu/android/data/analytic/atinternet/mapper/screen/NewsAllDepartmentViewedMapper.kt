/*
 * Builds the fixed record for the all-departments news screen. Unlike NewsDepartmentViewedMapper,
 * it sets POSITION to the constant string "0" rather than a mapped value, and chapter1 groups it
 * under "mes_actus".
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class NewsAllDepartmentViewedMapper : ScreenViewedMapper {

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = "departements_tous",
        screenProperties = mapOf(
            TrackingProperty.POSITION to "0",
        ),
        isNavigationPage = true,
        chapter1 = "mes_actus",
    )
}

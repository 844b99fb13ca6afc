/*
 * Returns a constant record for the department selection screen: its name, the navigation flag set
 * and chapter1 "mes_actus", with no screen properties given.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class NewsSelectionViewedMapper : ScreenViewedMapper {

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = "mes_actus_modifier_departements",
        isNavigationPage = true,
        chapter1 = "mes_actus",
    )
}

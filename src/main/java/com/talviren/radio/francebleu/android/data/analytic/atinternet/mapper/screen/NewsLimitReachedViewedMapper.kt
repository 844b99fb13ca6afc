/*
 * Maps the news limit-reached pop-in to a record holding only its name and a true navigation flag;
 * the other fields keep their defaults.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class NewsLimitReachedViewedMapper : ScreenViewedMapper {

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = "mes_actus_pop-in_limite_departements",
        isNavigationPage = true
    )
}

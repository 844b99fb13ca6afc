/*
 * Builds the favourites screen-view record and picks its name from the screen's isOnboardingPage
 * flag: true gives "favoris_onboarding" and false gives "favoris". The page type and navigation
 * flag are the same in both cases.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen

class FavoritesScreenViewedMapper(
    private val screen: TrackingScreen.Favorites
) : ScreenViewedMapper {

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = if (screen.isOnboardingPage) "favoris_onboarding" else "favoris",
        screenProperties = mapOf(
            TrackingProperty.PAGE_TYPE to "services",
        ),
        isNavigationPage = true
    )
}

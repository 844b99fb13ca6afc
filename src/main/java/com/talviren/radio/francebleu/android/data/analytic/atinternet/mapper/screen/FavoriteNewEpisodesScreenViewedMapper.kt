/*
 * Maps the favourites new-episodes screen to a fixed screen-view record with a constant name, a
 * "services" page type and the navigation flag set. The mapper takes no input, so every call gives
 * the same field values.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class FavoriteNewEpisodesScreenViewedMapper : ScreenViewedMapper {

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = "favoris_nouveaux_episodes",
        screenProperties = mapOf(
            TrackingProperty.PAGE_TYPE to "services",
        ),
        isNavigationPage = true
    )
}

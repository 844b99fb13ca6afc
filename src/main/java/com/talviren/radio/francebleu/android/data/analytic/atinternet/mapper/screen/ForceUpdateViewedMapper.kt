/*
 * Describes the blocking update screen with only a name and a false navigation flag; the other
 * ScreenViewed fields keep their constructor defaults.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class ForceUpdateViewedMapper : ScreenViewedMapper {

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = "blocage_migration_version",
        isNavigationPage = false,
    )
}

/*
 * Describes the optional update prompt screen by name alone with a false navigation flag, leaving
 * the other fields at their constructor defaults.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class OptionalUpdateViewedMapper : ScreenViewedMapper {

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = "incitation_migration_version",
        isNavigationPage = false,
    )
}

/*
 * Describes the locale choice screen by name only, with a false navigation flag and defaults for
 * every other ScreenViewed field.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class LocaleChoiceScreenViewedMapper : ScreenViewedMapper {

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = "choix_locale",
        isNavigationPage = false,
    )
}

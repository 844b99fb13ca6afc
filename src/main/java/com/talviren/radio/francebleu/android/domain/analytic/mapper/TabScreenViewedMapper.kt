/*
 * Maps a tracking screen to a tab screen-view event, or to null for any screen that is not the
 * Live or Replay tab. Both tabs share base keys 2 and 8 and differ only in key 13 and the event
 * name: Live gives the name homepage with key 13 fil, while Replay uses reecoute for both.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed

class TabScreenViewedMapper : (TrackingScreen) -> ScreenViewed? {

    override fun invoke(screen: TrackingScreen): ScreenViewed? {
        val siteIndicators = mutableMapOf(
            "2" to SITE_INDICATOR_HOMEPAGE,
            "8" to SITE_INDICATOR_X8_EDITORIAL_ORIGIN,
        )
        // Callers must handle the null result; any other TrackingScreen subtype falls through to
        // the else branch and produces no event.
        return when (screen) {
            is TrackingScreen.Live -> {
                siteIndicators["13"] = SITE_INDICATOR_TAB_LIVE
                ScreenViewed(
                    name = SITE_INDICATOR_HOMEPAGE,
                    siteIndicators = siteIndicators,
                    shouldSendXTwo = true,
                )
            }

            is TrackingScreen.Replay -> {
                siteIndicators["13"] = SITE_INDICATOR_REPLAY
                ScreenViewed(
                    name = SITE_INDICATOR_REPLAY,
                    siteIndicators = siteIndicators,
                    shouldSendXTwo = true,
                )
            }

            else -> null
        }
    }

    companion object {
        private const val SITE_INDICATOR_X8_EDITORIAL_ORIGIN = "France Bleu"
        private const val SITE_INDICATOR_HOMEPAGE = "homepage"
        private const val SITE_INDICATOR_TAB_LIVE = "fil"
        private const val SITE_INDICATOR_REPLAY = "reecoute"
    }
}

/*
 * Chooses the screen-view event for the programme grid from the day shown. Every branch starts
 * from one shared mutable map with keys 2 and 8, then sets key 2 to services and key 13 to
 * reecoute before building the event. Today is handled inline and sends XTwo; each earlier day
 * goes through getScreenViewedFromReplay, which fills the same keys but turns XTwo off and names
 * the event after that day's constant.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.analytic.model.ProgramGridDay
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed

class ProgramGridScreenViewedMapper : (TrackingScreen.ProgramGrid) -> ScreenViewed {

    override fun invoke(screen: TrackingScreen.ProgramGrid): ScreenViewed {
        // Values are typed String? so the map fits the MutableMap<String, String?> parameter of
        // getScreenViewedFromReplay; the value under key 2 is replaced in every branch below
        // before the event is built.
        val siteIndicators = mutableMapOf<String, String?>(
            "2" to SITE_INDICATOR_HOMEPAGE,
            "8" to SITE_INDICATOR_X8_EDITORIAL_ORIGIN,
        )
        // The when has no else branch, so it must list every ProgramGridDay value and a new value
        // will not compile until a branch is added. Example: PROGRAM_GRID_J_MINUS_3 yields the
        // name grille_des_programmes_j-3 with shouldSendXTwo false.
        return when (screen.programGridDay) {
            ProgramGridDay.PROGRAM_GRID_TODAY -> {
                siteIndicators["2"] = SITE_INDICATOR_SERVICES
                siteIndicators["13"] = SITE_INDICATOR_REPLAY
                ScreenViewed(
                    name = SITE_INDICATOR_PROGRAM_GRID_TODAY,
                    siteIndicators = siteIndicators,
                    shouldSendXTwo = true,
                )
            }

            ProgramGridDay.PROGRAM_GRID_J_MINUS_1 -> getScreenViewedFromReplay(
                siteIndicators,
                SITE_INDICATOR_PROGRAM_GRID_J_MINUS_1,
            )

            ProgramGridDay.PROGRAM_GRID_J_MINUS_2 -> getScreenViewedFromReplay(
                siteIndicators,
                SITE_INDICATOR_PROGRAM_GRID_J_MINUS_2,
            )

            ProgramGridDay.PROGRAM_GRID_J_MINUS_3 -> getScreenViewedFromReplay(
                siteIndicators,
                SITE_INDICATOR_PROGRAM_GRID_J_MINUS_3,
            )

            ProgramGridDay.PROGRAM_GRID_J_MINUS_4 -> getScreenViewedFromReplay(
                siteIndicators,
                SITE_INDICATOR_PROGRAM_GRID_J_MINUS_4,
            )

            ProgramGridDay.PROGRAM_GRID_J_MINUS_5 -> getScreenViewedFromReplay(
                siteIndicators,
                SITE_INDICATOR_PROGRAM_GRID_J_MINUS_5,
            )

            ProgramGridDay.PROGRAM_GRID_J_MINUS_6 -> getScreenViewedFromReplay(
                siteIndicators,
                SITE_INDICATOR_PROGRAM_GRID_J_MINUS_6,
            )
        }
    }

    /**
     * Mutates the caller's map in place, writing keys 2 and 13, and hands that same map to the
     * event; shouldSendXTwo is false for every day routed here, unlike the today branch.
     */
    private fun getScreenViewedFromReplay(
        siteIndicators: MutableMap<String, String?>,
        siteIndicator: String,
    ): ScreenViewed {
        siteIndicators["2"] = SITE_INDICATOR_SERVICES
        siteIndicators["13"] = SITE_INDICATOR_REPLAY
        return ScreenViewed(
            name = siteIndicator,
            siteIndicators = siteIndicators,
            shouldSendXTwo = false,
        )
    }

    companion object {
        private const val SITE_INDICATOR_X8_EDITORIAL_ORIGIN = "France Bleu"
        private const val SITE_INDICATOR_HOMEPAGE = "homepage"
        private const val SITE_INDICATOR_PROGRAM_GRID_J_MINUS_1 = "grille_des_programmes_j-1"
        private const val SITE_INDICATOR_PROGRAM_GRID_J_MINUS_2 = "grille_des_programmes_j-2"
        private const val SITE_INDICATOR_PROGRAM_GRID_J_MINUS_3 = "grille_des_programmes_j-3"
        private const val SITE_INDICATOR_PROGRAM_GRID_J_MINUS_4 = "grille_des_programmes_j-4"
        private const val SITE_INDICATOR_PROGRAM_GRID_J_MINUS_5 = "grille_des_programmes_j-5"
        private const val SITE_INDICATOR_PROGRAM_GRID_J_MINUS_6 = "grille_des_programmes_j-6"
        private const val SITE_INDICATOR_PROGRAM_GRID_TODAY = "grille_des_programmes_aujourdhui"
        private const val SITE_INDICATOR_SERVICES = "services"
        private const val SITE_INDICATOR_REPLAY = "reecoute"
    }
}

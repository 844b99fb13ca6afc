/*
 * Maps a program grid screen to a ScreenViewed whose name depends on which day of the grid is
 * shown, while page type and isLogTracking stay fixed.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.program.model.DayOffset

class ProgramGridScreenViewedMapper(private val screen: TrackingScreen.ProgramGrid) : ScreenViewedMapper {
    override fun mapToScreenViewed() =
        ScreenViewed(
            name = when (screen.programGridDay) {
                DayOffset.TODAY -> "grille_des_programmes_aujourdhui"
                DayOffset.MINUS_1 -> "grille_des_programmes_j-1"
                DayOffset.MINUS_2 -> "grille_des_programmes_j-2"
                DayOffset.MINUS_3 -> "grille_des_programmes_j-3"
                DayOffset.MINUS_4 -> "grille_des_programmes_j-4"
                DayOffset.MINUS_5 -> "grille_des_programmes_j-5"
                DayOffset.MINUS_6 -> "grille_des_programmes_j-6"
            },
            properties = mapOf(
                TrackingProperty.PAGE_TYPE to "diffusions",
            ),
            isLogTracking = true,
        )
}

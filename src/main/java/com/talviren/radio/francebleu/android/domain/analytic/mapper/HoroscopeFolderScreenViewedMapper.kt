/*
 * Builds the screen-view event for a horoscope folder from fixed site indicators, the station id
 * and the folder id passed through TagUtils.slugify. The event name uses the raw folder id, so a
 * folderId of "taureau" gives "tag_dossier_taureau".
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed
import com.talviren.radio.francebleu.android.domain.utils.TagUtils

class HoroscopeFolderScreenViewedMapper : (TrackingScreen.HoroscopeFolder) -> ScreenViewed {

    override fun invoke(screen: TrackingScreen.HoroscopeFolder): ScreenViewed {
        val siteIndicators = mutableMapOf(
            "2" to "tag_dossier",
            "3" to screen.station.reqStation.id,
            "6" to TagUtils.slugify(screen.folderId),
            "8" to "france_bleu",
            "13" to SITE_INDICATOR_X13_VALUE,
        )
        // Key 15 is added only when mappedToX15 returns non-null, which is why the map is mutable
        // and this entry is put after creation.
        screen.appZoneProvenance.mappedToX15()?.let { siteIndicators["15"] = it }
        return ScreenViewed(
            name = "tag_dossier_${screen.folderId}",
            siteIndicators = siteIndicators,
            shouldSendXTwo = true,
        )
    }

    companion object {
        private const val SITE_INDICATOR_X13_VALUE = "horoscope"
    }
}

/*
 * Builds the analytics event for a folder screen. It derives the page name and site indicators
 * from the folder title, the station and the provenance, and adds key 15 only when the provenance
 * maps to a value.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.analytic.constants.PAGE_FOLDER
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed
import com.talviren.radio.francebleu.android.domain.utils.TagUtils

class FolderScreenViewedMapper : (TrackingScreen.Folder) -> ScreenViewed {

    override fun invoke(screen: TrackingScreen.Folder): ScreenViewed {
        // The page name uses the raw folder title after the prefix, while key 6 below uses the
        // slugified title.
        val screenName = PAGE_FOLDER + screen.folderTitle
        val siteIndicators = mutableMapOf(
            "2" to "tag_dossier",
            "3" to screen.station.reqStation.id,
            "6" to TagUtils.slugify(screen.folderTitle),
            "8" to "france_bleu",
            "13" to SITE_INDICATOR_X13_VALUE,
        ).apply {
            // Key 15 is added only when the provenance maps to a non-null value. For example, a
            // FolderPage provenance contributes its base value plus the slugified folder title.
            screen.appZoneProvenance.mappedToX15()
                ?.let { this["15"] = it }
        }
        return ScreenViewed(
            screenName = screenName,
            siteIndicators = siteIndicators,
            isGather = true,
        )
    }

    companion object {
        private const val SITE_INDICATOR_X13_VALUE = "homepage"
    }
}

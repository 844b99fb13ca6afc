/*
 * Turns a local-news screen into a screen-view event whose name and key 3 both come from the
 * locale passed through TagUtils.slugify, so the same slug appears in both places.
 * buildShowSiteIndicators supplies the fixed keys and, when present, key 15 from the app zone
 * provenance.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed
import com.talviren.radio.francebleu.android.domain.utils.TagUtils

class LocalActualitiesScreenViewedMapper : (TrackingScreen.LocalActualities) -> ScreenViewed {

    override fun invoke(screen: TrackingScreen.LocalActualities) = ScreenViewed(
        name = "actu_locales_${TagUtils.slugify(screen.locale)}",
        siteIndicators = buildShowSiteIndicators(screen.locale, screen.appZoneProvenance),
        shouldSendXTwo = true,
    )

    private fun buildShowSiteIndicators(
        locale: String,
        appZoneProvenance: AppZoneProvenance,
    ) = mutableMapOf(
        "2" to "actu_locales",
        "3" to TagUtils.slugify(locale),
        "8" to "france_bleu",
        "13" to SITE_INDICATOR_HOMEPAGE,
    ).apply {
        // mappedToX15 may return null; key 15 is then left out rather than stored as null.
        appZoneProvenance.mappedToX15()?.let { put("15", it) }
    }

    companion object {
        private const val SITE_INDICATOR_HOMEPAGE = "homepage"
    }
}

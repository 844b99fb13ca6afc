/*
 * Maps a show screen to a screen-view event named by the slugified show title and carrying the
 * emission template, the only mapper here that sets a template. buildShowSiteIndicators fills
 * slugs of the show's fields plus fixed values, and adds key 15 when the provenance maps to one.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.actuality.model.ShowDto
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed
import com.talviren.radio.francebleu.android.domain.utils.TagUtils

class ShowScreenViewedMapper : (TrackingScreen.Show) -> ScreenViewed {

    override fun invoke(screen: TrackingScreen.Show): ScreenViewed {
        val showSiteIndicators = buildShowSiteIndicators(screen.show, screen.appZoneProvenance)
        return ScreenViewed(
            name = TagUtils.slugify(screen.show.title),
            siteIndicators = showSiteIndicators,
            shouldSendXTwo = true,
            template = "emission",
        )
    }

    private fun buildShowSiteIndicators(
        show: ShowDto,
        appZoneProvenance: AppZoneProvenance,
    ) = mutableMapOf(
        "2" to "emission",
        "3" to TagUtils.slugify(show.stationId),
        "4" to TagUtils.slugify(show.title),
        "4" to TagUtils.slugify(show.theme),
        "6" to TagUtils.slugify(show.id),
        "7" to "audio",
        "8" to "france_bleu",
    ).apply {
        // Key 15 is written only when mappedToX15 returns non-null, so the map holds no null
        // values.
        appZoneProvenance.mappedToX15()?.let { put("15", it) }
    }
}

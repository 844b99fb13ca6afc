/*
 * Builds the screen-view event for a diffusion's video bottom sheet, always named
 * rediffusion_video. Site indicators come from the diffusion: its stations matched against the
 * full station list through ATInternetMapper, slugified theme, subtheme and id, and fixed values.
 * The injected DateFormatter adds the start date, and ATInternetMapper adds the tags, each only
 * when it yields a value.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.utils.DateFormatter
import com.talviren.radio.francebleu.android.domain.utils.TagUtils
import javax.inject.Inject

class VideoBottomSheetScreenViewedMapper @Inject constructor(
    private val dateFormatter: DateFormatter,
) : (TrackingScreen.VideoBottomSheet) -> ScreenViewed {

    override fun invoke(screen: TrackingScreen.VideoBottomSheet) = ScreenViewed(
        name = NAME,
        siteIndicators = buildDiffusionSiteIndicators(screen.diffusion, screen.allStationsOfBleu),
        shouldSendXTwo = true,
    )

    private fun buildDiffusionSiteIndicators(
        diffusionDto: DiffusionDto,
        allStationsOfBleu: List<BleuStation>,
    ) = mutableMapOf(
        "2" to "diffusions",
        "3" to ATInternetMapper.mapStationsId(
            diffusionDto.stations,
            allStationsOfBleu,
        ),
        "4" to TagUtils.slugify(diffusionDto.theme),
        "5" to TagUtils.slugify(diffusionDto.subtheme),
        "6" to TagUtils.slugify(diffusionDto.id),
        "7" to "audio",
        "8" to "france_bleu",
    ).apply {
        // startTime is multiplied by 1000 before formatting, so 90 seconds becomes 90000
        // milliseconds; key 9 is written only when the formatter returns non-null.
        dateFormatter
            .generateAnalyticsDate(
                "yyyyMMdd",
                diffusionDto.startTime.times(1000L), // startTime is in seconds
            )?.let { date ->
                put("9", date)
            }

        // Key 11 is added only when the tag mapping returns non-null, leaving the key absent
        // otherwise.
        ATInternetMapper.mapTags(diffusionDto.tags)?.let { tags ->
            put("11", tags)
        }
    }

    companion object {
        const val NAME = "rediffusion_video"
    }
}

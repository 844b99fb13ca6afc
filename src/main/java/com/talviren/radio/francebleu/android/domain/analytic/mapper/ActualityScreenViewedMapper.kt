/*
 * Converts an article or diffusion TrackingScreen into a ScreenViewed analytics event. invoke
 * picks the branch, and each map function builds the screen name, gather flag and custom ids. It
 * also fills a map of numbered site indicators. Both indicator builders start from the same fixed
 * keys 2 to 8. They then add the date (9), tags (11) and provenance (15) only when these produce a
 * value. The shared DateFormatter is the only state, and it is used only to format key 9.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.domain.analytic.constants.PAGE_ARTICLE
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.utils.DateFormatter
import com.talviren.radio.francebleu.android.domain.utils.TagUtils

import javax.inject.Inject

/**
 * Implemented as a function type so it can be injected and invoked like a lambda.
 */
class ActualityScreenViewedMapper @Inject constructor(
    private val dateFormatter: DateFormatter,
) : (TrackingScreen) -> ScreenViewed {

    /**
     * Only Article and Diffusion screens are accepted. Passing any other TrackingScreen throws
     * IllegalStateException, so callers must route other screens to their own mappers.
     */
    override fun invoke(screen: TrackingScreen): ScreenViewed =
        when (screen) {
            is TrackingScreen.Article ->
                screen.let { article ->
                    mapArticle(
                        article.appZoneProvenance,
                        article.article,
                        article.position,
                        article.allStationsOfBleu,
                    )
                }

            is TrackingScreen.Diffusion ->
                screen.let { diffusion ->
                    mapDiffusion(
                        diffusion.appZoneProvenance,
                        diffusion.diffusion,
                        diffusion.allStationsOfBleu,
                    )
                }

            else -> throw IllegalStateException("Unknown type")
        }

    /**
     * The type label is "evenements" for ActualityType.Event and "articles" for anything else,
     * including a null type. The same label fills both orderId and site indicator 2.
     */
    private fun mapArticle(
        provenance: AppZoneProvenance,
        dto: ArticleDto,
        position: AtPosition,
        allStationsOfBleu: List<BleuStation>,
    ) = (if (dto.type == ActualityType.Event) "evenements" else "articles").let { type ->
        ScreenViewed(
            screenName = TagUtils.slugify(dto.title),
            siteIndicators = buildArticleSiteIndicators(dto, type, provenance, position, allStationsOfBleu),
            isGather = dto.localization.isNullOrEmpty().not(),
            visitorCustomId1 = TagUtils.slugify(dto.theme),
            visitorCustomId2 = TagUtils.slugify(dto.subtheme),
            orderId = type,
        )
    }

    /**
     * Unlike articles, diffusions are always gathered. Their theme and subtheme go into the
     * visitor custom ids unslugified, although keys 4 and 5 get the slugified forms.
     */
    private fun mapDiffusion(
        provenance: AppZoneProvenance,
        dto: DiffusionDto,
        allStationsOfBleu: List<BleuStation>,
    ) = ScreenViewed(
        screenName = TagUtils.slugify(dto.title),
        siteIndicators = buildDiffusionSiteIndicators(dto, provenance, allStationsOfBleu),
        isGather = true,
        visitorCustomId1 = dto.theme,
        visitorCustomId2 = dto.subtheme,
        orderId = "diffusions",
    )

    /**
     * Key 7 is fixed to "audio" for every diffusion, and key 2 repeats the orderId "diffusions".
     */
    private fun buildDiffusionSiteIndicators(
        dto: DiffusionDto,
        provenance: AppZoneProvenance,
        allStationsOfBleu: List<BleuStation>,
    ): MutableMap<String, String> = mutableMapOf(
        "2" to "diffusions",
        "3" to ATInternetMapper.mapStationsId(dto.stations, allStationsOfBleu),
        "4" to TagUtils.slugify(dto.theme),
        "5" to TagUtils.slugify(dto.subtheme),
        "6" to TagUtils.slugify(dto.id),
        "7" to "audio",
        "8" to "france_bleu",
    ).apply {
        // startTime is given in seconds, and multiplying by 1000L turns it into milliseconds as a
        // Long. For example, 1700000000 becomes 1700000000000. If the formatter returns null, key
        // 9 is omitted.
        dateFormatter
            // Expected format is yyyyMMdd, start time is in seconds
            .generateAnalyticsDate("yyyyMMdd", dto.startTime * 1000L)
            ?.let { this["9"] = it }

        // Key 11 is added only when ATInternetMapper.mapTags produces a non-empty string.
        ATInternetMapper.mapTags(dto.tags)?.let { this["11"] = it }

        // Provenances that map to null, such as Deeplink, leave key 15 out entirely.
        provenance.mappedToX15()
            ?.let { this["15"] = it }
    }

    /**
     * Key 7 carries the article type's value and falls back to "article" when the type is null.
     */
    private fun buildArticleSiteIndicators(
        dto: ArticleDto,
        type: String,
        provenance: AppZoneProvenance,
        position: AtPosition,
        allStationsOfBleu: List<BleuStation>,
    ): MutableMap<String, String> = mutableMapOf(
        "2" to type,
        "3" to ATInternetMapper.mapStationsId(dto.stations, allStationsOfBleu),
        "4" to TagUtils.slugify(dto.theme),
        "5" to TagUtils.slugify(dto.subtheme),
        "6" to TagUtils.slugify(dto.id),
        "7" to (dto.type?.value ?: PAGE_ARTICLE),
        "8" to "france_bleu",
    ).apply {
        // The article date is passed straight through through its time property, with no seconds
        // conversion, unlike the diffusion start time.
        dateFormatter
            // Expected format is yyyyMMdd
            .generateAnalyticsDate("yyyyMMdd", dto.date.time)
            ?.let { this["9"] = it }

        ATInternetMapper.mapTags(dto.tags)?.let { this["11"] = it }

        // Key 14 is set only for the Position case, as the decimal string of its number. For
        // example, position 3 gives "3". NonApplicable and any other case leave the key absent.
        if (position != AtPosition.NonApplicable && position is AtPosition.Position) {
            this["14"] = position.position.toString()
        }

        provenance.mappedToX15()
            ?.let { this["15"] = it }
    }
}

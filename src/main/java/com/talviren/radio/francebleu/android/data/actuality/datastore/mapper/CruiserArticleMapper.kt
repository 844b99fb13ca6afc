/*
 * Converts Cruiser API Article and Event models into the domain ArticleDto, setting its fields one
 * by one inside apply. Both transform overloads follow the same path. Timestamps go through
 * fromSecondsToMilliSeconds into Date. The first subtheme, or else the first theme, picks a
 * BleuTheme that fills themeBleu and rule. Credits come from the image embed whose key equals
 * mainImage, and each embed group is handed to the injected CruiserEmbedMapper. Article output
 * gets a plain localization string and stationId, while Event output gets a structured Geopoint
 * and start/end times instead.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore.mapper

import com.talviren.android.cruiserapi.publicapi.model.Article
import com.talviren.android.cruiserapi.publicapi.model.Event
import com.talviren.android.cruiserapi.publicapi.model.MainResource
import com.talviren.radio.francebleu.android.data.embed.datastore.mapper.CruiserEmbedMapper
import com.talviren.radio.francebleu.android.data.embed.datastore.mapper.util.LegendUtils
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.actuality.model.Geopoint
import com.talviren.radio.francebleu.android.domain.actuality.model.MainResourceDto
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ProviderType
import com.talviren.radio.francebleu.android.domain.utils.fromSecondsToMilliSeconds
import java.util.Date

class CruiserArticleMapper(
    private val cruiserEmbedMapper: CruiserEmbedMapper,
) {
    fun transform(
        article: Article,
        matchingStationId: String? = null,
        isBroadCast: Boolean = false,
    ) = ArticleDto(article.id).apply {
        imageId = article.mainImage
        imageCredits = getMainImageCredits(article)
        // Removes every ", France" occurrence, so "3 rue Haute, Lyon, France" becomes "3 rue
        // Haute, Lyon"; a missing geopoint or address yields an empty string rather than null.
        localization = article.geopoint?.address?.replace(", France", "") ?: ""
        // Broadcast content is localized whatever the station; otherwise a station id must be
        // given and appear in the article's list.
        localized = isBroadCast ||
            (matchingStationId != null && article.stationsIds.contains(matchingStationId))
        stations = article.stationsIds
        // The first listed station is taken as the article's own; an empty list gives "".
        stationId = article.stationsIds.firstOrNull() ?: ""
        url = article.path
        // Date expects milliseconds, so the raw createdTime is converted with
        // fromSecondsToMilliSeconds first.
        date = Date(article.createdTime.toLong().fromSecondsToMilliSeconds())
        updatedTime = Date(article.updatedTitme.toLong().fromSecondsToMilliSeconds())
        title = article.title
        subtitle = article.standFirst
        authors = article.authors?.mapTo(ArrayList()) { it.name }
        // Any type string other than the Video value, including unexpected ones, falls back to
        // Article.
        type = if (article.type == ActualityType.Video.value) {
            ActualityType.Video
        } else {
            ActualityType.Article
        }
        mainResource = article.mainResource.getMainResourceDto()
        // When no BleuTheme is found, themeBleu and rule keep whatever ArticleDto gives them by
        // default.
        getBleuTheme(article)?.let {
            themeBleu = it.taxonomy.name
            rule = it.taxonomy.getThemeDto()
        }
        theme = article.themes?.firstOrNull()?.name
        subtheme = article.subthemes?.firstOrNull()?.name
        subthemeUuid = article.subthemes?.firstOrNull()?.id
        tags = article.tags?.mapTo(ArrayList()) { ArticleTagsMapper()(it) }
        markdown = article.bodyMarkdown
        // Only map values are converted and the image-id keys are dropped; null embeds or images
        // leave the field null, while an empty map gives an empty list.
        imageEmbeds = article.embeds?.images?.values?.mapTo(ArrayList()) {
            cruiserEmbedMapper.transform(it)
        }
        audioEmbeds = article.embeds?.audios?.values?.mapTo(ArrayList()) {
            cruiserEmbedMapper.transform(it)
        }

        // "others" is keyed by embed type, then by embed uuid
        webEmbeds = article.embeds?.others?.let { others ->
            others.flatMap { (embedType, embeds) ->
                embeds.map { (uuid, embed) ->
                    cruiserEmbedMapper.transform(uuid, embedType, embed)
                }
            }
        }
    }

    fun transform(event: Event, matchingStationId: String? = null) =
        ArticleDto(event.id).apply {
            imageId = event.mainImage
            imageCredits = getMainImageCredits(event)
            localizationGeopoint = event.geopoint?.let {
                Geopoint(
                    city = it.city,
                    address = it.address,
                    region = it.region,
                    department = it.department
                )
            }
            // Events have no broadcast override, so localization depends only on the station
            // match.
            localized = matchingStationId != null && event.stationsIds.contains(matchingStationId)
            stations = event.stationsIds
            url = event.path
            date = Date(event.createdTime.toLong().fromSecondsToMilliSeconds())
            updatedTime = Date(event.updatedTitme.toLong().fromSecondsToMilliSeconds())
            title = event.title
            subtitle = event.standFirst
            authors = event.authors?.mapTo(ArrayList()) { it.name }
            // Missing start or end times become 0, not null, so 0 means unknown to readers of
            // startTimeMs and endTimeMs.
            startTimeMs = event.startTime?.fromSecondsToMilliSeconds() ?: 0
            endTimeMs = event.endTime?.fromSecondsToMilliSeconds() ?: 0
            type = ActualityType.Event
            mainResource = event.mainResource.getMainResourceDto()
            getBleuTheme(event)?.let {
                themeBleu = it.taxonomy.name
                rule = it.taxonomy.getThemeDto()
            }
            theme = event.themes?.firstOrNull()?.name
            subtheme = event.subthemes?.firstOrNull()?.name
            subthemeUuid = event.subthemes?.firstOrNull()?.id
            tags = event.tags?.mapTo(ArrayList()) { ArticleTagsMapper()(it) }
            markdown = event.bodyMarkdown
            imageEmbeds = event.embeds?.images?.values?.mapTo(ArrayList()) {
                cruiserEmbedMapper.transform(it)
            }
            audioEmbeds = event.embeds?.audios?.values?.mapTo(ArrayList()) {
                cruiserEmbedMapper.transform(it)
            }

            // "others" is keyed by embed type, then by embed uuid
            webEmbeds = event.embeds?.others?.let { others ->
                others.flatMap { (embedType, embeds) ->
                    embeds.map { (uuid, embed) ->
                        cruiserEmbedMapper.transform(uuid, embedType, embed)
                    }
                }
            }
        }

    /**
     * The elvis returns inside the argument list exit the whole function, so a missing id or
     * provider yields null, while an unrecognised provider string still builds a DTO with Unknown.
     */
    internal fun MainResource?.getMainResourceDto(): MainResourceDto? {
        if (this == null) return null
        return MainResourceDto(
            id = id ?: return null,
            provider = when (provider ?: return null) {
                ProviderType.Dailymotion.value -> ProviderType.Dailymotion
                ProviderType.Youtube.value -> ProviderType.Youtube
                else -> ProviderType.Unknown
            }
        )
    }

    /**
     * A present first subtheme wins outright: its lookup result is returned even when null,
     * without falling back to the first theme.
     */
    internal fun getBleuTheme(article: Article): BleuTheme? {
        article.subthemes?.firstOrNull()?.let { return BleuTheme[it] }
        article.themes?.firstOrNull()?.let { return BleuTheme[it] }
        return null
    }

    /**
     * filterKeys keeps only the entry keyed by mainImage, so firstOrNull picks that image; with no
     * match, formatCopyright receives two nulls.
     */
    internal fun getMainImageCredits(article: Article): String? {
        val selectedEmbedImage =
            article.embeds?.images?.filterKeys { article.mainImage == it }?.map { it.value }
                ?.firstOrNull()
        return LegendUtils.formatCopyright(selectedEmbedImage?.copyright, selectedEmbedImage?.author)
    }

    /**
     * Same lookup as the Article overload, keyed by the event's mainImage.
     */
    internal fun getMainImageCredits(event: Event): String? {
        val selectedEmbedImage =
            event.embeds?.images?.filterKeys { event.mainImage == it }?.map { it.value }
                ?.firstOrNull()
        return LegendUtils.formatCopyright(selectedEmbedImage?.copyright, selectedEmbedImage?.author)
    }

    /**
     * Same precedence as the Article overload: a first subtheme blocks any fallback to themes,
     * even when its lookup is null.
     */
    internal fun getBleuTheme(event: Event): BleuTheme? {
        event.subthemes?.firstOrNull()?.let { return BleuTheme[it] }
        event.themes?.firstOrNull()?.let { return BleuTheme[it] }
        return null
    }
}

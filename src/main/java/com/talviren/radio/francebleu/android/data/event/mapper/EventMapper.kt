/*
 * Converts Cruiser public API actualities into domain DTOs, and only Event instances produce a
 * result. transformEvent builds an EventDto field by field from small helper functions, each of
 * which turns missing API data into an empty list or a null field instead of failing. Embeds go
 * through the injected CruiserEmbedMapper, tags go through ArticleTagsMapper, and image credits go
 * through LegendUtils. The optional station id given to transform is used only to set the
 * localization flag. The class holds no state beyond its injected mapper, so its methods can be
 * called in any order.
 */
package com.talviren.radio.francebleu.android.data.event.mapper

import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.android.cruiserapi.publicapi.model.EmbedAudio
import com.talviren.android.cruiserapi.publicapi.model.EmbedImage
import com.talviren.android.cruiserapi.publicapi.model.EmbedOther
import com.talviren.android.cruiserapi.publicapi.model.Event
import com.talviren.android.cruiserapi.publicapi.model.MainResource
import com.talviren.android.cruiserapi.publicapi.model.Personality
import com.talviren.android.cruiserapi.publicapi.model.Taxonomy
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.ArticleTagsMapper
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.BleuTheme
import com.talviren.radio.francebleu.android.data.embed.datastore.mapper.CruiserEmbedMapper
import com.talviren.radio.francebleu.android.data.embed.datastore.mapper.util.LegendUtils
import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleTagDto
import com.talviren.radio.francebleu.android.domain.actuality.model.Geopoint
import com.talviren.radio.francebleu.android.domain.actuality.model.MainResourceDto
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ProviderType
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.SourceType
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedAudioDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedImageDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedWebDto
import com.talviren.radio.francebleu.android.domain.event.model.EventDto
import java.util.Date
import javax.inject.Inject

class EventMapper @Inject constructor(
    private val cruiserEmbedMapper: CruiserEmbedMapper,
) {

    fun transform(
        actuality: Actuality,
        currentStationId: String? = null,
    ): ActualityDto? {
        // Any Actuality subtype other than Event yields null, so callers must expect to drop
        // non-event items.
        return when (actuality) {
            is Event -> transformEvent(actuality, currentStationId)
            else -> null
        }
    }

    /**
     * getBleuTheme runs twice here with the same inputs, once for the taxonomy name and once for
     * the theme id.
     */
    internal fun transformEvent(eventDto: Event, currentStationId: String?) = EventDto(
        id = eventDto.id,
        title = eventDto.title,
        standFirst = eventDto.standFirst,
        mainContentDescription = eventDto.mainImage,
        path = eventDto.path,
        theme = getTheme(eventDto.themes),
        subtheme = getTheme(eventDto.subthemes),
        bleuTheme = getBleuTheme(eventDto.themes, eventDto.subthemes)?.taxonomy?.name,
        bleuThemeId = getBleuTheme(eventDto.themes, eventDto.subthemes)?.theme,
        bodyMarkdown = eventDto.bodyMarkdown,
        imagesEmbeds = getImageEmbeds(eventDto.embeds?.images),
        audiosEmbeds = getAudioEmbeds(eventDto.embeds?.audios),
        webEmbeds = getWebEmbeds(eventDto.embeds?.others),
        diffusionPlaces = eventDto.stationsIds.orEmpty(),
        authors = getAuthors(eventDto.authors),
        createdDate = getDate(eventDto.createdTime),
        updatedDate = getDate(eventDto.updatedTitme),
        mainImageCredits = getMainImageCredits(
            eventDto.embeds?.images,
            eventDto.mainImage
        ),
        mainResource = getMainResource(eventDto.mainResource),
        tags = getTags(eventDto.tags),
        geopoint = getGeopoint(eventDto.geopoint),
        isLocalized = getIsLocalized(currentStationId, eventDto.stationsIds),
        startTime = getDate(eventDto.startTime),
        endTime = getDate(eventDto.endTime),
        sourceType = SourceType.FRANCE_BLEU
    )

    internal fun getWebEmbeds(map: Map<String, Map<String, EmbedOther>>?): List<EmbedWebDto> {
        // The outer key is the embed group and goes to the mapper as its second argument, while
        // the inner key is the embed id. For example, {"a": {"x": e1, "y": e2}, "b": {"z": e3}}
        // flattens to three DTOs in map iteration order.
        return map?.flatMap { cruiserEmbedList ->
            cruiserEmbedList.value.map { cruiserEmbed ->
                cruiserEmbedMapper.transform(
                    cruiserEmbed.key,
                    cruiserEmbedList.key,
                    cruiserEmbed.value
                )
            }
        }.orEmpty()
    }

    /**
     * Only the first taxonomy counts, and an empty or null list gives null.
     */
    internal fun getTheme(themes: List<Taxonomy>?): String? = themes?.firstOrNull()?.name

    internal fun getImageEmbeds(map: Map<String, EmbedImage>?): List<EmbedImageDto> {
        return map?.map { cruiserEmbedMapper.transform(it.value) }.orEmpty()
    }

    internal fun getAudioEmbeds(map: Map<String, EmbedAudio>?): List<EmbedAudioDto> {
        return map?.map { cruiserEmbedMapper.transform(it.value) }.orEmpty()
    }

    internal fun getAuthors(list: List<Personality>?): List<String> =
        list?.map { it.name }.orEmpty()

    // Timestamps are in seconds
    internal fun getDate(date: Long?): Date? =
        date?.let { timeStamp -> Date(timeStamp * 1000L) }

    /**
     * Finds the image whose map key equals the main image name. The result is null when there are
     * no images or no key matches, and a null name never matches any key.
     */
    internal fun getMainImageCredits(
        images: Map<String, EmbedImage>?,
        mainImageName: String?,
    ): String? =
        images?.filter { image -> image.key == mainImageName }?.map { image -> image.value }
            ?.firstOrNull()?.let {
                LegendUtils.formatCopyright(it.copyright, it.author)
            }

    /**
     * The function returns null unless both id and provider are present. The provider string is
     * matched against each ProviderType's value, and any other string still yields a DTO of type
     * Unknown instead of null.
     */
    internal fun getMainResource(mainResource: MainResource?): MainResourceDto? {
        var mainResourceDto: MainResourceDto? = null

        // At this point mainResource is known to be non-null, so the next line can read provider
        // without a safe call.
        val id = mainResource?.id ?: return mainResourceDto
        val provider = mainResource.provider ?: return mainResourceDto

        return when (provider) {
            ProviderType.Dailymotion.value -> {
                MainResourceDto(
                    id = id,
                    type = ProviderType.Dailymotion,
                )
            }
            ProviderType.Youtube.value -> {
                MainResourceDto(
                    id = id,
                    type = ProviderType.Youtube,
                )
            }
            else -> {
                MainResourceDto(
                    id = id,
                    type = ProviderType.Unknown,
                )
            }
        }
    }

    /**
     * A new ArticleTagsMapper is created for each tag, and the output keeps the input order.
     */
    internal fun getTags(tags: List<Taxonomy>?): List<ArticleTagDto> =
        tags?.map { ArticleTagsMapper().invoke(it) }.orEmpty()

    /**
     * The API Geopoint is written with its full name so that it does not clash with the imported
     * domain Geopoint.
     */
    internal fun getGeopoint(geopoint: com.talviren.android.cruiserapi.publicapi.model.Geopoint?): Geopoint? =
        geopoint?.let {
            Geopoint(geopoint.city, geopoint.address, geopoint.region, geopoint.department)
        }

    /**
     * This is true only when a station id is given and it appears in the event's station list. A
     * null list counts as not localized.
     */
    internal fun getIsLocalized(currentStationId: String?, articleStationsIds: List<String>?): Boolean =
        currentStationId != null && (articleStationsIds?.contains(currentStationId) ?: false)

    internal fun getBleuTheme(themes: List<Taxonomy>?, subthemes: List<Taxonomy>?): BleuTheme? {
        // Subthemes take priority over themes, and within each list the first taxonomy with a
        // known BleuTheme id wins. For example, themes [known T1] with subthemes [unknown S1,
        // known S2] resolves to S2, and the result is null only when neither list has a known id.
        return subthemes?.firstOrNull { BleuTheme.isKnownTheme(it.id) }
            ?.let { BleuTheme.get(it) }
            ?: themes?.firstOrNull { BleuTheme.isKnownTheme(it.id) }
                ?.let { BleuTheme.get(it) }
    }
}

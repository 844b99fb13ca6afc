/*
 * Converts a Diffusion from the Cruiser public API model into a DiffusionDto, setting its fields
 * one by one inside a single apply block. Embedded images, audios and other web embeds go through
 * the injected CruiserEmbedMapper. Manifestations and tags are converted by mapper objects created
 * on each call. Private extension helpers choose the image and its credits and turn the start time
 * into a date, while isHoroscope and isVideo flag the diffusion from its subthemes and
 * manifestations.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore.mapper

import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.radio.francebleu.android.data.embed.datastore.mapper.CruiserEmbedMapper
import com.talviren.radio.francebleu.android.data.embed.datastore.mapper.util.LegendUtils
import com.talviren.radio.francebleu.android.data.text.DiffusionUtils
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionShowUi
import com.talviren.radio.francebleu.android.domain.actuality.model.Station
import com.talviren.radio.francebleu.android.domain.utils.fromSecondsToMilliSeconds
import java.util.Date

class CruiserDiffusionMapper(
    private val cruiserEmbedMapper: CruiserEmbedMapper
) {

    fun transform(diffusion: Diffusion): DiffusionDto {
        val diffusionDto = DiffusionDto(diffusion.id).apply {
            title = diffusion.title
            url = diffusion.path
            // The audio-on-demand manifestation found here supplies both mediaUrl and the
            // preferred duration further down, and may be null.
            val aodManifestation = DiffusionUtils.getAodManifestation(diffusion.manifestations)
            mediaUrl = aodManifestation?.url
            diffusion.show?.let { show ->
                showTitle = show.title
                airtime = show.airtime
                this.show = mapShow(show)
            }
            authors = diffusion.authors?.map { it.name }
            subtitle = diffusion.standfirst
            // Start time is in seconds and becomes a Date in milliseconds; with no start time
            // airDate stays null.
            airDate = diffusion.startTime?.let { diffusion.transformAirDate() }
            startTime = diffusion.startTime ?: 0
            endTime = diffusion.endTime ?: 0
            // Missing times count as 0, so for example start 1000 and end 4600 give 3600, while a
            // missing end gives a negative value.
            val playerDuration = endTime - startTime
            // Duration comes from the AOD manifestation's duration when it has one, otherwise from
            // the time span only if it is positive, otherwise it is null.
            val aodDuration = aodManifestation?.let {
                it.duration?.toLong()
            } ?: playerDuration.takeIf { it > 0 }
            duration = aodDuration
            markdown = diffusion.bodyMarkdown
            imageId = diffusion.getImageToUse()
            imageCredits = diffusion.getImageToUseCredits()
            imageEmbeds = diffusion.embeds?.images?.map {
                cruiserEmbedMapper.transform(it.value)
            }
            audioEmbeds = diffusion.embeds?.audios?.map {
                cruiserEmbedMapper.transform(it.value)
            }
            webEmbeds = diffusion.embeds?.others
                ?.map {
                    // Other embeds are grouped by type key, and each inner map of id to embed is
                    // mapped with that key before all groups are flattened into one list.
                    it.value.map { (embedId, embedOther) ->
                        cruiserEmbedMapper.transform(
                            embedId = embedId,
                            embedType = it.key,
                            embed = embedOther
                        )
                    }
                }?.flatten()
            // A null manifestation list yields an empty mutable list rather than null.
            manifestations = diffusion.manifestations?.map {
                CruiserManifestationMapper().invoke(it)
            }?.toMutableList() ?: mutableListOf()
            mea = diffusion.isMea
            horoscope = isHoroscope(diffusion)
            businessReference = diffusion.businessReference
            station = diffusion.station.let {
                Station(it.id)
            }
            // The station id is also appended to the stations list already held by the DTO.
            station?.let {
                stations.add(it.id)
            }
            tags = diffusion.tags?.map {
                ArticleTagsMapper().invoke(it)
            }
            theme = diffusion.themes?.firstOrNull()?.name
            subtheme = diffusion.subthemes?.firstOrNull()?.name
            subthemeUuid = diffusion.subthemes?.firstOrNull()?.id
            videoDiffusion = isVideo(diffusion)
        }
        return diffusionDto
    }

    private fun mapShow(show: Show): DiffusionShowUi =
        DiffusionShowUi(
            id = show.id,
            title = show.title,
            airtime = show.airtime,
            authors = show.authors?.map { it.name },
            imageEmbeds = show.embeds?.images?.map {
                cruiserEmbedMapper.transform(it.value)
            }
        )

    private fun Diffusion.transformAirDate(): Date? =
        startTime?.let { Date(fromSecondsToMilliSeconds(it)) }

    /**
     * The diffusion's own main image wins, and the show's main image is used only when it is null.
     */
    private fun Diffusion.getImageToUse(): String? = mainImage ?: show?.mainImage

    private fun Diffusion.getImageToUseCredits(): String? = embeds?.images
        ?.filterKeys { imageId -> imageId == getImageToUse() }
        ?.values
        ?.firstOrNull()
        .let { image -> LegendUtils.formatCopyright(image?.copyright, image?.author) }

    /**
     * Only the first subtheme is checked, and its id must equal this fixed id exactly.
     */
    internal fun isHoroscope(diffusion: Diffusion): Boolean =
        diffusion.subthemes?.firstOrNull()?.id == "b38c6bc2-15ec-4bd2-87ab-e776b07303e5"

    /**
     * True only when some manifestation has both the dailymotion media type and the complet type;
     * a null or empty list gives false.
     */
    internal fun isVideo(diffusion: Diffusion): Boolean = diffusion.manifestations
        ?.takeIf { it.isNotEmpty() }
        ?.any { it.mediaType == DAILY_MOTION && it.type == COMPLET } == true

    companion object {
        private const val DAILY_MOTION = "dailymotion"
        private const val COMPLET = "complet"
    }

}

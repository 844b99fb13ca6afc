/*
 * Converts domain audio, embedded audio and live station data into the player library's
 * PlayableItem objects. Each builder sets a media id and browsing path from MediaIdHelper, a live
 * or AOD source, display texts and art, then attaches the Bundle produced by BundleMapper as
 * extras. Live items can later be refreshed with updateLiveItem when new programme data arrives,
 * reusing the same live-data and fallback helpers. The Context supplies the default live title
 * string and the fallback drawables used whenever a cover URL is missing.
 */
package com.talviren.radio.francebleu.android.player.mapper

import android.content.Context
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.implementation.model.PlayableLiveData
import com.talviren.player.provider.implementation.model.PlayableSource
import com.talviren.player.utils.ResourceHelper
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.design.R as DesignR
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.embed.model.AudioEmbed
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails
import com.talviren.radio.francebleu.android.domain.utils.fromMilliSecondsToSeconds
import com.talviren.radio.francebleu.android.player.utils.CatalogUtils
import com.talviren.radio.francebleu.android.player.utils.MediaIdHelper

class PlayableItemMapper(
    private val context: Context,
    private val bundleMapper: BundleMapper
) {

    companion object {
        /**
         * Duration passed for embed sources, whose domain model offers none to convert.
         */
        private const val INVALID_DURATION = -1L
    }

    /**
     * Media id and browsing path depend only on the station id, so a station always yields the
     * same live identity whatever the programme. When bleu is null, the title falls back to the
     * localized default live title, the art to the fallback drawable chosen by isWebRadio, and the
     * live data to null.
     */
    fun buildLivePlayableItem(
        streamUrl: String,
        stationDetails: StationDetails,
        bleu: LiveStation.FranceBleu?,
    ): PlayableItem {
        return PlayableItem.Builder()
            .setMediaId(MediaIdHelper.liveMediaIdFrom(stationDetails.id))
            .setBrowsingPath(MediaIdHelper.browsingPathLive(stationDetails.id))
            .setSource(
                PlayableSource.Builder()
                    .live(
                        url = streamUrl,
                    )
            )
            .setTitle(
                CatalogUtils.getContentTitle(
                    stationDetails,
                    bleu?.title ?: defaultLiveTitle(stationDetails)
                )
            )
            .setDescription(
                CatalogUtils.getContentDescription(
                    stationDetails,
                    bleu?.subtitle
                )
            )
            .setArtUri(
                bleu?.cover?.url ?: getImageFranceBleuDefault(
                    isWebRadio = isWebRadio(stationDetails.radioStation)
                )
            )
            .setArtLargeUri(
                bleu?.cover?.url ?: getImageFranceBleuDefault(
                    isWebRadio = isWebRadio(stationDetails.radioStation)
                )
            )
            .setLiveData(
                buildLiveData(
                    stationDetails,
                    bleu,
                    isWebRadio = isWebRadio(stationDetails.radioStation)
                )
            )
            .setExtras(bundleMapper.liveStationFranceBleu(bleu, stationDetails))
            .build()
    }

    /**
     * Only CHANSON_FRANCAISE counts as web radio; it is the one station that gets the web radio
     * fallback image.
     */
    private fun isWebRadio(station: RadioStation): Boolean {
        return station == RadioStation.CHANSON_FRANCAISE
    }

    /**
     * Starts from a copy of the existing item and overrides only title, description, subtitle,
     * live data and extras. Unlike buildLivePlayableItem, the title is set directly rather than
     * through CatalogUtils.getContentTitle, and description and subtitle receive the same text.
     */
    fun updateLiveItem(
        playableItem: PlayableItem,
        stationDetails: StationDetails,
        bleu: LiveStation.FranceBleu?,
    ): PlayableItem {
        return PlayableItem.Builder()
            .copy(playableItem)
            .setTitle(bleu?.title ?: defaultLiveTitle(stationDetails))
            .setDescription(
                CatalogUtils.getContentDescription(
                    stationDetails,
                    bleu?.subtitle,
                ),
            )
            .setSubtitle(
                CatalogUtils.getContentDescription(
                    stationDetails,
                    bleu?.subtitle,
                ),
            )
            .setLiveData(
                buildLiveData(
                    stationDetails,
                    bleu,
                    isWebRadio = isWebRadio(stationDetails.radioStation)
                )
            )
            .setExtras(bundleMapper.liveStationFranceBleu(bleu, stationDetails))
            .build()
    }

    /**
     * Returns null when bleu is null, so callers pass null live data. Inside let, it and bleu are
     * the same object, and start and end times go through fromMilliSecondsToSeconds before being
     * set.
     */
    private fun buildLiveData(
        details: StationDetails,
        bleu: LiveStation.FranceBleu?,
        isWebRadio: Boolean
    ) =
        bleu?.let {
            PlayableLiveData.Builder()
                .setArtUri(it.cover?.url ?: getImageFranceBleuDefault(isWebRadio))
                .setArtLargeUri(it.cover?.url ?: getImageFranceBleuDefault(isWebRadio))
                .setTitle(it.title ?: defaultLiveTitle(details))
                .setDescription(
                    CatalogUtils.getContentDescription(
                        details,
                        bleu.subtitle,
                    ),
                )
                .setSubtitle(
                    CatalogUtils.getContentDescription(
                        details,
                        bleu.subtitle,
                    ),
                )
                .setStartTimeInSec(it.startMs.fromMilliSecondsToSeconds())
                .setEndTimeInSec(it.endMs.fromMilliSecondsToSeconds())
                .build()
        }

    /**
     * Formats the default live title string resource with the station title as its argument.
     */
    private fun defaultLiveTitle(details: StationDetails) =
        context.getString(R.string.home_direct_default_live_title, details.title)

    /**
     * Builds one item per audio, keeping the input order; an empty list gives an empty list.
     */
    fun buildPlayableItems(audios: List<Audio>, station: StationDetails): List<PlayableItem> {
        return mutableListOf<PlayableItem>().apply {
            audios.forEach { audio ->
                add(buildPlayableItem(audio, station))
            }
        }
    }

    /**
     * A null durationMs becomes a 0-second duration. The description is the cover legend, and a
     * missing cover uses the standard fallback image, never the web radio one.
     */
    fun buildPlayableItem(audio: Audio, station: StationDetails): PlayableItem {
        return PlayableItem.Builder()
            .setMediaId(MediaIdHelper.aodMediaIdFrom(audio.id))
            .setBrowsingPath(MediaIdHelper.browsingPathSoloItem(audio.id))
            .setSource(
                PlayableSource.Builder().aod(
                    url = audio.url,
                    durationSec = audio.durationMs
                        ?.fromMilliSecondsToSeconds()
                        ?: 0L,
                )
            )
            .setTitle(audio.title)
            .setSubtitle(audio.subtitle)
            .setDescription(audio.cover?.legend)
            .setArtUri(audio.cover?.url ?: getImageFranceBleuDefault(isWebRadio = false))
            .setArtLargeUri(audio.cover?.url ?: getImageFranceBleuDefault(isWebRadio = false))
            .setExtras(bundleMapper.audio(audio, station))
            .build()
    }

    /**
     * Embed items carry no usable duration, so the source is built with [INVALID_DURATION].
     */
    fun buildPlayableItem(embedAudioDto: AudioEmbed, station: StationDetails): PlayableItem {
        // The title comes from the embed, but description and art are always the fixed default
        // string and fallback drawable, whatever the embed contains.
        return PlayableItem.Builder()
            .setMediaId(MediaIdHelper.aodMediaIdFrom(embedAudioDto.id))
            .setBrowsingPath(MediaIdHelper.browsingPathSoloItem(embedAudioDto.id))
            .setSource(
                PlayableSource.Builder().aod(
                    url = embedAudioDto.url,
                    durationSec = INVALID_DURATION
                )
            )
            .setTitle(embedAudioDto.title)
            .setDescription(context.resources.getString(R.string.default_image_description))
            .setArtUri(getImageFranceBleuDefault(isWebRadio = false))
            .setArtLargeUri(getImageFranceBleuDefault(isWebRadio = false))
            .setExtras(bundleMapper.audioEmbed(embedAudioDto, station))
            .build()
    }

    /**
     * Resolves the chosen drawable to a URI string; if getResourceUri returns null, the result is
     * null, and so is the art URI it feeds.
     */
    private fun getImageFranceBleuDefault(isWebRadio: Boolean) =
        if (isWebRadio) ResourceHelper.getResourceUri(
            context.resources,
            DesignR.drawable.fallback_square_webradio,
        )?.toString()
        else ResourceHelper.getResourceUri(
            context.resources,
            DesignR.drawable.fallback_square
        )?.toString()
}

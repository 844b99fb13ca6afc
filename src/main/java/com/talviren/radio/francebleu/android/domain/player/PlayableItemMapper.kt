/*
 * Turns station live metadata, diffusions, steps and embedded audio into player PlayableItem
 * objects. Live items are created by buildLivePlayableItem and rebuilt from an existing item by
 * updateLiveItem; both share buildLiveData and addLiveTrackingInfo. Each on-demand
 * buildPlayableItem overload picks a playable source and builds its extras by filling a new Bundle
 * with storeClip, then passing it to a matching addAodInformation helper. Missing values fall back
 * to string resources, default images, 0 for times and -1 for durations, and the object keeps no
 * state.
 */
package com.talviren.radio.francebleu.android.domain.player

import android.content.Context
import android.os.Bundle

import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.implementation.model.PlayableLiveData
import com.talviren.player.provider.implementation.model.PlayableSource
import com.talviren.radio.francebleu.android.domain.R
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedAudioDto
import com.talviren.radio.francebleu.android.domain.kirby.KirbyUtils.addAodInformationDiffusion
import com.talviren.radio.francebleu.android.domain.kirby.KirbyUtils.addAodInformationEmbedAudio
import com.talviren.radio.francebleu.android.domain.kirby.KirbyUtils.addAodInformationStep
import com.talviren.radio.francebleu.android.domain.kirby.KirbyUtils.addLiveInformation
import com.talviren.radio.francebleu.android.domain.live.model.LiveNowMetaDataDto
import com.talviren.radio.francebleu.android.domain.player.metadata.PlayerMetadata.storeClip
import com.talviren.radio.francebleu.android.domain.player.metadata.PlayerMetadata.storeLive
import com.talviren.radio.francebleu.android.domain.player.util.CatalogUtils
import com.talviren.radio.francebleu.android.domain.player.util.MediaIdHelper
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools.Companion.getImageDefault
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools.Companion.getImageUrl
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools.Companion.getImageUrlOrDefault
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools.Preset

/**
 * PlayableItem builder class.
 */
object PlayableItemMapper {
    /**
     * Start and end time used in live data when the metadata gives none, so a missing bound reads
     * as 0 seconds.
     */
    private const val INVALID_TIME = 0L
    /**
     * Duration given to sources when none is known; the embedded audio item always uses it.
     */
    private const val INVALID_DURATION = -1L

    /**
     * Builds a new live item whose source is the live streamUrl and whose ids come from
     * MediaIdHelper. Each text or image field falls back when the DTO or a field is null: a null
     * DTO gives the default_live_title string passed through getContentTitle, a null subtitle for
     * getContentDescription, a null image id for getImageUrlOrDefault, null live data, and extras
     * built from null metadata.
     */
    fun buildLivePlayableItem(
        streamUrl: String,
        context: Context,
        station: BleuStation,
        liveNowMetaDataDto: LiveNowMetaDataDto?
    ): PlayableItem {
        return PlayableItem.Builder()
            .setMediaId(MediaIdHelper.liveMediaIdFrom(station))
            .setBrowsingPath(MediaIdHelper.browsingPathLive(station))
            .setSource(
                PlayableSource.Builder()
                    .live(streamUrl)
            )
            .setTitle(
                CatalogUtils.getContentTitle(
                    station,
                    liveNowMetaDataDto?.title ?: context.getString(R.string.default_live_title)
                )
            )
            .setDescription(
                CatalogUtils.getContentDescription(
                    station,
                    liveNowMetaDataDto?.subtitle
                )
            )
            .setArtUri(
                getImageUrlOrDefault(
                    context,
                    liveNowMetaDataDto?.coverImageId,
                    Preset.HOME_COVER
                )
            )
            .setArtLargeUri(
                getImageUrlOrDefault(
                    context,
                    liveNowMetaDataDto?.coverImageId,
                    Preset.HOME_COVER
                )
            )
            .setLiveData(buildLiveData(context, station, liveNowMetaDataDto))
            .setExtras(addLiveTrackingInfo(station, liveNowMetaDataDto))
            .build()
    }

    /**
     * Rebuilds an existing live item with new metadata. Only title, description, subtitle, live
     * data and extras are set here; every other field is whatever copy(playableItem) carries, so
     * this call does not change media id, source or art. Description and subtitle get the same
     * getContentDescription value.
     */
    fun updateLiveItem(
        context: Context,
        playableItem: PlayableItem,
        station: BleuStation,
        liveNowMetaDataDto: LiveNowMetaDataDto?
    ): PlayableItem {
        return PlayableItem.Builder()
            .copy(playableItem)
            .setTitle(liveNowMetaDataDto?.title ?: context.getString(R.string.default_live_title))
            .setDescription(
                CatalogUtils.getContentDescription(
                    station,
                    liveNowMetaDataDto?.subtitle
                )
            )
            .setSubtitle(
                CatalogUtils.getContentDescription(
                    station,
                    liveNowMetaDataDto?.subtitle
                )
            )
            .setLiveData(buildLiveData(context, station, liveNowMetaDataDto))
            .setExtras(addLiveTrackingInfo(station, liveNowMetaDataDto))
            .build()
    }

    /**
     * Returns null when there is no metadata, so such an item has no live data. Otherwise missing
     * start or end become INVALID_TIME; for example start 3600 and end null give times 3600 and 0.
     */
    private fun buildLiveData(
        context: Context,
        station: BleuStation,
        liveNowMetaDataDto: LiveNowMetaDataDto?
    ): PlayableLiveData? {
        return liveNowMetaDataDto?.run {
            PlayableLiveData.Builder()
                .setArtUri(
                    getImageUrlOrDefault(
                        context,
                        liveNowMetaDataDto.coverImageId,
                        Preset.HOME_COVER
                    )
                )
                .setArtLargeUri(
                    getImageUrlOrDefault(
                        context,
                        liveNowMetaDataDto.coverImageId,
                        Preset.HOME_COVER
                    )
                )
                .setTitle(
                    liveNowMetaDataDto.title
                        ?: context.getString(R.string.default_live_title)
                )
                .setDescription(
                    CatalogUtils.getContentDescription(
                        station,
                        liveNowMetaDataDto.subtitle
                    )
                )
                .setSubtitle(
                    CatalogUtils.getContentDescription(
                        station,
                        liveNowMetaDataDto.subtitle
                    )
                )
                .setStartTimeInSec(start ?: INVALID_TIME)
                .setEndTimeInSec(end ?: INVALID_TIME)
                .build()
        }
    }

    /**
     * Creates a fresh Bundle per call, lets storeLive fill it, then passes it to
     * addLiveInformation and returns that call's result. Internal visibility makes it reachable
     * from the rest of this module.
     */
    internal fun addLiveTrackingInfo(
        station: BleuStation,
        liveNowMetaDataDto: LiveNowMetaDataDto?
    ): Bundle {
        val rtEmbedded = Bundle()
        storeLive(
            rtEmbedded,
            liveNowMetaDataDto,
            station
        )
        return addLiveInformation(rtEmbedded, station, liveNowMetaDataDto)
    }

    /**
     * Maps each diffusion to an item sharing the same streamUrl and station, keeping list order;
     * an empty list gives an empty list.
     */
    fun buildPlayableItems(
        streamUrl: String,
        station: BleuStation,
        context: Context,
        diffusions: List<DiffusionDto>
    ): List<PlayableItem> {
        val playableItems = mutableListOf<PlayableItem>()
        diffusions.forEach {
            playableItems.add(buildPlayableItem(streamUrl, station, context, it))
        }
        return playableItems
    }

    /**
     * Builds an on-demand item keyed by the diffusion id. The cover is resolved once and reused
     * for both art fields, falling back to getImageDefault when getImageUrl returns null; the
     * description is always the default_image_description string, and showTitle becomes the
     * subtitle.
     */
    fun buildPlayableItem(
        streamUrl: String,
        station: BleuStation,
        context: Context,
        diffusion: DiffusionDto
    ): PlayableItem {
        val urlImage = getImageUrl(
            diffusion.imageId,
            Preset.HOME_COVER
        ) ?: getImageDefault(context)
        return PlayableItem.Builder()
            .setMediaId(MediaIdHelper.aodMediaIdFrom(diffusion.id))
            .setBrowsingPath(MediaIdHelper.browsingPathSoloItem(diffusion.id))
            .setSource(getSource(diffusion, streamUrl))
            .setTitle(diffusion.title)
            .setSubtitle(diffusion.showTitle)
            .setDescription(context.resources.getString(R.string.default_image_description))
            .setArtUri(urlImage)
            .setArtLargeUri(urlImage)
            .setExtras(addReplayTrackingInfoFromDiffusion(station, diffusion))
            .build()
    }

    /**
     * Plays the file directly only when mediaUrl is present and the diffusion is not a video;
     * otherwise it uses a timeshift window on streamUrl from startTime. For example, a video
     * diffusion with mediaUrl set still plays from the stream, and a null duration becomes -1 in
     * either branch.
     */
    private fun getSource(
        diffusionDto: DiffusionDto,
        streamUrl: String
    ): PlayableSource {
        val mediaUrl = diffusionDto.mediaUrl
        val duration = diffusionDto.duration ?: INVALID_DURATION

        return if (mediaUrl != null && !diffusionDto.isVideoDiffusion) {
            PlayableSource.Builder()
                .aod(mediaUrl, duration)
        } else {
            PlayableSource.Builder()
                .aodTimeshift(
                    url = streamUrl,
                    startTimeInSec = diffusionDto.startTime,
                    durationInSec = duration
                )
        }
    }

    /**
     * storeClip fills a new Bundle from the diffusion and station, then addAodInformationDiffusion
     * receives it and its result is returned.
     */
    private fun addReplayTrackingInfoFromDiffusion(
        station: BleuStation,
        diffusionDto: DiffusionDto
    ): Bundle? {
        val rtEmbedded = Bundle()
        storeClip(
            rtEmbedded,
            diffusionDto,
            station
        )
        return addAodInformationDiffusion(rtEmbedded, diffusionDto)
    }

    /**
     * Builds an item for a step, which always plays as a timeshift on streamUrl from its
     * startTime, with -1 for a missing duration. The title goes through getContentTitle, showTitle
     * becomes the description, and each art field calls getAlbumArtUri separately and converts the
     * result to a string.
     */
    fun buildPlayableItem(
        streamUrl: String,
        station: BleuStation,
        context: Context,
        stepDto: StepDto
    ): PlayableItem {
        return PlayableItem.Builder()
            .setMediaId(MediaIdHelper.aodMediaIdFrom(stepDto.id))
            .setBrowsingPath(MediaIdHelper.browsingPathSoloItem(stepDto.id))
            .setSource(PlayableSource.Builder()
                    .aodTimeshift(streamUrl,
                            stepDto.startTime,
                        stepDto.duration ?: INVALID_DURATION))
            .setTitle(CatalogUtils.getContentTitle(station, stepDto.title))
            .setSubtitle(stepDto.subtitle)
            .setDescription(CatalogUtils.getContentDescription(station, stepDto.showTitle))
            .setArtUri(CatalogUtils.getAlbumArtUri(context, stepDto.imageId).toString())
            .setArtLargeUri(CatalogUtils.getAlbumArtUri(context, stepDto.imageId).toString())
            .setExtras(addReplayTrackingInfoFromStep(station, stepDto))
            .build()
    }

    /**
     * Fills a new Bundle with storeClip for the step, then passes it with the station to
     * addAodInformationStep and returns that result.
     */
    private fun addReplayTrackingInfoFromStep(
        station: BleuStation,
        stepDto: StepDto
    ): Bundle? {
        val rtEmbedded = Bundle()
        storeClip(
            rtEmbedded,
            stepDto,
            station
        )
        return addAodInformationStep(rtEmbedded, station, stepDto)
    }

    /**
     * Takes its parameters in a different order from the other overloads. It always plays
     * embedAudioDto.url directly with duration -1, uses the default image for both art fields and
     * the default_image_description text, and sets no subtitle.
     */
    fun buildPlayableItem(
        context: Context,
        embedAudioDto: EmbedAudioDto,
        station: BleuStation
    ): PlayableItem {
        return PlayableItem.Builder()
            .setMediaId(MediaIdHelper.aodMediaIdFrom(embedAudioDto.id))
            .setBrowsingPath(MediaIdHelper.browsingPathSoloItem(embedAudioDto.id))
            .setSource(PlayableSource.Builder()
                    .aod(embedAudioDto.url, INVALID_DURATION))
            .setTitle(embedAudioDto.title)
            .setDescription(context.resources.getString(R.string.default_image_description))
            .setArtUri(getImageDefault(context))
            .setArtLargeUri(getImageDefault(context))
            .setExtras(addReplayTrackingInfoFromEmbedAudio(station, embedAudioDto))
            .build()
    }

    /**
     * Fills a new Bundle with storeClip, then passes it without the station to
     * addAodInformationEmbedAudio and returns that result.
     */
    private fun addReplayTrackingInfoFromEmbedAudio(
        station: BleuStation,
        embedAudioDto: EmbedAudioDto
    ): Bundle? {
        val rtEmbedded = Bundle()
        storeClip(
            rtEmbedded,
            embedAudioDto,
            station
        )
        return addAodInformationEmbedAudio(rtEmbedded, embedAudioDto)
    }
}

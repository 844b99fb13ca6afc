package com.talviren.radio.francebleu.android.data.analytic.kirby

import com.talviren.android.kirbytracker.model.ContentType
import com.talviren.android.kirbytracker.model.KirbyTrackableAodItem
import com.talviren.android.kirbytracker.model.KirbyTrackableLiveItem
import com.talviren.radio.francebleu.android.data.analytic.kirby.mapper.toEventType
import com.talviren.radio.francebleu.android.data.analytic.kirby.model.KirbyConfig
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.AudioEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.MediaTrackingData
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

class KirbyDatasource(
    private val kirbyConfig: KirbyConfig,
    private val timberProvider: TimberProvider,
) {
    /**
     * Only Clip and Live data are tracked. Any other MediaTrackingData is dropped silently, and
     * index is used only for clips.
     */
    fun trackAudioEvent(audioEvent: AudioEvent, mediaTrackingData: MediaTrackingData, index: Int) {
        if (mediaTrackingData is MediaTrackingData.Clip) {
            aodAudioTracking(audioEvent, mediaTrackingData, index)
        } else if (mediaTrackingData is MediaTrackingData.Live) {
            liveAudioTracking(audioEvent, mediaTrackingData)
        }
    }

    private fun liveAudioTracking(event: AudioEvent, live: MediaTrackingData.Live) {
        // A null or non-numeric stationId falls back to FRANCE_BLEU_ID rather than failing, so
        // "abc" and null both give 56.
        val stationId = try {
            live.stationId?.toInt() ?: FRANCE_BLEU_ID
        } catch (e: NumberFormatException) {
            FRANCE_BLEU_ID
        }
        // sourceVersion and property are fixed and match the clip payload. Titles and station
        // names are slugified before sending.
        val trackableInfo = KirbyTrackableLiveItem(
            sourceVersion = "1.16.0",
            property = 1,
            stationId = stationId,
            stationAtSiteId = live.stationAtSiteId.toInt(),
            eventTimeSec = live.startTimeMs?.toInt(),
            eventType = event.toEventType(),
            contentType = ContentType.AUDIO,
            title = AnalyticUtil.slugify(live.mediaTitle),
            stationName = AnalyticUtil.slugify(live.stationName),
        )
        timberProvider.d(LOG_TAG, "Kirby liveAudioTracking: $trackableInfo")
        kirbyConfig.kirbyTracker.sendLivePlay(trackableInfo)
    }

    private fun aodAudioTracking(event: AudioEvent, clip: MediaTrackingData.Clip, index: Int) {
        // Same fallback as the live path, so both event kinds report a station even without a
        // parseable id.
        val stationId = try {
            clip.stationId?.toInt() ?: FRANCE_BLEU_ID
        } catch (e: NumberFormatException) {
            FRANCE_BLEU_ID
        }
        // The list position passed in as index is sent as direction.
        val trackableInfo = KirbyTrackableAodItem(
            sourceVersion = "1.16.0",
            property = 1,
            diffusionId = clip.diffusionId,
            showId = clip.showId,
            stationId = stationId,
            stationAtSiteId = clip.stationAtSiteId.toInt(),
            eventTimeSec = clip.startTimeMs?.toInt(),
            eventType = event.toEventType(),
            title = AnalyticUtil.slugify(clip.mediaTitle),
            stationName = AnalyticUtil.slugify(clip.stationName),
            direction = index,
        )
        timberProvider.d(LOG_TAG, "Kirby aodAudioTracking: $trackableInfo")
        kirbyConfig.kirbyTracker.sendAodPlay(trackableInfo)
    }

    companion object {
        private const val LOG_TAG = "KirbyTracker"
        private const val FRANCE_BLEU_ID = 56
    }
}

/*
 * Turns a domain audio event and its tracking data into a Kirby tracker payload and sends it.
 * trackAudioEvent picks the path by the tracking data's type. Clips become on-demand items sent
 * with sendAodPlay, and live streams become live items sent with sendLivePlay, both through the
 * tracker held by the shared KirbyConfig. Both paths resolve the station id the same way and log
 * the payload through TimberProvider before sending.
 */
package com.talviren.radio.francebleu.android.data.analytic.kirby

import com.talviren.android.kirbytracker.model.ContentType
import com.talviren.android.kirbytracker.model.KirbyTrackableAodItem
import com.talviren.android.kirbytracker.model.KirbyTrackableLiveItem
import com.talviren.radio.francebleu.android.data.analytic.kirby.mapper.toEventType
import com.talviren.radio.francebleu.android.data.analytic.kirby.model.KirbyConfig
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.AodType
import com.talviren.radio.francebleu.android.domain.analytic.model.AudioEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.MediaTrackingData
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

class KirbyDatasource(
    private val kirbyConfig: KirbyConfig,
    private val timberProvider: TimberProvider,
) {
    /**
     * index is only used for clips, and any MediaTrackingData that is neither Clip nor Live is
     * dropped without sending or logging anything.
     */
    fun trackAudioEvent(audioEvent: AudioEvent, mediaTrackingData: MediaTrackingData, index: Int) {
        if (mediaTrackingData is MediaTrackingData.Clip) {
            aodAudioTracking(audioEvent, mediaTrackingData, index)
        } else if (mediaTrackingData is MediaTrackingData.Live) {
            liveAudioTracking(audioEvent, mediaTrackingData)
        }
    }

    private fun liveAudioTracking(event: AudioEvent, live: MediaTrackingData.Live) {
        // A missing stationId, or one that does not parse as an Int, falls back to FRANCE_BLEU_ID.
        // So "12" gives 12, while null or "abc" gives 56, and the live payload always carries a
        // station id.
        val stationId = try {
            live.stationId?.toInt() ?: FRANCE_BLEU_ID
        } catch (e: NumberFormatException) {
            FRANCE_BLEU_ID
        }
        // The version name and code are fixed and match the clip payload. Titles and station
        // names are slugified before sending.
        val trackableInfo = KirbyTrackableLiveItem(
            versionName = "1.16.0",
            versionCode = 1,
            stationId = stationId,
            stationLocaleId = live.stationAtSiteId.toInt(),
            eventType = event.toEventType(),
            contentType = ContentType.AUDIO,
            mediaLabel = AnalyticUtil.slugify(live.mediaTitle),
            channelName = AnalyticUtil.slugify(live.stationName),
            showName = null,
            diffusionName = null,
            webRadioId = null,
            businessRef = null,
        )
        timberProvider.d(LOG_TAG, "Kirby liveAudioTracking: $trackableInfo")
        kirbyConfig.kirbyTracker.sendLivePlay(trackableInfo)
    }

    private fun aodAudioTracking(event: AudioEvent, clip: MediaTrackingData.Clip, index: Int) {
        // This uses the same fallback as the live path, so a null or unparsable stationId is sent
        // as 56.
        val stationId = try {
            clip.stationId?.toInt() ?: FRANCE_BLEU_ID
        } catch (e: NumberFormatException) {
            FRANCE_BLEU_ID
        }
        // The index passed in (the tracked duration) is sent as the duration. The tracker stamps
        // the event time itself.
        val trackableInfo = KirbyTrackableAodItem(
            versionName = "1.16.0",
            versionCode = 1,
            diffusionId = clip.diffusionId,
            showId = clip.showId,
            stationId = stationId,
            stationLocaleId = clip.stationAtSiteId.toInt(),
            durationSec = index,
            eventType = event.toEventType(),
            mediaLabel = AnalyticUtil.slugify(clip.mediaTitle),
            channelName = AnalyticUtil.slugify(clip.stationName),
            showName = clip.showTitle,
            diffusionName = clip.diffusionTitle,
            businessRef = clip.businessReference,
            isExtract = clip.aodType == AodType.Extract,
        )
        // The payload is logged before sending, so the debug log shows it even if sendAodPlay
        // fails.
        timberProvider.d(LOG_TAG, "Kirby aodAudioTracking: $trackableInfo")
        kirbyConfig.kirbyTracker.sendAodPlay(trackableInfo)
    }

    companion object {
        private const val LOG_TAG = "KirbyTracker"
        /**
         * This station id is used whenever the tracking data gives no usable numeric station id.
         */
        private const val FRANCE_BLEU_ID = 56
    }
}

/*
 * Turns a domain MediaTrackingData into a playback BatchEvent tagged with the station title, with
 * one case for clips and one for live streams.
 */
package com.talviren.radio.francebleu.android.data.analytic.batch.mapper

import com.talviren.radio.francebleu.android.data.analytic.batch.model.BatchEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.MediaTrackingData

class BatchMediaMapper {
    /**
     * The when has no else branch, so it must cover every MediaTrackingData subtype. A clip with
     * no show title gets an empty label instead of null.
     */
    fun map(media: MediaTrackingData, stationTitle: String): BatchEvent =
        when (media) {
            is MediaTrackingData.Clip -> BatchEvent.PlayEpisode(
                label = media.showTitle ?: "",
                stationName = stationTitle,
                showId = media.showId,
                theme = media.theme
            )
            is MediaTrackingData.Live -> BatchEvent.PlayLive(stationTitle)
        }
}

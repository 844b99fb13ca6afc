/*
 * Routes the app's analytics calls to Batch. Screens, events and audio plays go through their
 * mappers to become BatchEvent objects tagged with the current station title. Profile data is
 * wrapped into BatchCollection or BatchAttribute values. Every call ends in BatchDatasource, which
 * makes the SDK calls. The selected station is read again on each mapped call, so the title always
 * matches the station selected at that moment.
 */
package com.talviren.radio.francebleu.android.data.analytic.batch

import com.talviren.radio.francebleu.android.data.analytic.batch.mapper.BatchEventMapper
import com.talviren.radio.francebleu.android.data.analytic.batch.mapper.BatchMediaMapper
import com.talviren.radio.francebleu.android.data.analytic.batch.mapper.BatchScreenMapper
import com.talviren.radio.francebleu.android.data.analytic.batch.model.BatchAttribute
import com.talviren.radio.francebleu.android.data.analytic.batch.model.BatchCollection
import com.talviren.radio.francebleu.android.data.station.datasource.AssetsStationDatasource
import com.talviren.radio.francebleu.android.data.station.datasource.CurrentStationDatasource
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.AudioEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.MediaTrackingData
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails

class BatchDatastore(
    private val batchDatasource: BatchDatasource,
    private val batchEventMapper: BatchEventMapper,
    private val batchScreenMapper: BatchScreenMapper,
    private val batchMediaMapper: BatchMediaMapper,
    private val currentStationDatasource: CurrentStationDatasource,
    private val assetsStationDatasource: AssetsStationDatasource,
) {
    /**
     * The mapper may return null, and then no event is sent.
     */
    fun trackScreen(screen: TrackingScreen) {
        val batchEvent = batchScreenMapper.map(screen, getCurrentStationTitle())
        batchEvent?.run { batchDatasource.trackEvent(this) }
    }

    fun trackEvent(event: TrackingEvent) {
        val batchEvent = batchEventMapper.map(event, getCurrentStationTitle())
        batchEvent?.run { batchDatasource.trackEvent(this) }
    }

    fun trackAudioEvent(audioEvent: AudioEvent, mediaTrackingData: MediaTrackingData) {
        // Only Play is forwarded, built from the media data and the station title. Every other
        // audio event returns without tracking anything.
        when (audioEvent) {
            AudioEvent.Play -> {
                val batchEvent = batchMediaMapper.map(mediaTrackingData, getCurrentStationTitle())
                batchDatasource.trackEvent(batchEvent)
            }

            else -> return
        }
    }

    fun trackFavoriteConcepts(concepts: List<String>) {
        batchDatasource.trackCollection(BatchCollection.FavoriteConcepts(concepts))
    }

    /**
     * The stored region list is replaced first, then HasChosenRegion records whether any region
     * remains. For example, listOf("a") gives true and an empty list gives false.
     */
    fun trackRegions(regions: List<String>) {
        batchDatasource.trackCollection(BatchCollection.Regions(regions))
        val hasChosenRegion = regions.isNotEmpty()
        batchDatasource.trackAttribute(BatchAttribute.HasChosenRegion(hasChosenRegion))
    }

    /**
     * Each single-attribute call below goes through trackAttribute, so the previous value under
     * that key is removed before the new one is set and saved.
     */
    fun trackPushNotificationOptIn(optIn: Boolean) {
        batchDatasource.trackAttribute(BatchAttribute.PushNotificationOptIn(optIn))
    }

    fun trackStationId(station: StationDetails) {
        batchDatasource.trackAttribute(BatchAttribute.Station(station.id))
    }

    fun trackDepartmentCode(code: String) {
        batchDatasource.trackAttribute(BatchAttribute.Department(code))
    }

    fun trackRegionCode(code: String) {
        batchDatasource.trackAttribute(BatchAttribute.Region(code))
    }

    fun trackTvStationId(id: Int) {
        batchDatasource.trackAttribute(BatchAttribute.TvStation(id))
    }

    /**
     * Resolves the selected station through assetsStationDatasource.findStationById and takes its
     * title. With no selected station, it falls back to AnalyticUtil's String.empty().
     */
    private fun getCurrentStationTitle(): String {
        return currentStationDatasource.getSelectedStation()
            ?.let { assetsStationDatasource.findStationById(it).title }
            ?: with(AnalyticUtil) { String.empty() }
    }
}

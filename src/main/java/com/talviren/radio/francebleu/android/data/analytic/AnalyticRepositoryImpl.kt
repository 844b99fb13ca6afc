/*
 * Sends each analytics call on to the tracking backends that handle it. Screens, events, station
 * ids and audio events go to both the AtInternet and Batch datastores, and audio events also go to
 * Kirby. Player errors go only to Firebase, tagged with the app version from
 * SettingsDeviceProvider and logged through TimberProvider. Tab changes reach only AtInternet,
 * while department, region, TV station, favourite concept, region list and push opt-in data reach
 * only Batch. Calls are made synchronously in the order written, and the class keeps no state of
 * its own.
 */
package com.talviren.radio.francebleu.android.data.analytic

import com.talviren.radio.francebleu.android.data.analytic.atinternet.AtInternetDatastore
import com.talviren.radio.francebleu.android.data.analytic.batch.BatchDatastore
import com.talviren.radio.francebleu.android.data.analytic.firebase.FirebaseDatastore
import com.talviren.radio.francebleu.android.data.analytic.kirby.KirbyDatastore
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.analytic.model.AudioEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.HomeTab
import com.talviren.radio.francebleu.android.domain.analytic.model.MediaTrackingData
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails

class AnalyticRepositoryImpl(
    private val atInternetDatastore: AtInternetDatastore,
    private val batchDatastore: BatchDatastore,
    private val firebaseDatastore: FirebaseDatastore,
    private val kirbyDatastore: KirbyDatastore,
    private val deviceProvider: SettingsDeviceProvider,
    private val timberProvider: TimberProvider,
) : AnalyticRepository {

    override fun trackScreen(screen: TrackingScreen) {
        atInternetDatastore.trackScreen(screen)
        batchDatastore.trackScreen(screen)
    }

    override fun trackEvent(event: TrackingEvent) {
        atInternetDatastore.trackEvent(event)
        batchDatastore.trackEvent(event)
    }

    override fun trackPlayerError(errorType: String) {
        // Inside with, versionName and versionCode are read from the object that
        // deviceProvider.applicationInfo() returns, and that lookup runs on every call.
        with(deviceProvider.applicationInfo()) {
            // The log line is written before the Firebase call, under the tag held in LOG_TAG.
            timberProvider.i(LOG_TAG, "trackPlayerError type=$errorType")
            firebaseDatastore.trackPlayerError(errorType, versionName, versionCode)
        }
    }

    override fun trackAudioEvent(
        audioEvent: AudioEvent,
        mediaTrackingData: MediaTrackingData,
        currentPosition: Int,
    ) {
        atInternetDatastore.trackAudioEvent(audioEvent, mediaTrackingData, currentPosition)
        // Batch receives no playback position, unlike AtInternet and Kirby, which both get
        // currentPosition.
        batchDatastore.trackAudioEvent(audioEvent, mediaTrackingData)
        kirbyDatastore.trackAudioEvent(audioEvent, mediaTrackingData, currentPosition)
    }

    override fun trackStationId(station: StationDetails) {
        atInternetDatastore.trackStationId(station)
        batchDatastore.trackStationId(station)
    }

    override fun trackDepartmentCode(code: String) {
        batchDatastore.trackDepartmentCode(code)
    }

    override fun trackRegionCode(code: String) {
        batchDatastore.trackRegionCode(code)
    }

    override fun trackTvStationId(tvStationId: Int) {
        batchDatastore.trackTvStationId(tvStationId)
    }

    override fun trackFavoriteConcepts(concepts: List<String>) {
        batchDatastore.trackFavoriteConcepts(concepts)
    }

    override fun trackRegions(regions: List<String>) {
        batchDatastore.trackRegions(regions)
    }

    override fun trackPushNotificationOptIn(optIn: Boolean) {
        batchDatastore.trackPushNotificationOptIn(optIn)
    }

    override fun onTabChanged(newTab: HomeTab) {
        // Only AtInternet is told about tab changes; Batch receives nothing here.
        atInternetDatastore.notifyTabChanged(newTab)
    }

    companion object {
        private const val LOG_TAG = "FirebaseDatasource"
    }
}

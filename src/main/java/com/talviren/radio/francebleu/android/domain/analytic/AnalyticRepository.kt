/*
 * Declares the analytics calls the domain makes: screen and event tracking, audio events with a
 * media payload and a duration, player errors, and setters for user context such as region,
 * department, favorite concepts, station, TV station and push opt-in. Each method returns nothing,
 * so callers get no result or failure back, and the interface itself imposes no call order.
 */
package com.talviren.radio.francebleu.android.domain.analytic

import com.talviren.radio.francebleu.android.domain.analytic.model.AudioEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.HomeTab
import com.talviren.radio.francebleu.android.domain.analytic.model.MediaTrackingData
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails

interface AnalyticRepository {

    fun trackEvent(event: TrackingEvent)

    fun trackScreen(screen: TrackingScreen)

    fun trackAudioEvent(audioEvent: AudioEvent, mediaTrackingData: MediaTrackingData, duration: Int)

    fun trackRegionCode(code: String)

    fun trackRegions(regions: List<String>)

    fun trackDepartmentCode(code: String)

    fun onTabChanged(tab: HomeTab)

    fun trackFavoriteConcepts(concepts: List<String>)

    fun trackStationId(stationInfo: StationDetails)

    fun trackTvStationId(id: Int)

    fun trackPlayerError(error: String)

    fun trackPushNotificationOptIn(enabled: Boolean)
}

/*
 * Defines the contract every analytics backend implements. Audio events, screens, clicks, live
 * plays and the region, department, station and TV station identifiers are abstract, so each
 * backend must handle them. The other methods are open with empty bodies, so a backend overrides
 * only the events it supports. MediaTracker passes each audio event to every tracker in its list.
 */
package com.talviren.radio.francebleu.android.domain.analytic.tracker

import android.os.Bundle
import com.talviren.radio.francebleu.android.domain.analytic.model.MediaTrackingData
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingClick
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation

abstract class AnalyticTracker {
    abstract fun trackAudioEvent(audioEvent: AudioEvent, mediaTrackingData: MediaTrackingData, currentPosition: Int)
    abstract fun trackScreen(trackingScreen: TrackingScreen)
    abstract fun trackClick(trackingClick: TrackingClick)
    abstract fun trackLivePlay(mediaId: String, mediaTitle: String)
    abstract fun trackRegionCode(regionCode: String)
    abstract fun trackDepartmentCode(departmentCode: String)
    abstract fun trackStationId(station: BleuStation)
    abstract fun trackTvStationId(tvStationId: String)
    /**
     * These defaults do nothing, so a subclass that does not override them silently drops the
     * event.
     */
    open fun trackHasChosenRegion(hasChosenRegion: Boolean) {}
    open fun trackPushNotificationOptIn(optedIn: Boolean) {}
    open fun trackRegions(regions: List<String>) {}
    open fun trackFavoriteShows(shows: List<String>) {}

    /**
     * The Bundle overload takes an optional station that defaults to null, so callers can omit it.
     */
    open fun sendViewScreen(bundle: Bundle, station: BleuStation? = null) {}
    open fun sendAppLink(url: String) {}
    open fun sendClick(clickEvent: com.talviren.radio.francebleu.android.domain.analytic.model.ClickEvent) {}
    open fun sendViewScreen(screenViewed: ScreenViewed) {}
}

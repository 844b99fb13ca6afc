/*
 * Sends analytics events to every tracker supplied by AnalyticConfig, and keeps the current
 * station so screen views can carry it. When built, it reads the current station and subscribes to
 * station changes, storing and reporting each new station. It also subscribes to app links on a
 * new thread and reports their URIs. Player tracking starts only when a caller invokes
 * subscribeToPlayerState, which pairs each playback state with the latest playable item, maps the
 * state to a MediaTrackerState and passes it, with the item's metadata, to a shared MediaTracker.
 * The remaining public methods each pass one value to all trackers.
 */
package com.talviren.radio.francebleu.android.domain.analytic

import android.os.Bundle

import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.francebleu.android.domain.analytic.config.AnalyticConfig
import com.talviren.radio.francebleu.android.domain.analytic.model.ClickEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingClick
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.model.ViewScreen
import com.talviren.radio.francebleu.android.domain.analytic.tracker.AnalyticTracker
import com.talviren.radio.francebleu.android.domain.analytic.tracker.MediaTracker
import com.talviren.radio.francebleu.android.domain.analytic.tracker.MediaTracker.MediaTrackerState
import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed
import com.talviren.radio.francebleu.android.domain.applink.AppLinkDomain
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain
import com.talviren.radio.francebleu.android.domain.player.metadata.PlayerMetadata
import com.talviren.radio.francebleu.android.domain.player.service.Player
import com.talviren.radio.francebleu.android.domain.station.StationDomain
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation

import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class AnalyticDomain(
    analyticConfig: AnalyticConfig,
    val playerDomain: PlayerDomain,
    val stationDomain: StationDomain,
    appLinkDomain: AppLinkDomain
) {

    companion object {
        private val LOG_TAG = AnalyticDomain::class.java.simpleName
        const val VIEW_SCREEN_CHAPTER = "VIEW_SCREEN_CHAPTER"
        const val VIEW_SCREEN_CHAPTER_2 = "VIEW_SCREEN_CHAPTER_2"
        const val VIEW_SCREEN_CHAPTER_3 = "VIEW_SCREEN_CHAPTER_3"
        const val VIEW_SCREEN_PAGE = "VIEW_SCREEN_PAGE"
        const val VIEW_SCREEN_GEOLOCALIZED = "VIEW_SCREEN_GEOLOCALIZED"
        const val SITE_INDICATOR_X2 = "x2"
        const val SITE_INDICATOR_X8 = "x8"
        const val ONBOARDING_PAGE_TYPE = "services"
        const val EDITORIAL_ORIGIN = "france_bleu"
    }

    /**
     * Although lazy, this list is read during construction by the mediaTracker initializer below,
     * so it is resolved when the object is built. If the list is empty, every forwarding method
     * does nothing.
     */
    private val trackers: List<AnalyticTracker> by lazy { analyticConfig.trackers }

    private val mediaTracker = MediaTracker(trackers)

    /**
     * Holds the latest station from StationDomain. It may be null, and it is passed as is to each
     * tracker's sendViewScreen.
     */
    private var station: BleuStation?

    init {
        this.station = stationDomain.currentBleuStation.value
        // This runs after the property initializers, so trackers is ready when the subscription
        // calls trackStationId.
        this.subscribeToStationChanges()
        appLinkDomain.appLinkObservable
            .doOnNext { trackAppLinkEvent(it.uri.toString()) }
            .subscribeOn(Schedulers.newThread())
            .subscribe()
    }

    /**
     * On each emission, this replaces the stored station and reports its id to all trackers.
     */
    private fun subscribeToStationChanges() =
        stationDomain.currentBleuStation.subscribe { station ->
            this@AnalyticDomain.station = station
            trackStationId(station)
        }

    /**
     * withLatestFrom emits only when the playback state changes, and it drops those changes until
     * the playable-item stream has emitted once. A new item on its own triggers nothing. The
     * caller owns the returned Disposable.
     */
    fun subscribeToPlayerState(): Disposable {
        Timber.tag(LOG_TAG).v("subscribeToPlayerState")
        return this.playerDomain.playerPlaybackStateObserver
            .withLatestFrom(this.playerDomain.playableItemObserver, BiFunction<Player.PlaybackState, PlayableItem, Pair<Player.PlaybackState, PlayableItem>> { playbackState, playableItem ->
                playbackState to playableItem
            })
            .subscribe { trackPlayerState(it.first, it.second) }
    }

    fun trackViewScreenEvent(viewScreen: ViewScreen) {
        Timber.tag(LOG_TAG).d("trackViewScreenEvent")
        val map = Bundle()
        // Only these two screens get the two site-indicator keys. Every screen gets the page, and
        // it gets the chapter only when that is non-null.
        when (viewScreen) {
            ViewScreen.WELCOME_BOARDING,
            ViewScreen.SETTINGS_ALARMS -> configureDefaultBundle(map)
            else -> Unit
        }
        viewScreen.chapter?.let { map.putString(VIEW_SCREEN_CHAPTER, it) }
        map.putString(VIEW_SCREEN_PAGE, viewScreen.page)
        sendViewScreen(map)
    }

    private fun configureDefaultBundle(map: Bundle) {
        map.putString(SITE_INDICATOR_X2, ONBOARDING_PAGE_TYPE)
        map.putString(SITE_INDICATOR_X8, EDITORIAL_ORIGIN)
    }

    private fun trackAppLinkEvent(uri: String) {
        Timber.tag(LOG_TAG).v("trackAppLinkEvent")
        trackers.forEach {
            it.sendAppLink(uri)
        }
    }

    private fun sendViewScreen(map: Bundle) {
        // When no trackers are configured, this logs and returns without iterating.
        if (trackers.isEmpty()) {
            Timber.tag(LOG_TAG).v("sendViewScreen aborted, no tracker initialized.")
            return
        }

        trackers.forEach {
            it.sendViewScreen(map, station)
        }
    }

    private fun trackPlayerState(state: Player.PlaybackState, item: PlayableItem) {
        try {
            // An IllegalStateException thrown by the mapping or by building the metadata is caught
            // below and logged as a warning. Other exceptions propagate to the subscriber.
            val mediaTrackerState = getMediaTrackerStateFromPlaybackState(state.state)
            val playerMetadata = PlayerMetadata.getMediaTrackingData(item)

            if (mediaTrackerState == null) {
                Timber.tag(LOG_TAG).v("Media tracking aborted, state not tracked")
                return
            }

            if (trackers.isEmpty()) {
                Timber.tag(LOG_TAG).v("Media tracking aborted, no tracker initialized.")
                return
            }

            // The duration is divided by 1000 and then truncated to Int, so 185500 becomes 185.
            mediaTracker.trackAudioEvents(
                playerMetadata.mediaId,
                mediaTrackerState,
                playerMetadata,
                (state.mediaDuration / 1000).toInt()
            )
        } catch (error: IllegalStateException) {
            Timber.tag(LOG_TAG)
                .w(error, "Error when trying to track player state changed event")
        }
    }

    // Playback state codes that are not listed here are not tracked.
    private fun getMediaTrackerStateFromPlaybackState(playbackState: Int): MediaTrackerState? {
        // For example, code 4 or 5 maps to null, so trackPlayerState logs and returns without
        // calling MediaTracker.
        Timber.tag(LOG_TAG).v("getMediaTrackerStateFromPlaybackState")
        return when (playbackState) {
            1 -> MediaTrackerState.STOPPED
            2 -> MediaTrackerState.PAUSED
            3 -> MediaTrackerState.PLAYING
            6 -> MediaTrackerState.BUFFERING
            7 -> MediaTrackerState.ERROR
            else -> null
        }
    }

    fun trackDepartmentCode(code: String) {
        trackers.forEach { it.trackDepartmentCode(code) }
    }

    fun trackRegionCode(code: String) {
        trackers.forEach { it.trackRegionCode(code) }
    }

    fun trackTvStationId(tvStationId: String) {
        trackers.forEach { it.trackTvStationId(tvStationId) }
    }

    /**
     * The station subscription also calls this for every station it emits.
     */
    fun trackStationId(station: BleuStation) {
        trackers.forEach { it.trackStationId(station) }
    }

    fun trackGeolocalizedScreen(screenViewed: ScreenViewed) {
        trackers.forEach { it.sendViewScreen(screenViewed) }
    }

    fun trackClickEvent(clickEvent: ClickEvent) {
        trackers.forEach { it.sendClick(clickEvent) }
    }

    fun trackScreen(screen: TrackingScreen) {
        trackers.forEach { it.trackScreen(screen) }
    }

    fun trackClick(click: TrackingClick) {
        trackers.forEach { it.trackClick(click) }
    }

    fun trackFavoriteShows(shows: List<String>) {
        trackers.forEach { it.trackFavoriteShows(shows) }
    }

    /**
     * All trackers receive the list first. A second pass then sends each tracker a flag, which is
     * false when the list is empty.
     */
    fun trackRegions(shows: List<String>) {
        trackers.forEach { it.trackRegions(shows) }
        trackers.forEach { it.trackHasChosenRegion(shows.isNotEmpty()) }
    }

    fun trackPushNotificationOptIn(optIn: Boolean) {
        trackers.forEach { it.trackPushNotificationOptIn(optIn) }
    }

}

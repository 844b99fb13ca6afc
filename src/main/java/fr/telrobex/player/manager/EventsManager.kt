/*
 * Declares the sink through which the player reports playback, ad, UI and navigation events to an
 * FtvPlayerListener and to trackers. The first eight methods configure it: they set listeners,
 * build trackers, store settings or reset and release it. Every method after them is an
 * on-prefixed callback named after the event it reports, and each passes only the data its
 * signature lists.
 */
package fr.telrobex.player.manager

import android.content.Context

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.npaw.youbora.lib6.adapter.AdAdapter

import fr.telrobex.player.FtvPlayerListener
import fr.telrobex.player.ads.AdsType
import fr.telrobex.player.ads.NoMidrollCause
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.core.init.Recommendation
import fr.telrobex.player.core.pip.PiPStartOrigin
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.NoPrerollCause
import fr.telrobex.player.core.video.NoRecommendationCause
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.core.video.StopCause
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.injection.FtvPlayerInjector
import fr.telrobex.player.tracking.local.CrashLoggerTracker
import fr.telrobex.player.tracking.tracker.ComingNextAction
import fr.telrobex.player.tracking.tracker.VideoInitEventType
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.highlights.Highlight

import kotlinx.coroutines.CoroutineScope

@InternalApi
interface EventsManager {
    fun setListener(listener: FtvPlayerListener)
    /**
     * Takes the injector whose factories build the NPAW, Piano and eStat trackers, together with
     * the session and attributes those factories need and a coroutine scope supplied by the
     * caller.
     */
    fun initTrackers(injector: FtvPlayerInjector, context: Context, videoSession: FtvVideoSession, playerAttrs: FtvPlayerAttrs, lifecycleScope: CoroutineScope)
    fun setOnCrashLoggerListener(listener: CrashLoggerTracker.Listener?)
    fun updateEstatCastingStatus(isCasting: Boolean)
    /**
     * All four values are nullable, so an implementation must accept any of them missing.
     */
    fun setVideoSettings(audioTrack: TrackFormat?, textTrack: TrackFormat?, quality: QualityUtils.Quality?, speed: Float?)
    fun setNoPrerollCause(noPrerollCause: NoPrerollCause?)
    fun release()
    fun reset()

    /**
     * Receives the ExoPlayer and its bandwidth meter themselves, giving an implementation direct
     * access to player and bandwidth state at start.
     */
    fun onMediaStarted(exoPlayer: ExoPlayer, bandwidthMeter: BandwidthMeter)
    fun onMediaPaused(pauseCause: PauseCause)
    fun onVideoResumed()
    fun onMediaSessionUpdated(sessionId: String)
    fun onRecommendationDisplayed(recommendations: List<Recommendation>?)
    /**
     * Carries the cause together with the possibly null recommendations list.
     */
    fun onRecommendationNotDisplayed(noRecommendationCause: NoRecommendationCause, recommendations: List<Recommendation>?)
    fun onRecommendationClick(itemId: String?)

    fun onVideoHeightChanged(height: Int)
    /**
     * Both lists are nullable, so either kind of track may be reported as absent.
     */
    fun onAudioAndSubtitleTracksDetected(subtitleTracks: List<TrackFormat>?, audioTracks: List<TrackFormat>?)
    /**
     * Both the timeshift state and the broadcast program may be null.
     */
    fun onTimeshiftChange(state: TimeshiftState?, program: BroadcastTime?)
    fun onMediaStopped(stopCause: StopCause)
    fun onMediaCompleted()
    fun onBufferingEnd()
    /**
     * Generic over the adapter's type parameter, so any Youbora AdAdapter can be passed without a
     * cast.
     */
    fun <T>onAdsAdapterReady(adapter: AdAdapter<T>)
    fun onAdsFirstImpression(adsType: AdsType, index: Int?, count: Int?)
    /**
     * index and minIndex are always provided, while count and duration may be null.
     */
    fun onAdsMediaStop(index: Int, minIndex: Int, count: Int?, duration: Int?)
    fun onResumeAds(adsType: AdsType)

    fun onQualityOpen()

    fun onSpeedOpen()

    // Track events
    fun onQualitySelected(oldQuality: QualityUtils.Quality?, newQuality: QualityUtils.Quality?)

    fun onSpeedSelected(speed: Float)

    // Control events
    fun onToggleControls(isVisible: Boolean)

    fun onAutoNextVideoClick(isAutoNextEnabled: Boolean)

    fun onPlayAgainClick(isAutoplay: Boolean)

    fun onItemClick(controllerButton: FtvPlayerControllerButton)

    /**
     * highlight defaults to null, so a call may omit it.
     */
    fun onSeekEvent(seekPosition: Int, seekMode: UiManager.SeekMode, highlight: Highlight? = null)

    fun onFirstProgram(programInfo: BroadcastTime?)

    fun onComingNextEvent(comingNextAction: ComingNextAction)

    fun onSchedulerDone(mainVideo: FtvVideo)

    fun onVideoInitEvent(videoInitEventType: VideoInitEventType)

    fun onPiPStarted(pipStartOrigin: PiPStartOrigin)

    fun onAudioSelected(trackFormat: TrackFormat?, actionOrigin: ActionOrigin)

    fun onSubtitleSelected(trackFormat: TrackFormat?, actionOrigin: ActionOrigin)

    // DAI events
    fun onDaiStarted()

    /**
     * This position is a Long, while onPositionUpdated and onSeekEvent take Int positions.
     */
    fun onDaiStopped(position: Long)

    // PiP events
    fun onPiPCloseApp(position: Long)

    fun onPiPStopped(position: Long)

    fun onPiPFeatureEnabled()

    fun onCastConnected()

    fun onError(exception: FtvPlayerException)

    /**
     * Unlike onError, the exception here is nullable, so a retry button can be reported without
     * one.
     */
    fun onShowRetryButton(exception: FtvPlayerException?)

    fun onRetryLive()

    /**
     * Receives the counts of audio and subtitle tracks rather than the tracks themselves.
     */
    fun onShowAccessibilityScreen(audioTrackCount: Int, subtitleTrackCount: Int)

    fun onSkipIntroShown()

    fun onSkipRecapShown()

    /**
     * The last flag marks whether the change happened on first impression, alongside the new mode
     * and its cause.
     */
    fun onDisplayModeChanged(displayMode: DisplayMode, displayModeCause: FullScreenCauseBy, onFirstImpression: Boolean)

    fun onPositionUpdated(position: Int)

    fun onResume()

    fun onWatchTimeReached(watchTimeInSeconds: Int)

    fun onAdsPositionUpdated(positionAds: Int)

    fun onFirstImpression(position: Int, isStartPreroll: Boolean)

    /**
     * Reports the playback position along with the ad index, ad count and total ads of the
     * midroll.
     */
    fun onMidrollUpdates(position: Int, adIndex: Int, adCount: Int, totalAds: Int)

    fun onMidrollNotPlayed(noMidrollCause: NoMidrollCause)

    fun onTokenAlmostExpired()

    /**
     * New, next and previous video changes are three separate callbacks, each given the video that
     * was set.
     */
    fun onNewVideoSet(video: FtvVideo)
    fun onNextVideoSet(video: FtvVideo)
    fun onPreviousVideoSet(video: FtvVideo)

    fun onEcoModeEnabled(isEnabled: Boolean)
    fun onEcoModeLayoutDisplayed(isEnabled: Boolean)
    fun onEcoModeSettingClicked()

    fun onHighlightDisplayed(highlight: Highlight)
    fun onHighlightPinClicked(highlight: Highlight)
    fun onHighlightTileClicked(highlight: Highlight)

    fun onUserZoomIn(isZoomed: Boolean)
    fun onUserZoomOut(isZoomed: Boolean)

    fun onTunnelViewEnabled()
    fun onTunnelViewExpanded(fromUserClick: Boolean)
    fun onTunnelViewScroll()
    fun onTunnelViewVideoClick(position: Int)

    fun onTvTunnelZappingClicked(channelId: String?, programId: String?)
    fun onTvTunnelZappingScrolled()
    fun onTvTunnelZappingShown()

    fun onZappingAmorceDisplayed()
    fun onZappingMetadataDisplayed(swipe: Boolean)
    fun onZappingLayoutScroll(isMetadata: Boolean)
    /**
     * modeName is nullable, unlike the video and the metadata flag.
     */
    fun onZappingVideoSet(videoSet: FtvVideo, isMetadata: Boolean, modeName: String?)
    fun onTvZappingVideoSet(videoSet: FtvVideo, zappingMode: String?)
    fun onPrerollRequested()
    fun onPrerollStarted()
    fun onMidrollCapping()
}

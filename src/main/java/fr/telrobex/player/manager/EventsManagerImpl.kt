/*
 * Receives player lifecycle, UI, ad and settings callbacks and turns each one into a call on the
 * host FtvPlayerListener, a FtvPlayerTrackEvent for the analytics back ends, or both. It keeps a
 * snapshot of the current video, position, tracks, speed, quality and ad flags. Later callbacks
 * read that snapshot to fill listener arguments and event payloads. Every tracker event passes
 * through sendTrackerEvent, which stamps the current video and position on it and then hands it to
 * eStat, the crash logger, Piano and NPAW. initTrackers has to run before tracking can reach those
 * back ends. onNewVideoSet calls reset so per-video state does not carry over from one video to
 * the next.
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
import fr.telrobex.player.tracking.estat.EStatManager
import fr.telrobex.player.tracking.local.CrashLoggerTracker
import fr.telrobex.player.tracking.npaw.NpawPlugin
import fr.telrobex.player.tracking.piano.PianoTracker
import fr.telrobex.player.tracking.tracker.AccessibilityAction
import fr.telrobex.player.tracking.tracker.AdsPlayerEventType
import fr.telrobex.player.tracking.tracker.BufferType
import fr.telrobex.player.tracking.tracker.ComingNextAction
import fr.telrobex.player.tracking.tracker.DaiAction
import fr.telrobex.player.tracking.tracker.EcoModeEventType
import fr.telrobex.player.tracking.tracker.ErrorAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.tracking.tracker.HighlightAction
import fr.telrobex.player.tracking.tracker.MediaEventType
import fr.telrobex.player.tracking.tracker.MidrollAction
import fr.telrobex.player.tracking.tracker.PiPAction
import fr.telrobex.player.tracking.tracker.RecommendationAction
import fr.telrobex.player.tracking.tracker.ReloadType
import fr.telrobex.player.tracking.tracker.SeekAction
import fr.telrobex.player.tracking.tracker.SettingsAction
import fr.telrobex.player.tracking.tracker.SkipIntroAction
import fr.telrobex.player.tracking.tracker.SkipRecapAction
import fr.telrobex.player.tracking.tracker.StartPlayerAction
import fr.telrobex.player.tracking.tracker.TimeshiftAction
import fr.telrobex.player.tracking.tracker.TunnelAction
import fr.telrobex.player.tracking.tracker.TvTunnelZappingAction
import fr.telrobex.player.tracking.tracker.VideoInitEventType
import fr.telrobex.player.tracking.tracker.ZappingAction
import fr.telrobex.player.tracking.tracker.ZoomAction
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.AnalyticsUtil
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.highlights.Highlight

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

/**
 * The constructor context is used only by getQualityLabel to resolve quality titles; initTrackers
 * takes its own context argument for building the trackers.
 */
internal class EventsManagerImpl(
    private val context: Context
) : EventsManager {
    /**
     * Null until setListener and again after release; every listener call uses a safe call, so
     * callbacks outside that window reach only the trackers.
     */
    private var playerListener: FtvPlayerListener? = null

    private var currentVideo: FtvVideo? = null
    private var currentAudioTrack: TrackFormat? = null
    private var currentSubtitlesTrack: TrackFormat? = null
    private var currentSpeed: Float? = null
    /**
     * Null until the first position update and again after reset; several readers substitute 0,
     * while onResume and sendTrackerEvent pass the null through.
     */
    private var currentPosition: Int? = null
    /**
     * Zero means the video height is unknown; getQualityLabel then leaves the automatic label
     * without a resolution suffix.
     */
    private var currentHeight: Int = 0
    private var currentQuality: QualityUtils.Quality? = null
    /**
     * Set by onAdsFirstImpression and read by onAdsMediaStop to decide which kind of ad end to
     * report.
     */
    private var adsType: AdsType? = null

    private var npaw: NpawPlugin? = null
    /**
     * Raised when a preroll makes its first impression or resumes; onFirstImpression skips the
     * no-ads start event while it is true, and only reset lowers it.
     */
    private var isPrerollStarted = false
    /**
     * Unlike the preroll flag, this is lowered again when the midroll ends in onAdsMediaStop, so
     * each midroll break must raise it anew.
     */
    private var isMidrollStarted = false
    /**
     * Consumed once: onFirstImpression reports it in the no-ads start event and then clears it.
     */
    private var noPrerollCause: NoPrerollCause? = null
    /**
     * Holds only the last fatal error; it is attached to the tracker event sent when the retry
     * button is clicked.
     */
    private var currentException: FtvPlayerException? = null

    private var estat: EStatManager? = null
    private var pianoTracker: PianoTracker? = null
    private var crashLogger: CrashLoggerTracker? = null

    override fun setListener(listener: FtvPlayerListener) {
        playerListener = listener
    }

    /**
     * Piano gets the video and the last known position, which may be null, while NPAW and eStat
     * get no arguments.
     */
    override fun onResume() {
        npaw?.onPlayerResumed()
        estat?.onPlayerResumed()
        pianoTracker?.onPlayerResumed(currentVideo, currentPosition)
    }

    /**
     * Releases the three analytics trackers and drops the listener; the tracker references and the
     * crash logger stay set, so later sendTrackerEvent calls still reach those objects.
     */
    override fun release() {
        npaw?.release()
        estat?.release()
        pianoTracker?.release()
        playerListener = null
    }

    // INIT
    override fun onNewVideoSet(video: FtvVideo) {
        // reset runs first because it nulls currentVideo; running it after the assignment would
        // wipe the new video and make the VIDEO_SET branch fail on its non-null assertion.
        reset()
        currentVideo = video
        onVideoInitEvent(VideoInitEventType.VIDEO_SET)
    }

    /**
     * Replaces the video without a reset, so position, tracks and ad flags are kept, and hands the
     * updated video to NPAW as its media.
     */
    override fun onSchedulerDone(video: FtvVideo) {
        currentVideo = video
        npaw?.setMedia(video)
    }

    /**
     * Maps each init step to its listener callback; types without one fall to the else branch but
     * still reach the trackers below.
     */
    override fun onVideoInitEvent(eventType: VideoInitEventType) {
        when (eventType) {
            // Requires currentVideo to be set; onNewVideoSet ensures this, but a VIDEO_SET sent
            // after reset would throw here.
            VideoInitEventType.VIDEO_SET -> playerListener?.onNewVideoSet(currentVideo!!)
            VideoInitEventType.GEOLOC_START -> playerListener?.onSchedulerGeoloc()
            VideoInitEventType.TOKENIZER_START -> playerListener?.onSchedulerTokenizerStart()
            VideoInitEventType.TOKENIZER_END -> playerListener?.onSchedulerTokenizerEnd()
            VideoInitEventType.GATEWAY_START -> playerListener?.onSchedulerGateway()
            VideoInitEventType.BROADCAST_TIME_START -> playerListener?.onSchedulerBroadcastTime()
            VideoInitEventType.PATH_VALIDER_START -> playerListener?.onSchedulerPathValider()
            VideoInitEventType.DAI_RETRIEVER_START -> playerListener?.onSchedulerDaiRetriever()
            VideoInitEventType.VIDEO_START -> playerListener?.onVideoStart()
            is VideoInitEventType.FIRST_IMPRESSION -> playerListener?.onFirstImpression(currentVideo, isPrerollStarted, eventType.startPosition, currentAudioTrack, currentSubtitlesTrack)
            else -> Unit
        }
        // Sent for every event type, after the listener has been told.
        sendTrackerEvent(FtvPlayerTrackEvent.VideoInitEvent(eventType))
    }

    override fun onBufferingEnd() {
        sendTrackerEvent(FtvPlayerTrackEvent.BufferEvent(BufferType.END))
    }

    // MEDIA session
    override fun onVideoResumed() {
        // A position that has never been reported is passed as 0.
        playerListener?.onMediaResumed(currentVideo, currentPosition ?: 0)
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.RESUMED))
    }

    override fun onMediaPaused(pauseCause: PauseCause) {
        playerListener?.onMediaPaused(currentVideo, currentPosition ?: 0, pauseCause)
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.PAUSED(pauseCause)))
    }

    /**
     * The STARTED event reaches NPAW through sendTrackerEvent before the player and bandwidth
     * meter are attached and the start adapter is fired.
     */
    override fun onMediaStarted(exoPlayer: ExoPlayer, bandwidthMeter: BandwidthMeter) {
        playerListener?.onMediaStarted()
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.STARTED))
        npaw?.setExoPlayer(exoPlayer, bandwidthMeter)
        npaw?.fireStartAdapter()
    }

    override fun onMediaSessionUpdated(info: String) {
        playerListener?.onMediaSessionUpdated(info)
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.SESSION_UPDATED(info)))
    }

    override fun onMediaStopped(cause: StopCause) {
        playerListener?.onMediaStopped(currentVideo, currentPosition ?: 0, cause)
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.STOPPED))
    }

    override fun onMediaCompleted() {
        playerListener?.onMediaCompleted(currentVideo)
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.COMPLETED))
    }

    override fun onFirstImpression(startPosition: Int, hasAds: Boolean) {
        // The listener learns through FIRST_IMPRESSION whether a preroll has started, along with
        // the current audio and subtitle tracks.
        onVideoInitEvent(VideoInitEventType.FIRST_IMPRESSION(startPosition, hasAds))
        // When the preroll flag is up, the start is reported by the ad callbacks as BEFORE_ADS and
        // AFTER_ADS instead, so only the no-ads path is sent here, with the current tracks, speed
        // and quality.
        if (!isPrerollStarted) sendTrackerEvent(
            FtvPlayerTrackEvent.PlayerStartEvent(
                StartPlayerAction.WITHOUT_ADS(noPrerollCause, currentAudioTrack, currentSubtitlesTrack, currentSpeed, currentQuality)
            )
        )
        // Cleared even when a preroll ran, so a cause never carries over to a later first
        // impression.
        noPrerollCause = null
    }

    override fun onPositionUpdated(position: Int) {
        // This is the value stamped onto every later tracker event and read by the eStat listener.
        currentPosition = position
        playerListener?.onPositionUpdated(position, currentVideo)
    }

    override fun onWatchTimeReached(time: Int) {
        playerListener?.onWatchTimeReached(time)
    }

    override fun onError(exception: FtvPlayerException) {
        // Non-fatal errors are still reported but do not replace a stored fatal one.
        if (exception.isFatal()) currentException = exception
        playerListener?.onError(exception, currentVideo)
        sendTrackerEvent(FtvPlayerTrackEvent.ErrorEvent(ErrorAction.ON_ERROR, exception))
    }

    override fun onShowRetryButton(exception: FtvPlayerException?) {
        sendTrackerEvent(FtvPlayerTrackEvent.ErrorEvent(ErrorAction.ON_SHOW_RETRY, exception))
    }

    override fun onRetryLive() {
        sendTrackerEvent(FtvPlayerTrackEvent.ErrorEvent(ErrorAction.RETRY_LIVE, null))
    }

    // DISPLAY
    override fun onSeekEvent(position: Int, mode: UiManager.SeekMode, highlight: Highlight?) {
        // Only these modes move the stored position before the events below are built, so their
        // events carry the new position; click and gesture seeks keep the previous stored
        // position, and their target is passed explicitly in the event.
        when (mode) {
            UiManager.SeekMode.ON_START_SEEK,
            UiManager.SeekMode.ON_END_SEEK,
            UiManager.SeekMode.SKIP_INTRO,
            UiManager.SeekMode.SKIP_RECAP,
            UiManager.SeekMode.TIMESHIFT_TO_LIVE,
            UiManager.SeekMode.TIMESHIFT_TO_PROGRAM_START,
            UiManager.SeekMode.TIMESHIFT -> onPositionUpdated(position)
            else -> Unit
        }

        when (mode) {
            UiManager.SeekMode.ON_START_SEEK -> sendTrackerEvent(FtvPlayerTrackEvent.SeekEvent(SeekAction.ON_START_SEEK, position))
            UiManager.SeekMode.ON_END_SEEK -> {
                sendTrackerEvent(FtvPlayerTrackEvent.SeekEvent(SeekAction.ON_END_SEEK, position))
                // The listener hears only the end of a drag seek, not its start.
                playerListener?.onEndSeek()
            }
            UiManager.SeekMode.SKIP_INTRO -> sendTrackerEvent(FtvPlayerTrackEvent.SkipIntroEvent(SkipIntroAction.CLICK))
            UiManager.SeekMode.SKIP_RECAP -> sendTrackerEvent(FtvPlayerTrackEvent.SkipRecapEvent(SkipRecapAction.CLICK))
            UiManager.SeekMode.TIMESHIFT_TO_LIVE -> sendTrackerEvent(FtvPlayerTrackEvent.TimeshiftEvent(TimeshiftAction.SEEK_LIVE))
            UiManager.SeekMode.TIMESHIFT_TO_PROGRAM_START -> sendTrackerEvent(FtvPlayerTrackEvent.TimeshiftEvent(TimeshiftAction.SEEK_PROGRAM_START(position)))
            // getSeekPercent uses integer division; for example, position 300 on a media of
            // duration 1200 gives 25.
            UiManager.SeekMode.TIMESHIFT -> sendTrackerEvent(FtvPlayerTrackEvent.TimeshiftEvent(TimeshiftAction.SEEK(getSeekPercent(position), position, highlight)))
            UiManager.SeekMode.BACKWARD_FROM_CLICK -> {
                playerListener?.onClickBackward()
                sendTrackerEvent(FtvPlayerTrackEvent.SeekEvent(SeekAction.CLICK_BACKWARD, position))
            }
            UiManager.SeekMode.FORWARD_FROM_CLICK -> {
                playerListener?.onClickForward()
                sendTrackerEvent(FtvPlayerTrackEvent.SeekEvent(SeekAction.CLICK_FORWARD, position))
            }
            UiManager.SeekMode.BACKWARD_FROM_GESTURE -> {
                // The true argument marks the seek as coming from a gesture rather than from a
                // button.
                playerListener?.onClickBackward(true)
                sendTrackerEvent(FtvPlayerTrackEvent.SeekEvent(SeekAction.CLICK_BACKWARD_FROM_GESTURE, position))
            }
            UiManager.SeekMode.FORWARD_FROM_GESTURE -> {
                playerListener?.onClickForward(true)
                sendTrackerEvent(FtvPlayerTrackEvent.SeekEvent(SeekAction.CLICK_FORWARD_FROM_GESTURE, position))
            }
            else -> Unit
        }
    }

    override fun onDisplayModeChanged(displayMode: DisplayMode, fullScreenCauseBy: FullScreenCauseBy, onFirstImpression: Boolean) {
        playerListener?.onDisplayModeChanged(displayMode)
        sendTrackerEvent(FtvPlayerTrackEvent.FullScreenEvent(displayMode, fullScreenCauseBy, onFirstImpression))
    }

    override fun onVideoHeightChanged(height: Int) {
        // Only stored here; it feeds the automatic-quality label.
        currentHeight = height
    }

    /**
     * Overwrites all four settings at once, nulls included, without notifying the listener or any
     * tracker.
     */
    override fun setVideoSettings(
        currentAudioTrack: TrackFormat?,
        currentSubtitlesTrack: TrackFormat?,
        currentQuality: QualityUtils.Quality?,
        currentSpeed: Float?
    ) {
        this.currentSubtitlesTrack = currentSubtitlesTrack
        this.currentAudioTrack = currentAudioTrack
        this.currentSpeed = currentSpeed
        this.currentQuality = currentQuality
    }

    override fun onSubtitleSelected(currentSubtitlesTrack: TrackFormat?, actionOrigin: ActionOrigin) {
        // Tracks are compared by language only: switching to another track with the same lang, or
        // from null to a track whose lang is null, sends nothing and keeps the old stored track.
        if (currentSubtitlesTrack?.lang != this.currentSubtitlesTrack?.lang) {
            this.currentSubtitlesTrack = currentSubtitlesTrack
            playerListener?.onSubtitleSelected(currentSubtitlesTrack)

            sendTrackerEvent(
                FtvPlayerTrackEvent.AccessibilityEvent(
                    AccessibilityAction.SUBTITLE(
                        currentSubtitlesTrack,
                        actionOrigin
                    )
                )
            )
        }
    }

    override fun onAudioSelected(currentAudioTrack: TrackFormat?, actionOrigin: ActionOrigin) {
        // Uses the same language-only comparison as subtitles; an unchanged lang means no listener
        // call, no event and no update.
        if (currentAudioTrack?.lang != this.currentAudioTrack?.lang) {
            this.currentAudioTrack = currentAudioTrack
            playerListener?.onAudioSelected(currentAudioTrack)

            sendTrackerEvent(
                FtvPlayerTrackEvent.AccessibilityEvent(
                    AccessibilityAction.AUDIO(
                        currentAudioTrack,
                        actionOrigin
                    )
                )
            )
        }
    }

    override fun onAudioAndSubtitleTracksDetected(
        subtitleTracks: List<TrackFormat>?,
        audioTracks: List<TrackFormat>?
    ) {
        playerListener?.onAudioAndSubtitleTracksDetected(subtitleTracks, audioTracks)
    }

    override fun onQualityOpen() {
        // With no stored quality, the default quality's label is reported.
        val event = FtvPlayerTrackEvent.SettingsEvent(SettingsAction.SHOW_QUALITY, getQualityLabel(currentQuality ?: QualityUtils.getDefaultQuality()))
        sendTrackerEvent(event)
    }

    override fun onQualitySelected(quality: QualityUtils.Quality?, currentQuality: QualityUtils.Quality?) {
        // A null current quality means nothing is stored or sent; the quality argument falls back
        // to the default when null and gives the first label.
        if (currentQuality != null) {
            this.currentQuality = currentQuality
            val event = FtvPlayerTrackEvent.SettingsEvent(SettingsAction.CLIC_QUALITY, getQualityLabel(quality ?: QualityUtils.getDefaultQuality()), getQualityLabel(currentQuality))
            sendTrackerEvent(event)
        }
    }

    override fun onSpeedOpen() {
        // An unset speed is reported as "1.0", the text of 1f.
        val event = FtvPlayerTrackEvent.SettingsEvent(SettingsAction.SHOW_SPEED, (currentSpeed?:1f).toString())
        sendTrackerEvent(event)
    }

    override fun onSpeedSelected(speed: Float) {
        // The event carries the old speed and then the new one, so the field is updated only after
        // sending.
        val event = FtvPlayerTrackEvent.SettingsEvent(SettingsAction.CLIC_SPEED, (currentSpeed?:1f).toString(), speed.toString())
        sendTrackerEvent(event)
        this.currentSpeed = speed
    }

    /**
     * Builds Piano, then NPAW, then eStat from the injector, all on the given scope's coroutine
     * context; each call replaces any tracker already held.
     */
    override fun initTrackers(injector: FtvPlayerInjector, context: Context, videoSession: FtvVideoSession, attributes: FtvPlayerAttrs, cancellableCoroutineScope: CoroutineScope) {
        pianoTracker = injector.getPianoTracker(
            context.applicationContext,
            cancellableCoroutineScope.coroutineContext,
            videoSession,
            attributes
        )
        updateNpaw(injector, context, cancellableCoroutineScope.coroutineContext, videoSession)
        updateEstatManager(
            injector,
            context,
            cancellableCoroutineScope.coroutineContext,
            videoSession,
            attributes
        )
    }

    private fun updateEstatManager(
        injector: FtvPlayerInjector,
        context: Context,
        coroutineContext: CoroutineContext,
        session: FtvVideoSession,
        attrs: FtvPlayerAttrs
    ) {
        // The listener values are read on demand, so eStat sees the live position and the current
        // video's duration, each 0 when unknown.
        estat = injector.getEstatManager(
            context.applicationContext,
            coroutineContext,
            session,
            attrs,
            object : EStatManager.Listener {
                override val currentPosition: Int
                    get() = this@EventsManagerImpl.currentPosition ?: 0

                override val duration: Int
                    get() = currentVideo?.media?.duration ?: 0
            }
        )
    }

    override fun updateEstatCastingStatus(casting: Boolean) {
        estat?.updateCastingStatus(casting)
    }

    override fun onCastConnected() {
        playerListener?.onCastConnected()
    }

    private fun updateNpaw(
        injector: FtvPlayerInjector,
        context: Context,
        coroutineContext: CoroutineContext,
        session: FtvVideoSession
    ) {
        // NPAW gets the context as passed, while Piano and eStat get the application context;
        // fireInit runs only if the injector returned a plugin.
        npaw = injector.getNpawPlugin(context, coroutineContext, session)
        npaw?.fireInit()
    }

    /**
     * Speed, quality, the listener and the trackers themselves survive a reset; only per-video
     * state is cleared.
     */
    override fun reset() {
        adsType = null
        currentPosition = null
        currentHeight = 0
        currentException = null
        currentVideo = null
        currentSubtitlesTrack = null
        currentAudioTrack = null
        isPrerollStarted = false
        isMidrollStarted = false
        noPrerollCause = null
        // NPAW is stopped and detached from its media, and Piano is released but its reference is
        // kept.
        npaw?.fireStop()
        npaw?.setMedia(null)
        pianoTracker?.release()
    }

    // ------------------------------------
    // TUNNELING
    // ------------------------------------
    override fun onComingNextEvent(action: ComingNextAction) {
        // Every action reaches the trackers; only SHOW and CLIC also notify the listener.
        when (action) {
            ComingNextAction.SHOW -> playerListener?.onComingNextShow()
            ComingNextAction.CLIC -> playerListener?.onComingNextClick()
            else -> Unit
        }
        sendTrackerEvent(FtvPlayerTrackEvent.ComingNextEvent(action))
    }

    override fun onAutoNextVideoClick(enabled: Boolean) {
        sendTrackerEvent(FtvPlayerTrackEvent.TunnelEvent(TunnelAction.AUTO_NEXT_CLICK(enabled)))
    }

    override fun onTunnelViewEnabled() {
        sendTrackerEvent(FtvPlayerTrackEvent.TunnelEvent(TunnelAction.ENABLED))
    }

    override fun onTunnelViewExpanded(fromUserClick: Boolean) {
        sendTrackerEvent(FtvPlayerTrackEvent.TunnelEvent(TunnelAction.EXPANDED(fromUserClick)))
    }

    override fun onTunnelViewVideoClick(position: Int) {
        playerListener?.onTunnelViewVideoClick(position)
        sendTrackerEvent(FtvPlayerTrackEvent.TunnelEvent(TunnelAction.CLICK))
    }

    override fun onTunnelViewScroll() {
        sendTrackerEvent(FtvPlayerTrackEvent.TunnelEvent(TunnelAction.SCROLL))
    }

    override fun onUserZoomIn(zoomed: Boolean) {
        // A zoom-in is reported only when zoomed is false, and a zoom-out below only when it is
        // true, so a gesture that does not change that state sends nothing.
        if (!zoomed) {
            sendTrackerEvent(FtvPlayerTrackEvent.ZoomEvent(ZoomAction.ZOOM_IN))
        }
    }

    override fun onUserZoomOut(zoomed: Boolean) {
        if (zoomed) {
            sendTrackerEvent(FtvPlayerTrackEvent.ZoomEvent(ZoomAction.ZOOM_OUT))
        }
    }

    // ------------------------------------
    // RECOMMENDATION
    // ------------------------------------
    override fun onRecommendationDisplayed(list: List<Recommendation>?) {
        // Origins keep the list order, with missing ones as empty strings; a null list gives a
        // count of 0 and an empty order.
        val order = list?.map { it.origin.orEmpty() }.orEmpty()
        sendTrackerEvent(FtvPlayerTrackEvent.RecommendationEvent(RecommendationAction.DISPLAYED(list?.size ?: 0, order)))
    }

    override fun onRecommendationNotDisplayed(cause: NoRecommendationCause, list: List<Recommendation>?) {
        val order = list?.map { it.origin.orEmpty() }.orEmpty()
        sendTrackerEvent(FtvPlayerTrackEvent.RecommendationEvent(RecommendationAction.NOT_DISPLAYED(cause, list?.size ?: 0, order)))
    }

    override fun onPlayAgainClick(enabled: Boolean) {
        sendTrackerEvent(FtvPlayerTrackEvent.RecommendationEvent(RecommendationAction.PLAY_AGAIN(enabled)))
    }

    override fun onRecommendationClick(origin: String?) {
        sendTrackerEvent(FtvPlayerTrackEvent.RecommendationEvent(RecommendationAction.CLICKED(origin.orEmpty())))
    }

    // ------------------------------------
    // PIP
    // ------------------------------------
    override fun onPiPFeatureEnabled() {
        // Not turned into a tracker event; only NPAW is told.
        npaw?.onPiPFeatureEnabled()
    }

    override fun onPiPStarted(origin: PiPStartOrigin) {
        sendTrackerEvent(FtvPlayerTrackEvent.PiPEvent(PiPAction.START(origin)))
    }

    // ------------------------------------
    // TVTUNNELZAPPING
    // ------------------------------------
    override fun onTvTunnelZappingShown() {
        sendTrackerEvent(FtvPlayerTrackEvent.TvTunnelZappingEvent(TvTunnelZappingAction.SHOW))
    }

    override fun onTvTunnelZappingScrolled() {
        sendTrackerEvent(FtvPlayerTrackEvent.TvTunnelZappingEvent(TvTunnelZappingAction.SCROLL))
    }

    override fun onTvTunnelZappingClicked(label: String?, value: String?) {
        sendTrackerEvent(FtvPlayerTrackEvent.TvTunnelZappingEvent(TvTunnelZappingAction.CLICK(label, value)))
    }

    override fun onPiPStopped(time: Long) {
        sendTrackerEvent(FtvPlayerTrackEvent.PiPEvent(PiPAction.STOP(time)))
    }

    override fun onPiPCloseApp(time: Long) {
        sendTrackerEvent(FtvPlayerTrackEvent.PiPEvent(PiPAction.CLOSE_APP(time)))
    }

    // ---------------------------------
    // SKIP INTRO
    // ---------------------------------
    override fun onSkipIntroShown() {
        sendTrackerEvent(FtvPlayerTrackEvent.SkipIntroEvent(SkipIntroAction.SHOW))
    }

    // ---------------------------------
    // SKIP RECAP
    // ---------------------------------
    override fun onSkipRecapShown() {
        sendTrackerEvent(FtvPlayerTrackEvent.SkipRecapEvent(SkipRecapAction.SHOW))
    }

    // ---------------------------------
    // ZAPPING
    // ---------------------------------
    override fun onZappingAmorceDisplayed() {
        sendTrackerEvent(FtvPlayerTrackEvent.ZappingEvent(ZappingAction.SHOW_AMORCE))
    }

    override fun onZappingMetadataDisplayed(swipe: Boolean) {
        playerListener?.onZappingMetadataDisplayed(swipe)
        // The swipe flag selects between the two metadata actions and is also passed to the
        // listener.
        val event = FtvPlayerTrackEvent.ZappingEvent(if (swipe) ZappingAction.SWIPE_SHOW_METADATA else ZappingAction.CLIC_SHOW_METADATA)
        sendTrackerEvent(event)
    }

    override fun onZappingLayoutScroll(isMetadata: Boolean) {
        val event = FtvPlayerTrackEvent.ZappingEvent(if (isMetadata) ZappingAction.SCROLL_METADATA else ZappingAction.SCROLL_AMORCE)
        sendTrackerEvent(event)
    }

    override fun onZappingVideoSet(video: FtvVideo, isMetadata: Boolean, origin: String?) {
        // The listener gets the new video first and then a click callback that matches where the
        // video was picked.
        playerListener?.onZappingVideoSet(video)
        if (isMetadata) playerListener?.onZappingClickMetadata()
        else playerListener?.onZappingClickAmorce()

        val event = FtvPlayerTrackEvent.ZappingEvent(
            if (isMetadata) ZappingAction.CLIC_METADATA else ZappingAction.CLIC_AMORCE,
            video,
            origin
        )
        sendTrackerEvent(event)
    }

    override fun onTvZappingVideoSet(video: FtvVideo, origin: String?) {
        // Only the listener is told; this path tracks no zapping event.
        playerListener?.onZappingVideoSet(video)
    }

    override fun onDaiStarted() {
        sendTrackerEvent(FtvPlayerTrackEvent.DaiEvent(DaiAction.DAI_START))
    }

    override fun onDaiStopped(time: Long) {
        sendTrackerEvent(FtvPlayerTrackEvent.DaiEvent(DaiAction.DAI_STOP(time)))
    }

    override fun onItemClick(ftvPlayerControllerButton: FtvPlayerControllerButton) {
        // The listener hears every button first; only the buttons listed below also produce a
        // tracker event.
        playerListener?.onItemClick(ftvPlayerControllerButton)
        when (ftvPlayerControllerButton) {
            FtvPlayerControllerButton.NEXT -> sendTrackerEvent(FtvPlayerTrackEvent.NextEvent())
            FtvPlayerControllerButton.PREV -> sendTrackerEvent(FtvPlayerTrackEvent.PreviousEvent())
            // Carries the last fatal error from onError, or null if none occurred since the last
            // reset.
            FtvPlayerControllerButton.RETRY -> sendTrackerEvent(
                FtvPlayerTrackEvent.ErrorEvent(
                    ErrorAction.CLIC,
                    currentException
                )
            )
            FtvPlayerControllerButton.RELOAD -> sendTrackerEvent(FtvPlayerTrackEvent.ReloadEvent(ReloadType.CLIC))
            FtvPlayerControllerButton.ACCESSIBILITY_SETTINGS -> sendTrackerEvent(FtvPlayerTrackEvent.AccessibilityEvent(AccessibilityAction.SETTINGS))
            FtvPlayerControllerButton.SETTINGS -> sendTrackerEvent(FtvPlayerTrackEvent.SettingsEvent(SettingsAction.SHOW))
            FtvPlayerControllerButton.TIMESHIFT_TO_BEGINNING -> sendTrackerEvent(FtvPlayerTrackEvent.TimeshiftEvent(TimeshiftAction.CLICK_BEGINNING))
            FtvPlayerControllerButton.TIMESHIFT_TO_PROGRAM_BEGINNING -> sendTrackerEvent(FtvPlayerTrackEvent.TimeshiftEvent(TimeshiftAction.CLICK_BEGINNING))
            FtvPlayerControllerButton.TIMESHIFT_TO_LIVE -> sendTrackerEvent(FtvPlayerTrackEvent.TimeshiftEvent(TimeshiftAction.CLICK_LIVE))
            FtvPlayerControllerButton.BACK_ARROW -> sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.BACK_ARROW_PRESSED))
            else -> Unit
        }
    }

    override fun onShowAccessibilityScreen(audioTrackCount: Int, subtitleTrackCount: Int) {
        sendTrackerEvent(FtvPlayerTrackEvent.AccessibilityEvent(AccessibilityAction.SHOW(audioTrackCount, subtitleTrackCount)))
    }

    override fun onToggleControls(visible: Boolean) {
        playerListener?.onToggleControls(visible)
    }

    override fun onNextVideoSet(nextVideo: FtvVideo) {
        playerListener?.onNextVideoSet(nextVideo)
    }

    override fun onPreviousVideoSet(previousVideo: FtvVideo) {
        playerListener?.onPreviousVideoSet(previousVideo)
    }

    override fun onFirstProgram(broadcastTime: BroadcastTime?) {
        sendTrackerEvent(FtvPlayerTrackEvent.TimeshiftEvent(TimeshiftAction.FIRST_PROGRAM(broadcastTime)))
    }

    override fun onTimeshiftChange(state: TimeshiftState?, time: BroadcastTime?) {
        // The listener hears only non-null states, while the tracker event is sent even when the
        // state or the time is null.
        state?.let { playerListener?.onTimeshiftStateChanged(it) }
        sendTrackerEvent(FtvPlayerTrackEvent.TimeshiftEvent(TimeshiftAction.STATE_CHANGE(state, time)))
    }

    override fun onHighlightDisplayed(highlight: Highlight) {
        sendTrackerEvent(FtvPlayerTrackEvent.HighlightEvent(HighlightAction.DISPLAYED(highlight)))
    }

    override fun onHighlightPinClicked(highlight: Highlight) {
        sendTrackerEvent(FtvPlayerTrackEvent.HighlightEvent(HighlightAction.PIN_CLICK(highlight)))
    }

    override fun onHighlightTileClicked(highlight: Highlight) {
        sendTrackerEvent(FtvPlayerTrackEvent.HighlightEvent(HighlightAction.TILE_CLICK(highlight)))
    }

    // -----------------------------------------
    // MIDROLL
    // -----------------------------------------
    override fun onMidrollNotPlayed(noMidrollCause: NoMidrollCause) {
        playerListener?.onMidrollNotPlayed(noMidrollCause)
        sendTrackerEvent(FtvPlayerTrackEvent.MidrollEvent(MidrollAction.START_WITHOUT_ADS(noMidrollCause)))
    }

    override fun setOnCrashLoggerListener(listener: CrashLoggerTracker.Listener?) {
        // A null listener leaves any existing crash logger in place; a non-null one replaces it
        // with a new tracker.
        listener?.let { crashLogger = CrashLoggerTracker(listener) }
    }

    // -----------------------------------------
    // PREROLL
    // -----------------------------------------
    override fun onAdsFirstImpression(adsType: AdsType, position: Int?, duration: Int?) {
        // Recorded before branching so onAdsMediaStop can match the end of this break.
        this.adsType = adsType
        when (adsType) {
            // For a preroll the trackers hear the start before the listener; for a midroll the
            // listener comes first.
            AdsType.PREROLL -> {
                isPrerollStarted = true
                sendTrackerEvent(FtvPlayerTrackEvent.AdsPlayerEvent(AdsPlayerEventType.PREROLL_STARTED))
                sendTrackerEvent(FtvPlayerTrackEvent.PlayerStartEvent(StartPlayerAction.BEFORE_ADS(position, duration)))
                playerListener?.onPrerollStarted()
            }
            AdsType.MIDROLL -> {
                isMidrollStarted = true
                playerListener?.onMidrollStarted()
                sendTrackerEvent(FtvPlayerTrackEvent.MidrollEvent(MidrollAction.START_BEFORE_ADS(position, duration)))
            }
            else -> Unit
        }
    }

    /**
     * Passing null clears any earlier cause.
     */
    override fun setNoPrerollCause(noPrerollCause: NoPrerollCause?) {
        this.noPrerollCause = noPrerollCause
    }

    override fun onPrerollRequested() {
        playerListener?.onPrerollRequested()
        sendTrackerEvent(FtvPlayerTrackEvent.AdsPlayerEvent(AdsPlayerEventType.PREROLL_REQUEST))
    }

    override fun onPrerollStarted() {
        playerListener?.onPrerollStart()
        sendTrackerEvent(FtvPlayerTrackEvent.AdsPlayerEvent(AdsPlayerEventType.PREROLL_START))
    }

    override fun <T> onAdsAdapterReady(adAdapter: AdAdapter<T>) {
        npaw?.initAdsAdapter(adAdapter)
    }

    /**
     * Raises the flags without sending any event, so a break resumed after an interruption can
     * still be closed by onAdsMediaStop.
     */
    override fun onResumeAds(adsType: AdsType) {
        when (adsType) {
            AdsType.PREROLL -> isPrerollStarted = true
            AdsType.MIDROLL -> isMidrollStarted = true
            else -> Unit
        }
    }

    override fun onAdsMediaStop(position: Int, duration: Int, adStart: Int?, adEnd: Int?) {
        // An end is reported only for the break type last recorded, and only while its flag is up;
        // for example, a MIDROLL stop after an earlier stop cleared the flag sends nothing.
        when {
            adsType == AdsType.PREROLL && isPrerollStarted -> {
                // The preroll flag stays raised after this, so a later first impression still
                // treats the video as having had a preroll.
                sendTrackerEvent(FtvPlayerTrackEvent.PlayerStartEvent(StartPlayerAction.AFTER_ADS(position, duration, adStart, adEnd, currentAudioTrack, currentSubtitlesTrack, currentSpeed, currentQuality)))
                playerListener?.onPrerollEnd()
            }
            adsType == AdsType.MIDROLL && isMidrollStarted -> {
                sendTrackerEvent(FtvPlayerTrackEvent.MidrollEvent(MidrollAction.START_AFTER_ADS(position, duration, adStart, adEnd)))
                playerListener?.onMidrollEnd()
                // Lowered so a second stop for the same midroll is ignored.
                isMidrollStarted = false
            }
            else -> Unit
        }
    }

    override fun onAdsPositionUpdated(position: Int) {
        // Ad positions go only to the listener and do not touch currentPosition.
        playerListener?.onAdsPositionUpdated(position, currentVideo)
    }

    override fun onMidrollUpdates(position: Int, duration: Int, elapsed: Int, remaining: Int) {
        playerListener?.onMidrollUpdates(position, duration, elapsed, remaining)
    }

    override fun onMidrollCapping() {
        sendTrackerEvent(FtvPlayerTrackEvent.MidrollEvent(MidrollAction.ON_CAPPING))
    }

    override fun onTokenAlmostExpired() {
        // An almost-expired token is tracked as the reload prompt being shown.
        sendTrackerEvent(FtvPlayerTrackEvent.ReloadEvent(ReloadType.SHOW))
    }


    // -----------------------------------------
    // ECOMODE
    // -----------------------------------------
    override fun onEcoModeLayoutDisplayed(enabled: Boolean) {
        // The eco mode callbacks only produce tracker events; the listener is not told.
        sendTrackerEvent(FtvPlayerTrackEvent.EcoModeEvent(EcoModeEventType.LAYOUT_DISPLAYED(enabled)))
    }

    override fun onEcoModeSettingClicked() {
        sendTrackerEvent(FtvPlayerTrackEvent.EcoModeEvent(EcoModeEventType.WIFI_SETTING()))
    }

    override fun onEcoModeEnabled(enabled: Boolean) {
        sendTrackerEvent(FtvPlayerTrackEvent.EcoModeEvent(EcoModeEventType.ENABLE_DISABLE(enabled)))
    }


    /**
     * Mutates the event in place, so the caller's event object ends up carrying the video and
     * position current at send time; any tracker that is null is skipped.
     */
    private fun sendTrackerEvent(event: FtvPlayerTrackEvent) {
        event.also {
            it.video = currentVideo
            it.position = currentPosition
            // Trackers are invoked in this fixed order with the same event instance.
            estat?.invoke(it)
            crashLogger?.invoke(it)
            pianoTracker?.invoke(it)
            npaw?.invoke(it)
        }
    }

    private fun getQualityLabel(quality: QualityUtils.Quality): String {
        // Only the automatic mode gets a suffix: with a known height, the title of the quality
        // matching that height is slugified and appended after a dash; with height 0, the
        // automatic title is returned unchanged.
        if (quality == QualityUtils.Quality.AUTOMATIC) {
            val qualityAuto = quality.getTitle(context)
            return if (currentHeight > 0) {
                qualityAuto + "-" + AnalyticsUtil.slugify(
                    QualityUtils.getQuality(currentHeight)
                        .getTitle(context)
                )
            } else {
                qualityAuto
            }
        }
        // Fixed qualities return only their slugified title, without the height suffix.
        return AnalyticsUtil.slugify(quality.getTitle(context)).orEmpty()
    }

    // A missing or non-positive duration falls back to 1 to avoid dividing by zero
    private fun getSeekPercent(position: Int): Int = (position * 100) / (currentVideo?.media?.duration?.takeIf { it > 0 } ?: 1)
}

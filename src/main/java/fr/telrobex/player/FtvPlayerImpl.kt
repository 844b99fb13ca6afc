/*
 * Wraps a media player behind one facade and fans its playback callbacks out to the optional UI,
 * ads UI, DAI, cast and PiP managers and to the events manager. Construction builds the events
 * manager, an IO coroutine scope, a scheduler from the gateway, A/B-test, geo and token services,
 * then an FtvPlayerManager whose listener object routes every playback event back into this class.
 * A host must call setPlayerView before setVideoSession, since a session set without a view is
 * logged and dropped. Activity callbacks move the player to and from the background, which
 * unregisters and re-registers the headset receiver and position handler. The weakly held view,
 * tunnel listener, current video session and nullable managers are shared by all these paths, and
 * release tears them down.
 */
package fr.telrobex.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.AudioManager
import android.support.v4.media.session.MediaSessionCompat
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout

import com.google.android.exoplayer2.text.Cue

import fr.telrobex.player.ads.AdsType
import fr.telrobex.player.cast.InternalCastManager
import fr.telrobex.player.config.FtvDiffusionMode
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.config.PlayOrigin
import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.control.FtvRecommendationListener
import fr.telrobex.player.core.control.FtvTunnelListener
import fr.telrobex.player.core.control.LiveMetadataListener
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.core.pip.PiPManager
import fr.telrobex.player.core.pip.PiPStartOrigin
import fr.telrobex.player.core.scheduler.ABTestRetrieverImpl
import fr.telrobex.player.core.scheduler.ContentRetrieverImpl
import fr.telrobex.player.core.scheduler.DaiRetriever
import fr.telrobex.player.core.scheduler.EpgRequestState
import fr.telrobex.player.core.scheduler.GeoLocatorImpl
import fr.telrobex.player.core.scheduler.SchedulerImpl
import fr.telrobex.player.core.scheduler.TokenizerImpl
import fr.telrobex.player.core.scheduler.VideoPathValiderImpl
import fr.telrobex.player.core.scheduler.Workflow
import fr.telrobex.player.core.state.FtvPlayerState
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.InterruptionCause
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.core.video.StopCause
import fr.telrobex.player.core.video.SurfaceRenderer
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.core.video.player.exo.FtvExoPlayer
import fr.telrobex.player.injection.FtvModuleProvider
import fr.telrobex.player.injection.FtvPlayerInjector
import fr.telrobex.player.injection.FtvPlayerInjectorImpl
import fr.telrobex.player.manager.DaiManager
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.manager.FtvPlayerManager
import fr.telrobex.player.manager.UserPreferencesRepository
import fr.telrobex.player.tracking.local.CrashLoggerTracker
import fr.telrobex.player.ui.AdsUiManager
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.ui.utils.CaptionUtils
import fr.telrobex.player.util.ContextUtil
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.HeadsetBroadcastReceiver
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.SpriteSheet
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import fr.telrobex.player.webservice.model.highlights.HighlightList
import fr.telrobex.player.webservice.service.abtest.ABTestWebService
import fr.telrobex.player.webservice.service.gateway.GatewayWebService
import fr.telrobex.player.webservice.service.geo.GeoWebService
import fr.telrobex.player.webservice.service.token.TokenizerWebService

import java.lang.ref.WeakReference
import java.util.ArrayList

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * The injector supplies the events manager and tracker setup; the module provider can be null, in
 * which case no UI, ads, cast or offline features are created.
 */
open class FtvPlayerImpl(
    context: Context,
    private val moduleProvider : FtvModuleProvider? = FtvPlayer.defaultModuleProvider,
    private val userPreferencesRepository: UserPreferencesRepository = FtvPlayer.defaultUserPreferencesRepository,
    private val injector: FtvPlayerInjector
) : FtvPlayer {

    /**
     * The primary constructor has no default for the injector, so calls with three or fewer
     * arguments resolve here and get FtvPlayerInjectorImpl.
     */
    constructor(
        context: Context,
        moduleProvider : FtvModuleProvider? = FtvPlayer.defaultModuleProvider,
        userPreferencesRepository: UserPreferencesRepository = FtvPlayer.defaultUserPreferencesRepository
    ) : this(context, moduleProvider, userPreferencesRepository, FtvPlayerInjectorImpl())

    /**
     * Assigned in init(); goToBackground cancels only its children, so the scope itself stays
     * usable for later launches.
     */
    private lateinit var cancellableCoroutineScope: CoroutineScope
    /**
     * Mirrors add/removeControllerItem for FULLSCREEN so that each newly created ads UI manager
     * starts with the same fullscreen button state.
     */
    private var fullscreenButtonAdded = true

    override lateinit var attributes: FtvPlayerAttrs
    /**
     * Set to null by release; methods that dereference it with !! (instantiateUiManager,
     * setVideoSession, setUseTextureView) must not be called after that.
     */
    override var context: Context? = context
        set(value) {
            field = value
        }
    internal lateinit var playerManager: FtvPlayerManager
    private lateinit var playerSurface: SurfaceRenderer
    private lateinit var headsetReceiver: HeadsetBroadcastReceiver
    internal lateinit var eventsManager: EventsManager
    internal var uiManager: UiManager? = null
    private var adsUiManager: AdsUiManager? = null
    internal var castManager: InternalCastManager? = null
    internal var daiManager: DaiManager? = null
    private var daiRetriever: DaiRetriever? = null
    internal var pipManager: PiPManager? = null
    /**
     * Held weakly so the player does not keep a detached view alive; every access goes through
     * get() and tolerates a collected view.
     */
    internal var playerView: WeakReference<FtvPlayerFrameLayout>? = null
    /**
     * Its presence switches tunnel mode: it decides the diffusion mode, next and previous lookup,
     * and what isTunnelVideoEnabled reports to the player manager.
     */
    internal var tunnelListener: FtvTunnelListener? = null
    private var liveMetadataListener: LiveMetadataListener? = null
    internal var videoSession: FtvVideoSession? = null
    internal var backArrowAdded = false
    /**
     * initAdsUiManager checks this for non-null to add the back arrow to a new ads UI manager.
     */
    internal var backArrowClicked: (() -> Unit)? = null

    /**
     * Shared by the UI manager, the ads UI manager, forwarded item clicks and PiP seek actions. It
     * is declared before the init block, so it is already set when init() calls initUiManager.
     */
    protected val uiManagerListener: UiManager.Listener = FtvPlayerUiListener(this)

    /**
     * Null whenever the player manager has no current player.
     */
    override val mediaSession: MediaSessionCompat?
        get() = playerManager.player?.mediaSession

    /**
     * Runs during construction, so subclass overrides of initCastManager and initUiManager execute
     * before the subclass's own property initializers.
     */
    init {
        init()
    }

    override fun getVideoSession() =
        videoSession

    /**
     * Order matters: playerManager must exist before setUseTextureView and register, and
     * headsetReceiver before register; the cast manager is set up before the UI manager.
     */
    private fun init() {
        context!!.let { context ->
            attributes = FtvPlayerAttrs(context, null)

            this.eventsManager = injector.getEventsManager(context.applicationContext)
            playerSurface = SurfaceRenderer()

            // With the SupervisorJob below, a failing child coroutine is only logged here and
            // neither crashes the process nor cancels its siblings or the scope.
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                Log.e(FtvPlayer.LOG_TAG, "Uncaught coroutine exception", throwable)
            }
            cancellableCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)

            // The same retriever instance goes to the scheduler and to the player manager.
            val contentRetriever = ContentRetrieverImpl(context.applicationContext, GatewayWebService.getService(context.applicationContext))
            // Null when there is no module provider or no ads module; onFirstImpression then never
            // creates a daiManager.
            daiRetriever = this.moduleProvider?.getAdsModule()?.createDaiRetriever(context.applicationContext)
            val epgRequestState = EpgRequestState()

            val schedulerConf = SchedulerImpl(
                context = context.applicationContext,
                abTestRetriever = ABTestRetrieverImpl(ABTestWebService.getService(context.applicationContext), context.applicationContext),
                geoLocator = GeoLocatorImpl(GeoWebService.getService(context.applicationContext), context),
                contentRetriever = contentRetriever,
                tokenizer = TokenizerImpl(TokenizerWebService.getService(context.applicationContext), context),
                videoPathValider = VideoPathValiderImpl(context.applicationContext),
                daiRetriever = daiRetriever,
                eventsManager = eventsManager,
                coroutineScope = cancellableCoroutineScope,
                epgRequestState = epgRequestState
            )

            // Receives every playback callback from the player manager; most handlers forward
            // through null-safe calls, so events that arrive while a manager is absent or released
            // are dropped.
            val playerListener = object : FtvPlayerManager.Listener {

                override fun onMediaStarted(video: FtvVideo, player: FtvExoPlayer) {
                    player.exoPlayer?.let {
                        eventsManager.onMediaStarted(it, player.bandwidthMeter)
                    }
                    uiManager?.onMediaStarted(video)
                }

                // DAI polling stops on every stop cause; only VideoEndReached with autoplay
                // enabled chains to the next tunnel video.
                override fun onMediaStopped(cause: StopCause) {
                    daiManager?.stopPolling(true)
                    if (StopCause.VideoEndReached == cause) {
                        if (uiManager?.isAutoPlayNextVideo() == true) {
                            this@FtvPlayerImpl.playNextVideo(PlayOrigin.AUTO_NEXT)
                        }
                    }
                    // When a next video was found and a player view is set, videoSession already
                    // holds the new session here, because setVideoSession assigns it before
                    // returning.
                    uiManager?.onMediaStopped(cause, this@FtvPlayerImpl.videoSession)
                }

                override fun onMediaPaused(cause: PauseCause) {
                    uiManager?.onMediaPaused(cause)
                    pipManager?.updatePIPCustomActions()
                }

                override fun onMediaPlaying() {
                    uiManager?.onMediaPlaying()
                }

                // A DAI manager is created only when the current video's workflow string equals
                // the DAI workflow value and both uiManager and daiRetriever exist.
                override fun onFirstImpression(ftvVideo: FtvVideo) {
                    uiManager?.onFirstImpression(ftvVideo)
                    if (currentVideo?.infoOeuvre?.video?.workflow.equals(Workflow.WORKFLOW_DAI.value)) {
                        uiManager?.let {
                            daiRetriever?.let { daiRetriever ->
                                daiManager = moduleProvider?.getAdsModule()?.createDaiManager(context.applicationContext,
                                        it, daiRetriever, cancellableCoroutineScope.coroutineContext, eventsManager)
                            }
                        }
                    }
                    // Polling starts whenever a tracking URL and a daiManager are both present.
                    currentVideo?.trackingUrl?.let { daiManager?.startPolling(it) }

                    // Reports the display mode at first impression with the initial flag set to
                    // true; return@let leaves only the inner block, skipping the event.
                    playerView?.get()?.displayMode?.let { displayMode ->
                        playerView?.get()?.fullScreenCauseBy?.let { fullScreenCauseBy ->
                            // In a tunnel, only an externally started video tracks its first display mode
                            if (tunnelListener != null && this@FtvPlayerImpl.videoSession?.video?.playOrigin != PlayOrigin.EXTERNAL) return@let
                            eventsManager.onDisplayModeChanged(displayMode, fullScreenCauseBy, true)
                        }
                    }
                }

                override fun onSubtitleSelected(trackFormat: TrackFormat?) {
                    uiManager?.onSubtitleSelected(trackFormat)
                }

                override fun onSubtitleDetected(subtitleTracks: ArrayList<TrackFormat>?) {
                    uiManager?.onSubtitleDetected(subtitleTracks)
                }

                override fun onAudioSelected(trackFormat: TrackFormat?) {
                    uiManager?.onAudioSelected(trackFormat)
                }

                override fun onAudioDetected(audioTracks: ArrayList<TrackFormat>?) {
                    uiManager?.onAudioDetected(audioTracks)
                }

                override fun onVideoTracksDetected(videoTracks: ArrayList<TrackFormat>?) {
                    uiManager?.onVideoTracksDetected(videoTracks)
                }

                override fun onTimeshiftNewPrograms(segmentList: TimeshiftSegmentList, time: BroadcastTime?) {
                    uiManager?.onTimeshiftNewPrograms(segmentList, time)
                }

                override fun onTimeshiftStateChanged(timeshiftState: TimeshiftState) {
                    uiManager?.onTimeshiftStateChanged(timeshiftState)
                }

                override fun onTimeshiftProgramChanged(time: BroadcastTime?) {
                    uiManager?.onTimeshiftProgramChanged(time)
                }

                override fun onTokenAlmostExpired() {
                    uiManager?.onTokenAlmostExpired()
                }

                // Errors stop DAI polling and refresh PiP actions so the PiP window can reflect
                // the error state.
                override fun onError(exception: FtvPlayerException, ftvVideo: FtvVideo?) {
                    daiManager?.stopPolling(true)
                    uiManager?.onError(exception, ftvVideo)
                    pipManager?.updatePIPCustomActions()
                }

                override fun onCuesUpdated(cuesWithStyles: List<Cue>?) {
                    playerView?.get()?.subtitleView?.setCues(cuesWithStyles)
                }

                // The same height goes to the view, the UI and the events manager.
                override fun onVideoSizeChanged(width: Int, height: Int, pixelWidthHeightRatio: Float) {
                    playerView?.get()?.onVideoSizeChanged(width, height, pixelWidthHeightRatio)
                    uiManager?.onVideoHeightChanged(height)
                    eventsManager.onVideoHeightChanged(height)
                }

                override fun onAdsStopped() {
                    daiManager?.stopPolling(true)
                }

                // The ads UI manager is dropped here and rebuilt by initAdsUiManager for the next
                // ad.
                override fun onAdsReleased() {
                    releaseAdsUiManager()
                }

                override fun onAdsMediaPlaying() {
                    adsUiManager?.onMediaPlaying()
                }

                override fun onAdsMediaPaused() {
                    adsUiManager?.onMediaPaused()
                }

                override fun onAdsMediaStop() {
                    adsUiManager?.onMediaStop()
                }

                override fun onItemClick(button: FtvPlayerControllerButton) {
                    uiManagerListener.onItemClick(button)
                }

                // Reports false when PiP was never enabled.
                override fun isInPictureInPictureMode(): Boolean = pipManager?.inPictureInPictureMode ?: false

                override fun initAdsUiManager() {
                    this@FtvPlayerImpl.initAdsUiManager()
                }

                override fun displayClickThrough(isDisplayed: Boolean) {
                    adsUiManager?.displayClickThrough(isDisplayed)
                }

                override fun onCountdownUpdated(remainingDuration: Int) {
                    adsUiManager?.onCountdownUpdated(remainingDuration)
                }

                override fun displayAdsUiManager() {
                    this@FtvPlayerImpl.displayAdsUiManager()
                }

                override fun displayUiManager(startAutoHideRunnable: Boolean) {
                    this@FtvPlayerImpl.displayUiManager(startAutoHideRunnable)
                }

                override fun isTunnelVideoEnabled(): Boolean = tunnelListener != null

                // Gives the player manager the frame it uses for ad display, or null when the view
                // is gone.
                override fun getPlayerFrameLayout(): FrameLayout? = playerView?.get()?.playerFrameLayout

                override fun onAdsBufferingStart() {
                    adsUiManager?.onBufferingStart()
                }

                override fun onAdsBufferingEnd() {
                    adsUiManager?.onBufferingEnd()
                }

                override fun displayMidrollCountdown(isVisible: Boolean, adsCurrentIndex: Int) {
                    uiManager?.displayMidrollCountdown(isVisible, adsCurrentIndex)
                }

                override fun onAdsFirstImpression(adsType: AdsType, adsCurrentIndex: Int?) {
                    adsUiManager?.onFirstImpression(adsType, currentVideo, adsCurrentIndex)
                }

                override fun onPositionUpdated(position: Int, bufferPercentage: Int?) {
                    this@FtvPlayerImpl.onPositionUpdated(position, bufferPercentage)
                }

                override fun onBufferingStart() {
                    uiManager?.onBufferingStart()
                }

                override fun onBufferingEnd() {
                    uiManager?.onBufferingEnd()
                }

                override fun onSeekDiscontinuity() {
                    uiManager?.onSeekDiscontinuity()
                }

                override fun onHighlightUpdated(highlightList: HighlightList?) {
                    uiManager?.onHighlightUpdated(highlightList)
                }

                override fun onSpriteSheetUpdated(spriteSheet: SpriteSheet?) {
                    uiManager?.onSpriteSheetUpdated(spriteSheet)
                }

                override fun onStateChanged(ftvPlayerState: FtvPlayerState) {
                    this@FtvPlayerImpl.onStateChanged(ftvPlayerState)
                }
            }
            // The offline cache is passed only when an offline module provides one; otherwise
            // null.
            playerManager = FtvPlayerManager(
                context.applicationContext, attributes, playerListener, schedulerConf,
                contentRetriever, cancellableCoroutineScope,
                cache = moduleProvider?.getOfflineModule()?.getOfflineProvider(context)?.getCache(),
                eventsManager = eventsManager,
                userPreferencesRepository = userPreferencesRepository,
                adsModule = moduleProvider?.getAdsModule()
            )

            playerManager.epgRequestState = epgRequestState

            // Unplugging a headset is reported as an interruption to the player manager.
            headsetReceiver = HeadsetBroadcastReceiver(context.applicationContext, object : HeadsetBroadcastReceiver.Listener {
                override fun onUnplugged() {
                    playerManager.onInterruption(InterruptionCause.HeadsetUnplugged)
                }
            })

            // Creates the initial rendering view; requires playerManager, which was just created.
            setUseTextureView(attributes.useTextureView)

            // Starts the headset receiver and the position handler; goToBackground undoes this and
            // resumeFromBackground redoes it.
            register()

            initCastManager()
            initUiManager()
        }
    }

    /**
     * Returns false when PiP was not enabled through enablePip or while an ad plays; otherwise
     * hides the DAI click-through, reports the start, zooms out and returns the result of
     * activatePIPMode.
     */
    override fun startPiPMode(origin: PiPStartOrigin): Boolean {
        if (pipManager == null) {
            Log.e(FtvPlayer.LOG_TAG, "You need to enable the feature first. Please call FtvPlayer.enablePip(...)")
            return false
        } else if (playerManager.playingAds) {
            Log.i(FtvPlayer.LOG_TAG, "Can't start PiP during an ad")
            return false
        }

        if (daiManager != null) uiManager?.showClickthrough(false)
        eventsManager.onPiPStarted(origin)
        playerView?.get()?.setZoomOut(true)
        return pipManager!!.activatePIPMode()
    }

    /**
     * The UI gets the raw position, and only when the media duration is known. DAI and PiP get a
     * cumulative position for timeshiftable videos; if convertToCumulativePosition returns null,
     * they get the raw value.
     */
    private fun onPositionUpdated(
        position: Int,
        bufferPercentage: Int?
    ) {
        var cumulativePosition = position
        videoSession?.let { videoSession ->
            videoSession.video?.media?.duration?.let { totalDuration ->
                uiManager?.onPositionUpdated(position, totalDuration, bufferPercentage)
            }

            if (videoSession.video?.isTimeshiftable() == true) {
                playerManager.convertToCumulativePosition(position)?.let { cumulativePosition = it }
            }
        }

        // The DAI click-through is only offered outside picture-in-picture.
        if (pipManager == null || !pipManager!!.inPictureInPictureMode) {
            daiManager?.maybeShowClickThrough(cumulativePosition)
        }

        pipManager?.onPositionUpdated(cumulativePosition)
    }

    /******************************* Player Interface ********************************/

    override fun setPlayerView(playerView: FtvPlayerFrameLayout?) {
        // Detaches the previous view: clears its player, removes the renderer from its ratio frame
        // and hides its subtitles.
        this.playerView?.get()?.apply {
            player = null

            ratioFrameLayout.removeAllViews()
            subtitleView?.visibility = View.GONE
        }

        this.playerView = null
        // Both UIs are disabled until the posted block re-parents and re-enables one of them.
        uiManager?.disable()
        adsUiManager?.disable()

        if (playerView != null) {
            this@FtvPlayerImpl.playerView = WeakReference(playerView)
            // The attachment runs later on the UI thread through the frame's message queue; it
            // reads playerView again, so it works on whatever view is current at that time.
            this@FtvPlayerImpl.playerView?.get()?.ratioFrameLayout?.post {
                this@FtvPlayerImpl.playerView?.get()?.player = this@FtvPlayerImpl
                uiManager?.setParent(playerView.widgetsFrameLayout)
                adsUiManager?.setParent(playerView.adsWidgetsFrameLayout)
                this@FtvPlayerImpl.playerView?.get()?.ratioFrameLayout?.removeAllViews()
                playerSurface.rendererView?.let {
                    this@FtvPlayerImpl.playerView?.get()?.ratioFrameLayout?.addView(it)
                }
                uiManager?.onDisplayModeChanged(this@FtvPlayerImpl.playerView?.get()?.displayMode)
                // While an ad is playing, the ads UI is shown and the ad display is moved to the
                // new view's player frame; otherwise the main UI is shown.
                if (playerManager.playingAds) {
                    displayAdsUiManager()
                    playerManager.switchAdsDisplayView(playerView.playerFrameLayout)
                } else {
                    displayUiManager()
                }
                this@FtvPlayerImpl.playerView?.get()?.subtitleView?.let {
                    CaptionUtils.configureSubtitleView(this@FtvPlayerImpl.context!!.applicationContext, it)
                }
            }
        }
    }

    /**
     * Arms a launcher on a view that does not hold the player yet. Example: the player is in view
     * A and B's launcher is clicked: the player moves to B, forceAutoStart is set, B's click
     * listener runs, and A gets a launcher with its saved listener so it can take the player back.
     */
    override fun setLauncher(playerView: FtvPlayerFrameLayout, onLauncherClick: View.OnClickListener) {
        playerView.onLauncherClick = onLauncherClick
        uiManager?.setLauncher(playerView) { view ->
            val currentPlayerView = this.playerView?.get()

            setPlayerView(playerView)

            attributes.forceAutoStart = true
            onLauncherClick.onClick(playerView)

            currentPlayerView?.onLauncherClick?.let { savedOnLauncherClick ->
                setLauncher(currentPlayerView, savedOnLauncherClick)
            }
        }
    }

    /**
     * Creates a fresh TextureView or SurfaceView on each call and keeps exactly one of the two
     * non-null before handing the renderer to the player manager.
     */
    override fun setUseTextureView(enableTextureView: Boolean) {
        attributes.useTextureView = enableTextureView

        if (attributes.useTextureView) {
            playerSurface.textureView = TextureView(context!!)
            playerSurface.surfaceView = null
        } else {
            playerSurface.surfaceView = SurfaceView(context)
            playerSurface.textureView = null
        }

        playerManager.setSurface(playerSurface)
    }

    override fun setListener(listener: FtvPlayerListener) {
        eventsManager.setListener(listener)
    }

    /**
     * A null listener clears the stored field but is not forwarded to the UI manager.
     */
    override fun setLiveMetadataListener(listener: LiveMetadataListener?) {
        listener?.let { uiManager?.setMetadataListener(it) }
        liveMetadataListener = listener
    }

    override fun playingAds() = playerManager.playingAds

    /**
     * Clears the forceAutoStart set by a launcher click, resets the player manager and stops DAI
     * polling; used before a new session and on cast connection.
     */
    private fun reinit() {
        attributes.forceAutoStart = false
        playerManager.reinit()
        daiManager?.stopPolling(true)
    }

    /**
     * Nulls the context and listeners first, then frees the surface, receivers, player, both UIs
     * and the events manager, and detaches from the cast manager.
     */
    override fun release() {
        context = null
        tunnelListener = null
        liveMetadataListener = null
        playerSurface.release()
        unregister()
        playerManager.release()
        releaseUiManager()
        releaseAdsUiManager()
        eventsManager.release()
        castManager?.playerListener = null
    }

    override fun setOnCrashLoggerListener(listener: CrashLoggerTracker.Listener?) {
        eventsManager.setOnCrashLoggerListener(listener)
    }

    /******************************* UiManager ***********************************/

    open fun initUiManager() {
        uiManager?.release()
        uiManager = instantiateUiManager()

        uiManager?.setUiListener(uiManagerListener)
        uiManager?.init(attributes)
        uiManager?.onDisplayModeChanged(playerView?.get()?.displayMode)
    }

    /**
     * Only a cast manager that is an InternalCastManager is kept; otherwise castManager stays null
     * and no cast listener is installed.
     */
    open fun initCastManager() {
        this.castManager = (moduleProvider?.getCastModule()?.castManager as? InternalCastManager)
        castManager?.playerListener = (object : InternalCastManager.PlayerListener {

            // Local playback is reset and its media session deactivated; fullscreen is left unless
            // the view is in FULLSCREEN_ONLY mode.
            override fun onCastConnected() {
                mediaSession?.isActive = false

                reinit()
                uiManager?.onCastConnected(videoSession?.video)
                updateEstatCastingStatus(true)
                if (playerView?.get()?.isFullscreen == true) {
                    val fullScreenCauseBy = playerView?.get()?.fullScreenCauseBy
                    if (fullScreenCauseBy != FullScreenCauseBy.FULLSCREEN_ONLY) {
                        playerView?.get()?.setFullScreen(false, FullScreenCauseBy.CAST)
                    }
                }
                eventsManager.onCastConnected()
            }

            // Restarts local playback with the video returned by the cast session, or the current
            // one, keeping the current ads config. It goes through the public setVideoSession, so
            // the origin becomes EXTERNAL. If the parent activity is not resumed, the player goes
            // straight to paused and stopped.
            override fun onCastDisconnected(video : FtvVideo?) {
                videoSession?.let { videoSession ->
                    video?.adsConfig = videoSession.video.adsConfig
                    setVideoSession(
                        FtvVideoSession(video ?: videoSession.video, videoSession.consent, videoSession.loginRequired))
                    playerManager.isParentActivityResumed().let {
                        if (it) {
                            this@FtvPlayerImpl.mediaSession?.isActive = true
                        } else {
                            onPause()
                            onStop()
                        }
                    }
                }
                updateEstatCastingStatus(false)
            }

            // Reports a position only while the state is PLAYING; any other state gives null.
            override fun getPlaybackPosition(): Int? =
                if (playerManager.state == FtvPlayerState.PLAYING) {
                    playerManager.currentPosition.toInt()
                } else {
                    null
                }

            // The video is exposed only when its media has a non-null live field.
            override fun getFtvVideo(): FtvVideo? = if (videoSession?.video?.media?.live != null) videoSession?.video else null

            override fun isAutoStart(): Boolean = attributes.autoStart

            override fun updateOverlay(deviceName: String, isBuffering: Boolean) {
                uiManager?.updateCastOverlay(deviceName, isBuffering)
            }

            // Returns a pair of nulls once release has cleared the context.
            override fun getUserPrefTracks(): Pair<TrackFormat?, TrackFormat?> {
                return if (context != null) {
                    userPreferencesRepository.getTracks(context!!)
                } else {
                    Pair(null, null)
                }
            }
        })
    }

    private fun releaseUiManager() {
        uiManager?.release()
        uiManager = null
    }

    /**
     * All four lookups depend on the tunnel listener; with no tunnel or no current video they
     * return null or false.
     */
    fun hasPreviousVideo() =
        getPreviousVideo() != null

    open fun hasNextVideo() =
        getNextVideo() != null

    /**
     * Looks up the tunnel entry one before the current video's position. Example: position 0 asks
     * for index -1; an IndexOutOfBoundsException from the listener is logged and turned into null.
     */
    open fun getPreviousVideo(): FtvVideoSession? {
        return try {
            currentVideo?.let { ftvVideo ->
                tunnelListener?.getVideoPosition(ftvVideo)?.toInt()?.let { position ->
                    tunnelListener?.getVideoSession(position - 1)
                }
            }
        } catch (exception: IndexOutOfBoundsException) {
            Log.e(FtvPlayer.LOG_TAG, "IndexOutOfBoundsException when trying to get previous video", exception)
            null
        }
    }

    /**
     * Same lookup as getPreviousVideo with position + 1; running past the last entry yields null
     * when the listener throws IndexOutOfBoundsException.
     */
    open fun getNextVideo(): FtvVideoSession? {
        return try {
            currentVideo?.let { ftvVideo ->
                tunnelListener?.getVideoPosition(ftvVideo)?.toInt()?.let { position ->
                    tunnelListener?.getVideoSession(position + 1)
                }
            }
        } catch (exception: IndexOutOfBoundsException) {
            Log.e(FtvPlayer.LOG_TAG, "IndexOutOfBoundsException when trying to get next video", exception)
            null
        }
    }

    private fun seekTo(position: Int) {
        playerManager.seekTo(position)
    }

    /**
     * Requires a live context; returns null without a UI module.
     */
    private fun instantiateUiManager() =
        moduleProvider?.getUiModule()?.createUiManager(context!!, eventsManager, moduleProvider?.getOfflineModule()?.getOfflineProvider(context!!))

    private fun instantiateAdsUiManager() =
        moduleProvider?.getUiModule()?.createAdsUiManager(context!!, eventsManager)

    /**
     * The UI gets the first chance to consume back; then a fullscreen view that is not
     * FULLSCREEN_ONLY leaves fullscreen. False lets the host handle the press.
     */
    override fun onBackPressed(): Boolean {
        uiManager?.onBackPressed()?.let {
            if (it) return true
        }
        if (playerView?.get()?.isFullscreen == true) {
            val fullScreenCauseBy = playerView?.get()?.fullScreenCauseBy
            if (fullScreenCauseBy != FullScreenCauseBy.FULLSCREEN_ONLY) {
                playerView?.get()?.setFullScreen(false, FullScreenCauseBy.BACK)
                return true
            }
        }
        return false
    }

    /**
     * Applies to both UIs and records FULLSCREEN and BACK_ARROW so later ads UI managers match.
     */
    override fun removeControllerItem(item: FtvPlayerControllerItem) {
        uiManager?.removeControllerItem(item)
        adsUiManager?.removeControllerItem(item)
        if (item == FtvPlayerControllerItem.FULLSCREEN) fullscreenButtonAdded = false
        if (item == FtvPlayerControllerItem.BACK_ARROW) backArrowAdded = false
    }

    override fun addControllerItem(item: FtvPlayerControllerItem) {
        uiManager?.addControllerItem(item)
        adsUiManager?.addControllerItem(item)
        if (item == FtvPlayerControllerItem.FULLSCREEN) fullscreenButtonAdded = true
        if (item == FtvPlayerControllerItem.BACK_ARROW) backArrowAdded = true
    }

    /******************************* AdsUiManager ***********************************/

    private fun initAdsUiManager() {
        releaseAdsUiManager()
        adsUiManager = instantiateAdsUiManager().also { adsUiManager ->
            adsUiManager?.setUiListener(uiManagerListener)
            adsUiManager?.let {
                it.init(attributes)
                playerView?.get()?.let { playerView -> it.setParent(playerView.adsWidgetsFrameLayout) }
                it.disable()
            }
        }
        // The back arrow follows backArrowClicked, and the fullscreen button follows
        // fullscreenButtonAdded.
        if (backArrowClicked != null) {
            adsUiManager?.addControllerItem(FtvPlayerControllerItem.BACK_ARROW)
        }
        if (fullscreenButtonAdded) {
            adsUiManager?.addControllerItem(FtvPlayerControllerItem.FULLSCREEN)
        } else {
            adsUiManager?.removeControllerItem(FtvPlayerControllerItem.FULLSCREEN)
        }
    }

    private fun releaseAdsUiManager() {
        adsUiManager?.release()
        adsUiManager = null
    }

    /******************************* Activity ***********************************/

    override fun onResume() {
        if (pipManager?.ignoreNextOnResume == true) {
            pipManager?.ignoreNextOnResume = false
            return
        }

        daiManager?.resumePolling()

        eventsManager.onResume()
        resumeFromBackground()
        playerView?.get()?.onResume()
    }

    /**
     * In picture-in-picture nothing is paused, so playback continues in the PiP window. Before
     * Nougat the player goes to background here; from Nougat on, that waits for onStop.
     */
    override fun onPause() {
        if (pipManager == null || !pipManager!!.inPictureInPictureMode) {
            if (!DeviceUtil.hasNougat()) goToBackground()
            playerManager.onActivityPaused()
        }
    }

    override fun onStop() {
        // Closing the app while in PiP is reported with the PiP watch time.
        if (pipManager?.inPictureInPictureMode == true) {
            eventsManager.onPiPCloseApp(pipManager!!.watchTime.valueInMs)
        }
        // Counterpart of onPause: from Nougat on, the background transition happens at stop.
        if (DeviceUtil.hasNougat()) goToBackground()

        pipManager?.ignoreNextOnResume = false
    }

    /******************************* Player ***********************************/

    override fun setVideoSession(videoSession: FtvVideoSession) {
        setVideoSession(videoSession, PlayOrigin.EXTERNAL)
    }

    /**
     * Does nothing without a player view. While casting, the session is stored and shown in the UI
     * but not played locally. Otherwise local state is reset, trackers are initialised for the
     * session, and the player prelaunches it.
     */
    internal fun setVideoSession(videoSession: FtvVideoSession, playOrigin: PlayOrigin) {
        if (playerView == null) {
            Log.e(FtvPlayer.LOG_TAG, "mPlayerView is null, please call setPlayerView(FtvPlayerFrameLayout?) before setting a video")
            return
        }
        fillVideoInternalData(videoSession, playOrigin)
        this.videoSession = videoSession
        castManager?.onVideoSet(videoSession.video)
        if (castManager?.isCastConnected() == true) {
            uiManager?.onCastConnected(videoSession.video)
            return
        }
        // Logs the four consent values at error level on every local session start.
        Log.e(FtvPlayer.LOG_TAG,
            (
                    "${videoSession.consent.freeWheelConsent} / ${videoSession.consent.youboraConsent} / " +
                    "${videoSession.consent.estatConsent} / ${videoSession.consent.pianoConsent}" ))

        reinit()
        eventsManager.onNewVideoSet(videoSession.video)
        eventsManager.initTrackers(injector, context!!, videoSession, attributes, cancellableCoroutineScope)
        playerManager.prelaunch(videoSession)
        uiManager?.onNewVideoSet(videoSession.video)
    }

    /**
     * Tunnel position and size are filled first. Example: RECOMMENDATION origin gives
     * RECOMMENDATION even without a tunnel; no tunnel listener gives SINGLE; a tunnel with
     * EXTERNAL origin gives TUNNEL_FIRST; a tunnel with AUTO_NEXT or PREVIOUS_BUTTON gives TUNNEL.
     */
    internal fun fillVideoInternalData(videoSession: FtvVideoSession, playOrigin: PlayOrigin) {
        with(videoSession.video) {
            this.playOrigin = playOrigin
            loadTunnelIndexAndSize(this)
            diffusionMode = when {
                playOrigin == PlayOrigin.RECOMMENDATION -> FtvDiffusionMode.RECOMMENDATION
                tunnelListener == null -> FtvDiffusionMode.SINGLE
                playOrigin == PlayOrigin.EXTERNAL -> FtvDiffusionMode.TUNNEL_FIRST
                else -> FtvDiffusionMode.TUNNEL
            }
        }
    }

    /**
     * Stores a 1-based position string, so index 2 becomes "3"; with no index it becomes an empty
     * string.
     */
    protected fun loadTunnelIndexAndSize(ftvVideo: FtvVideo) {
        getTunnelIndexAndSize(ftvVideo).also { (tunnelIndex, tunnelSize) ->
            ftvVideo.tunnelPosition = tunnelIndex?.let { (it + 1).toString() } ?: ""
            ftvVideo.tunnelSize = tunnelSize
        }
    }

    /**
     * Open hook; both values are null without a tunnel listener.
     */
    protected open fun getTunnelIndexAndSize(ftvVideo: FtvVideo): Pair<Int?, Int?> =
        Pair(tunnelListener?.getVideoPosition(ftvVideo)?.toInt(), tunnelListener?.tunnelSize)

    /**
     * Reads the player manager's video, which can differ from videoSession.video, for example
     * while casting.
     */
    internal val currentVideo: FtvVideo?
        get() = playerManager.ftvVideo

    override fun getCurrentPosition(): Long = playerManager.currentPosition.toLong()

    override fun mute(mute: Boolean) {
        playerManager.mute(mute)
    }

    override fun selectAudio(track: TrackFormat, actionOrigin: ActionOrigin) {
        playerManager.onAudioSelected(track, actionOrigin)
    }

    override fun selectSubtitlesTrack(track: TrackFormat, actionOrigin: ActionOrigin) {
        playerManager.onSubtitleSelected(track, actionOrigin)
    }

    /**
     * Null once the context is cleared or when it does not lead to an activity.
     */
    private fun getActivity(): Activity? = ContextUtil.getActivity(context)

    override fun removeTunnelListener() {
        tunnelListener = null
    }

    /**
     * The UI also gets the current video so it can place it within the tunnel.
     */
    override fun setTunnelListener(listener: FtvTunnelListener) {
        tunnelListener = listener
        uiManager?.setTunnelListener(listener, currentVideo)
    }

    override fun setRecommendationListener(listener: FtvRecommendationListener) {
        uiManager?.setRecommendationListener(listener)
    }

    /***************************** Private methods ******************************************/

    private fun register() {
        uiManager?.onDisplayModeChanged(playerView?.get()?.displayMode)
        headsetReceiver.register()
        playerManager.startPositionHandler()
    }

    private fun unregister() {
        headsetReceiver.unregister()
        playerManager.stopPositionHandler()
    }

    /**
     * Hides the content renderer and subtitles behind the ads UI and zooms out; displayUiManager
     * reverses each step and restores the saved zoom choice.
     */
    private fun displayAdsUiManager() {
        setPlayerViewVisibility(View.GONE)
        adsUiManager?.enable()
        playerView?.get()?.displayMode?.let { adsUiManager?.onDisplayModeChanged(it) }
        uiManager?.disable()
        playerView?.get()?.setZoomOut()
    }

    private fun displayUiManager(startAutoHideRunnable: Boolean = false) {
        setPlayerViewVisibility(View.VISIBLE)
        adsUiManager?.disable()
        uiManager?.enable(startAutoHideRunnable)
        playerView?.get()?.loadPreviousZoomChoice()
    }

    /**
     * Shows or hides the renderer view and the subtitle view together.
     */
    private fun setPlayerViewVisibility(visibility: Int) {
        playerSurface.rendererView?.visibility = visibility
        playerView?.get()?.subtitleView?.visibility = visibility
    }

    /**
     * Cancels in-flight coroutines and pauses DAI polling with false, where the other call sites
     * pass true. The activity's volume stream is reset until resumeFromBackground sets it back to
     * STREAM_MUSIC. Local playback is left running while a cast session is connected.
     */
    private fun goToBackground() {
        cancellableCoroutineScope.coroutineContext.cancelChildren()
        daiManager?.stopPolling(false)

        getActivity()?.setVolumeControlStream(Int.MIN_VALUE)

        uiManager?.onPlayerNotVisible()
        unregister()
        if (castManager?.isCastConnected() != true) {
            playerManager.onPlayerNotVisible()
        }
    }

    private fun resumeFromBackground() {
        getActivity()?.setVolumeControlStream(AudioManager.STREAM_MUSIC)

        register()
        playerView?.get()?.resumeFromBackground()
        playerManager.onActivityResumed()
        uiManager?.onActivityResumed()
    }

    /**
     * Does nothing when there is no next tunnel video; otherwise reports it and starts it with the
     * given origin.
     */
    internal fun playNextVideo(origin: PlayOrigin) {
        getNextVideo()?.let {
            eventsManager.onNextVideoSet(it.video)
            setVideoSession(it, origin)
        }
    }

    /**
     * Previous-button navigation always uses the PREVIOUS_BUTTON origin.
     */
    internal fun playPreviousVideo() {
        getPreviousVideo()?.let {
            eventsManager.onPreviousVideoSet(it.video)
            setVideoSession(it, PlayOrigin.PREVIOUS_BUTTON)
        }
    }

    /**
     * Display-mode changes after the first impression are tracked with the initial flag set to
     * false.
     */
    override fun onDisplayModeChanged(displayMode: DisplayMode, fullScreenCauseBy: FullScreenCauseBy) {
        uiManager?.onDisplayModeChanged(displayMode)
        adsUiManager?.onDisplayModeChanged(displayMode)
        eventsManager.onDisplayModeChanged(displayMode, fullScreenCauseBy, false)
    }

    /**
     * buildInstance can return null, in which case pipManager stays null, no enabled event is
     * sent, and startPiPMode keeps refusing.
     */
    override fun enablePip(activity: Activity, widthRatio: Float) {
        pipManager = PiPManager.buildInstance(activity, widthRatio, object : PiPManager.Listener {

            override fun onPlayPause() {
                uiManager?.playPause()
            }

            override fun onToggleAudio() {
                mute(!attributes.mute)
            }

            override fun onForward(position: Int) {
                uiManagerListener.onSeekEvent(position, UiManager.SeekMode.FORWARD_FROM_CLICK)
            }

            override fun onBackward(position: Int) {
                uiManagerListener.onSeekEvent(position, UiManager.SeekMode.BACKWARD_FROM_CLICK)
            }

            override fun isPlayerInError(): Boolean {
                return playerManager.state.isError
            }

            // Filled with the player frame's visible bounds on screen; stays empty when no view is
            // attached.
            override fun getPlayerRect(): Rect {
                return Rect().also {
                    playerView?.get()?.ratioFrameLayout?.getGlobalVisibleRect(it)
                }
            }

            override fun getPlayerView(): FtvPlayerFrameLayout? {
                return this@FtvPlayerImpl.playerView?.get()
            }

            override fun buildPiPActionList(): List<Pair<Any, Any>> {
                return uiManager?.buildPiPActionList(attributes.mute) ?: emptyList()
            }

            override fun getVideoDuration(): Int? {
                return currentVideo?.media?.duration
            }

            override fun getCurrentPosition(): Long {
                return this@FtvPlayerImpl.getCurrentPosition()
            }
        })?.apply {
            eventsManager.onPiPFeatureEnabled()
        }
    }

    /**
     * Adding the item also sets backArrowAdded, and storing the callback makes later ads UI
     * managers show the arrow.
     */
    override fun enableBackArrow(onBackArrowClicked: () -> Unit) {
        this.addControllerItem(FtvPlayerControllerItem.BACK_ARROW)
        this.backArrowClicked = onBackArrowClicked
    }

    /**
     * A power wake lock is held while the state reports playing and released in every other state.
     */
    private fun onStateChanged(state: FtvPlayerState) {
        playerView?.get()?.onStateChanged(state)
        uiManager?.onStateChanged(state, playerManager.ftvVideo)
        getActivity()?.let {
            if (state.isPlaying) DeviceUtil.acquirePowerWakeLock(it) else DeviceUtil.releasePowerWakeLock(it)
        }
    }

    /**
     * A PiP stop is reported only when leaving PiP without the app closing, since onStop reports
     * that case as a close instead.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        pipManager?.onPictureInPictureModeChanged(playerView?.get())
        uiManager?.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (!isInPictureInPictureMode && pipManager != null && !pipManager!!.isClosingAppAfterPiP()) {
            eventsManager.onPiPStopped(pipManager!!.watchTime.valueInMs)
        }
    }

    /**
     * Called with true on cast connection and false on disconnection.
     */
    override fun updateEstatCastingStatus(isCasting: Boolean) {
        eventsManager.updateEstatCastingStatus(isCasting)
    }
}

/*
 * Drives one video playback session from load to release, keeping content playback and ad playback
 * from stepping on each other. prelaunch stores a video and consent pair, and launchScheduler
 * loads the video off the main thread. The result then flows through playPrerollOrVideo, playVideo
 * and createPlayerAndStart, which builds the content player through the provider. Player
 * callbacks, position ticks from RefreshHandler and AdsPlayer callbacks update the shared state:
 * state, playingAds, onFirstImpressionCalled, playerInBackground and the timeshift, EPG and
 * highlight timers. Results are reported to the host Listener and to EventsManager. playingAds
 * decides whether play, pause and stop go to the ads player or the content player.
 */
package fr.telrobex.player.manager

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.cache.Cache
import com.npaw.youbora.lib6.adapter.AdAdapter

import fr.telrobex.player.ads.AdsConfig
import fr.telrobex.player.ads.AdsModule
import fr.telrobex.player.ads.AdsPlayer
import fr.telrobex.player.ads.AdsType
import fr.telrobex.player.ads.CanShowPreroll
import fr.telrobex.player.ads.MediaState
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.config.PlayOrigin
import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.exception.FtvPlayerResumeException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.core.scheduler.ContentRetriever
import fr.telrobex.player.core.scheduler.EpgRequestState
import fr.telrobex.player.core.scheduler.Scheduler
import fr.telrobex.player.core.state.ActivityState
import fr.telrobex.player.core.state.FtvPlayerState
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.InterruptionCause
import fr.telrobex.player.core.video.NoPrerollCause
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.core.video.StopCause
import fr.telrobex.player.core.video.SurfaceRenderer
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.core.video.player.IFtvVideoPlayer
import fr.telrobex.player.core.video.player.exo.FtvEventLogger
import fr.telrobex.player.core.video.player.exo.FtvExoPlayer
import fr.telrobex.player.core.video.player.mediasession.MediaSessionAction
import fr.telrobex.player.core.video.player.mediasession.MediaSessionManager
import fr.telrobex.player.injection.FtvDispatcher
import fr.telrobex.player.injection.FtvVideoPlayerProvider
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.tracking.tracker.VideoInitEventType
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.util.AnalyticsUtil
import fr.telrobex.player.util.HighlightUtils
import fr.telrobex.player.util.MarkerUtils
import fr.telrobex.player.util.QualityUtils.Quality
import fr.telrobex.player.util.SurfaceUtils
import fr.telrobex.player.util.TimeUtil
import fr.telrobex.player.util.TimeshiftUtil
import fr.telrobex.player.util.UserPrefsUtils
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.InfoOeuvre.TimeshiftMode
import fr.telrobex.player.webservice.model.gateway.SpriteSheet
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import fr.telrobex.player.webservice.model.highlights.HighlightList

import kotlin.math.max
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import fr.telrobex.player.injection.FtvVideoPlayerProviderImpl

/**
 * Acts as the listener for three sources: RefreshHandler ticks arrive in onRefresh, the content
 * player reports playback events, and the scheduler is bound in init. A null adsModule means
 * canShowPreroll yields null and createPlayer is never reached, so content always plays without
 * ads.
 */
class FtvPlayerManager(
    private val context: Context,
    private val attributes: FtvPlayerAttrs,
    internal val listener: Listener,
    internal val scheduler: Scheduler,
    private val contentRetriever: ContentRetriever,
    private val coroutineScope: CoroutineScope,
    private val cache: Cache?,
    private val dispatcher: FtvDispatcher = FtvDispatcher(),
    private val playerProvider: FtvVideoPlayerProvider = FtvVideoPlayerProviderImpl(),
    internal val eventsManager: EventsManager,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val adsModule: AdsModule? = null
) : RefreshHandler.Listener, IFtvVideoPlayer.Listener, Scheduler.Listener {

    companion object {
        private val LOG_TAG = FtvPlayerManager::class.java.simpleName
        private const val TOKEN_ALMOST_EXPIRED_DELAY = 21000000L
        /**
         * Subtracted from currentPosition by resumeVideo when a resume asks to rewind; the result
         * is clamped at 0.
         */
        private const val RESUME_REWIND_DURATION_SEC = 10
    }

    /**
     * Host-side callbacks. The manager holds no views itself; it only reads the frame layout and
     * the picture-in-picture and tunnel flags through this interface.
     */
    interface Listener {
        /**
         * A null frame layout makes initAdsPlayer return without creating an ads player.
         */
        fun getPlayerFrameLayout(): FrameLayout?

        fun onError(error: FtvPlayerException, ftvVideo: FtvVideo?)
        fun onStateChanged(ftvPlayerState: FtvPlayerState)
        fun displayMidrollCountdown(isVisible: Boolean, value: Int)
        fun displayClickThrough(isVisible: Boolean)
        fun onCountdownUpdated(value: Int)
        fun displayUiManager(displaySkeleton: Boolean)
        fun initAdsUiManager()
        fun displayAdsUiManager()
        fun isInPictureInPictureMode(): Boolean
        fun isTunnelVideoEnabled(): Boolean
        fun onAdsReleased()
        fun onAdsMediaStop()
        fun onAdsMediaPaused()
        fun onAdsMediaPlaying()
        fun onAdsFirstImpression(adsType: AdsType, timeLoaded: Int?)
        fun onAdsBufferingEnd()
        fun onAdsBufferingStart()

        fun onMediaStarted(ftvVideo: FtvVideo, exoPlayer: FtvExoPlayer)
        fun onFirstImpression(ftvVideo: FtvVideo)
        fun onMediaPaused(cause: PauseCause)
        fun onMediaStopped(cause: StopCause)
        fun onMediaPlaying()
        fun onTokenAlmostExpired()

        fun onSeekDiscontinuity()

        fun onHighlightUpdated(highlightList: HighlightList?)
        fun onTimeshiftStateChanged(timeshiftState: TimeshiftState)
        fun onTimeshiftProgramChanged(currentBroadcastTime: BroadcastTime?)
        fun onTimeshiftNewPrograms(timeshiftSegmentList: TimeshiftSegmentList, liveBroadcastTime: BroadcastTime?)

        fun onItemClick(button: FtvPlayerControllerButton)
        fun onBufferingEnd()
        fun onPositionUpdated(position: Int, percentage: Int?)
        fun onAdsStopped()
        fun onBufferingStart()
        fun onSubtitleDetected(subtitleTracks: ArrayList<TrackFormat>?)
        fun onSubtitleSelected(textTrackFormat: TrackFormat?)
        fun onAudioDetected(audioTracks: ArrayList<TrackFormat>?)
        fun onAudioSelected(audioTrackFormat: TrackFormat?)
        fun onVideoTracksDetected(videoTracks: ArrayList<TrackFormat>?)
        fun onVideoSizeChanged(width: Int, height: Int, pixelWidthHeightRatio: Float)
        fun onCuesUpdated(cues: List<Cue>?)

        fun onSpriteSheetUpdated(spritesheet: SpriteSheet?)
    }

    /**
     * Ticks call onRefresh with the last reported position. Ticking starts on first impression or
     * startPositionHandler and stops on pause, stop, error and release.
     */
    private val positionRefreshHandler = RefreshHandler(this)

    //Video and Player
    internal var ftvVideo: FtvVideo? = null
    /**
     * Created only in createPlayerAndStart and set to null by releasePlayer, so it is null between
     * a stop and the next start.
     */
    internal var player: IFtvVideoPlayer? = null

    /**
     * Kept so that every newly built player gets the current surface, even when the surface was
     * set before any player existed.
     */
    private var surfaceRenderer: SurfaceRenderer? = null

    //Ads
    internal var playingAds = false
        private set
    private var adsPlayer: AdsPlayer? = null
    /**
     * Set together with ftvVideo in prelaunch. initAdsPlayer dereferences both with !!, so ads
     * cannot be set up before prelaunch.
     */
    internal var ftvConsent: FtvConsent? = null

    /**
     * Changed only through goToState, which notifies the listener only when the value actually
     * differs.
     */
    internal var state: FtvPlayerState = FtvPlayerState.CREATED
        private set
    private var activityState: ActivityState = ActivityState.RESUMED
    /**
     * Set by pausePlayer and cleared by resumePlayer. While it is true, playVideo refuses to start
     * and onRefresh reports nothing.
     */
    private var playerInBackground = false
    /**
     * Keeps the buffering start and end callbacks paired, so repeated BUFFERING or PREPARING
     * reports produce a single start notification.
     */
    private var buffering = false

    /**
     * Set on the first rendered frame, and reset on PREPARING and by reinit. While it is false,
     * resumeVideo starts with playVideo instead of resuming, and the player is told to load user
     * preferences.
     */
    private var onFirstImpressionCalled = false
    private val watchTime = WatchTime()
    /**
     * A value of -1 means no start offset. It is computed in playVideo, passed to prepare, and
     * reported with the first impression.
     */
    private var startPosition: Int = -1
    private var currentSubtitlesTrack: TrackFormat? = null
    private var currentAudioTrack: TrackFormat? = null

    private var tokenExpiredJob: Job? = null
    /**
     * Epoch milliseconds, compared against System.currentTimeMillis. When it is null,
     * launchTokenAlmostExpiredJob does nothing.
     */
    internal var tokenAlmostExpiredTimestamp: Long? = null
    /**
     * Once the job sets this, resumePlayer stops resuming playback. Only reinit clears it.
     */
    internal var tokenAlmostExpired = false

    /**
     * Must be assigned before reinit, checkEpgUpdate or onFirstImpression runs, otherwise reading
     * it throws UninitializedPropertyAccessException.
     */
    internal lateinit var epgRequestState: EpgRequestState
    private var timeshiftState: TimeshiftState = TimeshiftState.LIVE

    /**
     * The program at the live edge. currentBroadcastTime below is the program at the playback
     * position; the two differ when the user is behind live.
     */
    private var liveBroadcastTime: BroadcastTime? = null
    private var currentBroadcastTime: BroadcastTime? = null
    /**
     * Epoch milliseconds; null means no automatic EPG refresh is scheduled.
     */
    private var timeshiftAutoEpgRefreshTime: Long? = null // when next auto epg refresh should be done

    /**
     * Epoch milliseconds; null means highlights have not yet been pushed for this video.
     */
    private var highlightRefreshTime: Long? = null // when next highlight refresh should be done

    /**
     * Reads 0 when no player exists, for example after a stop has released it.
     */
    internal val currentPosition: Int
        get() = player?.currentPosition ?: 0

    init {
        // Registered at construction, so scheduler callbacks reach this instance before any video
        // is launched.
        scheduler.listener = this
    }

    //region public methods
    internal fun onActivityResumed() {
        // Restores the UI that matches the current mode before anything else runs. During ads the
        // content is not told to play, because the ads player receives the activity state change
        // instead.
        if (playingAds) {
            displayAdsUiManager()
        } else {
            displayUiManager(false)
        }
        onParentActivityStateChanged(ActivityState.RESUMED)
        resumePlayer(playVideo = !playingAds, forcePlay = false, forceResumeLive = false)
        // Re-arms the token timer that onPlayerNotVisible cancelled. The delay is recomputed from
        // the stored timestamp, so only the remaining time is waited.
        launchTokenAlmostExpiredJob()
    }

    internal fun onActivityPaused() {
        // Only records the state and forwards it to the ads player. Content is paused through
        // onPlayerNotVisible.
        onParentActivityStateChanged(ActivityState.PAUSED)
    }

    internal fun onPlayerNotVisible() {
        pausePlayer(PauseCause.PlayerIsNotVisible)
        // Stops the token timer while hidden; onActivityResumed relaunches it.
        tokenExpiredJob?.cancel()
    }

    fun onAdsControllerDisplayed(obstructionViews: List<View>) {
        adsPlayer?.setObstructionViews(obstructionViews)
    }

    internal fun mute(mute: Boolean) {
        // Stored in attributes so players built later by createPlayerAndStart or initAdsPlayer
        // start with the same mute setting.
        attributes.mute = mute
        player?.mute(mute)
        adsPlayer?.mute(mute)
    }

    /**
     * Clears per-video track and watch-time state, then moves to READY. Without auto start,
     * playback waits for a play action, which processPlay turns into launchScheduler because the
     * state is READY.
     */
    internal fun prelaunch(videoSession: FtvVideoSession) {
        currentSubtitlesTrack = null
        currentAudioTrack = null
        watchTime.reset()
        ftvVideo = videoSession.video
        ftvConsent = videoSession.consent
        goToState(FtvPlayerState.READY)
        if (attributes.shouldAutoStart()) {
            launchScheduler()
        }
    }

    /**
     * Converts seconds to milliseconds, subtracts the current period's offset in its window, and
     * converts back, rounding to the nearest second. Example: position 120 with an offset of 30000
     * ms gives (120000 − 30000) / 1000 = 90. Returns null when the player is not an FtvExoPlayer,
     * has no ExoPlayer, or the timeline is empty.
     */
    internal fun convertToCumulativePosition(position: Int): Int? {
        return position.times(1000).run {
            (player as? FtvExoPlayer)?.let {
                it.exoPlayer?.let { exoPlayerNotNull ->
                    val timeline = exoPlayerNotNull.currentTimeline
                    if (timeline.isEmpty()) {
                        null
                    } else {
                        val currentWindowTimeMs =
                            timeline.getPeriod(
                                exoPlayerNotNull.currentPeriodIndex,
                                it.period
                            ).positionInWindowMs
                        ((this - currentWindowTimeMs).toInt() / 1000f).roundToInt()
                    }
                }
            }
        }
    }

    internal fun setSurface(surface: SurfaceRenderer) {
        surfaceRenderer = surface
        // With no player yet the surface is only stored, and createPlayerAndStart applies it
        // later.
        player?.setSurface(surface)
    }

    internal fun initAdsPlayer() {
        // Returns with no ads player when the host has no frame layout. startPreroll then falls
        // back to resuming content.
        listener.getPlayerFrameLayout() ?: return
        try {
            // Stays null when adsModule is null or creates no player; the block below then does
            // nothing beyond mute and UI setup.
            adsPlayer = adsModule?.createPlayer()
            adsPlayer?.let { adsPlayerNotNull ->
                val ftvVideoSession = FtvVideoSession(ftvVideo!!, ftvConsent!!)
                adsPlayerNotNull.initAds(
                    attributes,
                    ftvVideoSession,
                    listener.getPlayerFrameLayout()!!,
                    adsListener,
                    ftvVideo?.infoOeuvre?.cuePoints,
                    eventsManager,
                    AudioFocusManager(context)
                )
            }
            adsPlayer?.mute(attributes.mute)
            listener.initAdsUiManager()
        } catch (e: Exception) {
            // Any failure, including a missing video or consent hitting !!, discards the partly
            // built ads player and shows the content UI. Callers then see a null adsPlayer.
            releaseAdsPlayer()
            displayUiManager(false)
        }
    }

    internal fun isParentActivityResumed(): Boolean {
        return activityState == ActivityState.RESUMED
    }

    internal fun releaseAdsPlayer() {
        // The host is notified even when no ads player exists.
        listener.onAdsReleased()
        adsPlayer?.release()
        adsPlayer = null
    }

    internal fun switchAdsDisplayView(view: FrameLayout) = adsPlayer?.switchDisplayView(view)

    //endregion

    //region public playback methods
    internal fun play() {
        // Content playback goes through the same path as the PLAY button, so READY or ENDED states
        // trigger a full load.
        if (!playingAds) {
            onMediaItemClick(FtvPlayerControllerButton.PLAY)
            return
        }
        adsPlayer?.play()
    }

    internal fun seekTo(progress: Int) {
        // Does nothing without a player; the value is passed through in the player's own position
        // unit.
        player?.let {
            it.seekTo(progress)
        }
    }

    internal fun stop(stopCause: StopCause) {
        // The content UI is shown first, which clears playingAds. processStop then treats the stop
        // as a content stop, so a non-terminal cause moves the state to READY.
        if (playingAds) {
            displayUiManager(false)
        }
        processStop(stopCause)
    }

    internal fun pause(pauseCause: PauseCause) {
        if (!playingAds) {
            processPause(pauseCause)
        } else {
            adsPlayer?.pause()
        }
    }

    internal fun onInterruption(interruptionCause: InterruptionCause) {
        // Acts only while playing. A live stream without timeshift cannot be resumed where it was
        // (resumeVideo rejects it), so it is stopped; anything else is paused. With no video
        // loaded nothing happens.
        if (state.isPlaying) {
            ftvVideo?.let {
                if (it.isLive && !it.isTimeshiftable()) {
                    stop(interruptionCause.stopCause)
                } else {
                    pause(interruptionCause.pauseCause)
                }
            }
        }
    }

    internal fun startPositionHandler() {
        // The handler only runs while the media is playing
        if (state.isPlaying) {
            positionRefreshHandler.start()
        }
    }

    internal fun stopPositionHandler() {
        positionRefreshHandler.stop()
    }

    //endregion

    //region player management
    private fun resumePlayer(playVideo: Boolean, forcePlay: Boolean, forceResumeLive: Boolean) {
        playerInBackground = false
        startPositionHandler()
        player?.onResume()
        if (!playVideo) {
            return
        }
        // A missing video or an almost expired token leaves the player only resumed, not playing.
        if (ftvVideo == null || tokenAlmostExpired) {
            return
        }
        if ((attributes.shouldAutoStart() || state.isLoaded || state.isPlaying) &&
            (attributes.autoPlayOnResume || forcePlay)) {
            // Only READY, LOADED or PLAYING states are resumed. ERROR or ENDED stay as they are
            // even when forcePlay is set.
            if (!state.isReady && !state.isLoaded && !state.isPlaying) {
                return
            }
            // If a media session exists and is not playing while the content is not yet loaded,
            // the pause came from outside the app and is kept.
            if (!state.isLoaded && (player?.mediaSession != null && player?.isMediaSessionPlaying != true)) {
                return // user has pressed pause on notification
            }
            // forcePlay doubles as the rewind flag, so forced resumes step back
            // RESUME_REWIND_DURATION_SEC.
            resumeCurrent(forcePlay, forceResumeLive)
        }
    }

    private fun pausePlayer(pauseCause: PauseCause) {
        playerInBackground = true

        // The content player's onPause is skipped only when ads are showing and the player became
        // invisible. A midroll, for example, still pauses the content player.
        if (!playingAds || pauseCause != PauseCause.PlayerIsNotVisible) {
            (player as FtvExoPlayer?)?.onPause()
        }
        // Only active playback is touched. VOD and timeshiftable content is paused, while plain
        // live, or a missing video or player, is stopped. PlayerIsNotVisible maps to the same stop
        // cause; any other pause cause maps to PlayerControlTaken, which leaves the state
        // unchanged.
        if (!state.isError && !state.isEnded && !state.isReady) {
            if (ftvVideo != null && player != null && (player?.isPlayingLiveManifest == false || isTimeshiftable())) {
                processPause(pauseCause)
            } else {
                processStop(
                    if (pauseCause == PauseCause.PlayerIsNotVisible) StopCause.PlayerIsNotVisible else StopCause.PlayerControlTaken
                )
            }
        }

        // Ticks stop in every case, even when the state check above skipped the pause.
        stopPositionHandler()
    }

    /**
     * Without infoOeuvre the video has not been loaded, so a full load is scheduled with auto
     * start forced. After a failed resume, a positive start position carried by the exception is
     * restored before reloading.
     */
    private fun resumeCurrent(rewind: Boolean, forceResumeLive: Boolean) {
        try {
            if (ftvVideo?.infoOeuvre != null) {
                resumeVideo(rewind, forceResumeLive)
            } else {
                attributes.forceAutoStart = true
                launchScheduler()
            }
        } catch (e: FtvPlayerResumeException) {
            Log.v(LOG_TAG, "Error when try to resume video on resume: ", e)
            if (e.startPosition > 0) {
                ftvVideo?.startPositionSec = e.startPosition
            }
            launchScheduler()
        }
    }

    /**
     * Every failure releases the player while keeping the video, then rethrows as
     * FtvPlayerResumeException with startPosition. Non-resume exceptions become UnidentifiedError.
     */
    @Throws(FtvPlayerResumeException::class)
    private fun resumeVideo(rewind: Boolean, forceResumeLive: Boolean = false) {
        try {
            eventsManager.onVideoInitEvent(VideoInitEventType.VIDEO_START)

            // A plain live manifest cannot resume unless forced. The throw is caught by the catch
            // below, which reinitializes the player and rethrows the same error.
            if (player?.isPlayingLiveManifest == true && !isTimeshiftable() && !forceResumeLive) {
                throw FtvPlayerResumeException(
                    FtvPlayerResumeException.PlayerResumeError.LiveCannotBeResumed,
                    startPosition
                )
            }

            // Before the first frame of content has been rendered, and outside ads, a full start
            // is needed rather than a resume of an existing player.
            if (!onFirstImpressionCalled && !playingAds) {
                playVideo()
            } else {
                if (rewind) {
                    // Example: position 25 resumes at 15, and position 4 resumes at 0.
                    player!!.seekTo(max(0, currentPosition - RESUME_REWIND_DURATION_SEC))
                }
                processPlay()
            }
        } catch (e: Exception) {
            reinitPlayer()
            val error: FtvPlayerResumeException.PlayerResumeError?
            if (e is FtvPlayerResumeException) {
                error = e.error
            } else {
                Log.v(LOG_TAG, "Resume unidentified error: ", e)
                error = FtvPlayerResumeException.PlayerResumeError.UnidentifiedError
            }
            throw FtvPlayerResumeException(
                error ?: FtvPlayerResumeException.PlayerResumeError.UnidentifiedError,
                startPosition
            )
        }
    }

    @Throws(FtvPlayerException::class)
    private fun playVideo(autoStart: Boolean = true) {
        if (playerInBackground) {
            Log.w(LOG_TAG, "Cant start, player is paused.")
            return
        }

        val startPositionSec = ftvVideo?.startPositionSec ?: 0
        val maxPositionSec =
            if (ftvVideo?.isTimeshiftable() == true) Int.MAX_VALUE else ftvVideo?.media?.duration
                ?: 0

        var maxPositionSecValue = maxPositionSec
        // A media duration of 0 falls back to the metadata duration. If that is also 0, the range
        // 1..0 is empty and no offset is used.
        if (maxPositionSecValue == 0) {
            maxPositionSecValue = ftvVideo?.infoOeuvre?.video?.duration ?: 0
        }
        startPosition = if (startPositionSec in 1..maxPositionSecValue) startPositionSec else -1

        try {
            startWhenReady(autoStart)

            //Reset start position of video
            if (startPositionSec > 0) {
                // Cleared after a successful start so that later reloads do not jump back to the
                // same offset.
                ftvVideo?.startPositionSec = 0
            }
        } catch (e: Exception) {
            if (e is FtvPlayerException) {
                throw e
            } else {
                // The message is built before ftvVideo is cleared, so it still contains the media
                // URL.
                val errorMessage = "Error when start playing media : ${ftvVideo?.media?.url}"
                ftvVideo = null
                throw FtvPlayerException(FtvPlayerError.UnknowError, null, e, errorMessage)
            }
        }
    }

    @Synchronized
    private fun launchScheduler() {
        goToState(FtvPlayerState.LOADING)
        coroutineScope.launch(dispatcher.main) {
            val result = withContext(dispatcher.default) {
                executeScheduler()
            }
            if (result != null) withContext(dispatcher.main) {
                handleSchedulerResult(result)
            }
        }
    }

    //endregion

    internal fun playPrerollOrVideo() {
        try {
            // A null check result, when there is no adsModule, falls to the else branch like any
            // NO answer.
            when (val prerollCheck = adsModule?.canShowPreroll(
                ftvVideo!!, listener.isInPictureInPictureMode()
            )) {
                CanShowPreroll.YES -> {
                    // Marks the preroll as handled for this video.
                    ftvVideo!!.bypassPreroll = true
                    if (ftvVideo!!.isLive) {
                        // Unloads the current player while the preroll is played
                        releasePlayer()
                    } else {
                        // For VOD the content is prepared paused behind the preroll. A live stream
                        // is released instead, since it would drift during the ad.
                        playVideo(autoStart = false)
                    }
                    startPreroll()
                }

                else -> {
                    // The cause is null unless the answer is NO.
                    eventsManager.setNoPrerollCause((prerollCheck as? CanShowPreroll.NO)?.cause)
                    eventsManager.onVideoInitEvent(VideoInitEventType.VIDEO_START)
                    playVideo()
                }
            }
        } catch (e: FtvPlayerException) {
            goToStateError(e)
        }
    }

    internal fun displayAdsUiManager() {
        playingAds = true
        listener.displayAdsUiManager()
    }

    internal fun displayUiManager(displaySkeleton: Boolean = false) {
        playingAds = false
        listener.displayUiManager(displaySkeleton)
    }

    /**
     * PLAY_AGAIN records its origin before playing; processPlay then reloads from the ENDED state.
     * Buttons not listed here are ignored by this method.
     */
    internal fun onMediaItemClick(button: FtvPlayerControllerButton) {
        when (button) {
            FtvPlayerControllerButton.PLAY -> processPlay()
            FtvPlayerControllerButton.PLAY_AGAIN -> {
                ftvVideo?.playOrigin = PlayOrigin.PLAY_AGAIN_BUTTON
                processPlay()
            }

            FtvPlayerControllerButton.PAUSE -> processPause(PauseCause.UserActionPause)
            FtvPlayerControllerButton.STOP -> processStop(StopCause.UserActionStop)
            FtvPlayerControllerButton.TIMESHIFT_TO_BEGINNING -> onTimeshiftToBeginning()
            FtvPlayerControllerButton.TIMESHIFT_TO_PROGRAM_BEGINNING -> onTimeshiftToProgramBeginning()
            FtvPlayerControllerButton.TIMESHIFT_TO_LIVE -> onTimeshiftToLive()
            else -> {
                // No Op
            }
        }
    }

    /**
     * The ads player is created lazily. If creation fails, content is resumed with forcePlay so
     * the viewer is not left without playback.
     */
    private fun startPreroll() {
        if (adsPlayer == null) {
            initAdsPlayer()
        }
        if (adsPlayer == null) { //Ads player can be null if an error occurred during its init, let's resume the video
            resumePlayer(playVideo = true, forcePlay = true, forceResumeLive = false)
        } else {
            displayAdsUiManager()
            adsPlayer?.launchPreroll()
        }
    }

    /**
     * With keepVideo false the video is dropped, so the next start needs a new prelaunch. The
     * displayed cues and the surface are cleared in both cases.
     */
    private fun reinitPlayer(keepVideo: Boolean = true) {
        releasePlayer()
        if (!keepVideo) {
            ftvVideo = null
        }
        resetSubtitles()
        SurfaceUtils.clearSurface(surfaceRenderer)
    }

    private fun releasePlayer() {
        // Player:
        player?.release()
        player = null
    }

    private fun startWhenReady(autoStart: Boolean) {
        // An existing player is reused only for non-timeshiftable videos, by toggling
        // playWhenReady. Timeshiftable videos always get a fresh player.
        if (player != null) {
            if (!ftvVideo!!.isTimeshiftable()) {
                player!!.setPlayWhenReady(autoStart)
            } else {
                releasePlayer()
                createPlayerAndStart(autoStart)
            }
        } else {
            releasePlayer()
            createPlayerAndStart(autoStart)
        }

        // The cast requires that the provider builds an FtvExoPlayer.
        if (autoStart) {
            listener.onMediaStarted(
                this.ftvVideo!!, this.player as FtvExoPlayer
            )
        }
    }

    /**
     * Mute, surface and playWhenReady are applied before prepare, so the first frames already
     * follow them. prepare receives startPosition, where -1 means no offset.
     */
    private fun createPlayerAndStart(autoStart: Boolean) {
        val defaultTrackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
        val ftvEventLogger = FtvEventLogger(defaultTrackSelector, eventsManager)
        player = playerProvider.createPlayer(
            context, attributes, ftvVideo!!, ExoPlayer.Builder(context),
            this, cache, defaultTrackSelector, ftvEventLogger, userPreferencesRepository,
            MediaSessionManager()
        )
        player?.mute(attributes.mute)
        player?.setSurface(surfaceRenderer)
        player?.setPlayWhenReady(autoStart)
        player?.prepare(startPosition)
    }

    internal fun goToState(targetState: FtvPlayerState) {
        if (this.state != targetState) {
            this.state = targetState
            listener.onStateChanged(this.state)
        }
    }

    internal fun goToStateError(playerError: FtvPlayerException) {
        // Ads are torn down first so the error is shown on the content UI. The state change, the
        // analytics report and the host callback then follow in that order.
        if (playingAds) {
            releaseAdsPlayer()
            displayUiManager()
        }
        goToState(FtvPlayerState.ERROR)
        eventsManager.onError(playerError)
        listener.onError(playerError, ftvVideo)
    }

    /**
     * Called on every position tick, and only for AUTO timeshift with an id. A refresh that is due
     * and allowed to retry fetches new broadcast times. Otherwise, a given-up EPG whose programs
     * have all passed is dropped. Otherwise, an errored request with retries left gets a refresh
     * time scheduled.
     */
    private fun checkEpgUpdate(ftvVideo: FtvVideo) {
        ftvVideo.infoOeuvre?.takeIf { it.timeshiftMode == TimeshiftMode.AUTO && !ftvVideo.infoOeuvre!!.id.isNullOrEmpty() }?.let {
            if (timeshiftAutoEpgRefreshTime != null && System.currentTimeMillis() > timeshiftAutoEpgRefreshTime!! && epgRequestState.shouldRetry()) {
                // Marked before the coroutine starts, so the state already reads REQUESTING on the
                // next tick.
                epgRequestState.state = EpgRequestState.State.REQUESTING
                coroutineScope.launch(dispatcher.main) {
                    val currentVideo = this@FtvPlayerManager.ftvVideo!!
                    withContext(dispatcher.io) {
                        contentRetriever.retrieveBroadcastTimes(currentVideo, epgRequestState)
                    }?.let {
                        ftvVideo.media?.segmentList = it
                        liveBroadcastTime = TimeshiftUtil.getLiveBroadcastTime(
                            ftvVideo,
                            currentBroadcastTime,
                            ftvVideo.media?.duration ?: 0
                        )
                        listener.onTimeshiftNewPrograms(
                            ftvVideo.media?.segmentList!!,
                            liveBroadcastTime
                        )
                    }

                    // Rescheduled after every attempt, whether or not broadcast times came back.
                    timeshiftAutoEpgRefreshTime = TimeshiftUtil.computeEpgRefreshTime(
                        liveBroadcastTime,
                        epgRequestState,
                        ftvVideo.media?.segmentList?.timeDelay
                    )
                }
                return
            }

            // EPG is not refreshed but there might be a saved EPG that is outdated (end of live program).
            if (ftvVideo.media?.segmentList != null && epgRequestState.state == EpgRequestState.State.GIVE_UP && TimeUtil.areAllProgramsPassed(
                    broadcastTimes = ftvVideo.media?.segmentList!!.flatBroadcastTimes,
                    maxProgress = ftvVideo.media?.duration ?: 0,
                    delay = ftvVideo.media?.segmentList?.timeDelay
                )
            ) {
                // A stale EPG and its markers are cleared, and the change is reported with null
                // state and null program.
                ftvVideo.media?.segmentList = null
                ftvVideo.infoOeuvre?.currentMarkers = null
                eventsManager.onTimeshiftChange(null, null)
                return
            }

            if (timeshiftAutoEpgRefreshTime == null && epgRequestState.state == EpgRequestState.State.ERROR && epgRequestState.shouldRetry()) {
                timeshiftAutoEpgRefreshTime = TimeshiftUtil.computeEpgRefreshTime(
                    liveBroadcastTime,
                    epgRequestState,
                    ftvVideo.media?.segmentList?.timeDelay
                )
            }
        }
    }

    /**
     * The first call, while highlightRefreshTime is null, pushes any existing list and schedules
     * the next refresh. Later calls fetch new highlights once that time has passed; before then
     * they do nothing.
     */
    internal fun checkHighlightUpdate(ftvVideo: FtvVideo) {
        ftvVideo.infoOeuvre?.takeIf { !it.id.isNullOrEmpty() && ftvVideo.isHighlightable() }?.let {
            if (highlightRefreshTime != null && System.currentTimeMillis() > highlightRefreshTime!!) {
                // The fetch runs on the io dispatcher; only the listener call switches to Main.
                coroutineScope.launch(dispatcher.io) {
                    contentRetriever.retrieveHighlights(ftvVideo)?.let {
                        ftvVideo.media?.highlightList = it
                    }
                    withContext(Dispatchers.Main) {
                        listener.onHighlightUpdated(ftvVideo.highlightList)
                    }
                    highlightRefreshTime =
                        HighlightUtils.computeHighlightRefreshTime(ftvVideo.highlightList?.lastRequestTime)
                }
                return
            }

            if (highlightRefreshTime == null) {
                if (ftvVideo.highlightList != null) {
                    listener.onHighlightUpdated(ftvVideo.highlightList!!)
                }
                highlightRefreshTime =
                    HighlightUtils.computeHighlightRefreshTime(ftvVideo.highlightList?.lastRequestTime)
            }
        }
    }

    /**
     * Runs for any timeshift mode other than NONE, which includes a missing mode. The live check
     * takes precedence, then the before-program check; anything else counts as the current
     * program.
     */
    private fun checkTimeshift(position: Int) {
        ftvVideo?.infoOeuvre?.timeshiftMode.let {
            if (it != TimeshiftMode.NONE) {
                val duration = ftvVideo?.media?.duration ?: 0
                val newTimeshiftState = when {
                    TimeshiftUtil.isLive(position, duration, timeshiftState) -> TimeshiftState.LIVE
                    TimeshiftUtil.isPositionBeforeProgram(
                        ftvVideo,
                        liveBroadcastTime,
                        position,
                        timeshiftState
                    ) -> TimeshiftState.BEFORE_PROGRAM

                    else -> TimeshiftState.CURRENT_PROGRAM
                }
                val ftvVideoNotNull = ftvVideo!!
                // Relies on the media having a duration at this point.
                val mediaDuration = ftvVideo?.media?.duration!!

                val newProgram =
                    TimeshiftUtil.getCurrentProgramBroadcastTime(
                        video = ftvVideoNotNull,
                        timeshiftBroadcastTime = currentBroadcastTime,
                        currentPosition = position,
                        maxProgress = mediaDuration
                    )

                // In AUTO mode, the first program found after start or reinit is reported through
                // onFirstProgram rather than as a change.
                val isFirstProgramDetected =
                    ftvVideo?.infoOeuvre?.timeshiftMode == TimeshiftMode.AUTO && this.currentBroadcastTime == null

                // Outside AUTO mode with no current program, isSimilar yields null rather than
                // false, so no program change is ever detected.
                val changedProgram = newProgram?.takeIf {
                    isFirstProgramDetected || this.currentBroadcastTime?.isSimilar(it) == false
                }
                changedProgram?.let {
                    // Markers of the new program are merged into the current ones.
                    ftvVideo?.infoOeuvre?.currentMarkers = MarkerUtils.copyNonNullMarkers(
                        it.markers,
                        ftvVideo?.infoOeuvre?.currentMarkers
                    )
                    this.currentBroadcastTime = it
                    listener.onTimeshiftProgramChanged(this.currentBroadcastTime)

                    // The first program also sets the live program and pushes the full list;
                    // segmentList must be present here.
                    if (isFirstProgramDetected) {
                        eventsManager.onFirstProgram(it)
                        liveBroadcastTime = TimeshiftUtil.getLiveBroadcastTime(
                            ftvVideo!!,
                            this.currentBroadcastTime,
                            ftvVideo?.media?.duration ?: 0
                        )
                        listener.onTimeshiftNewPrograms(
                            ftvVideo?.media?.segmentList!!,
                            liveBroadcastTime
                        )
                    }
                }

                var changedState: TimeshiftState? = null
                if (newTimeshiftState != this.timeshiftState) {
                    this.timeshiftState = newTimeshiftState
                    listener.onTimeshiftStateChanged(this.timeshiftState)
                    changedState = newTimeshiftState
                }
                // A tick that detects the first program skips onTimeshiftChange, even if the
                // timeshift state also changed in the same tick.
                if ((changedState != null || changedProgram != null) && !isFirstProgramDetected) {
                    eventsManager.onTimeshiftChange(changedState, changedProgram)
                }
            }
        }
    }

    private fun isTimeshiftable(): Boolean {
        return ftvVideo?.isTimeshiftable() == true
    }

    internal fun reinit() {
        // When playing, processStop keeps the video; otherwise reinitPlayer(false) drops it. In
        // both cases the state returns to CREATED and all ad, token, timeshift and highlight state
        // is cleared.
        if (playingAds) {
            displayUiManager(false)
        }
        playingAds = false
        if (state.isPlaying) {
            processStop(StopCause.ReinitPlayer)
        } else {
            reinitPlayer(false)
        }
        goToState(FtvPlayerState.CREATED)

        epgRequestState.reset()
        releaseAdsPlayer()
        onFirstImpressionCalled = false
        tokenAlmostExpiredTimestamp = null
        tokenExpiredJob?.cancel()
        tokenAlmostExpired = false
        timeshiftState = TimeshiftState.LIVE
        timeshiftAutoEpgRefreshTime = null
        highlightRefreshTime = null
        liveBroadcastTime = null
        currentBroadcastTime = null
    }

    internal fun release() {
        // The extra reinitPlayer(false) drops the video even when reinit stopped playback and kept
        // it.
        reinit()
        reinitPlayer(false)
        stopPositionHandler()
    }

    private fun resetSubtitles() {
        // Clears on-screen cues by sending null.
        listener.onCuesUpdated(null)
    }

    private fun onParentActivityStateChanged(activityState: ActivityState) {
        this.activityState = activityState
        // The activity state is always recorded, but it is forwarded to the ads player only while
        // ads are showing.
        if (playingAds) {
            adsPlayer?.onParentActivityStateChanged(activityState)
        }
    }

    internal fun prepareAds(
        csid: String,
        caid: String,
        afid: String,
        sfid: String,
        duration: Int?,
        isPreview6h: Boolean
    ) {
        // Ads are requested right away only when preroll is not enabled in the video's ads option;
        // with preroll enabled, no request is made here.
        adsPlayer?.onAdsRetrieved(csid, caid, afid, sfid, duration, isPreview6h)
        if (!AdsConfig.isAdsPrerollEnabled(ftvVideo?.adsConfig?.adsOption)) {
            adsPlayer?.requestAds()
        }
    }

    //region listeners

    override fun onAdsPlanReceived(
        csid: String,
        caid: String,
        afid: String,
        sfid: String,
        duration: Int?,
        isPreview6h: Boolean
    ) {
        // prepareAds runs on the main dispatcher regardless of which thread delivered the plan.
        coroutineScope.launch {
            withContext(dispatcher.main) {
                prepareAds(csid, caid, afid, sfid, duration, isPreview6h)
            }
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {
        // Acts only when READY. Other transitions are handled by onPlaybackStateChanged.
        if (player?.state == IFtvVideoPlayer.State.READY) {
            onReady(playWhenReady)
        }
    }

    override fun onPlaybackStateChanged(playbackState: IFtvVideoPlayer.State?) {
        when (playbackState) {
            IFtvVideoPlayer.State.BUFFERING -> onStartBuffering()
            IFtvVideoPlayer.State.PREPARING -> {
                // A new preparation means the next rendered frame counts as the first impression
                // again.
                onFirstImpressionCalled = false
                onStartBuffering()
                resetSubtitles()
            }

            IFtvVideoPlayer.State.READY -> onReady(player?.exoPlayer?.playWhenReady == true)
            IFtvVideoPlayer.State.ENDED -> {
                // With media present, the final position equal to the duration is pushed and
                // completion is reported. The stop below then moves to ENDED and releases the
                // player while keeping the video.
                ftvVideo?.media?.let {
                    onPositionUpdated(it.duration, null)
                    this.onMediaStateChanged(MediaState.COMPLETED)
                    eventsManager.onMediaCompleted()
                }
                processStop(StopCause.VideoEndReached)
            }

            else -> Unit
        }
    }

    override fun onSeekDiscontinuity() {
        // Refreshes the position right away instead of waiting for the next tick.
        positionRefreshHandler.refresh()
        listener.onSeekDiscontinuity()
    }

    override fun onError(e: Exception) {
        // Playback errors are mapped to detailed codes and messages; anything else becomes
        // VideoUnknowError. Ticks stop before the error state is entered.
        val playerError = if (e is ExoPlaybackException) {
            FtvPlayerException(
                AnalyticsUtil.getFtvExoPlayerError(e),
                null,
                e,
                AnalyticsUtil.getExoExceptionDetails(e)
            )
        } else {
            FtvPlayerException(FtvPlayerError.VideoUnknowError, null, e)
        }

        positionRefreshHandler.stop()
        goToStateError(playerError)
    }

    override fun onVideoSizeChanged(width: Int, height: Int, pixelWidthHeightRatio: Float) {
        listener.onVideoSizeChanged(width, height, pixelWidthHeightRatio)
    }

    override fun onCuesUpdated(cues: List<Cue>) {
        listener.onCuesUpdated(cues)
    }

    override fun onSubtitleSelected(
        currentSubtitlesTrack: TrackFormat?, actionOrigin: ActionOrigin
    ) {
        this.currentSubtitlesTrack = currentSubtitlesTrack
        player?.setSubtitleTrack(currentSubtitlesTrack)
        // The audio and subtitle choices are saved as one pair, so changing one keeps the other.
        userPreferencesRepository.saveTracks(
            context, currentAudioTrack to currentSubtitlesTrack
        )
        eventsManager.onSubtitleSelected(currentSubtitlesTrack, actionOrigin)
        listener.onSubtitleSelected(currentSubtitlesTrack)
    }

    override fun onAudioSelected(
        currentAudioTrack: TrackFormat?, actionOrigin: ActionOrigin
    ) {
        this.currentAudioTrack = currentAudioTrack
        player?.setAudioTrack(currentAudioTrack)
        userPreferencesRepository.saveTracks(
            context, currentAudioTrack to currentSubtitlesTrack
        )
        eventsManager.onAudioSelected(currentAudioTrack, actionOrigin)
        listener.onAudioSelected(currentAudioTrack)
    }

    /**
     * The player has already applied these preferences; this method only records them and reports
     * them, without calling the track setters.
     */
    override fun onUserPrefsApplied(
        currentAudioTrack: TrackFormat?,
        currentSubtitlesTrack: TrackFormat?,
        speed: Float?,
        quality: Quality?
    ) {
        this.currentAudioTrack = currentAudioTrack
        this.currentSubtitlesTrack = currentSubtitlesTrack
        eventsManager.setVideoSettings(
            currentAudioTrack, currentSubtitlesTrack, quality, speed
        )
        listener.onAudioSelected(currentAudioTrack)
        listener.onSubtitleSelected(currentSubtitlesTrack)
    }

    override fun onAudioAndSubtitleTracksDetected(
        subtitleTracks: ArrayList<TrackFormat>?, audioTracks: ArrayList<TrackFormat>?
    ) {
        // The UI receives the filtered subtitle list, while analytics receives the unfiltered one.
        val filteredTracks = subtitleTracks?.let { getFilteredSubtitleTracks(it) }
        listener.onSubtitleDetected(filteredTracks)
        listener.onAudioDetected(audioTracks)
        eventsManager.onAudioAndSubtitleTracksDetected(subtitleTracks, audioTracks)
    }

    override fun onVideoTracksDetected(videoTracks: ArrayList<TrackFormat>?) {
        listener.onVideoTracksDetected(videoTracks)
    }

    /**
     * Returns the new position when it changed, otherwise null. A duration of 0, a backgrounded
     * player or an unchanged position all give null. Each update also copies the player's duration
     * into the media.
     */
    override fun onRefresh(position: Long, skipWatchTime: Boolean): Long? {
        player?.let {
            if (it.duration != 0 && !playerInBackground) {
                val currentPosition = it.currentPosition.toLong()
                val duration = it.duration.toLong()
                val percentage = it.bufferPercentage
                if (currentPosition != position && ftvVideo != null) {
                    ftvVideo!!.media?.duration = duration.toInt()
                    onPositionUpdated(currentPosition.toInt(), percentage, skipWatchTime)
                    return currentPosition
                }
            }
        }
        return null
    }

    override fun onAudioFocusLost() {
        onInterruption(InterruptionCause.AudioFocusLost)
    }

    override fun onRetryLive() {
        eventsManager.onRetryLive()
    }

    override fun onMediaSessionUpdated(info: String) {
        eventsManager.onMediaSessionUpdated(info)
    }

    override fun isInBackground(): Boolean {
        return playerInBackground
    }

    override fun shouldLoadUserPrefs(): Boolean {
        // Preferences load only before the first frame, so they are applied once per start.
        return !onFirstImpressionCalled
    }

    override fun onMediaSessionAction(action: MediaSessionAction) {
        // Media session actions go through the host's click handler, not onMediaItemClick. All
        // four actions are mapped.
        listener.onItemClick(
            when (action) {
                MediaSessionAction.PLAY -> FtvPlayerControllerButton.PLAY
                MediaSessionAction.PAUSE -> FtvPlayerControllerButton.PAUSE
                MediaSessionAction.NEXT -> FtvPlayerControllerButton.NEXT
                MediaSessionAction.PREVIOUS -> FtvPlayerControllerButton.PREV
            }
        )
    }

    private fun onStartBuffering() {
        if (!buffering) {
            buffering = true
            listener.onBufferingStart()
        }
    }

    private fun onStopBuffering() {
        if (buffering) {
            buffering = false
            eventsManager.onBufferingEnd()
            listener.onBufferingEnd()
        }
    }

    /**
     * A ready player always ends buffering, then reports playing or paused according to
     * playWhenReady.
     */
    private fun onReady(playWhenReady: Boolean) {
        onStopBuffering()
        this.onMediaStateChanged(if (playWhenReady) MediaState.PLAYING else MediaState.PAUSED)
    }

    /**
     * Runs once per start. The starting program is looked up at the position equal to the
     * duration, i.e. the live edge. The flag is set before onFirstImpression, and the live flag
     * follows whether the manifest is live.
     */
    override fun onRenderedFirstFrame() {
        if (!onFirstImpressionCalled) {
            setMediaDuration(player!!.duration)
            val duration = ftvVideo?.media?.duration ?: 0
            // Init currentMarkers attribute from the program playing at startup
            if (duration > 0) {
                TimeshiftUtil.getCurrentProgramBroadcastTime(
                    ftvVideo!!, null, duration, duration
                )?.let { startProgram ->
                    ftvVideo?.infoOeuvre?.let {
                        it.currentMarkers = MarkerUtils.copyNonNullMarkers(
                            startProgram.markers,
                            ftvVideo?.infoOeuvre?.currentMarkers
                        )
                    }
                }
            }
            liveBroadcastTime = TimeshiftUtil.getLiveBroadcastTime(
                ftvVideo!!, currentBroadcastTime, ftvVideo?.media?.duration ?: 0
            )
            onFirstImpressionCalled = true
            ftvVideo!!.media!!.live = player?.isPlayingLiveManifest == true
            onFirstImpression(ftvVideo!!, startPosition)
        }
    }
    //endregion

    //region private utils
    private fun onFirstImpression(ftvVideo: FtvVideo, startPosition: Int) {
        // Starts ticking, enters PLAYING and schedules an EPG refresh only for AUTO timeshift. The
        // highlight timer is always set here; checkHighlightUpdate filters non-highlightable
        // videos.
        positionRefreshHandler.start()
        goToState(FtvPlayerState.PLAYING)
        this.onMediaStateChanged(MediaState.PLAYING)

        eventsManager.onFirstImpression(startPosition, epgRequestState.hasFirstRequestFinished())
        listener.onFirstImpression(ftvVideo)
        if (attributes.thumbnailsEnabled) {
            listener.onSpriteSheetUpdated(ftvVideo.infoOeuvre?.spriteSheet)
        }
        if (ftvVideo.infoOeuvre?.timeshiftMode == TimeshiftMode.AUTO) {
            timeshiftAutoEpgRefreshTime = TimeshiftUtil.computeEpgRefreshTime(liveBroadcastTime, epgRequestState, ftvVideo.media?.segmentList?.timeDelay)
        }
        highlightRefreshTime =
            HighlightUtils.computeHighlightRefreshTime(ftvVideo.media?.highlightList?.lastRequestTime)
    }

    private fun setMediaDuration(duration: Int) {
        ftvVideo!!.media?.duration = duration
    }

    internal fun onQualitySelected(quality: Quality?, silent: Boolean) {
        // Read before saving so analytics receives the old and new values. silent suppresses only
        // the event; a null quality sends the event but changes nothing.
        val previousQualityValue = UserPrefsUtils.getSelectedVideoQualityOrNull(context)
        if (!silent) {
            eventsManager.onQualitySelected(previousQualityValue, quality)
        }
        quality?.let {
            UserPrefsUtils.saveSelectedVideoQuality(context, quality)
            player?.setVideoQuality(quality)
        }
    }

    internal fun onSpeedSelected(speed: Float) {
        UserPrefsUtils.saveSelectedSpeed(context, speed)
        player?.setSpeed(speed)
    }

    private fun processPlay() {
        try {
            // READY or ENDED means nothing is loaded, so a full load starts or replays the video.
            // Paused content is resumed; during ads the ads player is resumed.
            // IllegalStateException is only logged.
            if ((state.isReady || state.isEnded)) {
                launchScheduler()
            } else if (player != null && !player!!.isPlaying && !playingAds) {
                player!!.setPlayWhenReady(true)
                this.onMediaStateChanged(MediaState.PLAYING)
                eventsManager.onVideoResumed()
            } else {
                if (playingAds) {
                    adsPlayer?.play()
                }
            }
        } catch (e: IllegalStateException) {
            Log.w(LOG_TAG, e)
        }
    }

    private fun processPause(pauseCause: PauseCause) {
        // Content playWhenReady is cleared even while ads play. The pause is reported only when
        // content was actually playing. The ads player learns whether the pause came from the
        // user.
        player?.setPlayWhenReady(false)
        if (!playingAds && state.isPlaying) {
            listener.onMediaPaused(pauseCause)
            eventsManager.onMediaPaused(pauseCause)
        } else if (playingAds) {
            adsPlayer?.pause(pauseCause == PauseCause.UserActionPause)
        }
    }

    private fun processStop(stopCause: StopCause) {
        this.onMediaStateChanged(MediaState.STOPPED)
        player?.stop()
        // VideoEndReached and UserActionStop end the session. PlayerControlTaken and ReinitPlayer
        // keep the state. Other causes return to READY unless ads are showing.
        when (stopCause) {
            StopCause.VideoEndReached, StopCause.UserActionStop -> goToState(
                FtvPlayerState.ENDED(stopCause)
            )

            StopCause.PlayerControlTaken, StopCause.ReinitPlayer -> {}
            else -> if (!playingAds) {
                goToState(FtvPlayerState.READY)
            }
        }

        positionRefreshHandler.stop()
        eventsManager.onMediaStopped(stopCause)
        listener.onMediaStopped(stopCause)
        // For non-timeshiftable content that was hidden or taken over, the stopped player is kept
        // and only cues are cleared. Every other stop releases the player and keeps the video.
        if (stopCause == StopCause.PlayerIsNotVisible || stopCause == StopCause.PlayerControlTaken) {
            if (ftvVideo?.isTimeshiftable() != true) {
                // Timeshift video will reinit the player so no need to reset subtitles.
                resetSubtitles()
                return
            }
        }

        reinitPlayer()
    }

    private fun onPositionUpdated(
        position: Int,
        bufferPercentage: Int?,
        skipWatchTime: Boolean = false,
    ) {

        // Timeshift is checked before EPG and highlights so they see the updated program. Both
        // checks need ftvVideo to be set.
        checkTimeshift(position)
        checkEpgUpdate(ftvVideo!!)
        checkHighlightUpdate(ftvVideo!!)

        adsPlayer?.onMediaPositionUpdated(position, listener.isInPictureInPictureMode())
        eventsManager.onPositionUpdated(position)
        listener.onPositionUpdated(position, bufferPercentage)
        if (!skipWatchTime) {
            checkWatchTime(position)
        }
    }

    private fun checkWatchTime(position: Int) {
        // The event fires whenever the updated watch time equals an entry of the video's list.
        watchTime.update(position)
        ftvVideo?.watchTimeList?.let {
            if (it.contains(watchTime.value)) {
                eventsManager.onWatchTimeReached(watchTime.value)
            }
        }
    }

    private fun onMediaStateChanged(mediaState: MediaState) {
        // Every media state goes to the ads player, for example for midroll timing; only PLAYING
        // is also reported to the host.
        adsPlayer?.onMediaStateChanged(mediaState)
        if (mediaState == MediaState.PLAYING) {
            listener.onMediaPlaying()
        }
    }

    //endregion

    //region timeshift

    private fun onTimeshiftToBeginning() {
        val isLive = ftvVideo?.isLive == true
        // Seeks to position 0, adjusted by the util for live streams.
        seekTo(TimeshiftUtil.getSafeProgress(isLive, 0))
    }

    private fun onTimeshiftToProgramBeginning() {
        // Seeks to the start of the current program, or to the start of the previous program,
        // depending on the util's rule.
        val position = player?.currentPosition ?: 0
        seekTo(
            TimeshiftUtil.getProgramOrPreviousProgramBeginningPosition(
                ftvVideo, position, player?.duration
            )
        )
    }

    private fun onTimeshiftToLive() {
        val maxPosition = player?.duration ?: 0
        // The player's duration is passed through getSafeMax before seeking to the live edge.
        seekTo(TimeshiftUtil.getSafeMax(maxPosition))
    }

    //endregion

    //region ads

    internal fun onAdsClicked() = adsPlayer?.onAdsClicked()

    /**
     * Bridges ads player events to the host and to analytics, and hands control back to content
     * when ads finish.
     */
    private val adsListener = object : AdsPlayer.Listener {
        override fun onError(adError: String) {
            Log.d(LOG_TAG, "AdsPlayer error: $adError")
        }

        /**
        Callback invoked whenever a midroll begins on AdsModule.
         */
        override fun onStartMidroll() {
            // Content is moved to the background first, paused or stopped as pausePlayer decides,
            // then the ads UI takes over.
            pausePlayer(PauseCause.MidrollStarted)
            displayAdsUiManager()
        }

        /**
        Callback invoked when AdsModule would like to release control.
         */
        override fun releaseControl(emptyAds: Boolean, displaySkeleton: Boolean, serviceUnavailable: Boolean) {
            // An unavailable service takes precedence over empty ads as the recorded cause.
            // Content resumes only if the activity is resumed; otherwise onActivityResumed resumes
            // it later. Empty ads force a live stream to resume even without timeshift.
            if (serviceUnavailable) {
                eventsManager.setNoPrerollCause(NoPrerollCause.SERVICE_UNAVAILABLE)
            } else if (emptyAds) {
                eventsManager.setNoPrerollCause(NoPrerollCause.EMPTY_ADS)
            }

            displayUiManager(displaySkeleton)

            if (activityState == ActivityState.RESUMED) {
                resumePlayer(playVideo = true, forcePlay = true, forceResumeLive = emptyAds)
            }
        }

        override fun <T> onAdapterReady(adAdapter: AdAdapter<T>) =
            eventsManager.onAdsAdapterReady(adAdapter)

        override fun displayMidrollCountdown(isVisible: Boolean, value: Int) =
            listener.displayMidrollCountdown(isVisible, value)

        override fun onCountdownUpdated(value: Int) {
            listener.onCountdownUpdated(value)
        }

        override fun onBufferingStart() = listener.onAdsBufferingStart()
        override fun onBufferingEnd() = listener.onAdsBufferingEnd()

        override fun onFirstImpression(adsType: AdsType, timeLoaded: Int?, duration: Int?) {
            eventsManager.onAdsFirstImpression(adsType, timeLoaded, duration)
            listener.onAdsFirstImpression(adsType, timeLoaded)
        }

        override fun onMediaResumed() {
            listener.onAdsMediaPlaying()
        }

        override fun onMediaPaused() {
            listener.onAdsMediaPaused()
        }

        override fun onMediaStopped(position: Int, duration: Int, timeLoaded: Int?, adsType: Int?) {
            eventsManager.onAdsMediaStop(position, duration, timeLoaded, adsType)
            listener.onAdsMediaStop()
        }

        override fun displayClickThrough(isVisible: Boolean) =
            listener.displayClickThrough(isVisible)
    }

    //endregion

    //region filter subtitles

    /* Keeps the order of the tracks.
     * If VTT and MP4 subtitles share a language, keep only the MP4
     * (same for subtitles in other formats that share a language with those)
     */
    private fun getFilteredSubtitleTracks(subtitleTracks: ArrayList<TrackFormat>): ArrayList<TrackFormat> {
        // Order is kept within each format, but the output lists MP4 first, then VTT, then other
        // formats. Example: MP4 fr, VTT fr and en, other fr, en and de gives MP4 fr, VTT en, other
        // de.
        val extractedMp4Tracks = subtitleTracks.filter { it.containerMimeType == "application/mp4" }
        val extractedVttTracks = subtitleTracks.filter { it.containerMimeType == "text/vtt" }
        val filteredVttTracks =
            extractedVttTracks.filter { track -> extractedMp4Tracks.none { it.lang == track.lang } }
        val extractedXmlTracks =
            subtitleTracks.filter { it.containerMimeType != "application/mp4" && it.containerMimeType != "text/vtt" }
        val filteredXmlTracks =
            extractedXmlTracks.filter { track -> (extractedMp4Tracks + filteredVttTracks).none { it.lang == track.lang } }
        val subtitleTracksxs = ArrayList<TrackFormat>()
        subtitleTracksxs.addAll(extractedMp4Tracks + filteredVttTracks + filteredXmlTracks)
        return subtitleTracksxs
    }

    //endregion

    internal fun launchTokenAlmostExpiredJob() {
        // Does nothing without a timestamp, and replaces any earlier job. If the timestamp has
        // already passed, delay returns immediately and the flag is set at once; otherwise it
        // fires after the remaining milliseconds.
        val tokenExpiredTimestamp = tokenAlmostExpiredTimestamp ?: return
        tokenExpiredJob?.cancel()
        tokenExpiredJob = coroutineScope.launch {
            delay(tokenExpiredTimestamp - System.currentTimeMillis())
            tokenAlmostExpired = true
            listener.onTokenAlmostExpired()
        }
    }

}

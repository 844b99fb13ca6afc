/*
 * Plays media through an ExoPlayer that is built on the first play and released on stop, and
 * reports progress to `playerListener` as `PlaybackStateCompat` states. `play(media, position)`
 * builds a source for the media, wraps it with the ads loader for audio-on-demand started at zero,
 * prepares it, seeks and holds the wifi and wake locks. ExoPlayer events pass through
 * `playerCallbacksExoPlayerListener`, which sets `state` under `lockState` and posts notifications
 * on the main thread. The audio focus and noisy managers call back into the focus and noisy
 * handlers, and `playOnFocusGain` links a play request to the next focus gain. `stop` releases the
 * ExoPlayer, so the next `play(media, position)` builds a new one from the stored speed, pitch and
 * skip-silence values.
 */
package com.talviren.player.playback.device.exoplayer

import android.content.Context
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.PowerManager
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player as ExoPlayerInterface
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.player.coroutine.PlayerCoroutineScope
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.PlayerErrorType
import com.talviren.player.playback.ad.AdPlayerCallback
import com.talviren.player.playback.ad.AdUriBuilder
import com.talviren.player.playback.ad.DefaultLocalAdsLoader
import com.talviren.player.playback.ad.LocalAdsLoader
import com.talviren.player.playback.device.Player
import com.talviren.player.playback.setAdStatusChanged
import com.talviren.player.playback.asExoPlayerStateLabel
import com.talviren.player.playback.asPlayBackStateLabel
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isAodTimeShift
import com.talviren.player.playback.isBuffering
import com.talviren.player.playback.isError
import com.talviren.player.playback.isLive
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isNone
import com.talviren.player.playback.isPaused
import com.talviren.player.playback.isPlaying
import com.talviren.player.playback.isStopped
import com.talviren.player.system.audiofocus.AudioFocusManager
import com.talviren.player.system.audionoisy.AudioNoisyManager
import com.talviren.player.utils.buildUri
import com.talviren.player.utils.compareByIdAndUriWithParams
import com.talviren.player.utils.fromMillisToSeconds
import com.talviren.player.utils.getAdEnableForAod
import com.talviren.player.utils.getAdMediaType
import com.talviren.player.utils.getAdStationId
import com.talviren.player.utils.getMediaType
import com.talviren.player.utils.UserAgentUtils
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.max

/**
 * All collaborators come in through the constructor, and `getInstance` supplies the default ones;
 * a null `adUriBuilder` turns off ad insertion for audio-on-demand.
 */
class RfExoPlayer(
    private val context: Context,
    private val coroutineScope: PlayerCoroutineScope,
    private val logger: Logger,
    private val autoResumeWhenRegainAudioFocus: Boolean,
    private val localExoPlayerFactory: LocalExoPlayerFactory,
    private val localMediaSourceFactory: LocalMediaSourceFactory,
    private val adsLoader: LocalAdsLoader,
    private val adUriBuilder: AdUriBuilder?
) : Player(logger) {
    companion object {
        private val TAG = LogHelper.makeLogTag(RfExoPlayer::class.java)
        /**
         * Full volume is 1.0 and ducked volume is 0.2; the 1.0 constant also seeds the stored
         * speed and pitch, where 1.0 means normal rate.
         */
        private const val DEFAULT_SOUND_VOLUME = 1.0f
        private const val DUCK_SOUND_VOLUME = 0.2f

        /**
         * A single cookie manager shared by every instance in the process; `play` installs it as
         * the JVM-wide default `CookieHandler`.
         */
        private var DEFAULT_COOKIE_MANAGER: CookieManager = CookieManager()

        init {
            // ACCEPT_ORIGINAL_SERVER keeps a cookie only when its domain matches the host that
            // sent it.
            DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        }

        /**
         * Builds the user agent and one data source factory, then calls `create()` on that factory
         * once for the media source factory and once for the ads loader.
         */
        fun getInstance(
            context: Context,
            coroutineScope: PlayerCoroutineScope,
            configuration: ServiceConfiguration,
            logger: Logger
        ): RfExoPlayer {
            val userAgent = UserAgentUtils.getUserAgent(
                context,
                configuration.userAgentAppName
            )

            val localDataSourceFactory: LocalDataSourceFactory = DefaultLocalDataSourceFactory(
                context,
                userAgent,
                configuration.playerConnectTimeout,
                configuration.playerReadTimeout
            )

            return RfExoPlayer(
                context = context,
                coroutineScope = coroutineScope,
                logger = logger,
                autoResumeWhenRegainAudioFocus = configuration.autoResumeWhenRegainAudioFocusEnable,
                localExoPlayerFactory = LocalExoPlayerFactory.getInstance(),
                localMediaSourceFactory = DefaultLocalMediaSourceFactory(
                    localDataSourceFactory.create()
                ),
                adsLoader = DefaultLocalAdsLoader(
                    context = context,
                    logger = logger,
                    localDataSourceFactory.create()
                ),
                adUriBuilder = createAdUriBuilder(configuration, logger, userAgent)
            )
        }

        /**
         * Returns null, which disables ads, unless both the base URL and the API key are set; the
         * device id and the consent value are passed on whatever they are.
         */
        private fun createAdUriBuilder(
            configuration: ServiceConfiguration,
            logger: Logger,
            userAgent: String
        ): AdUriBuilder? {
            val baseUrl = configuration.adBaseUrl
            val apiKey = configuration.adApiKey
            return if (baseUrl != null && apiKey != null) {
                AdUriBuilder(
                    userAgent,
                    baseUrl,
                    apiKey,
                    configuration.adDeviceId,
                    configuration.adUserConsent
                )
            } else {
                logger.i(
                    "AdUriBuilder",
                    String.format(
                        "Ad will not be used, because all required fields are not provided : baseUrl : %s, apiKey : %s",
                        baseUrl,
                        apiKey
                    )
                )
                null
            }
        }
    }

    /**
     * Nullable because the wifi service lookup may give null; high-performance mode keeps the
     * radio active while streaming.
     */
    private val wifiLock: WifiManager.WifiLock? =
        (
            context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager?
            )
            ?.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "rfplayer::wifilock")
    /**
     * A partial wake lock keeps the CPU running with the screen off; it is taken in `play` or on
     * focus gain and dropped in `relaxResources`.
     */
    private val wakeLock: PowerManager.WakeLock =
        (
            context.getSystemService(Context.POWER_SERVICE) as PowerManager
            )
            .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "rfplayer::wakelock")

    /**
     * The stored speed, pitch and skip-silence values are used only while no ExoPlayer exists; the
     * getters read them when a new player is created.
     */
    @Volatile
    private var storedSpeedParam: Float = DEFAULT_SOUND_VOLUME

    @Volatile
    private var storedPitchParam: Float = DEFAULT_SOUND_VOLUME

    /**
     * The current playback state
     */
    private var state: Int = PlaybackStateCompat.STATE_NONE

    /**
     * A mutex to change the ExoPlayer's state : prevent from concurrent modifications
     */
    private val lockState = Any()
    /**
     * Set by both play methods before focus is requested and read by `onAudioFocusGained`, which
     * clears it; focus loss sets it to the auto-resume setting. It makes `isPlaying` true while
     * the player waits for focus.
     */
    private var playOnFocusGain = false

    /**
     * The ExoPlayer instance, created when a media is played and released on stop
     */
    internal var exoPlayer: ExoPlayer? = null

    /**
     * Focus changes call back into `onAudioFocusGained` and `onAudioFocusLost`.
     */
    private val audioFocusManager = AudioFocusManager(
        logger,
        context,
        this::onAudioFocusGained,
        this::onAudioFocusLost
    )
    private val audioNoisyManager = AudioNoisyManager(context, this::onAudioBecomeNoisy)

    @Volatile
    private var storedSkipSilenceParam = false

    /**
     * -1 means no error position. The audio-on-demand retry path sets it, a retried `play` seeks
     * to it, and it is reset to -1 once playback reaches PLAYING or a fresh play starts.
     */
    @Volatile
    internal var errorCurrentPositionInMillis = -1L

    /**
     * Set by `stop(shouldNotify = false)`. The next `notifyPlaybackStatusChanged` call, whatever
     * state it carries, is dropped and clears the flag.
     */
    private val muteNextCallbackEvent = AtomicBoolean(false)

    init {
        // An ad status change re-sends the current state with the ad-status flag in the extras,
        // and ad speed and pitch requests go through `setSpeedAndPitchParams` so a live ExoPlayer
        // is updated too.
        adsLoader.setAdPlayerCallback(object : AdPlayerCallback {
            override fun onAdStatusChanged(imaAdMediaInfo: AdMediaInfo) {
                notifyPlaybackStatusChanged(getState(), Bundle().apply { setAdStatusChanged(true) })
            }

            override fun onSpeedAndPitchParamChanged(speed: Float, pitch: Float) {
                setSpeedAndPitchParams(speed, pitch)
            }

            override fun getCurrentSpeed(): Float = speedParam

            override fun getCurrentPitch(): Float = pitchParam
        })
    }

    /**
     * Reads from the live player when there is one; the setter writes both places, so a player
     * created later keeps the value.
     */
    override var skipSilenceParam: Boolean
        get() = exoPlayer?.skipSilenceEnabled ?: storedSkipSilenceParam
        set(value) {
            storedSkipSilenceParam = value
            exoPlayer?.skipSilenceEnabled = value
        }

    /**
     * The setter only records the value; a live player gets a new speed only through
     * `setSpeedAndPitchParams`, and a new player gets it in `recreateExoPlayerIfNeeded`.
     */
    override var speedParam: Float
        get() = exoPlayer?.playbackParameters?.speed ?: storedSpeedParam
        set(value) {
            storedSpeedParam = value
        }

    override var pitchParam: Float
        get() = exoPlayer?.playbackParameters?.pitch ?: storedPitchParam
        set(value) {
            storedPitchParam = value
        }

    override fun getState(): Int {
        synchronized(lockState) {
            return state
        }
    }

    override fun setState(state: Int) {
        synchronized(lockState) {
            this.state = state
        }
    }

    /**
     * True while a play request waits for audio focus, or while `playWhenReady` is set, which
     * includes buffering.
     */
    override val isPlaying: Boolean get() = playOnFocusGain || isExoplayerPlaying()

    override val isPlayingAdvertisement: Boolean
        get() = exoPlayer?.isPlayingAd ?: false

    override fun updateAdUserConsent(consentString: String) {
        adUriBuilder?.updateUserConsent(consentString)
    }

    override fun updateAdDeviceId(adDeviceId: String) {
        adUriBuilder?.updateAdDeviceId(adDeviceId)
    }

    override fun stopAd() {
        adsLoader.skipAd()
    }

    // TODO detect lack of internet asap
    override val isConnected: Boolean
        get() = true

    /**
     * Without an ExoPlayer only the superclass handling runs; with one, the new parameters take
     * effect at once.
     */
    override fun setSpeedAndPitchParams(speed: Float, pitch: Float) {
        super.setSpeedAndPitchParams(speed, pitch)
        exoPlayer?.playbackParameters = PlaybackParameters(speed, pitch)
    }

    /**
     * Copies the player's position into `mediaTimeManager`, so the value survives the player being
     * stopped or released; does nothing when there is no player.
     */
    override fun updateLastKnownStreamPosition() {
        exoPlayer?.let { exoPlayer ->
            val currentPosition = exoPlayer.currentPosition
            mediaTimeManager.setPlaybackPosition(currentPosition)
        }
    }

    /**
     * ExoPlayer reports an unknown duration as `C.TIME_UNSET`, a negative value, which is clamped
     * here to 0; -1 means there is no player at all.
     */
    override fun getStreamDurationInMillis(): Long = exoPlayer?.duration?.let { max(0L, it) } ?: -1L

    /**
     * Gets the current playback position, refreshed from ExoPlayer unless the player is stopped
     * or idle.
     */
    override fun getCurrentStreamPositionInMillis(): Long {
        // When stopped or idle the player has been cleared, so the stored position is returned
        // instead of the player's reset value.
        return if (getState().isStopped() || getState().isNone()) {
            mediaTimeManager.getPlaybackPosition()
        } else {
            exoPlayer?.let {
                mediaTimeManager.setPlaybackPosition(it.currentPosition)
            }
            mediaTimeManager.getPlaybackPosition()
        }
    }

    /**
     * Logs several buffer figures for diagnosis and returns the buffered position; without a
     * player it falls back to the stored playback position.
     */
    override fun getBufferedStreamPositionInMillis(): Long {
        return exoPlayer?.let {
            logger.d(TAG, "getBufferedPosition        = " + it.bufferedPosition)
            logger.d(TAG, "getBufferedPercentage      = " + it.bufferedPercentage)
            logger.d(TAG, "getContentBufferedPosition = " + it.contentBufferedPosition)
            logger.d(TAG, "getTotalBufferedDuration   = " + it.totalBufferedDuration)
            it.bufferedPosition
        } ?: mediaTimeManager.getPlaybackPosition()
    }

    /**
     * Reflects the play request rather than actual output, so it is also true while buffering.
     */
    private fun isExoplayerPlaying() = exoPlayer?.playWhenReady ?: false

    /**
     * Starts the given media at `startPositionInMillis`, where -1 means the caller gave no
     * position. It either resumes a paused player or rebuilds and prepares the source.
     */
    suspend override fun play(
        mediaDescription: MediaDescriptionCompat?,
        startPositionInMillis: Long
    ) {
        if (isDestroying) {
            return
        }
        logger.d(
            TAG,
            "play - media: $mediaDescription - startPositionInMillis: $startPositionInMillis"
        )

        // A null media is reported as an error without touching the state or requesting focus.
        if (mediaDescription == null) {
            playerListener?.onError(
                PlayerErrorType.UNEXPECTED_ERROR,
                RfExoPlayerException("Cannot play a null media")
            )
            return
        }

        // Focus is requested first, and the noisy receiver is registered; `playOnFocusGain` lets a
        // later focus gain complete the request.
        playOnFocusGain = true
        audioFocusManager.requestAudioFocus()
        audioNoisyManager.registerAudioNoisyReceiver()

        val mediaHasChanged = !compareByIdAndUriWithParams(
            currentMediaDescription,
            mediaDescription
        )
        logger.d(TAG, "play - mediaHasChanged: $mediaHasChanged - isPaused: ${getState().isPaused()}")
        // Replaying the same media while in ERROR counts as a retry, which resumes from
        // `errorCurrentPositionInMillis` and skips ads.
        val isErrorRetry = getState().isError() && !mediaHasChanged

        if (mediaHasChanged) {
            currentMediaDescription = mediaDescription
        }
        val positionIsUnset = startPositionInMillis == -1L

        // A paused player with the same media and an explicit position only resumes, through
        // `onAudioFocusGained`, which seeks if the position drifted. For example, (same media,
        // 5000) resumes, while (same media, -1) rebuilds the source from the start.
        if (exoPlayer != null && getState().isPaused() && !mediaHasChanged && !positionIsUnset) {
            onAudioFocusGained()
            return
        }

        // Drops the locks and detaches the ads loader but keeps the ExoPlayer; the locks are taken
        // again once preparation succeeds.
        relaxResources(releaseMediaPlayer = false)

        try {
            recreateExoPlayerIfNeeded()

            // The identity check avoids reinstalling the shared manager on every play.
            if (CookieHandler.getDefault() !== DEFAULT_COOKIE_MANAGER) {
                CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER)
            }
            val sourceUri = mediaDescription.buildUri()
            logger.d(TAG, "play - sourceUri: $sourceUri")

            val mediaSource = localMediaSourceFactory.create(sourceUri)
            val mediaType = mediaDescription.getMediaType()
            when {
                // Live streams and audio-on-demand timeshift streams start at the source's default
                // position, with no seek and no ads.
                !mediaType.isAod() || mediaType.isAodTimeShift() -> {
                    prepareMediaSource(mediaSource)
                    exoPlayer?.playWhenReady = true
                }
                else -> {
                    var streamSouce: MediaSource = mediaSource
                    // On retry the error position is clamped so that -1 becomes 0; a value of 0
                    // then leads to no seek further down.
                    if (isErrorRetry) {
                        logger.d(TAG, "Player seekTo after error: $errorCurrentPositionInMillis")
                        mediaTimeManager.setPlaybackPosition(
                            max(
                                errorCurrentPositionInMillis,
                                0L
                            )
                        )
                    } else {
                        // On a fresh start the error position is cleared and -1 is clamped to 0.
                        errorCurrentPositionInMillis = -1L
                        mediaTimeManager.setPlaybackPosition(max(startPositionInMillis, 0L))
                        // An ad is requested only when playback starts at 0, the media allows ads,
                        // and a URI builder exists.
                        val adUri: Uri? = if (mediaTimeManager.getPlaybackPosition() == 0L &&
                            mediaDescription.getAdEnableForAod() && adUriBuilder != null
                        ) {
                            adUriBuilder.createUri(
                                mediaDescription.getAdMediaType(),
                                mediaDescription.getAdStationId()
                            )
                        } else null
                        if (adUri != null) {
                            logger.d(TAG, "Ad uri : $adUri")
                            // The ads loader gets the player before the source is wrapped, and its
                            // completion lambda calls `play` again with the current media and the
                            // stored position.
                            adsLoader.setPlayer(exoPlayer)
                            streamSouce = adsLoader.loadAd(mediaSource, adUri) {
                                play(
                                    currentMediaDescription,
                                    mediaTimeManager.getPlaybackPosition()
                                )
                            }
                        }
                    }

                    prepareMediaSource(streamSouce)
                    exoPlayer?.playWhenReady = true

                    // For live timeshift types the position is not applied here.
                    if (mediaType.isLiveTimeShift()) {
                        logger.d(
                            TAG,
                            "Player seekTo at position is not executed on " +
                                "AodTimeshift because position already added in timeshisft delta by " +
                                "playback manager (error position restore not available)"
                        )
                    } else {
                        // Only a positive position triggers a seek, so 0 plays from the start of
                        // the source.
                        if (mediaTimeManager.getPlaybackPosition() > 0L) {
                            logger.d(
                                TAG,
                                "Player seekTo: ${mediaTimeManager.getPlaybackPosition()}"
                            )
                            exoPlayer?.seekTo(mediaTimeManager.getPlaybackPosition())
                        }
                    }
                }
            }

            // The wake lock times out after 24 hours (1000 × 60 × 60 × 24 = 86,400,000 ms) if
            // nothing releases it.
            if (wifiLock?.isHeld == false) {
                wifiLock.acquire()
            }
            if (!wakeLock.isHeld) {
                wakeLock.acquire(1000 * 60 * 60 * 24L)
            }
        } catch (e: Exception) {
            logger.w(TAG, e, "Exception when initializing player")

            if (playerListener != null) {
                playerListener?.onError(
                    PlayerErrorType.UNEXPECTED_ERROR,
                    RfExoPlayerException("Exception when initializing player", e)
                )
            }
        }
    }

    /**
     * Replaces the playlist with this single source at index 0; C.TIME_UNSET starts it at the
     * source's default position.
     */
    private fun prepareMediaSource(mediaSource: MediaSource) {
        exoPlayer?.setMediaSources(listOf(mediaSource), 0, C.TIME_UNSET)
        exoPlayer?.prepare()
    }

    /**
     * Creates a player only when none exists, such as after `stop`. Because `exoPlayer` is null at
     * this point, the parameter getters return the stored values.
     */
    private fun recreateExoPlayerIfNeeded() {
        if (exoPlayer == null) {
            exoPlayer = localExoPlayerFactory.create(
                context = context,
                skipSilenceEnabled = skipSilenceParam,
                speed = speedParam,
                pitch = pitchParam,
                exoPlayerListener = playerCallbacksExoPlayerListener
            )
        }
    }

    /**
     * Listener mapping the ExoPlayer events to the player state and its listener
     */
    private val playerCallbacksExoPlayerListener =
        object : ExoPlayerInterface.Listener {

            // On a source update of an HLS stream that carries program date time, the stored
            // position is reset from the playlist start time converted with `fromMillisToSeconds`.
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
                if (reason == ExoPlayerInterface.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
                    exoPlayer?.currentManifest?.let { manifest ->
                        if (manifest is HlsManifest) {
                            if (manifest.mediaPlaylist.hasProgramDateTime) {
                                mediaTimeManager.setPlaybackPosition(
                                    manifest.mediaPlaylist.startTimeUs.fromMillisToSeconds()
                                )
                            }
                        }
                    }
                }
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                logger.d(TAG, "ExoPlayer.onLoadingChanged - isLoading: $isLoading")
            }

            // Every `playWhenReady` change is turned into PLAYING or PAUSED, even while the player
            // is still buffering.
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
                logger.d(
                    TAG,
                    "ExoPlayer.playWhenReady : $playWhenReady - RfPlayer State : ${getState().asPlayBackStateLabel()}"
                )

                onPlayWhenReadyChange(playWhenReady)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                logger.d(
                    TAG,
                    "ExoPlayer.State : ${playbackState.asExoPlayerStateLabel()} - " +
                        "playWhenReady: ${exoPlayer?.playWhenReady} - " +
                        "RfPlayer State : ${getState().asPlayBackStateLabel()}"
                )

                // BUFFERING is reported once per entry. ENDED becomes STOPPED at the stream
                // duration and then signals completion. IDLE becomes STOPPED unless the state is
                // ERROR, which must be kept so that `play` can detect a retry. READY becomes
                // PLAYING or PAUSED depending on `playWhenReady`.
                when (playbackState) {
                    ExoPlayerInterface.STATE_BUFFERING -> {
                        if (getState().isBuffering()) {
                            logger.d(
                                TAG,
                                "ExoPlayer.onPlayerStateChanged : Do nothing, already in buffring state"
                            )
                        } else {
                            setState(PlaybackStateCompat.STATE_BUFFERING)
                            notifyPlaybackStatusChanged(getState())
                        }
                    }
                    ExoPlayerInterface.STATE_ENDED -> {
                        setState(PlaybackStateCompat.STATE_STOPPED)
                        mediaTimeManager.setPlaybackPosition(getStreamDurationInMillis())
                        notifyPlaybackStatusChanged(getState())

                        coroutineScope.launchOnMain {
                            playerListener?.onCompletion()
                        }
                    }
                    ExoPlayerInterface.STATE_IDLE -> {
                        if (getState().isError()) {
                            logger.d(
                                TAG,
                                "ExoPlayer.onPlayerStateChanged : Do nothing, stay in error state"
                            )
                        } else {
                            setState(PlaybackStateCompat.STATE_STOPPED)
                            notifyPlaybackStatusChanged(getState())
                        }
                    }
                    ExoPlayerInterface.STATE_READY -> {
                        onPlayWhenReadyChange(exoPlayer?.playWhenReady)
                    }
                    else -> {
                    }
                }
            }

            // A null value, meaning no player, counts as paused. Reaching PLAYING clears the error
            // position, so a later retry does not jump back to it.
            private fun onPlayWhenReadyChange(playWhenReady: Boolean?) {
                if (playWhenReady == true) {
                    errorCurrentPositionInMillis = -1L
                    setState(PlaybackStateCompat.STATE_PLAYING)
                } else {
                    setState(PlaybackStateCompat.STATE_PAUSED)
                }
                notifyPlaybackStatusChanged(getState())
            }

            // ERROR is set before the handler runs, so the IDLE state that follows an error does
            // not overwrite it.
            override fun onPlayerError(error: PlaybackException) {
                logger.w(TAG, "ExoPlayer.onPlayerError - error: $error")
                setState(PlaybackStateCompat.STATE_ERROR)

                // The handler picks one callback from the error and the stream kind. The
                // audio-on-demand retry records the current position as the error position and
                // seeks there; behind-live-window moves to the default position and prepares
                // again; any other error is passed on to `playerListener`.
                RfExoPlayerErrorHandler.handle(
                    mediaUri = currentMediaDescription?.buildUri().toString(),
                    mediaType = currentMediaDescription.getMediaType(),
                    error = error,
                    isHls = exoPlayer?.currentManifest is HlsManifest,
                    coroutineScope = coroutineScope,
                    onRetryHls = {
                        exoPlayer?.prepare()
                        if (error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS) {
                            // For a bad HTTP status the retry skips 4100 ms past the stored
                            // position, for example 10,000 becomes 14,100, through the suspend
                            // `seekTo`, which also sets `playWhenReady`.
                            val newPosition = mediaTimeManager.getPlaybackPosition() + 4100L
                            seekTo(newPosition)
                        } else {
                            exoPlayer?.play()
                        }
                    },
                    onBehindLiveWindow = {
                        exoPlayer?.seekToDefaultPosition()
                        exoPlayer?.prepare()
                    },
                    onRetryAod = {
                        exoPlayer?.prepare()
                        errorCurrentPositionInMillis = getCurrentStreamPositionInMillis()
                        seekTo(errorCurrentPositionInMillis)
                    },
                    onRetryIceCast = {
                        exoPlayer?.prepare()
                        exoPlayer?.play()
                    },
                    onRaiseError = { type, exception ->
                        playerListener?.onError(type, exception)
                        logger.d(TAG, exception?.message.toString())
                    }
                )
            }
        }

    /**
     * Resumes only when a player exists and is neither playing nor buffering; otherwise the call
     * does nothing and requests no focus.
     */
    suspend override fun play() {
        if (isDestroying) {
            return
        }
        logger.d(TAG, "play()")

        if (exoPlayer != null && !getState().isPlaying() && !getState().isBuffering()) {
            playOnFocusGain = true
            audioFocusManager.requestAudioFocus()
            audioNoisyManager.registerAudioNoisyReceiver()
            onAudioFocusGained()
        }
    }

    /**
     * The position is saved before `playWhenReady` is cleared, so a resume can seek back to it;
     * the ExoPlayer is kept.
     */
    suspend override fun pause() {
        logger.d(TAG, "pause()")

        if (isExoplayerPlaying()) {
            updateLastKnownStreamPosition()
            exoPlayer?.playWhenReady = false
        }

        audioFocusManager.releaseAudioFocus()
        audioNoisyManager.unregisterAudioNoisyReceiver()

        relaxResources(releaseMediaPlayer = false)
    }

    /**
     * Position 0 maps to the default position, which for live streams is the live edge. With no
     * player, the position is only stored for the next `play`. Every call sets `playWhenReady`, so
     * seeking also resumes playback.
     */
    suspend override fun seekTo(positionInMillis: Long) {
        if (isDestroying) {
            return
        }
        logger.d(TAG, "seekTo($positionInMillis)")

        exoPlayer?.let { exoPlayer ->
            when {
                positionInMillis == 0L -> exoPlayer.seekToDefaultPosition()
                else -> exoPlayer.seekTo(positionInMillis)
            }
        } ?: mediaTimeManager.setPlaybackPosition(positionInMillis)

        exoPlayer?.playWhenReady = true
    }

    /**
     * Without a player only the stored position is reset. Otherwise the position is saved before
     * the player is stopped and released, and it is reset to 0 afterwards unless `keepPosition` is
     * true.
     */
    suspend override fun stop(shouldNotify: Boolean, keepPosition: Boolean) {
        if (exoPlayer == null) {
            mediaTimeManager.setPlaybackPosition(0)
            return
        }

        updateLastKnownStreamPosition()
        // Arms the mute before `stop()` so the notification that follows it is dropped when
        // `shouldNotify` is false.
        muteNextCallbackEvent.set(!shouldNotify)

        exoPlayer?.apply {
            stop()
            clearMediaItems()
        }

        audioFocusManager.releaseAudioFocus()
        audioNoisyManager.unregisterAudioNoisyReceiver()

        relaxResources(releaseMediaPlayer = true)

        if (!keepPosition) {
            mediaTimeManager.setPlaybackPosition(0)
        }
    }

    /**
     * Releases resources used for playback: the wifi and wake locks, and optionally the
     * ExoPlayer.
     *
     * @param releaseMediaPlayer Indicates whether the MediaPlayer should also be released
     */
    private fun relaxResources(releaseMediaPlayer: Boolean) {
        logger.d(TAG, "relaxResources. releaseMediaPlayer=", releaseMediaPlayer)

        // Setting the field to null is what makes the next `play` create a new player.
        if (releaseMediaPlayer) {
            exoPlayer?.release()
            exoPlayer = null
        }

        // The ads loader is detached on every call; `play` attaches it again only when it loads an
        // ad.
        adsLoader.setPlayer(null)

        if (wifiLock?.isHeld == true) {
            wifiLock.release()
        }
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
    }

    /**
     * Called when the audio focus has been gained
     */
    internal fun onAudioFocusGained() {
        logger.d(TAG, "onAudioFocusGained")

        // Override audio focus behaviour
        if (mediaType.isLive() && !mediaType.isLiveTimeShift()) {
            playerListener?.onAudioFocusGainedOnLive()
            playOnFocusGain = false
            return
        }

        if (exoPlayer == null) {
            logger.d(TAG, "onAudioFocusGained exoPlayer is null")
            return
        }
        // Restores full volume after any ducking.
        exoPlayer?.volume = DEFAULT_SOUND_VOLUME

        logger.d(TAG, "onAudioFocusGained playOnFocusGain:$playOnFocusGain")

        if (playOnFocusGain) {
            val shouldPlayerRestart = !isExoplayerPlaying()
            logger.d(TAG, "isExoplayerPlaying().not() $shouldPlayerRestart")

            if (shouldPlayerRestart) {
                logger.d(
                    TAG,
                    "configMediaPlayerState startMediaPlayer. seeking to " +
                        mediaTimeManager.getPlaybackPosition()
                )

                // Resyncs only when the gap exceeds one second, and never for audio-on-demand
                // timeshift. For example, a stored 30,000 against a player at 29,500 gives no
                // seek, while against 32,000 it seeks.
                if (!mediaType.isAodTimeShift()) {
                    if (abs(
                            mediaTimeManager.getPlaybackPosition() -
                                (exoPlayer?.currentPosition ?: 0)
                        ) > 1000L
                    ) {
                        exoPlayer?.seekTo(mediaTimeManager.getPlaybackPosition())
                    }
                }

                if (wifiLock?.isHeld == false) {
                    wifiLock.acquire()
                }
                if (!wakeLock.isHeld) {
                    wakeLock.acquire(1000 * 60 * 60 * 24L)
                }
                exoPlayer?.playWhenReady = true
            }
            // Cleared whether or not a restart was needed, so a later focus gain does not start
            // playback unasked.
            playOnFocusGain = false
        }
    }

    /**
     * Transient loss with ducking only lowers the volume. A full loss while playing arms
     * resume-on-gain from the configuration and tells the listener, without pausing the player
     * here.
     */
    internal fun onAudioFocusLost(canDuck: Boolean) {
        logger.d(TAG, "onAudioFocusLost")

        if (canDuck) {
            exoPlayer?.volume = DUCK_SOUND_VOLUME
        } else {
            if (getState().isPlaying()) {
                logger.d(TAG, "onAudioFocusLost and is Playing $autoResumeWhenRegainAudioFocus")
                playOnFocusGain = autoResumeWhenRegainAudioFocus
                playerListener?.onAudioFocusLost()
            }
        }
    }

    internal fun onAudioBecomeNoisy() {
        // Posted to the main thread with `isPlaying`, which includes a play request still waiting
        // for focus.
        coroutineScope.launchOnMain {
            playerListener?.onAudioBecomeNoisy(isPlaying)
        }
    }

    private fun notifyPlaybackStatusChanged(playbackState: Int, extras: Bundle? = null) {
        logger.d(TAG, "notifyPlaybackStatusChanged : ${playbackState.asPlayBackStateLabel()}")

        // `compareAndSet` checks and clears the mute flag in one atomic step, so exactly one
        // notification is dropped.
        if (muteNextCallbackEvent.compareAndSet(true, false)) {
            logger.d(
                TAG,
                "notifyPlaybackStatusChanged not executed because muteNextCallbackEvent is on"
            )
            return
        }

        // Listener updates are always posted to the main thread, whichever thread produced the
        // event.
        coroutineScope.launchOnMain {
            playerListener?.updatePlaybackState(playbackState, null, extras)
        }
    }

    override fun removeListener() {
        super.removeListener()
        // Also unregisters the noisy receiver, so no noisy event reaches a player without a
        // listener.
        audioNoisyManager.unregisterAudioNoisyReceiver()
    }
}

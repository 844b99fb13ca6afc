/*
 * Base media browser service that owns one MediaSessionCompat, serves browse and search requests
 * from a MediaProvider and hands playback to a PlayerManager that drives either the local
 * RfExoPlayer or a CastPlayer. A subclass must call the protected onCreate(configuration,
 * provider), which builds the logger, session, validator and players in order. The PlayerManager
 * is created only once the cast check reports, and from then on it reports metadata, queue and
 * playback state through a listener that writes them into the session. The shared sessionExtras
 * bundle collects cast, automotive and car slot flags and is re-sent to the session after every
 * change. Stopping runs through isStopSelfAsked and the delayed stop handler.
 */
package com.talviren.player

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.talviren.player.cast.CastService
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.player.coroutine.PlayerCoroutineDispatcherProvider
import com.talviren.player.coroutine.PlayerCoroutineScope
import com.talviren.player.di.CastProvider
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.PlayerManager
import com.talviren.player.playback.PlayerManagerListener
import com.talviren.player.playback.data.RecentMediaBrowserIdRepository
import com.talviren.player.playback.device.Player
import com.talviren.player.playback.device.cast.CastPlayer
import com.talviren.player.playback.device.exoplayer.RfExoPlayer
import com.talviren.player.playback.getWithImmutableFlag
import com.talviren.player.playback.isStopped
import com.talviren.player.playback.model.configuration.PlayerConfiguration
import com.talviren.player.playback.model.queue.Queue
import com.talviren.player.provider.MediaProvider
import com.talviren.player.provider.search.PlayParams
import com.talviren.player.utils.CarHelper
import com.talviren.player.utils.NetworkMonitor
import com.talviren.player.utils.PackageValidator
import com.talviren.player.utils.ResourceHelper
import com.talviren.player.utils.TLSSocketFactory
import com.talviren.player.utils.TvHelper
import com.talviren.player.utils.getItemUuid
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.runBlocking

/**
 * Subclasses supply the notification, session activity and service start intents.
 */
abstract class PlayerService : MediaBrowserServiceCompat() {

    /**
     * Its exception handler is set in onCreate, so before that coroutine failures use whatever
     * default the scope has.
     */
    private val coroutineScope = PlayerCoroutineScope(
        unconfinedDispatcher = PlayerCoroutineDispatcherProvider.unconfined,
        mainDispatcher = PlayerCoroutineDispatcherProvider.main,
        io = PlayerCoroutineDispatcherProvider.io
    )

    /**
     * Stays null until onCreate, so every caller goes through a safe call.
     */
    internal var playerServiceManager: PlayerServiceManager? = null
    /**
     * Only this class may replace it; it is null before onCreate and every access uses a safe
     * call.
     */
    internal var mediaSession: MediaSessionCompat? = null
        private set
    /**
     * Must be assigned by the protected onCreate before onGetRoot, onTaskRemoved or the listener
     * read it, or a lateinit access exception is thrown.
     */
    internal lateinit var configuration: ServiceConfiguration
    private var mediaProvider: MediaProvider? = null
    private var packageValidator: PackageValidator? = null
    internal lateinit var logger: Logger
    private var localPlayer: Player? = null
    /**
     * Set only when a cast service is delivered, and only then can the manager switch to it.
     */
    private var castPlayback: CastPlayer? = null

    /**
     * Set when a task removal issues a stop; onPlaybackStateUpdated consumes it once the state
     * reads stopped, and onPlaybackStart clears it.
     */
    internal var isStopSelfAsked = false
    /**
     * One mutable bundle shared by the cast, automotive and slot code; each writer pushes the
     * whole bundle to the session again with setExtras.
     */
    internal val sessionExtras = Bundle()
    /**
     * Remembers the last non-empty parent passed to onLoadChildren, so provider changes can
     * refresh that list.
     */
    private var currentParentMediaId: String? = null
    internal var playerManager: PlayerManager? = null
    internal lateinit var recentMediaBrowserIdRepository: RecentMediaBrowserIdRepository
    private var castService: CastService? = null

    private var mediaRouter: MediaRouter? = null

    internal lateinit var delayedStopHandler: PlayerDelayedStopHandler

    abstract fun getNotificationPendingIntent(mediaId: String): PendingIntent?

    abstract val sessionActivityPendingIntent: PendingIntent?

    abstract val startServiceIntent: Intent?

    override fun onCreate() {
        // Failing here makes a subclass that forgets to call the configured overload crash at
        // once, not run half set up.
        throw RuntimeException(
            "PlayerService onCreate() should be overridden " +
                "and call super.onCreate(ServiceConfiguration configuration, MediaProvider provider)"
        )
    }

    /**
     * This method should be override and called to init media player service configuration.
     *
     * @param configuration Service configuration
     * @param mediaProvider Music provider with medias available for the user
     */
    protected fun onCreate(configuration: ServiceConfiguration, mediaProvider: MediaProvider?) {
        super.onCreate()
        // The logger is built first because every later step, including configureSSL, logs through
        // it.
        logger = Logger(configuration.debugLoggerEnabled, configuration.debugLoggerSaveOnDiscEnabled)
        logger.d(TAG, "onCreate")

        delayedStopHandler = PlayerDelayedStopHandler(this, logger)
        recentMediaBrowserIdRepository = RecentMediaBrowserIdRepository(this, logger)

        // Rethrowing after logging keeps coroutine failures from being swallowed.
        coroutineScope.onCoroutineException = {
            logger.e(TAG, "Coroutine error handled $it")
            throw it
        }

        // Runs before the configuration field is assigned, so it takes the flag straight from the
        // parameter.
        configureSSL(configuration.tlsEnable)

        this.configuration = configuration
        this.mediaProvider = mediaProvider
        mediaProvider?.logger = logger
        localPlayer = RfExoPlayer.getInstance(
            context = this,
            coroutineScope = coroutineScope,
            configuration = configuration,
            logger = logger
        )

        // Only a change reported as real triggers a refresh of the browsed list.
        this.mediaProvider?.addListener { changed, _ ->
            if (changed) {
                notifyChildrenChanged()
            }
        }

        // Checks callers in onGetRoot against the allowed callers XML resource.
        packageValidator = PackageValidator(applicationContext, logger, R.xml.allowed_media_browser_callers)
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
        // Media button events reach the app through this broadcast, with request code 0 and
        // FLAG_UPDATE_CURRENT passed through getWithImmutableFlag.
        val mbrIntent =
            PendingIntent.getBroadcast(
                applicationContext,
                0,
                mediaButtonIntent,
                getWithImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )

        mediaSession = MediaSessionCompat(
            applicationContext, TAG, null,
            mbrIntent
        ).apply {
            // Publishes the session token to the browser service so connecting browsers can build
            // controllers.
            setSessionToken(sessionToken)
            setSessionActivity(sessionActivityPendingIntent)
        }

        // Runs after mediaSession is assigned, so its setExtras reaches the new session.
        configureAndroidAutoReservationSlots()

        NetworkMonitor.initNetworkMonitor(this)
        playerServiceManager = PlayerServiceManager(configuration, this, logger)

        // The PlayerManager exists only after this callback runs, which can be later if the cast
        // service arrives asynchronously; until then playerManager is null and calls on it are
        // skipped. The initial player is the cast player only if a cast session is already
        // connected.
        startCastSession { isCastSessionAvailable ->
            playerManager = PlayerManager(
                context = applicationContext,
                coroutineScope = coroutineScope,
                configuration = PlayerConfiguration.build(resources, configuration),
                logger = logger,
                mediaProvider = mediaProvider!!,
                playerManagerListener = playbackManagerPlayerManagerListener,
                initialPlayer = if (isCastSessionAvailable) castPlayback!! else localPlayer!!
            )
        }

        // Assigned after the cast check, so a cast callback that fires before this line skips its
        // mediaRouter call.
        mediaRouter = MediaRouter.getInstance(applicationContext)
    }

    /**
     * Writes slot flags for the given setting into the shared extras and re-sends them, so
     * reservations can change at runtime.
     */
    internal fun configureAutomotiveReservationSlots(autoSlotReservationSetting: CarHelper.AutoSlotReservationSetting) {
        CarHelper.setSlotReservationFlags(
            extras = sessionExtras,
            autoSlotReservationSetting = autoSlotReservationSetting
        )
        mediaSession?.setExtras(sessionExtras)
    }

    /**
     * With car app support off, the extras are still sent, carrying whatever other flags are
     * already set.
     */
    private fun configureAndroidAutoReservationSlots() {
        // Android auto is on, the flags needs to be set
        if (configuration.carAppAutoEnable) {
            CarHelper.setSlotReservationFlags(
                extras = sessionExtras,
                autoSlotReservationSetting = CarHelper.AutoSlotReservationSetting()
            )
        }
        mediaSession?.setExtras(sessionExtras)
    }

    /**
     * Cast is tried only when enabled, outside TV UI mode and with Play services reporting
     * SUCCESS; every other path, failure included, reports false, so the PlayerManager is always
     * created with some player.
     */
    private fun startCastSession(onCastServiceReady: (isCastSessionAvailable: Boolean) -> Unit) {
        if (configuration.castEnable &&
            !TvHelper.isTvUiMode(this) &&
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS
        ) {
            CastProvider.provideCastService(
                logger = logger,
                context = applicationContext,
                onCastService = {
                    initCastSession(it)
                    onCastServiceReady.invoke(it.isConnected)
                },
                onFailure = {
                    logger.e(TAG, "Cannot start cast session")
                    onCastServiceReady.invoke(false)
                }
            )
        } else {
            onCastServiceReady.invoke(false)
        }
    }

    /**
     * Wires the cast service callbacks to the session, router and manager, then starts the cast
     * session.
     */
    private fun initCastSession(castService: CastService?) {
        this.castService = castService
        castService?.apply {
            // When a cast session is set up, the device name is added to the extras, the session
            // is routed to cast and playback moves to the cast player on the main dispatcher.
            configureCastSession = {
                sessionExtras.putString(SESSION_EXTRA_CAST_CONNECTED_DEVICE_NAME, it.castDevice?.friendlyName)
                mediaSession?.setExtras(sessionExtras)

                castPlayback?.registerToCast()
                mediaRouter?.setMediaSessionCompat(mediaSession)

                coroutineScope.launchOnMain {
                    // Requires playerManager to exist; if it does not yet, the switch is skipped.
                    castPlayback?.apply { playerManager?.switchPlayback(this) }
                }
            }

            onCastStateChanged = {
                logger.d(TAG, "CastStateListener.onCastStateChanged: $it")
                mediaSession?.setExtras(sessionExtras)
            }

            // Stores the stream position before the session ends so playback can resume from it.
            onSessionEnding = {
                castPlayback?.updateLastKnownStreamPosition()
            }

            // Reverses configureCastSession: the device name is dropped, routing is cleared and
            // playback returns to the local player.
            onSessionEnded = {
                sessionExtras.remove(SESSION_EXTRA_CAST_CONNECTED_DEVICE_NAME)
                mediaSession?.setExtras(sessionExtras)

                mediaRouter?.setMediaSessionCompat(null)
                coroutineScope.launchOnMain {
                    localPlayer?.apply { playerManager?.switchPlayback(this) }
                }
            }

            // Tells controllers that cast is available for this session.
            sessionExtras.putBoolean(SESSION_EXTRA_CAST_ENABLE, true)
            mediaSession?.setExtras(sessionExtras)

            startCastSession()
            castPlayback = CastPlayer(coroutineScope, castService, logger)
        }
    }

    /**
     * Media button intents delivered through startService are passed to the session. Each start
     * schedules a delayed stop, which playback start cancels, and START_NOT_STICKY keeps the
     * system from recreating the service after a kill.
     */
    override fun onStartCommand(startIntent: Intent?, flags: Int, startId: Int): Int {
        logger.d(TAG, "onStartCommand - startIntent: $startIntent - flags: $flags")
        if (startIntent != null) {
            MediaButtonReceiver.handleIntent(mediaSession, startIntent)
        }
        delayedStopHandler.stopAfterDelay()
        return START_NOT_STICKY
    }

    // Service Lifecycle
    internal fun keepServiceRunning() {
        // The service needs to continue running even after the bound client (usually a
        // MediaController) disconnects, otherwise the music playback will stop.
        // Calling startService(Intent) will keep the service running until it is explicitly killed
        // via stopSelf().
        val serviceIntent = startServiceIntent
        // Without an intent, the service lives only while clients stay bound.
        if (serviceIntent != null) {
            ContextCompat.startForegroundService(applicationContext, serviceIntent)
        } else {
            logger.w(TAG, "startServiceIntent is null")
        }
    }

    override fun onDestroy() {
        logger.d(TAG, "onDestroy")
        // Teardown runs as a main dispatcher coroutine. The scope is released last because this
        // block itself runs inside it.
        coroutineScope.launchOnMain {
            stop()
            playerServiceManager?.onServiceDestroyed()
            playerManager?.onServiceDestroyed()

            // Detaches the cast callbacks so none fire into the destroyed service.
            castService?.releaseCastSessionListeners()

            delayedStopHandler.cancel()

            // Always release the MediaSession to clean up resources and notify
            // associated MediaController(s).
            mediaSession?.release()

            NetworkMonitor.releaseNetworkMonitor()

            // release media provider
            mediaProvider?.release()
            coroutineScope.release()
        }
    }

    /**
     * The managers are notified first, then the foreground notification is removed and the service
     * asks to end.
     */
    internal fun stop() {
        playerServiceManager?.onServiceStopped()
        stopForeground(true)
        stopSelf()
    }

    /**
     * Checks run in fixed order: caller validation, automotive, known Android Auto packages,
     * recent playback request, then the default root. The first that matches returns, and each
     * case passes its own integer to getRootId.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        logger.d(
            TAG, "OnGetRoot received parameters -> clientPackageName : $clientPackageName /" +
                " clientUid : $clientUid / rootHints : $rootHints"
        )

        // Runs before validation, so rejected callers still reach the playback action provider.
        playerManager?.initPlaybackActionProvider(clientPackageName)

        // Comparing with false lets a null validator allow every caller.
        if (packageValidator?.isKnownCaller(clientPackageName, clientUid) == false) {
            // Untrusted packages get no browser root: the media browser will not be able to connect
            // and no further calls will be made to other media browsing methods.
            logger.i(
                TAG, "OnGetRoot - Browsing NOT ALLOWED for unknown caller. " +
                    "Returning empty browser root so all apps can use MediaController." +
                    clientPackageName
            )
            return null
        }

        if (configuration.carAutomotiveEnable) {
            // The flag makes the metadata listener swap in onAutomotiveMetadataOverride.
            sessionExtras.putBoolean(SESSION_EXTRA_RUN_ON_AUTOMOTIVE, true)
            mediaSession?.setExtras(sessionExtras)

            val rootExtras = Bundle()
            rootExtras.putBoolean("android.media.browse.CONTENT_STYLE_SUPPORTED", true)
            rootExtras.putBoolean("android.media.browse.SEARCH_SUPPORTED", false)
            // Throws if no provider was given, as do the two car branches below.
            val rootId = mediaProvider!!.getRootId(4)
            return BrowserRoot(rootId, rootExtras)
        }

        if (CarHelper.isValidCarAppAutoPackage(clientPackageName)) {
            return when {
                configuration.carAppAutoEnable -> {
                    val rootExtras = Bundle()
                    rootExtras.putBoolean("android.media.browse.CONTENT_STYLE_SUPPORTED", true)
                    rootExtras.putBoolean("android.media.browse.SEARCH_SUPPORTED", true)
                    val rootId = mediaProvider!!.getRootId(3)
                    BrowserRoot(rootId, rootExtras)
                }
                else -> {
                    val rootId = mediaProvider!!.getRootId(5)
                    BrowserRoot(rootId, null)
                }
            }
        }

        if (rootHints != null && rootHints.getBoolean(BrowserRoot.EXTRA_RECENT)) {
            logger.d(TAG, "onGetRoot - RecentMediaBrowser EXTRA_RECENT PRESENT")
            // Blocks the calling thread until the repository returns the id saved in
            // onPlaybackStart.
            val recentMediaBrowserId = runBlocking {
                recentMediaBrowserIdRepository.getRecentMediaBrowserId()
            }
            logger.d(
                TAG,
                "onGetRoot - cancel or finished - recentMediaBrowserId : $recentMediaBrowserId"
            )
            // A stored id returns from onGetRoot inside this block; a null id falls through to the
            // default root.
            recentMediaBrowserId?.apply {
                // we now have our media id, we can allow the user to browse the list
                playerManager?.setCurrentMediaBrowserId(recentMediaBrowserId)
                logger.d(TAG, "onGetRoot - return : $recentMediaBrowserId")
                return BrowserRoot(recentMediaBrowserId, bundleOf(BrowserRoot.EXTRA_RECENT to true))
            }
        }

        // With no provider there is no root, so browsing is refused.
        val rootId = mediaProvider?.getRootId(2) ?: return null
        return BrowserRoot(rootId, null)
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<List<MediaItem>>
    ) {
        logger.d(TAG, "OnLoadChildren: parentId=", parentId)
        // An empty parent id is not stored, so notifyChildrenChanged keeps the last real parent.
        if (parentId.isNotEmpty()) {
            currentParentMediaId = parentId
        }

        // Detaching before the blocking load allows the result to be sent after the work, and
        // items may be null if no provider exists.
        result.detach()

        val items = runBlocking(PlayerCoroutineDispatcherProvider.io) {
            mediaProvider?.onLoadChildren(parentId, null)
        }

        result.sendResult(items)
    }

    /**
     * Search reuses the provider's children loader with a null parent and the query wrapped in
     * PlayParams.FromSearch.
     */
    override fun onSearch(
        query: String,
        extras: Bundle?,
        result: Result<List<MediaItem>>
    ) {
        logger.d(TAG, "onSearch: query=$query, extras=$extras")
        result.detach()

        val items = runBlocking(PlayerCoroutineDispatcherProvider.io) {
            mediaProvider?.onLoadChildren(null, PlayParams.FromSearch(query, extras))
        }

        result.sendResult(items)
    }

    /**
     * If enabled and the local player is connected or playing, a stop goes through the session
     * controller and the actual stopSelf waits for onPlaybackStateUpdated to see a stopped state.
     * The flag is set only when a controller exists.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        logger.d(TAG, "onTaskRemoved")
        if (configuration.interruptPlayerWhenAppIsRemovedFromTaskEnable &&
            (localPlayer?.isConnected == true || localPlayer?.isPlaying == true)
        ) {
            mediaSession?.controller?.transportControls?.apply {
                stop()
                isStopSelfAsked = true
            }
        }
        super.onTaskRemoved(rootIntent)
    }

    /**
     * With no browsed parent yet, the root from getRootId(0) is refreshed; otherwise the last
     * parent is. The String overload called here is the service's own.
     */
    private fun notifyChildrenChanged() {
        if (TextUtils.isEmpty(currentParentMediaId)) {
            mediaProvider?.getRootId(0)?.apply {
                notifyChildrenChanged(this)
            }
            return
        }
        currentParentMediaId?.apply {
            notifyChildrenChanged(this)
        }
    }

    private fun configureSSL(tslEnable: Boolean) {
        // Only when TLS is enabled is the default HTTPS socket factory replaced; a failure is only
        // logged, so the default stays.
        if (!tslEnable) return
        try {
            HttpsURLConnection.setDefaultSSLSocketFactory(
                TLSSocketFactory()
            )
        } catch (e: Exception) {
            logger.w(TAG, e, "Failed to configure SSL: ")
        }
    }

    /**
     * Subclasses may override; the default keeps all fields but points the art URI at the default
     * album art drawable and clears the bitmap.
     */
    protected open fun onAutomotiveMetadataOverride(metadata: MediaMetadataCompat?): MediaMetadataCompat {
        return MediaMetadataCompat.Builder(metadata)
            .putString(
                MediaMetadataCompat.METADATA_KEY_ART_URI,
                ResourceHelper.getResourceUri(resources, R.drawable.ic_rfplayer_album_art_default).toString()
            )
            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, null)
            .build()
    }

    /**
     * Passed to the PlayerManager in onCreate; it is the only path by which playback changes reach
     * the session.
     */
    private val playbackManagerPlayerManagerListener = object : PlayerManagerListener {
        /**
         * Callback method called from PlaybackManager whenever the current media metadata changes.
         */
        override fun onCurrentMediaMetadataChanged(mediaMetadata: MediaMetadataCompat) {
            // The automotive flag, set in onGetRoot, chooses the overridden metadata, and the
            // extras are re-sent with every change.
            logger.d(TAG, "PlaybackManager.Callback.onCurrentMediaMetadataChanged")
            try {
                mediaSession?.apply {
                    if (sessionExtras.getBoolean(SESSION_EXTRA_RUN_ON_AUTOMOTIVE)) {
                        setMetadata(onAutomotiveMetadataOverride(mediaMetadata))
                    } else {
                        setMetadata(mediaMetadata)
                    }
                    setExtras(sessionExtras)
                }
            } catch (e: IllegalStateException) {
                logger.w(TAG, e, "Accessing MediaSessionCompat failed: ")
            }
        }

        // Only with queue exposure enabled; setFlags replaces the flags, so a queue without
        // command handling clears them to 0.
        override fun onQueueUpdated(newQueue: Queue) {
            logger.d(TAG, "PlaybackManager.Callback.onQueueUpdated")
            try {
                if (configuration.queueExposedToSesionEnable) {
                    mediaSession?.apply {
                        setFlags(if (newQueue.handlesCommands) MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS else 0)
                        setQueue(newQueue.items.map { it.item })
                        setQueueTitle(newQueue.title)
                    }
                }
            } catch (e: IllegalStateException) {
                logger.w(TAG, e, "Accessing MediaSessionCompat failed: ")
            }
        }

        /**
         * Callback method called from PlaybackManager whenever the music starts playing.
         */
        override suspend fun onPlaybackStart(currentItemPlaying: MediaDescriptionCompat) {
            // Starting playback activates the session, drops any pending task-removal stop,
            // cancels the delayed stop, reports the item's uuid to the provider and saves its
            // media id for later EXTRA_RECENT root requests.
            logger.d(TAG, "PlaybackManager.Callback.onPlaybackStart($currentItemPlaying)")
            try {
                mediaSession?.apply {
                    if (!isActive) {
                        isActive = true
                    }
                }
            } catch (e: IllegalStateException) {
                logger.w(TAG, e, "Accessing MediaSessionCompat failed: ")
            }

            isStopSelfAsked = false
            delayedStopHandler.cancel()

            currentItemPlaying?.let { description ->
                val uuId = description.getItemUuid()
                uuId?.apply { mediaProvider?.onMediaPlayed(this) }
            }

            currentItemPlaying?.mediaId?.let { mediaBrowserId ->
                runBlocking(PlayerCoroutineDispatcherProvider.io) {
                    // Blocks until the id is stored, so a following onGetRoot can read it.
                    recentMediaBrowserIdRepository.saveRecentMediaBrowserId(mediaBrowserId)
                }
            }

            playerServiceManager?.onPlaybackStart()
        }

        /**
         * Callback method called from PlaybackManager whenever the music stops playing.
         */
        override fun onPlaybackStop() {
            // Deactivating the session and scheduling a delayed stop let an idle service end
            // unless playback restarts first.
            logger.d(TAG, "PlaybackManager.Callback.onPlaybackStop()")

            try {
                mediaSession?.apply {
                    if (isActive) {
                        isActive = false
                    }
                }
            } catch (e: IllegalStateException) {
                logger.w(TAG, e, "Accessing MediaSessionCompat failed: ")
            }

            playerServiceManager?.cancelWakePhonePendingIntent()
            delayedStopHandler.stopAfterDelay()
        }

        // The manager supplies the session callback and handler it runs on.
        override fun onMediaSessionCallbackReady(callback: MediaSessionCompat.Callback, handler: Handler) {
            mediaSession?.setCallback(callback, handler)
        }

        // Every state goes to the session; if a stop was asked and the state reads stopped, the
        // flag is cleared before stop() so later stopped states do not stop again.
        override fun onPlaybackStateUpdated(newState: PlaybackStateCompat) {
            logger.d(TAG, "PlaybackManager.Callback.onPlaybackStateUpdated($newState)")
            try {
                mediaSession?.apply {
                    setPlaybackState(newState)
                }
            } catch (e: IllegalStateException) {
                logger.w(TAG, e, "Accessing MediaSessionCompat failed: ")
            }

            newState?.state?.let { state ->
                if (isStopSelfAsked && isStopped(state)) {
                    isStopSelfAsked = false
                    stop()
                }
            }
        }

        override fun onAutoReservationSlotsChange(autoSlotReservationSetting: CarHelper.AutoSlotReservationSetting) {
            configureAutomotiveReservationSlots(autoSlotReservationSetting)
        }
    }

    /**
     * The string keys are what controllers read from the session extras to learn cast and
     * automotive state.
     */
    companion object {

        private val TAG = LogHelper.makeLogTag(PlayerService::class.java)
        const val SESSION_EXTRA_CAST_CONNECTED_DEVICE_NAME = "com.talviren.player.CAST_CONNECTED_NAME"
        const val SESSION_EXTRA_CAST_ENABLE = "com.talviren.player.CAST_ENABLE"
        const val SESSION_EXTRA_RUN_ON_AUTOMOTIVE = "com.talviren.player.RUN_ON_AUTOMOTIVE"
    }
}

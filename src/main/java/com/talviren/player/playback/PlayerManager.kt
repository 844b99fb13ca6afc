/*
 * Runs media playback for a media session: it turns MediaSessionCompat callbacks, custom actions
 * and events from the current Player into queue changes and player commands, and publishes each
 * resulting PlaybackStateCompat and metadata to a PlayerManagerListener. Requests arrive through
 * MediaSessionCallback or onAction, are moved onto the main dispatcher, resolve a Queue from the
 * MediaProvider into the QueueCacheRepository, and then reach playQueueItem, which hands the item
 * to MediaTimeService and that service calls back into the player. The player reports back through
 * the PlayerListener overrides (onCompletion, onError, updatePlaybackState), and
 * updatePlaybackState rebuilds the full state from the current queue item each time. Shared
 * mutable state includes the swappable player, one-shot media options, the auto-next flag, the
 * force-stop pair and a pending delayed-stop job. Construction registers the listeners that
 * onServiceDestroyed removes again.
 */
package com.talviren.player.playback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN
import android.support.v4.media.session.PlaybackStateCompat.STATE_ERROR
import android.support.v4.media.session.PlaybackStateCompat.STATE_NONE
import android.support.v4.media.session.PlaybackStateCompat.STATE_SKIPPING_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talviren.player.action.AbstractPlaybackActionProvider
import com.talviren.player.action.PlaybackActionCondition
import com.talviren.player.action.PlaybackActionProviderFactory
import com.talviren.player.action.PlayerAction
import com.talviren.player.action.PlayerActionData
import com.talviren.player.coroutine.PlayerCoroutineScope
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.data.PlayerOptionsCacheRepository
import com.talviren.player.playback.data.QueueCacheRepository
import com.talviren.player.playback.data.QueueCacheRepositoryListener
import com.talviren.player.playback.data.time.MediaTimeService
import com.talviren.player.playback.device.Player
import com.talviren.player.playback.device.PlayerException
import com.talviren.player.playback.device.PlayerListener
import com.talviren.player.playback.model.configuration.PlayerConfiguration
import com.talviren.player.playback.model.options.PlayerMediaOptions
import com.talviren.player.playback.model.queue.Queue
import com.talviren.player.playback.model.queue.QueueItem
import com.talviren.player.playback.model.queue.QueueItemWithPosition
import com.talviren.player.provider.MediaProvider
import com.talviren.player.provider.exception.ItemNotPresentInCurrentQueueException
import com.talviren.player.utils.CarHelper
import com.talviren.player.utils.compareById
import com.talviren.player.utils.compareByIdAndUri
import com.talviren.player.utils.getMediaCurrentPositionMillis
import com.talviren.player.utils.getTimeShiftSeekDelta
import com.talviren.player.utils.isLiveTimeShiftDelayed
import com.talviren.player.utils.mediaId
import com.talviren.player.utils.setLastPositionUpdateTime
import com.talviren.player.utils.setPositionMillis
import com.talviren.player.utils.setTimeShiftSeekDelta

import kotlin.math.max

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Implements PlayerListener so that whichever player is current calls back into this instance;
 * switchPlayback re-registers it on each new player, and the init block registers it on the first.
 */
internal class PlayerManager(
    private val context: Context,
    private val coroutineScope: PlayerCoroutineScope,
    private val configuration: PlayerConfiguration,
    internal val logger: Logger,
    internal val mediaProvider: MediaProvider,
    internal val playerManagerListener: PlayerManagerListener,
    initialPlayer: Player
) : PlayerListener {
    /**
     * Play, pause, stop, seek and every state update are routed through this service, and this
     * class passes lambdas that do the actual player work, so which lambda runs for a given media
     * type is decided inside the service.
     */
    internal val mediaTimeService = MediaTimeService(configuration, logger)

    /**
     * Handed to the listener in the init block; it turns session commands into calls on this
     * manager.
     */
    private val mediaSessionCallback = MediaSessionCallback(coroutineScope)
    /**
     * Kept as a field so that the same lambda instance can be removed in onServiceDestroyed. It
     * moves handling onto the main dispatcher before onRfMediaPersisted runs, like the session
     * callbacks do.
     */
    private val mediaProviderListener: (Boolean, String?) -> Unit = { success: Boolean, mediaBrowserId: String? ->
        coroutineScope.launchOnMain {
            onRfMediaPersisted(success, mediaBrowserId)
        }
    }

    /**
     * Stays null until initPlaybackActionProvider is called; while it is null, updatePlaybackState
     * sets no playback actions because of the safe call.
     */
    private var playbackActionProvider: AbstractPlaybackActionProvider? = null
    /**
     * Item uuid paired with the names of the custom actions last seen for it, used only to detect
     * when those actions change.
     */
    private var currentItemCustomActions: Pair<String?, List<PlaybackStateCompat.CustomAction>>? =
        null

    /**
     * Every method reads this field at call time, so after switchPlayback all later commands go to
     * the new player.
     */
    internal var player: Player = initialPlayer
    /**
     * One-shot options for a specific media browser id; applyPlaybackOptions uses them only when
     * the id matches and clears them after use unless keepOptions is set.
     */
    internal var currentPlayerMediaOptions: PlayerMediaOptions? = null
    /**
     * Forwards every queue replacement straight to the listener, so the session's queue follows
     * the repository.
     */
    internal val queueCacheRepository = QueueCacheRepository(
        logger,
        object : QueueCacheRepositoryListener {
            override fun onQueueUpdated(newQueue: Queue) {
                playerManagerListener.onQueueUpdated(newQueue)
            }
        }
    )

    /**
     * Persists speed and pitch only when aodResumeSpeedAndPitchEnable is on; see
     * saveAodSpeedAndPitchParamsIfNeeded.
     */
    private val playerOptionsCacheRepository = PlayerOptionsCacheRepository(context)
    /**
     * Starts from configuration, then is overwritten by media options or by the enable and disable
     * auto-next actions; onCompletion reads it.
     */
    private var autoNextInPlaylistEnabled: Boolean = configuration.autoNextInPlaylistEnable
    private var showNetworkError: Boolean = true
    /**
     * Media id of the AOD item that must stop instead of advancing when it completes; it is
     * cleared once the stop happens, or by an action with a null id.
     */
    private var forceStopOnCompletionMediaId: String? = null
    /**
     * Set when a forced stop happens, reported once in the extras of the next stopped state, then
     * reset.
     */
    private var aodWasForceStopped: Boolean = false
    /**
     * Pending delayed stop for an AOD time shift; every updatePlaybackState cancels it, so only
     * the timer armed for the latest state can fire.
     */
    private var aodTimeShiftDelayedStopJob: Job? = null

    init {
        // The first player gets this manager as its listener; later players are wired in
        // switchPlayback.
        initialPlayer.setListener(this)
        mediaProvider.addListener(mediaProviderListener)
        // A Handler on the main looper is passed along with the callback, pairing the session
        // callbacks with the main thread.
        playerManagerListener.onMediaSessionCallbackReady(
            mediaSessionCallback,
            Handler(Looper.getMainLooper())
        )

        // The first state is published from a coroutine, so it goes out only after construction
        // has finished and the listener has the session callback.
        coroutineScope.launchOnMain {
            updatePlaybackState(player.getState(), null, null)
        }
    }

    /**
     * Undoes the registrations made in init: the player is marked as destroying before its
     * listener is removed, and the provider listener is removed using the stored lambda reference.
     */
    fun onServiceDestroyed() {
        logger.d(TAG, "onServiceDestroyed")

        player.setDestroying()
        player.removeListener()
        mediaProvider.removeListener(mediaProviderListener)
    }

    /**
     * Decides what a finished item leads to. With no current item, or with auto-next off, or at
     * the end of the queue without looping, playback stops; only AOD items move on to the next
     * item; and an AOD flagged through forceStopOnCompletionMediaId stops once instead of
     * advancing.
     */
    override suspend fun onCompletion() {
        logger.d(TAG, "onCompletion - autoNextInPlaylistEnabled:$autoNextInPlaylistEnabled")

        val currentQueueItemWithPosition = queueCacheRepository.currentQueueItemWithPosition

        if (currentQueueItemWithPosition == null) {
            playerManagerListener.onPlaybackStop()
            return
        }
        // Example: auto-next on, item last in queue, loop off gives false, so playback stops; the
        // same item with loop on gives true, and so does any item that is not the last one.
        val autoNextSkip: Boolean = autoNextInPlaylistEnabled && (
            !currentQueueItemWithPosition.isLastInQueue ||
                configuration.loopEnable
            )
        if (!autoNextSkip) {
            // Only an AOD time shift goes through stopPlayback, which also stops the player and
            // informs the time service; other media types only tell the listener.
            if (isAodTimeShift(currentQueueItemWithPosition.item.mediaType)) {
                // A completed AOD time shift stops the playback
                stopPlayback(keepPosition = false)
            } else {
                playerManagerListener.onPlaybackStop()
            }
            return
        }
        // A non-AOD item stops here even when autoNextSkip is true.
        if (!isAod(currentQueueItemWithPosition.item.mediaType)) {
            playerManagerListener.onPlaybackStop()
            return
        }

        // An AOD flagged to stop on completion stops here
        // instead of skipping to the next item in queue.
        if (forceStopOnCompletionMediaId != null &&
            forceStopOnCompletionMediaId == currentQueueItemWithPosition.item.mediaId
        ) {
            // The flag is set before stopping, so a stopped state published through
            // updatePlaybackState afterwards carries the force-stop extra and then resets it.
            aodWasForceStopped = true
            stopPlayback(keepPosition = false)
            // Clearing the id makes the forced stop one-shot; the next completion of the same item
            // advances as usual.
            forceStopOnCompletionMediaId = null
            return
        }
        // The extra marks this skipping state as caused by completion rather than by a user skip.
        val extras = Bundle()
        extras.putBoolean("playback.state.extra.on.completion", true)
        updatePlaybackState(STATE_SKIPPING_TO_NEXT, null, extras)
        // A false result means the repository could not move forward, and playback stops without
        // any error.
        if (queueCacheRepository.skipQueuePosition(1)) {
            // If the repository moved but has no current item, CANNOT_SKIP_ERROR is reported
            // instead of playing.
            doIfCurrentQueueItemNotNull(
                PlayerErrorType.CANNOT_SKIP_ERROR,
                "Error onCompletion to get following media"
            ) {
                playQueueItem(it)
            }
        } else {
            playerManagerListener.onPlaybackStop()
        }
    }

    /**
     * An error while the player is still playing keeps the player's own state and only adds the
     * error message; otherwise the state becomes STATE_ERROR. Both cases carry the type and the
     * exception text.
     */
    override suspend fun onError(type: PlayerErrorType, e: PlayerException) {
        logger.w(TAG, e, "onError: $type - $e")
        if (player.isPlaying) {
            updatePlaybackState(player.getState(), type, null, e)
        } else {
            updatePlaybackState(STATE_ERROR, type, null, e)
        }
    }

    /**
     * Created only once: later calls are ignored even with a different package name, so the first
     * client's package decides which provider is used.
     */
    fun initPlaybackActionProvider(clientPackageName: String) {
        if (playbackActionProvider == null) {
            logger.d(TAG, "initPlaybackActionProvider - clientPackageName : $clientPackageName")
            playbackActionProvider = PlaybackActionProviderFactory.create(
                configuration,
                context,
                clientPackageName
            )
        }
    }

    /**
     * Resolves or reuses the queue for the id, then pushes the current item's metadata; if no item
     * results, only a warning is logged.
     */
    override fun setCurrentMediaBrowserId(@MediaId mediaBrowserId: String?) {
        logger.d(TAG, "setCurrentMediaBrowserId - mediaBrowserId:$mediaBrowserId")

        setQueueFromMediaBrowserId(mediaBrowserId)
        queueCacheRepository.currentQueueItem?.let {
            loadCurrentMediaMetadataToSession(it)
        } ?: logger.w(TAG, "No queue item found after setCurrentMediaBrowserId: $mediaBrowserId")
    }

    override suspend fun onAudioBecomeNoisy(becomingNoisy: Boolean) {
        // Only a transition into noisy pauses; the opposite transition does nothing.
        if (becomingNoisy) {
            pausePlayback()
        }
    }

    /**
     * Resumes through the same path as a session play command, so the current item is played again
     * via playQueueItem.
     */
    override fun onAudioFocusGainedOnLive() {
        coroutineScope.launchOnMain {
            mediaSessionCallback.onPlay()
        }
    }

    override fun onAudioFocusLost() {
        coroutineScope.launchOnMain {
            pausePlayback()
        }
    }

    /**
     * Moves playback to another player. It reads the current item, the position (AOD only,
     * otherwise 0) and the state before stopping the old player, because the stop with
     * keepPosition false would change them. It carries speed and pitch over, and restarts the item
     * only if the old player was playing.
     */
    suspend fun switchPlayback(player: Player) {
        val currentItem = queueCacheRepository.currentQueueItem
        // Example: an AOD at 125000 ms resumes at 125000 on the new player; a live item restarts
        // with startPosition 0.
        val currentPosition = if (isCurrentItemInQueueAod()) this.player.getCurrentStreamPositionInMillis() else 0L
        val currentState = this.player.getState()

        // The old player is stopped without notifying its state. Its speed and pitch are then read
        // and carried to the new player.
        this.player.stop(shouldNotify = false, keepPosition = false)

        // Read after the stop, from the old player, which is still referenced by this.player until
        // the next assignment.
        val speedParam = this.player.speedParam
        val pitchParam = this.player.pitchParam

        this.player = player
        this.player.setListener(this)
        this.player.setSpeedAndPitchParams(speedParam, pitchParam)

        // A paused or idle old player leaves the new one idle; nothing is played.
        if (currentItem != null && currentState.isPlaying) {
            playQueueItem(currentItem, startPosition = currentPosition)
        }
    }

    /**
     * Builds and publishes one complete PlaybackStateCompat: it merges the caller's extras, works
     * out the position, lets MediaTimeService adjust position and extras for the item's media
     * type, adds custom or automotive actions and item ids, and then stamps state, position, speed
     * and time together.
     */
    override fun updatePlaybackState(
        @PlaybackStateCompat.State playbackState: Int,
        errorType: PlayerErrorType?,
        extras: Bundle?,
        e: PlayerException?
    ) {
        logger.d(
            TAG,
            "updatePlaybackState - state:${playbackState.asPlayBackStateLabel()} " +
                "- errorType:$errorType - extras:$extras"
        )

        if (playbackState.isPlaying) {
            showNetworkError = true
            // Playing starts the service's foreground and notification, off the main thread (the
            // service manager blocks on the main dispatcher).
            queueCacheRepository.currentQueueItem?.let { coroutineScope.launchOnIO { notifyPlaybackStart(it) } }
        }

        // A player that is not connected reports PLAYBACK_POSITION_UNKNOWN; a connected one
        // refreshes its last known position first, except for STATE_NONE, and then reports it.
        val actualPosition: Long =
            if (player.isConnected) {
                if (!playbackState.isNone) {
                    player.updateLastKnownStreamPosition()
                }
                player.getCurrentStreamPositionInMillis()
            } else {
                PLAYBACK_POSITION_UNKNOWN
            }

        // May be replaced by the media time service while updating the state.
        var actualPositionMillis = actualPosition

        val playbackStateBuilder = PlaybackStateCompat.Builder()

        // The caller's extras are copied into a fresh Bundle, so the setters below never write
        // into the caller's bundle.
        val playbackStateExtras = Bundle()
        if (extras != null) {
            playbackStateExtras.putAll(extras)
        }
        playbackStateBuilder.setExtras(playbackStateExtras)

        // The skip-silence flag is exported on every state, so the set and clear actions only need
        // to republish the state.
        playbackStateExtras.setSkipSilence(player.skipSilenceParam)

        // The forced-stop marker is sent on exactly one stopped state and then reset.
        if (playbackState.isStopped && aodWasForceStopped) {
            playbackStateExtras.setAodWasForceStopped(true)
            aodWasForceStopped = false
        }

        // Cancels any earlier delayed AOD stop; it is armed again below only if the time service
        // calls onAodTimeShiftPlaying for this state.
        aodTimeShiftDelayedStopJob?.cancel()

        val currentQueueItemWithPosition = queueCacheRepository.currentQueueItemWithPosition

        // Everything specific to the item needs a current queue item; without one, the state
        // carries only the position, speed, skip-silence and any error.
        currentQueueItemWithPosition?.let {
            val item = it.item

            // Update player mediaType to manage state according to current mediaType.
            player.updateMediaType(item.mediaType)

            // The service combines the item's declared duration with the player's stream duration
            // according to media type; the result feeds both the time service and the exported
            // extras.
            val mediaDurationMillis =
                mediaTimeService.getMediaDuration(
                    item.mediaType,
                    item.mediaDuration,
                    player.getStreamDurationInMillis()
                )

            // Of these callbacks, only onPlaybackPositionChange changes the published position;
            // the others write into the builder or the extras, or arm the delayed stop.
            mediaTimeService.onUpdatePlaybackState(
                playBackState = playbackState,
                media = item,
                isPlayingAdvertisement = player.isPlayingAdvertisement,
                playbackPosition = actualPosition,
                streamDurationInMillis = mediaDurationMillis,
                onAod = UpdatePlaybackStateBufferedPosition(playbackStateBuilder, this),
                onAodTimeShiftPlaying = { delayMillis: Long ->
                    // Stop the AOD once the delay has elapsed, unless cancelled by a newer state
                    aodTimeShiftDelayedStopJob = coroutineScope.launchOnMain {
                        // delay is cancellable, so the cancel at the top of the next state update
                        // prevents this stop.
                        delay(delayMillis)
                        stopPlayback(keepPosition = false)
                    }
                },
                onAodTimeShiftDelta = UpdatePlaybackStateAodDelta(playbackStateExtras, item, playbackState),
                onLiveTimeShiftDelta = UpdatePlaybackStateLiveDelta(item, playbackStateExtras),
                onLiveTimeShiftPausePosition = UpdatePlaybackStateLivePause(item, playbackStateExtras),
                onPlaybackPositionChange = { positionMillis: Long ->
                    actualPositionMillis = positionMillis
                }
            )

            // Stays empty on the automotive branch, so the action provider then receives no custom
            // actions from the media provider.
            val customActions: MutableList<PlaybackStateCompat.CustomAction> = mutableListOf()

            // On automotive, reservation slots are computed from media type, time-shift delay and
            // queue ends, and sent to the listener instead of building custom actions.
            if (configuration.carAutomotiveEnable) {
                playerManagerListener.onAutoReservationSlotsChange(
                    CarHelper.getAutomotiveReservationSlots(
                        configuration = configuration,
                        playbackMode = item.mediaType,
                        hasTimeShift = item.mediaDescription.isLiveTimeShiftDelayed(playbackState),
                        isQueueStart = it.isFirstInQueue,
                        isQueueEnd = it.isLastInQueue
                    )
                )
            } else {
                val actionData = PlayerActionData.Builder().build(
                    mediaId = item.mediaId,
                    mediaDescription = item.mediaDescription,
                    playbackSpeed = player.speedParam
                )
                // A null action data means no custom actions. Otherwise each provided action is
                // added, and its extras bundle receives the item's media id and browser id.
                actionData?.let { data ->
                    mediaProvider.getCustomActions(data).forEach { customAction ->
                        val extrasForCustomAction = customAction.extras ?: Bundle()
                        extrasForCustomAction.putString(
                            "playback.custom.action.extra.media.id",
                            data.mediaId
                        )
                        extrasForCustomAction.putString(
                            "playback.custom.action.extra.media.browser.id",
                            data.mediaDescription?.mediaId
                        )
                        customActions.add(customAction)
                    }
                }
            }

            // Playback actions are chosen from the full condition: configuration, car UI state,
            // playback state, player, queue position and custom actions.
            playbackActionProvider?.setPlaybackStateActions(
                playbackStateBuilder = playbackStateBuilder,
                playbackActionCondition = PlaybackActionCondition.Builder.build(
                    configuration = configuration,
                    isConnectedToCarAppAuto = isConnectedToCarAppAuto(),
                    state = playbackState,
                    player = player,
                    queueItemWithPosition = it,
                    mediaCustomActions = customActions
                )
            )

            // These extras identify the item, its type, its duration and its queue position for
            // every state consumer.
            playbackStateExtras.apply {
                setMediaId(item.mediaId)
                setMediaBrowserId(item.mediaBrowserId)
                item.itemUuid?.let { uuid -> setUuid(uuid) }
                setMediaType(item.mediaType)
                setMediaDurationMillis(mediaDurationMillis)
                setQueueItemPosition(it.position)
            }
            playbackStateBuilder.setActiveQueueItemId(item.item.queueId)

            // Metadata is refreshed with the advertisement flag only when the caller's extras
            // report an ad status change.
            if (extras != null && extras.hasAdStatusChanged()) {
                val mediaMetadata = mediaProvider.getMediaMetadata(
                    mediaDescription = it.item.mediaDescription
                )

                playerManagerListener.onCurrentMediaMetadataChanged(
                    metadata = addMetadataAdvertisementFlag(mediaMetadata)
                )
            }
        }

        // The message joins the player's isPlaying value, the localized text for the error type
        // and, if given, the exception message after a blank line.
        if (errorType != null) {
            playbackStateBuilder.setErrorMessage(
                errorType.errorCode,
                "Player isPlaying : ${player.isPlaying} - ${
                PlayerErrorType.getErrorMessage(context, errorType)
                }\n${if (e != null) "\n${e.message}" else ""}"
            )
        }

        // The same elapsed-realtime timestamp goes into the description and into the state, so
        // both record the position at the same instant.
        val updateTime = SystemClock.elapsedRealtime()
        currentQueueItemWithPosition?.let {
            it.item.mediaDescription.apply {
                // The stored position is what seekWithDelta later reads back through
                // getMediaCurrentPositionMillis.
                setPositionMillis(actualPositionMillis)
                setLastPositionUpdateTime(updateTime)
            }
        }

        // The player's speed parameter is published as the playback speed, so position
        // extrapolation follows the chosen speed.
        playbackStateBuilder.setState(
            playbackState,
            actualPositionMillis,
            player.speedParam,
            updateTime
        )
        playerManagerListener.onPlaybackStateUpdated(playbackStateBuilder.build())
    }

    /**
     * Starts an item. MediaTimeService.onPlay chooses between playStream, which plays the item it
     * is given at a position, and updatePosition, which replays this item's own description at a
     * new position; then matching options are applied, metadata is pushed, and the AOD position
     * may be saved.
     */
    internal suspend fun playQueueItem(queueItem: QueueItem, startPosition: Long? = null) {
        logger.d(
            TAG,
            "playQueueItem - mediaId:${queueItem.mediaId}"
        )

        mediaTimeService.onPlay(
            queueItem = queueItem,
            player = player,
            startPosition = startPosition,
            playStream = { item, position ->
                player.play(item, position)
            },
            updatePosition = {
                player.play(queueItem.mediaDescription, it)
            }
        )

        // keepOptions false, so matching one-shot options are consumed here, including any
        // start-position seek and auto-next value.
        applyPlaybackOptions(queueItem.mediaBrowserId, queueItem.mediaType, false)

        loadCurrentMediaMetadataToSession(queueItem)

        // Save the AOD position if needed. The player is read here, on its own thread; only the
        // save runs on IO.
        val isPlayingAdvertisement = player.isPlayingAdvertisement
        // Values are read before the IO launch, so the save uses this moment's values rather than
        // whatever the player reports later.
        val positionMillis = player.getCurrentStreamPositionInMillis()
        val durationMillis = player.getStreamDurationInMillis()
        coroutineScope.launchOnIO {
            mediaTimeService.aodPositionCache.saveAodPositionIfNeeded(
                queueItem,
                isPlayingAdvertisement,
                positionMillis,
                durationMillis
            )
        }
    }

    /**
     * Applies one-shot options only for the matching browser id. Example: speed 1.5 and no pitch
     * on an AOD give speed 1.5 and pitch 1.0; a speed of −2 becomes 0; with neither set and resume
     * enabled, the stored speed and pitch are restored.
     */
    internal suspend fun applyPlaybackOptions(
        @MediaId mediaBrowserId: String?,
        @MediaType mediaType: Int,
        keepOptions: Boolean = false
    ) {
        logger.d(
            TAG,
            "applyPlaybackOptions - current mediaBrowserId:${currentPlayerMediaOptions?.mediaBrowserId} " +
                "- new mediaBrowserId:$mediaBrowserId"
        )

        try {
            // With no options pending, nothing changes, not even autoNextInPlaylistEnabled.
            val currentPlayerMediaOptions = currentPlayerMediaOptions ?: return

            // Options for another item stay pending until that item is played or prepared.
            if (currentPlayerMediaOptions.mediaBrowserId != mediaBrowserId) {
                return
            }

            val options = currentPlayerMediaOptions.playerOptions
            if (options != null) {
                val startPosition = options.startPositionInMillis
                // Only a positive start position seeks; null, 0 or negative values are ignored.
                if (startPosition != null && startPosition.toLong() > 0L) {
                    seekToPlayback(startPosition.toLong())
                }

                // On the prepare path (keepOptions true) auto-next is left as it is; the options
                // stay pending and apply again on the later play.
                if (!keepOptions) {
                    options.autoNextInPlaylist?.let {
                        autoNextInPlaylistEnabled = it
                    }
                }
                // When preparing with an idle player, a NONE state is republished after any seek
                // so the session sees the prepared item.
                if (keepOptions && player.getState().isNone) {
                    updatePlaybackState(PlaybackStateCompat.STATE_NONE, null, null)
                }

                // Live items always run at 1.0 speed and pitch; their skipSilence option is not
                // applied.
                if (isLive(mediaType)) {
                    player.setSpeedAndPitchParams(1.0f, 1.0f)
                } else {
                    options.skipSilence?.let {
                        player.skipSilenceParam = it
                    }

                    val speed: Float? = options.speed?.toFloat()
                    val pitch: Float? = options.pitch?.toFloat()

                    // Either value alone is enough to set both; the missing one becomes 1.0, and
                    // negatives are raised to 0 by max.
                    if (speed != null || pitch != null) {
                        val newSpeed = speed?.let { max(0.0f, it) } ?: 1.0f
                        val newPitch = pitch?.let { max(0.0f, it) } ?: 1.0f

                        player.setSpeedAndPitchParams(newSpeed, newPitch)
                        saveAodSpeedAndPitchParamsIfNeeded(newSpeed, newPitch)
                    } else if (configuration.aodResumeSpeedAndPitchEnable) {
                        player.setSpeedAndPitchParams(
                            playerOptionsCacheRepository.getPlaybackSpeed(),
                            playerOptionsCacheRepository.getPlaybackPitch()
                        )
                    }
                }
            }

            // Clearing only after applying makes the options one-shot; the prepare path keeps them
            // for its later play.
            if (!keepOptions) {
                this.currentPlayerMediaOptions = null
            }
        } catch (e: NullPointerException) {
            logger.w(TAG, e, "Applied playback option failed")
        }
    }

    /**
     * Points the queue at the requested id. If the current item shares its browsing context, only
     * the current item moves; otherwise the known AOD positions are cleared and the queue is
     * rebuilt, from the default queue for a null id or from the provider for the id.
     */
    internal fun setQueueFromMediaBrowserId(@MediaId mediaBrowserId: String?) {
        logger.d(
            TAG,
            "setQueueFromMediaBrowserId - mediaBrowserId:$mediaBrowserId"
        )

        /**
         * No need to re-update the queue if the current item shares
         * the browsing context of the requested one.
         */
        val bQueueItem = queueCacheRepository.currentQueueItem
        val bQueueMediaBrowserId = bQueueItem?.mediaBrowserId
        // Both ids must be non-null for reuse; a null request always rebuilds the default queue.
        if (mediaBrowserId != null && bQueueMediaBrowserId != null &&
            mediaProvider.hasSameBrowsingContext(bQueueMediaBrowserId, mediaBrowserId)
        ) {
            logger.d(
                TAG,
                "Queue is the same, so it can be reused and no need to be reload."
            )
            queueCacheRepository.setCurrentItemFromMediaBrowserId(mediaBrowserId)
            return
        }

        // Known AOD positions are invalidated when the queue is reloaded.
        mediaTimeService.aodPositionCache.clearAodKnownPositions()

        if (mediaBrowserId == null) {
            val queue = mediaProvider.getDefaultPlayingQueue()
            queueCacheRepository.setCurrentQueue(queue, null)
            return
        }

        try {
            val queue = mediaProvider.getPlayingQueue(mediaBrowserId)
            queueCacheRepository.setCurrentQueue(queue, mediaBrowserId)
        } catch (itemNotPresentInQueueException: ItemNotPresentInCurrentQueueException) {
            logger.w(
                TAG,
                "Error when trying to get playing queue, " +
                    "catching ItemNotPresentInCurrentQueueException: ${itemNotPresentInQueueException.message}"
            )

            // Without a recovery queue, the previous queue stays in place after the warning.
            itemNotPresentInQueueException.recoveryQueue?.let {
                queueCacheRepository.setCurrentQueue(it)
            }
        }
    }

    /**
     * MediaTimeService picks one of three behaviours for the current item: a normal pause that
     * also refreshes metadata with the ad flag, a stop, or a bare pause without metadata.
     */
    internal suspend fun pausePlayback() {
        logger.d(
            TAG,
            "pausePlayback - playbackState:${player.getState()}"
        )

        mediaTimeService.onPause(
            queueCacheRepository.currentQueueItem,
            pause = {
                if (player.isPlaying) {
                    player.pause()
                }
                val mediaMetadata = mediaProvider.getMediaMetadata(it.mediaDescription)
                playerManagerListener.onCurrentMediaMetadataChanged(
                    addMetadataAdvertisementFlag(mediaMetadata)
                )
            },
            stop = {
                if (configuration.carAutomotiveEnable && player.isPlaying) {
                    player.pause()
                } else {
                    stopPlayback(keepPosition = false)
                }
            },
            forcePause = {
                if (player.isPlaying) {
                    player.pause()
                }
            }
        )
    }

    /**
     * The order is fixed: the player stops and notifies, the time service is told with the item
     * still current, and the listener learns of the stop last.
     */
    internal suspend fun stopPlayback(keepPosition: Boolean) {
        logger.d(TAG, "stopPlayback - keepPosition:$keepPosition")
        player.stop(shouldNotify = true, keepPosition = keepPosition)

        mediaTimeService.onStop(queueCacheRepository.currentQueueItem)

        playerManagerListener.onPlaybackStop()
    }

    /**
     * Stops the player without notifying it, reports the error unless the item was missing from
     * the queue, and always tells the listener playback stopped.
     */
    private suspend fun stopPlaybackWithError(errorType: PlayerErrorType, errorMessage: String) {
        logger.d(
            TAG,
            "stopPlaybackWithError - errorType:$errorType - errorMessage:$errorMessage"
        )

        // shouldNotify false, so the error state from onError is not followed by a stop
        // notification from the player.
        player.stop(shouldNotify = false, keepPosition = false)
        if (errorType != PlayerErrorType.MUSIC_PROVIDER_CURRENT_ITEM_NOT_FOUND_IN_QUEUE) {
            onError(errorType, PlayerException(errorMessage))
        }

        playerManagerListener.onPlaybackStop()
    }

    /**
     * Lets MediaTimeService decide how the current item seeks: it may reject a live time-shift
     * delta as too large and stop with an error, restart the live stream, replay an AOD from the
     * position, or do a plain player seek.
     */
    internal suspend fun seekToPlayback(position: Long) {
        logger.d(
            TAG,
            ("seekToPlayback - state:${player.getState()} - positionMillis:$position - " +
                "mediaType:${queueCacheRepository.currentQueueItem?.mediaType?.asMediaTypeLabel()}").trimIndent()
        )
        mediaTimeService.onSeekTo(
            queueCacheRepository.currentQueueItem,
            position,
            error = { delta: Long ->
                stopPlaybackWithError(
                    PlayerErrorType.LIVE_TIME_SHIFT_DELTA_INVALID_ERROR,
                    "Error when trying to seek with TimeShift, delta is too high: $delta"
                )
            },
            seekLiveTo = { mediaDescription: MediaDescriptionCompat ->
                player.play(mediaDescription, PLAYBACK_POSITION_UNKNOWN)
                onRfMediaPersisted(true, null)
            },
            playFromAodPosition = { queueItem ->
                if (!player.getState().isNone) {
                    playQueueItem(queueItem, startPosition = position)
                }
            },
            seekTo = {
                player.seekTo(position)
                if (player.getState().isNone) {
                    updatePlaybackState(STATE_NONE, null, null)
                }
            }
        )
    }

    /**
     * Runs a parsed custom action. A null name or an unparsed action returns false; every parsed
     * type returns true, even when it does nothing, such as a blank consent string.
     */
    internal suspend fun onAction(actionName: String?, extras: Bundle?): Boolean {
        logger.d(
            TAG,
            "onAction - action:$actionName - extras:$extras"
        )
        // The elvis return leaves the function before parsing when the name is null.
        val action = PlayerAction.Parser.parseCustomPlayerAction(
            action = actionName ?: return false,
            bundle = extras
        ) ?: run {
            return false
        }
        val handled: Boolean = when (action.type) {
            PlayerAction.Type.ENABLE_AUTO_NEXT_IN_PLAYLIST -> {
                autoNextInPlaylistEnabled = true
                true
            }
            PlayerAction.Type.DISABLE_AUTO_NEXT_IN_PLAYLIST -> {
                autoNextInPlaylistEnabled = false
                true
            }
            PlayerAction.Type.PLAYBACK_ENABLE_SKIP_SILENCE -> {
                // Skip silence changes only the flag; the republished state exports it.
                player.skipSilenceParam = true
                updatePlaybackState(player.getState(), null, null)
                true
            }
            PlayerAction.Type.PLAYBACK_DISABLE_SKIP_SILENCE -> {
                player.skipSilenceParam = false
                updatePlaybackState(player.getState(), null, null)
                true
            }

            PlayerAction.Type.PLAYBACK_CUSTOM_STOP -> {
                (action as PlayerAction.PlaybackCustomStop).let {
                    // The position is kept only when the action asks for it and the current item
                    // is AOD.
                    stopPlayback(it.keepAodPosition && isCurrentItemInQueueAod())
                    true
                }
            }

            PlayerAction.Type.PLAYBACK_FORCE_STOP_ON_COMPLETION -> {
                (action as PlayerAction.PlaybackForceStopOnCompletion).let {
                    // A null media id cancels a pending forced stop and also clears any unreported
                    // forced-stop marker.
                    forceStopOnCompletionMediaId = it.mediaId
                    if (forceStopOnCompletionMediaId == null) {
                        aodWasForceStopped = false
                    }
                    true
                }
            }

            PlayerAction.Type.PLAYBACK_UPDATE_SPEED_AND_PITCH -> {
                // Without extras, speed and pitch are left unchanged, yet the action still counts
                // as handled.
                if (extras != null) {
                    (action as PlayerAction.PlaybackUpdateSpeedAndPitch).let {
                        player.setSpeedAndPitchParams(it.speed, it.pitch)
                        saveAodSpeedAndPitchParamsIfNeeded(it.speed, it.pitch)
                        updatePlaybackState(player.getState(), null, null)
                    }
                }
                true
            }

            PlayerAction.Type.RETURN_TO_LIVE -> {
                queueCacheRepository.currentQueueItem?.let {
                    // Only an item whose id is saved in the live time-shift cache returns to live;
                    // the current wall-clock time is passed as the seek position.
                    if (mediaTimeService.liveTimeShiftPositionCache.isSavedId(it.mediaId)) {
                        seekToPlayback(System.currentTimeMillis())
                    }
                }
                true
            }

            PlayerAction.Type.REPLAY -> {
                replayStepFromStart()
                true
            }

            PlayerAction.Type.SKIP_AD -> {
                player.stopAd()
                true
            }

            PlayerAction.Type.AD_USER_CONSENT_CHANGE -> {
                (action as PlayerAction.AdUserConsentChange).consentString?.let {
                    // Blank or null consent strings and device ids are ignored.
                    if (it.isNotBlank()) {
                        player.updateAdUserConsent(it)
                    }
                }
                true
            }

            PlayerAction.Type.AD_DEVICE_ID_CHANGED -> {
                (action as PlayerAction.AdDeviceIdChange).deviceId?.let {
                    if (it.isNotBlank()) {
                        player.updateAdDeviceId(it)
                    }
                }
                true
            }

            PlayerAction.Type.BACKWARD -> {
                // Seeks relative to the position stored on the item's description; see the
                // constants in the companion object.
                seekWithDelta(BACKWARD_DELTA_TIME_MILLIS)
                true
            }
            PlayerAction.Type.FORWARD -> {
                seekWithDelta(FORWARD_DELTA_TIME_MILLIS)
                true
            }
            PlayerAction.Type.PREVIOUS -> {
                skipToPrevious()
                true
            }
            PlayerAction.Type.NEXT -> {
                // On a live time shift, NEXT means return to live; for any other item, or with no
                // current item, it skips forward in the queue.
                queueCacheRepository.currentQueueItem?.let {
                    if (isLiveTimeShift(it.mediaType)) {
                        returnToLive()
                    } else {
                        skipToNext()
                    }
                } ?: skipToNext()
                true
            }
        }
        return handled
    }

    /**
     * Skips back in the queue on the main dispatcher. On a live time shift it replays from the
     * item's start time instead; at the first item without looping it does nothing and publishes
     * no state.
     */
    private fun skipToPrevious() {
        logger.d(TAG, "onSkipToPrevious")

        /**
         * Replay is the Skip Previous analog while playback a live time shift.
         */
        coroutineScope.launchOnMain {
            queueCacheRepository.currentQueueItem?.let {
                if (isLiveTimeShift(it.mediaType)) {
                    replayStepFromStart()
                    return@launchOnMain
                }
            }

            queueCacheRepository.currentQueueItemWithPosition?.let { queueItem: QueueItemWithPosition ->
                if (!configuration.loopEnable && queueItem.isFirstInQueue) {
                    return@launchOnMain
                }
            }
            // The skipping state is published before the move, so clients see it even if the skip
            // then fails.
            updatePlaybackState(STATE_SKIPPING_TO_PREVIOUS, null, null)

            val skipped = queueCacheRepository.skipQueuePosition(-1)
            val previousItem = queueCacheRepository.currentQueueItem
            // If the move fails or leaves no current item, playback stops with CANNOT_SKIP_ERROR.
            if (skipped && previousItem != null) {
                playQueueItem(previousItem)
            } else {
                stopPlaybackWithError(PlayerErrorType.CANNOT_SKIP_ERROR, "Cannot skip to previous")
            }
        }
    }

    /**
     * Same rule as the RETURN_TO_LIVE action: only an id saved in the live time-shift cache seeks
     * to the current wall-clock time.
     */
    private suspend fun returnToLive() {
        queueCacheRepository.currentQueueItem?.let {
            if (mediaTimeService.liveTimeShiftPositionCache.isSavedId(
                    it.mediaId
                )
            ) {
                seekToPlayback(System.currentTimeMillis())
            }
        }
    }

    /**
     * The check for the last item runs synchronously on the caller's thread; at the end of a queue
     * without looping it returns before any state is published.
     */
    private fun skipToNext() {
        logger.d(TAG, "onSkipToNext")

        queueCacheRepository.currentQueueItemWithPosition?.let { queueItem: QueueItemWithPosition ->
            if (!configuration.loopEnable && queueItem.isLastInQueue) {
                return
            }
        }
        coroutineScope.launchOnMain {
            updatePlaybackState(STATE_SKIPPING_TO_NEXT, null, null)
            // A failed move or a missing next item stops playback with CANNOT_SKIP_ERROR.
            val skipped = queueCacheRepository.skipQueuePosition(1)
            val nextItem = queueCacheRepository.currentQueueItem
            if (skipped && nextItem != null) {
                playQueueItem(nextItem)
            } else {
                stopPlaybackWithError(PlayerErrorType.CANNOT_SKIP_ERROR, "Cannot skip to next")
            }
        }
    }

    /**
     * Adds the delta to the position derived from the stored description, state and speed.
     * Example: 60000 gives 45000 backward or 90000 forward; there is no clamping, so 10000
     * backward gives −5000, which is passed to seekToPlayback as it is.
     */
    private suspend fun seekWithDelta(delta: Long) {
        queueCacheRepository.currentQueueItem?.let {
            seekToPlayback(it.mediaDescription.getMediaCurrentPositionMillis(player.getState(), player.speedParam) + delta)
        }
    }

    /**
     * Seeks to the item's startTime through the normal seek routing, so the time service decides
     * how that is carried out.
     */
    private suspend fun replayStepFromStart() {
        val queueItem = queueCacheRepository.currentQueueItem
        if (queueItem == null) {
            logger.d(TAG, "Replay step from start failed caused by - currentQueueItem being null")
            return
        }

        seekToPlayback(queueItem.startTime)
    }

    /**
     * Only stores when AOD resume of speed and pitch is enabled; applyPlaybackOptions reads these
     * values back under the same flag.
     */
    private fun saveAodSpeedAndPitchParamsIfNeeded(speed: Float, pitch: Float) {
        if (configuration.aodResumeSpeedAndPitchEnable) {
            playerOptionsCacheRepository.storePlaybackSpeed(speed)
            playerOptionsCacheRepository.storePlaybackPitch(pitch)
        }
    }

    /**
     * Returns a copy of the metadata flagged with the player's advertisement state.
     */
    private fun addMetadataAdvertisementFlag(mediaMetadata: MediaMetadataCompat) =
        with(MediaMetadataCompat.Builder(mediaMetadata)) {
            // The player's advertisement value is written under METADATA_KEY_ADVERTISEMENT, so
            // every metadata push from this class carries the current ad state.
            putLong(MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT, player.metadataAdvertisementKeyValue)
            build()
        }

    /**
     * Pushes the item's metadata at once, then, if it has no bitmap but has an icon URI, loads the
     * artwork with Glide and applies it later. An IllegalArgumentException is reported as
     * LOAD_MEDIA_METADATA_TO_SESSION_FAILED on the main dispatcher.
     */
    internal fun loadCurrentMediaMetadataToSession(queueItem: QueueItem) {
        try {
            val mediaMetadata = mediaProvider.getMediaMetadata(
                queueItem.mediaDescription
            )
            playerManagerListener.onCurrentMediaMetadataChanged(
                addMetadataAdvertisementFlag(mediaMetadata)
            )

            if (mediaMetadata.description.iconBitmap != null) {
                // Album art already exists, nothing more to do here.
                return
            } else if (mediaMetadata.description.iconUri == null) {
                // No need to fetch album art from glide if there is no iconUri.
                return
            }

            // Retrieve album art with Glide
            val albumArtUri = mediaMetadata.description.iconUri.toString()
            // The bitmap is requested at a square albumArtSizePx by albumArtSizePx size.
            Glide.with(context)
                .asBitmap()
                .load(albumArtUri)
                .apply(
                    RequestOptions().override(
                        configuration.albumArtSizePx,
                        configuration.albumArtSizePx
                    )
                )
                .into(object : CustomTarget<Bitmap>() {
                    // Nothing is held by this target, so a cleared load needs no handling.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The loaded bitmap is applied only if the item is still current when it
                        // arrives; see updateMetaDataAlbumArt.
                        updateMetaDataAlbumArt(queueItem.mediaDescription, resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        logger.w(TAG, "An error occurred when trying to fetch album art: $albumArtUri")
                    }
                })
        } catch (iAE: IllegalArgumentException) {
            coroutineScope.launchOnMain {
                onError(
                    PlayerErrorType.LOAD_MEDIA_METADATA_TO_SESSION_FAILED,
                    PlayerException(
                        "Load media metadata failed for item : ${queueItem.itemUuid} " +
                            "caused by :${iAE.message}",
                        iAE
                    )
                )
            }
        }
    }

    /**
     * Asks the provider to attach the bitmap and pushes the result only if the provider returns
     * metadata and the description's media id still matches the current item; artwork that
     * finishes loading for an item no longer current is dropped.
     */
    private fun updateMetaDataAlbumArt(
        mediaDescriptionCompat: MediaDescriptionCompat,
        albumArtLargeBitmap: Bitmap
    ) {
        logger.i(
            TAG,
            "updateMetaDataAlbumArt - mediaDescription:$mediaDescriptionCompat - " +
                "albumArtLargeBitmap:$albumArtLargeBitmap"
        )
        val mediaMetadataCompat = mediaProvider.updateMediaMetadataAlbumArt(
            mediaDescriptionCompat,
            albumArtLargeBitmap
        )
        if (mediaMetadataCompat != null) {
            queueCacheRepository.currentQueueItem?.let {
                if (mediaDescriptionCompat.mediaId() == it.mediaId) {
                    playerManagerListener.onCurrentMediaMetadataChanged(
                        addMetadataAdvertisementFlag(mediaMetadataCompat)
                    )
                }
            }
        }
    }

    /**
     * Needs both the configuration flag and car UI mode.
     */
    private fun isConnectedToCarAppAuto(): Boolean {
        return configuration.carAppAutoEnable && CarHelper.isCarUiMode(context)
    }

    /**
     * Handles a provider refresh. A failure is reported as an error. Otherwise it builds the queue
     * when there is none, resyncs it, and, only while playing with an unchanged queue, republishes
     * the state for changed custom actions, reloads metadata and restarts the item if its stream
     * URI changed.
     */
    internal suspend fun onRfMediaPersisted(
        success: Boolean,
        @MediaId mediaBrowserId: String?
    ) {
        logger.d(
            TAG,
            "onMusicCatalogReady - success:$success, mediaBrowserId:$mediaBrowserId"
        )

        if (!success) {
            onError(
                PlayerErrorType.MUSIC_PROVIDER_INVALIDATE_FAILED_ERROR,
                PlayerException("MusicProvider invalidate failed, music catalog not ready.")
            )
            return
        }

        var hasChanged = false

        // A queue is built here only when there is no current item and an id was given.
        if (queueCacheRepository.currentQueueItem == null && mediaBrowserId != null) {
            setQueueFromMediaBrowserId(mediaBrowserId)
            hasChanged = true
        }
        // Computed before syncing, from the player state at this point; a newly built queue or a
        // stopped player still resyncs but returns right after.
        val skipNotifySessionStateIfNeeded = !player.isPlaying || hasChanged

        syncPlaybackQueue()

        if (skipNotifySessionStateIfNeeded) {
            return
        }

        // The state is republished only when the player is not in error and the custom actions
        // changed.
        if (!player.getState().isError && doPlaybackStateNeedUpdateForCustomActions()) {
            updatePlaybackState(player.getState(), null, null)
        }

        val queueItem = queueCacheRepository.currentQueueItem ?: return
        loadCurrentMediaMetadataToSession(queueItem)

        // A live time shift is not restarted by a URI change.
        if (isLiveTimeShift(queueItem.mediaType)) {
            return
        }

        // Same item with another stream uri while buffering or playing: restart the playback.
        if (queueItem.mediaDescription.compareById(
                player.currentMediaDescription
            ) &&
            !queueItem.mediaDescription.compareByIdAndUri(
                player.currentMediaDescription
            ) &&
            (player.getState().isPlaying || player.getState().isBuffering)
        ) {
            // Example: same id, new URI, player buffering; the item is played again from its new
            // description.
            playQueueItem(queueItem)
        }
    }

    /**
     * Reports whether the current item's custom actions changed. Empty actions clear the cache and
     * give false; a different item uuid, or no cache, stores the new actions and gives true; for
     * the same uuid, the action names are compared in order and a change is stored and gives true.
     */
    private fun doPlaybackStateNeedUpdateForCustomActions(): Boolean {
        val queueItem = queueCacheRepository.currentQueueItemWithPosition?.item ?: return false

        var providedActionsForCurrentItemChanged: Boolean?
        val actionData = PlayerActionData.Builder().build(
            mediaId = queueItem.mediaId,
            mediaDescription = queueItem.mediaDescription,
            playbackSpeed = player.speedParam
        )
        providedActionsForCurrentItemChanged = actionData?.let { data ->
            mediaProvider.getCustomActions(data).let { customActions ->
                if (customActions.isEmpty()) {
                    currentItemCustomActions = null
                    false
                } else {
                    currentItemCustomActions.let {
                        // With no cached pair and a null item uuid, both sides are null, so this
                        // branch is taken, finds nothing to compare and yields false without
                        // storing.
                        if (it?.first == queueItem.itemUuid) {
                            it?.second?.let { previousActions ->
                                if (previousActions.map { previousAction -> previousAction.name.toString() } !=
                                    customActions.map { customAction -> customAction.name.toString() }
                                ) {
                                    currentItemCustomActions =
                                        Pair(queueItem.itemUuid, customActions)
                                    true
                                } else {
                                    false
                                }
                            }
                        } else {
                            currentItemCustomActions =
                                Pair(queueItem.itemUuid, customActions)
                            // This returns from the whole function, since the lambdas of let are
                            // inline.
                            return true
                        }
                    }
                }
            }
        }

        return providedActionsForCurrentItemChanged ?: false
    }

    /**
     * Reloads the playing queue around the current item.
     */
    private suspend fun syncPlaybackQueue() {
        logger.d(
            TAG,
            "syncPlaybackQueue"
        )

        val currentQueueItem = queueCacheRepository.currentQueueItem

        if (currentQueueItem == null) {
            logger.d(
                TAG,
                "CurrentQueueItem is null, set default queue."
            )
            queueCacheRepository.setCurrentQueue(queue = mediaProvider.getDefaultPlayingQueue())
            return
        }

        try {
            val currentMediaBrowserId = currentQueueItem.mediaBrowserId
            logger.d(
                TAG,
                "syncPlaybackQueue around current item: $currentMediaBrowserId"
            )

            val queue = mediaProvider.getPlayingQueue(currentMediaBrowserId)

            // The time-shift seek delta of the current item is copied onto its first matching AOD
            // time-shift entry in the fresh queue, so the reload keeps the offset; only that one
            // match is updated.
            for (item in queue.items) {
                if (isAodTimeShift(item.mediaType) &&
                    item.mediaDescription.compareById(currentQueueItem.mediaDescription)
                ) {
                    item.mediaDescription.setTimeShiftSeekDelta(
                        currentQueueItem.mediaDescription.getTimeShiftSeekDelta()
                    )
                    break
                }
            }

            queueCacheRepository.setCurrentQueue(
                queue = queue,
                mediaBrowserId = currentMediaBrowserId
            )
        } catch (itemNotPresentInQueueException: ItemNotPresentInCurrentQueueException) {
            // This error type makes stopPlaybackWithError skip onError, so playback stops without
            // an error state, and then the recovery queue is applied if there is one.
            stopPlaybackWithError(
                PlayerErrorType.MUSIC_PROVIDER_CURRENT_ITEM_NOT_FOUND_IN_QUEUE,
                "Error when trying to get playing queue, " +
                    "catching ItemNotPresentInCurrentQueueException: ${itemNotPresentInQueueException.message}"
            )
            itemNotPresentInQueueException.recoveryQueue?.let {
                queueCacheRepository.setCurrentQueue(it)
            }
        }
    }

    /**
     * Runs the block with the current item, or reports the given error type and message when there
     * is none.
     */
    internal suspend fun doIfCurrentQueueItemNotNull(
        errorType: PlayerErrorType,
        message: String,
        function: suspend (QueueItem) -> Unit
    ) {
        queueCacheRepository.currentQueueItem?.let {
            function(it)
        } ?: onError(errorType, PlayerException(message))
    }

    /**
     * True only when there is a current item and its media type is AOD; no item gives false.
     */
    internal fun isCurrentItemInQueueAod(): Boolean {
        queueCacheRepository.currentQueueItem?.let {
            if (isAod(it.mediaType)) {
                return true
            }
        }
        return false
    }

    /**
     * Inner Media session callbacks will handle our playback management.
     */
    inner class MediaSessionCallback(val coroutineScope: PlayerCoroutineScope) : MediaSessionCompat.Callback() {

        /**
         * The position goes unchanged to seekToPlayback on the main dispatcher.
         */
        override fun onSeekTo(pos: Long) {
            logger.d(TAG, "onSeekTo - positionMillis:$pos")

            coroutineScope.launchOnMain {
                seekToPlayback(pos)
            }
        }

        /**
         * The outgoing item's AOD position is saved synchronously on the callback's thread before
         * the queue changes. The coroutine then switches the queue, pushes metadata and applies
         * options with keepOptions true, so they stay pending for the later play.
         */
        override fun onPrepareFromMediaId(mediaId: String?, extras: Bundle?) {
            logger.d(TAG, "onPrepareFromMediaId - mediaBrowserId:$mediaId - extras:$extras")

            queueCacheRepository.currentQueueItem?.let {
                mediaTimeService.aodPositionCache.saveAodPositionIfNeeded(
                    it,
                    player.isPlayingAdvertisement,
                    player.getCurrentStreamPositionInMillis(),
                    player.getStreamDurationInMillis()
                )
            }
            coroutineScope.launchOnMain {
                setQueueFromMediaBrowserId(mediaId)
                queueCacheRepository.currentQueueItem?.let {
                    loadCurrentMediaMetadataToSession(it)
                    applyPlaybackOptions(it.mediaBrowserId, it.mediaType, keepOptions = true)
                }
            }
        }

        /**
         * Same save of the outgoing item as prepare, then the queue switch and playQueueItem,
         * which consumes any matching options.
         */
        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            logger.d(TAG, "onPlayFromMediaId - mediaBrowserId:$mediaId - extras:$extras")

            queueCacheRepository.currentQueueItem?.let {
                mediaTimeService.aodPositionCache.saveAodPositionIfNeeded(
                    it,
                    player.isPlayingAdvertisement,
                    player.getCurrentStreamPositionInMillis(),
                    player.getStreamDurationInMillis()
                )
            }

            coroutineScope.launchOnMain {
                setQueueFromMediaBrowserId(mediaId)
                queueCacheRepository.currentQueueItem?.let { playQueueItem(it) }
            }
        }

        override fun onPrepareFromUri(uri: Uri?, extras: Bundle?) {
            logger.d(TAG, "onPrepareFromUri - uri:$uri - extras:$extras")
            // The provider builds the queue synchronously on the callback's thread; only applying
            // it is moved to the main dispatcher.
            prepareMediaItem(mediaProvider.getPlayingQueueFromUri(uri, extras))
        }

        override fun onPlayFromUri(uri: Uri?, extras: Bundle?) {
            logger.d(TAG, "onPlayFromUri - uri:$uri - extras:$extras")
            // Unlike prepare, this marks the player as connecting before playing the resolved
            // queue.
            playFromQuery(
                mediaProvider.getPlayingQueueFromUri(uri, extras)
            )
        }

        override fun onPrepareFromSearch(query: String?, extras: Bundle?) {
            logger.d(TAG, "onPrepareFromSearch - query:$query - extras:$extras")
            prepareMediaItem(mediaProvider.getPlayingQueueFromSearch(query, extras))
        }

        override fun onPlayFromSearch(query: String?, extras: Bundle?) {
            logger.d(TAG, "onPlayFromSearch - query:$query - extras:$extras")
            playFromQuery(mediaProvider.getPlayingQueueFromSearch(query, extras))
        }

        /**
         * Play always goes through playQueueItem for the current item; there is no separate resume
         * path, and MediaTimeService.onPlay decides how the item starts.
         */
        override fun onPlay() {
            logger.d(TAG, "onPlay")
            coroutineScope.launchOnMain {
                queueCacheRepository.currentQueueItem?.let { playQueueItem(it) }
            }
        }

        override fun onPause() {
            logger.d(TAG, "onPause - state${player.getState()}")
            coroutineScope.launchOnMain {
                pausePlayback()
            }
        }

        override fun onStop() {
            logger.d(TAG, "onStop - state${player.getState()}")
            coroutineScope.launchOnMain {
                stopPlayback(keepPosition = false)
            }
        }

        override fun onSkipToPrevious() {
            skipToPrevious()
        }

        override fun onSkipToNext() {
            skipToNext()
        }

        /**
         * Saves the outgoing AOD position, moves the current item synchronously by queue id, then
         * plays whatever item is current once the coroutine runs.
         */
        override fun onSkipToQueueItem(id: Long) {
            queueCacheRepository.currentQueueItem?.let {
                mediaTimeService.aodPositionCache.saveAodPositionIfNeeded(
                    it,
                    player.isPlayingAdvertisement,
                    player.getCurrentStreamPositionInMillis(),
                    player.getStreamDurationInMillis()
                )
            }
            queueCacheRepository.setCurrentItemFromQueueId(id)
            coroutineScope.launchOnMain {
                queueCacheRepository.currentQueueItem?.let { playQueueItem(it) }
            }
        }

        override fun onAddQueueItem(description: MediaDescriptionCompat?) {
            // Null descriptions are ignored; the add runs on the IO dispatcher.
            description?.let {
                coroutineScope.launchOnIO {
                    addQueueItem(it)
                }
            }
        }

        override fun onAddQueueItem(description: MediaDescriptionCompat?, index: Int) {
            description?.let {
                coroutineScope.launchOnIO {
                    addQueueItemAt(it, index)
                }
            }
        }

        /**
         * Null descriptions are ignored; removal goes straight to the provider on the IO
         * dispatcher, not through the queue cache.
         */
        override fun onRemoveQueueItem(description: MediaDescriptionCompat?) {
            description?.let {
                coroutineScope.launchOnIO {
                    mediaProvider.onRemoveQueueItem(it)
                }
            }
        }

        /**
         * The Boolean returned by onAction is discarded here.
         */
        override fun onCustomAction(action: String?, extras: Bundle?) {
            coroutineScope.launchOnMain {
                onAction(action, extras)
            }
        }

        /**
         * Prepare only replaces the queue and pushes metadata; the player is not touched.
         */
        private fun prepareMediaItem(queue: Queue) {
            coroutineScope.launchOnMain {
                queueCacheRepository.setCurrentQueue(queue)
                queueCacheRepository.currentQueueItem?.let { loadCurrentMediaMetadataToSession(it) }
            }
        }

        /**
         * The connecting state and the queue replacement happen synchronously, before playback
         * starts on the main dispatcher; known AOD positions are cleared because the queue is
         * replaced.
         */
        private fun playFromQuery(queue: Queue) {
            player.setStateAsConnecting()

            mediaTimeService.aodPositionCache.clearAodKnownPositions()
            queueCacheRepository.setCurrentQueue(queue)

            coroutineScope.launchOnMain {
                queueCacheRepository.currentQueueItem?.let { playQueueItem(it) }
            }
        }
    }

    companion object {
        /**
         * Tag shared by every log call in this class and its inner callback.
         */
        internal val TAG = LogHelper.makeLogTag(PlayerManager::class.java)

        /**
         * −15000 ms, the step for the BACKWARD action.
         */
        private const val BACKWARD_DELTA_TIME_MILLIS = -1L * 15 * 1000
        /**
         * 30000 ms, the step for the FORWARD action.
         */
        private const val FORWARD_DELTA_TIME_MILLIS = 30 * 1000L
    }
}

/*
 * Connects to a media browser service through PlayerConnector and turns live streams, step or
 * diffusion audio, diffusion playlists and embedded audio into PlayableItems. It registers them
 * with the media provider and drives playback through the controller's transport controls.
 * initPlayerCallback must succeed before any command works, because only its success callback
 * stores the controller and sets READY. Until then, commands either emit an error playback state
 * or do nothing through null-safe controller calls. Playback changes reach
 * playerPlaybackStateObserver and the conflated broadcast channel. Subscriptions started in init
 * keep the current station and live metadata up to date for later item building.
 */
package com.talviren.radio.francebleu.android.domain.player

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.PlayerConnector
import com.talviren.player.playback.PlayerErrorType
import com.talviren.player.playback.getMediaDurationMillis
import com.talviren.player.playback.getMediaId
import com.talviren.player.playback.getMediaType
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto
import com.talviren.radio.francebleu.android.domain.embed.EmbedDomain
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.live.LiveMetadataDomain
import com.talviren.radio.francebleu.android.domain.live.model.LiveNowMetaDataDto
import com.talviren.radio.francebleu.android.domain.player.service.Player
import com.talviren.radio.francebleu.android.domain.player.util.BleuMediaProviderInterface
import com.talviren.radio.francebleu.android.domain.player.util.MediaIdHelper
import com.talviren.radio.francebleu.android.domain.player.util.PlaylistHelper
import com.talviren.radio.francebleu.android.domain.station.StationDomain
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import timber.log.Timber

/**
 * Coroutines started with plain launch run on the main dispatcher from MainScope; blocking work is
 * moved to Dispatchers.IO explicitly.
 */
class PlayerDomain(
    private val context: Context,
    private val stationDomain: StationDomain,
    private val liveMetadataDomain: LiveMetadataDomain,
    private val actualityDomain: ActualityDomain,
    private val embedDomain: EmbedDomain,
    private val playerConnector: PlayerConnector,
    private val bleuMediaProvider: BleuMediaProviderInterface
) : CoroutineScope by MainScope() {

    /**
     * Stays null until the connector's success callback runs, so play, pause, stop and prepare
     * calls made earlier are silently skipped.
     */
    private var mediaController: MediaControllerCompat? = null
    /**
     * Assigned only in initPlayerCallback; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaControllerCompatCallback: MediaControllerCompat.Callback
    /**
     * Stored even while the player is not READY, so the next live item built in prepareAndPlayLive
     * carries the latest metadata.
     */
    private var currentLiveMetadata: LiveNowMetaDataDto? = null
    /**
     * Moves IDLE to INITIALIZING in initializePlayer and to READY only in the connector success
     * callback; nothing here moves it back.
     */
    private var state = State.IDLE
    /**
     * Seeded in init from the station subject's current value and then replaced by updateLive on
     * each station emission.
     */
    private var currentBlueStation: BleuStation?
    private var playbackState: Player.PlaybackState? = null
    /**
     * Holds the station and live-metadata subscriptions plus one subscription per playEmbedAod
     * call.
     */
    private var disposeBag = CompositeDisposable()

    val playerStateObserver: BehaviorSubject<Player.State> = BehaviorSubject.create()
    val playerPlaybackStateObserver: BehaviorSubject<Player.PlaybackState> =
        BehaviorSubject.createDefault(Player.PlaybackState.NONE)
    /**
     * CONFLATED keeps only the newest value for slow collectors, and offer never suspends the
     * caller.
     */
    private val playerPlaybackStateBroadcast = BroadcastChannel<Player.PlaybackState>(Channel.CONFLATED)

    var playerPlaybackStateFlow: Flow<Player.PlaybackState> =
        playerPlaybackStateBroadcast.asFlow()

    /**
     * Holds the item most recently handed to trackPlayer; playableItemOldObserver receives the one
     * it replaced.
     */
    val playableItemObserver: BehaviorSubject<PlayableItem> = BehaviorSubject.create()
    val playableItemOldObserver: BehaviorSubject<PlayableItem> = BehaviorSubject.create()

    init {
        // Assigned before subscribing, so commands have a station even before the first station
        // emission has been handled on the IO dispatcher.
        currentBlueStation = stationDomain.currentBleuStation.value
        disposeBag.addAll(subscribeToStationChanges(), subscribeToLiveData())
    }

    fun initPlayerCallback() {
        mediaControllerCompatCallback = object : MediaControllerCompat.Callback() {
            // Each report replaces playbackState, but observers are told only when the state
            // integer changes. For example, PLAYING followed by PLAYING with a new media id
            // updates the field silently.
            override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
                var error: String? = null
                // The error text exists only for STATE_ERROR, as "Error" or "Error : message" when
                // the controller provides a non-empty message.
                if (state.state == PlaybackStateCompat.STATE_ERROR) {
                    error = "Error"
                    if (state.errorMessage?.isNotEmpty() == true) {
                        error = "Error : ${state.errorMessage}"
                    }
                    Timber.tag(LOG_TAG).e("PlaybackState: $error")
                } else {
                    Timber.tag(LOG_TAG).d("PlaybackState : ${state.state}")
                }
                val previous = playbackState
                // The error type is always UNEXPECTED_ERROR here; only the error text tells error
                // and non-error states apart.
                val newPlaybackState = Player.PlaybackState(
                    state.state,
                    state.getMediaId(),
                    state.getMediaType(),
                    state.getMediaDurationMillis(),
                    PlayerErrorType.UNEXPECTED_ERROR,
                    error
                )
                playbackState = newPlaybackState

                // only notify when the playback state value changes
                if (previous?.state != newPlaybackState.state) {
                    playerPlaybackStateObserver.onNext(newPlaybackState)
                    playerPlaybackStateBroadcast.offer(newPlaybackState)
                }
            }
        }

        // An existing connection is torn down before connecting again.
        if (playerConnector.isConnected) {
            mediaController?.unregisterCallback(mediaControllerCompatCallback)
            playerConnector.disconnect()
        }

        // Unregistering first keeps the same callback from being registered twice on this
        // controller when the connection succeeds more than once.
        val playerConnectorSucceedCallback =
            { _: MediaBrowserCompat, mediaController: MediaControllerCompat ->
                this@PlayerDomain.mediaController = mediaController
                state = State.READY
                mediaController.unregisterCallback(mediaControllerCompatCallback)
                mediaController.registerCallback(mediaControllerCompatCallback)
                playerStateObserver.onNext(Player.State.CONNECTED)
            }

        // A failed connection is only logged and disconnected; state and playerStateObserver are
        // left unchanged.
        val playerConnectorErrorCallback =
            { message: String, exception: PlayerConnector.PlayerConnectorException ->
                Timber.tag(LOG_TAG).w(exception, "player connection error: $message")
                mediaController?.unregisterCallback(mediaControllerCompatCallback)
                playerConnector.disconnect()
            }

        playerConnector.connect(playerConnectorSucceedCallback, playerConnectorErrorCallback)
    }

    /**
     * Repeated calls while INITIALIZING or READY are ignored, so NOT_READY is emitted at most once
     * per cycle from IDLE.
     */
    fun initializePlayer() {
        when (state) {
            State.READY, State.INITIALIZING -> return
        }
        state = State.INITIALIZING
        // notify player is not ready
        playerStateObserver.onNext(Player.State.NOT_READY)
    }

    /**
     * True only when the current media id maps to the current station's live id and the state is
     * exactly PLAYING; buffering or connecting counts as false.
     */
    fun isPlayingLive(): Boolean {
        val currentBleuStation = currentBlueStation ?: return false
        val currentPlaybackState = playbackState ?: return false
        return currentPlaybackState.mediaId != null
                && MediaIdHelper.getLiveIdFromMediaId(currentPlaybackState.mediaId) == currentBleuStation.reqStation.id
                && currentPlaybackState.state == PlaybackStateCompat.STATE_PLAYING
    }

    /**
     * If the current media is not this station's live stream, a fresh live item is prepared and
     * played. Otherwise, PLAYING, BUFFERING or CONNECTING pauses and any other state resumes.
     */
    fun toggleLive() {
        fun event(station: BleuStation) {
            val currentPlaybackState = playbackState
            // if diff audio --> start live
            if (currentPlaybackState?.mediaId == null
                || MediaIdHelper.getLiveIdFromMediaId(currentPlaybackState.mediaId) != station.reqStation.id
            ) {
                prepareAndPlayLive(station, context)
                return
            }

            when (currentPlaybackState.state) {
                PlaybackStateCompat.STATE_PLAYING,
                PlaybackStateCompat.STATE_BUFFERING,
                PlaybackStateCompat.STATE_CONNECTING -> pause()
                else -> play()
            }
        }
        execOnPlayerReady(::event)
    }

    fun startLive() {
        execOnPlayerReady { station -> prepareAndPlayLive(station, context) }
    }

    /**
     * The checks run in a fixed order, and only the first failing one emits its error state. These
     * errors are pushed directly to both observers and never stored in playbackState.
     */
    private fun execOnPlayerReady(callback: (BleuStation) -> Unit) {
        if (state != State.READY) {
            // notify player not ready
            val playback = Player.PlaybackState.ERROR_PLAYER_NOT_READY
            playerPlaybackStateObserver.onNext(playback)
            playerPlaybackStateBroadcast.offer(playback)
            return
        }
        if (mediaController == null) {
            // notify player has no media controller
            val playback = Player.PlaybackState.ERROR_NO_MEDIA_CONTROLLER
            playerPlaybackStateObserver.onNext(playback)
            playerPlaybackStateBroadcast.offer(playback)
            return
        }
        val bStation = currentBlueStation
        if (bStation == null) {
            // notify player has no data source
            val playback = Player.PlaybackState.ERROR_NO_DATA_SOURCE
            playerPlaybackStateObserver.onNext(playback)
            playerPlaybackStateBroadcast.offer(playback)
            return
        }

        callback(bStation)
    }

    /**
     * Reads the controller's own state, which can differ from the playbackState field between
     * callbacks.
     */
    fun isPlaying(): Boolean =
        mediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING

    /**
     * The station's own streamUrl wins; otherwise StationDomain resolves it. A DataException is
     * logged and yields null, while other exceptions reach the caller.
     */
    private fun getStreamUrl(station: BleuStation): String? {
        try {
            return station.streamUrl ?: stationDomain.getStreamUrl(station)
        } catch (e: DataException) {
            Timber.tag(LOG_TAG).e(e, "Cannot get stream url")
        }
        return null
    }

    /**
     * Prepare and starts broadcast associate with bleuStation.
     *
     * @param bleuStation object with broadcast informations
     * @param context context used to build the playable item
     * @param shouldPlay param to define if the station should start
     */
    private fun prepareAndPlayLive(bleuStation: BleuStation, context: Context, shouldPlay: Boolean = true) {
        // Runs on IO because resolving the URL may block. A null URL ends the work without any
        // error state being emitted.
        launch(Dispatchers.IO) {
            val streamUrl = getStreamUrl(bleuStation) ?: return@launch
            val playableItem = PlayableItemMapper.buildLivePlayableItem(
                streamUrl,
                context,
                bleuStation,
                currentLiveMetadata
            )
            // Prepare and play happen only in the provider's completion callback, so the
            // controller never asks for an id the provider does not hold yet.
            bleuMediaProvider.addOrUpdateSimpleItem(listOf(playableItem)) {
                mediaController?.transportControls?.prepareFromMediaId(
                    MediaIdHelper.livePlayableIdFrom(
                        bleuStation
                    ), null
                )
                if (shouldPlay) {
                    play()
                    trackPlayer(playableItem)
                }
            }
        }
    }

    /**
     *  Stop an broadcast if there is one in progress then change the associated broadcast
     */
    private fun updateLive(bleuStation: BleuStation) {
        // Only PLAYING is stopped; a paused or buffering stream is left as is while the station
        // switches. This runs on the IO dispatcher from the station subscription.
        if (playbackState?.state == PlaybackStateCompat.STATE_PLAYING)
            stop()
        currentBlueStation = bleuStation
    }

    /**
     * Check if the broadcast associated with the id passed in parameters is the one that is playing.
     *
     * @param diffusionId targeted diffusion id
     */
    private fun isPlayBackStateReady(diffusionId: String): Boolean {
        // Returns false both when the player cannot accept commands and when the diffusion is
        // already loaded. In the second case it toggles instead: if the current media id equals
        // aodMediaIdFrom("42") and the state is PAUSED, play() runs and the caller skips
        // rebuilding.
        if (state != State.READY) {
            // notify player not ready
            val playback = Player.PlaybackState.ERROR_PLAYER_NOT_READY
            playerPlaybackStateObserver.onNext(playback)
            playerPlaybackStateBroadcast.offer(playback)
            return false
        }
        if (mediaController == null) {
            // notify player has no media controller
            val playback = Player.PlaybackState.ERROR_NO_MEDIA_CONTROLLER
            playerPlaybackStateObserver.onNext(playback)
            playerPlaybackStateBroadcast.offer(playback)
            return false
        }

        // Update play/pause  according to the audio already played if it exists
        val currentPlaybackState = playbackState
        if (currentPlaybackState != null && currentPlaybackState.mediaId == MediaIdHelper.aodMediaIdFrom(diffusionId)) {
            updateStatePlayer(currentPlaybackState.state)
            return false
        } else
            return true
    }

    /**
     * States not listed, such as NONE, trigger neither play nor pause.
     */
    private fun updateStatePlayer(state: Int) {
        when (state) {
            PlaybackStateCompat.STATE_STOPPED,
            PlaybackStateCompat.STATE_PAUSED,
            PlaybackStateCompat.STATE_ERROR -> {
                play()
            }
            PlaybackStateCompat.STATE_PLAYING,
            PlaybackStateCompat.STATE_BUFFERING,
            PlaybackStateCompat.STATE_CONNECTING -> {
                pause()
            }
        }
    }

    /**
     * A step whose diffusion has an id and at least one manifestation goes through the diffusion
     * path; otherwise an item is built from the step itself, keyed by step.id.
     */
    fun togglePlayDiffusionByStep(step: StepDto) {
        val associatedDiffusion = step.diffusion
        val diffusionId = associatedDiffusion?.id
        val manifestations = associatedDiffusion?.manifestations

        if (!manifestations.isNullOrEmpty() && diffusionId != null) {
            togglePlayDiffusion(diffusionId)
            return
        }

        val bStation = currentBlueStation
        if (bStation != null && isPlayBackStateReady(step.id)) {
            val streamUrl = getStreamUrl(bStation) ?: return
            val playableItem =
                PlayableItemMapper.buildPlayableItem(streamUrl, bStation, context, step)
            playFromPlayableItem(step.id, playableItem)
        }
    }

    /**
     * Nothing happens without a current station. Diffusions are fetched on IO and kept only when
     * one manifestation has media type mp3, and readiness is checked only after that fetch.
     */
    fun togglePlaylistDiffusion(selectedDiffusionId: String, allDiffusionIds: List<String>) {
        currentBlueStation?.let { station ->
            launch {
                val diffusions = withContext(Dispatchers.IO) {
                    val diffusionIds =
                        PlaylistHelper.buildPlaylistDiffusionIds(selectedDiffusionId, allDiffusionIds)
                    actualityDomain.getDiffusions(diffusionIds).filter { diffusion ->
                        diffusion.manifestations.any { it.mediaType == MP3_TYPE }
                    }
                }
                val isReady = isPlayBackStateReady(selectedDiffusionId)
                if (!isReady)
                    return@launch
                // get stream url on background thread
                val streamUrl =
                    withContext(Dispatchers.IO) { getStreamUrl(station) } ?: return@launch
                val items =
                    PlayableItemMapper.buildPlayableItems(streamUrl, station, context, diffusions)
                bleuMediaProvider.addOrUpdatePlaylistItem(items) {
                    // The provider's completion value is prefixed to the aod media id of the
                    // selected diffusion to form the id passed to playFromMediaId.
                    val newMediaId =
                        it + MediaIdHelper.aodMediaIdFrom(selectedDiffusionId)
                    // The first item whose media id contains the selected id is tracked; if none
                    // matches, playback still starts but trackPlayer is not called.
                    val queueItem = items.find { item -> item.mediaId.contains(selectedDiffusionId) }
                    // Create the playlist and start the play
                    mediaController?.transportControls?.playFromMediaId(newMediaId, null)
                    queueItem?.let { trackPlayer(queueItem) }
                }
            }
        }
    }

    /**
     * Start a broadcast based on the id associated with the broadcast that we want to play.
     *
     * @param diffusionId targeted diffusion id
     */
    fun togglePlayDiffusion(diffusionId: String) {
        // blockingGet runs on IO, and any exception there is logged and ends the work as a null
        // diffusion. Readiness is checked only after the item has been built, so a second call on
        // the loaded diffusion toggles play and pause.
        val bStation = currentBlueStation ?: return
        launch {
            val downloadedDiffusion: DiffusionDto? = withContext(Dispatchers.IO) {
                try {
                    actualityDomain.getDiffusion(diffusionId)
                        .blockingGet()
                } catch (e: Exception) {
                    Timber.tag(LOG_TAG).e(e, "Cannot get diffusion")
                    return@withContext null
                }
            }

            if (downloadedDiffusion == null)
                return@launch

            try {
                //get stream url on background thread
                val streamUrl = withContext(Dispatchers.IO) {
                    getStreamUrl(bStation)
                } ?: return@launch
                val diffusion: DiffusionDto = downloadedDiffusion
                val playableItem =
                    PlayableItemMapper.buildPlayableItem(streamUrl, bStation, context, diffusion)
                if (isPlayBackStateReady(diffusionId))
                    playFromPlayableItem(diffusionId, playableItem)
            } catch (e: Exception) {
                Timber.tag(LOG_TAG).e(e, "Cannot build playable item")
            }
        }
    }

    /**
     * The item is registered first, then prepared under an id combining the diffusion id with the
     * item's media id, then played and tracked.
     */
    private fun playFromPlayableItem(diffusionId: String, playableItem: PlayableItem) {
        bleuMediaProvider.addOrUpdateSimpleItem(listOf(playableItem)) {
            mediaController?.transportControls?.prepareFromMediaId(
                MediaIdHelper.diffPlayableIdFrom(
                    diffusionId,
                    playableItem.mediaId
                ), null
            )
            play()
            trackPlayer(playableItem)
        }
    }

    /**
     * The item is built only if a station is current when the embed arrives; otherwise the result
     * is dropped without a log.
     */
    fun playEmbedAod(embedAudioId: String) {
        disposeBag.add(embedDomain.getEmbedAudioById(embedAudioId)
            .subscribe(Consumer { embed ->
                val station = currentBlueStation
                if (station != null) {
                    val item =
                        PlayableItemMapper.buildPlayableItem(context, embed, station)
                    playFromPlayableItem(embed.id, item)
                }
            }, Consumer<Throwable> { e ->
                Timber.tag(LOG_TAG).e(e, "Cannot get embed audio")
            })
        )
    }

    /**
     * Internal rather than private, so callers elsewhere in the module can resume playback
     * directly.
     */
    internal fun play() {
        mediaController?.transportControls?.play()
    }

    private fun pause() {
        mediaController?.transportControls?.pause()
    }

    private fun stop() {
        mediaController?.transportControls?.stop()
    }

    /**
     * updateLive is moved to IO for each emitted station.
     */
    private fun subscribeToStationChanges(): Disposable =
        stationDomain.currentBleuStation.subscribe { station: BleuStation ->
            launch(Dispatchers.IO) { updateLive(station) }
        }

    private fun subscribeToLiveData(): Disposable =
        liveMetadataDomain.liveMetadata.subscribe { liveMetadata: LiveNowMetaDataDto ->
            updateLiveMetadata(liveMetadata)
        }

    /**
     * Metadata is stored first, so it is kept even when the live item update is skipped because
     * the player is not READY.
     */
    private fun updateLiveMetadata(currentLiveMetadata: LiveNowMetaDataDto) {
        this.currentLiveMetadata = currentLiveMetadata
        if (state != State.READY) {
            Timber.tag(LOG_TAG).d("updateLiveMetadata player not ready")
            return
        }

        currentBlueStation?.let { bleuStation ->
            val mediaId = MediaIdHelper.getMediaIdFromLiveId(bleuStation.reqStation.id)
            bleuMediaProvider.updateLiveItem(
                context,
                bleuStation,
                currentLiveMetadata,
                mediaId
            )
        }
    }

    /**
     * Move the reader at a given position
     *
     * @param [positionInSeconds] targeted position in second
     */
    fun playerSeekToPosition(positionInSeconds: Long) {
        // An unknown state falls back to 0, which equals STATE_NONE, so play is sent before
        // seeking. A paused player is seeked without resuming; 90 seconds is sent as 90000 ms.
        val transportControls = mediaController?.transportControls ?: return
        val state = mediaController?.playbackState?.state ?: 0
        when (state) {
            PlaybackStateCompat.STATE_STOPPED,
            PlaybackStateCompat.STATE_NONE,
            PlaybackStateCompat.STATE_ERROR ->
                transportControls.play()
        }
        transportControls.seekTo(positionInSeconds * 1000) // parameter is in ms
    }

    /**
     * The previous item is published first, so subscribers to the old item see it before the new
     * item replaces it.
     */
    internal fun trackPlayer(playableItem: PlayableItem) {
        playableItemObserver.value?.let { oldPlayableItem ->
            playableItemOldObserver.onNext(oldPlayableItem)
        }
        playableItemObserver.onNext(playableItem)
    }

    companion object {
        private val LOG_TAG = PlayerDomain::class.java.simpleName

        /**
         * Compared with each manifestation's mediaType when filtering playlist diffusions.
         */
        private const val MP3_TYPE = "mp3"
    }

    /**
     * Only disconnects the connector.
     */
    fun clear() {
        playerConnector.disconnect()
    }

    private enum class State {
        IDLE, INITIALIZING, READY
    }
}

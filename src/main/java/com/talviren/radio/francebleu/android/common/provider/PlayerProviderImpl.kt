/*
 * Connects the app's player commands to a media session and keeps the shared player state in step
 * with it. connect() obtains a MediaControllerCompat through PlayerConnector and registers a
 * callback that turns each PlaybackStateCompat into a PlayerPlaybackState, stores it in
 * PlayerStateProvider and emits it only when the mapped state changes. Play requests pass through
 * execOnPlayerReady, which needs the READY state and a controller. They then hand items to
 * bleuMediaProvider and prepare or play by media id once that provider calls back. A coroutine
 * started at construction collects emitted states for analytics, so connect() must succeed before
 * any play call does more than emit an error state.
 */
package com.talviren.radio.francebleu.android.common.provider

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.PlayerConnector
import com.talviren.player.playback.getMediaDurationMillis
import com.talviren.player.playback.getMediaId
import com.talviren.player.playback.getMediaType
import com.talviren.player.playback.parsePlaybackErrorType
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.francebleu.android.domain.analytic.tracker.TrackPlayerMediaUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackPlayerErrorUseCase
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.embed.model.AudioEmbed
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.player.models.isPlaying
import com.talviren.radio.francebleu.android.domain.player.models.PlayerState
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails
import com.talviren.radio.francebleu.android.domain.utils.fromMilliSecondsToSeconds
import com.talviren.radio.francebleu.android.player.BleuMediaProviderInterface
import com.talviren.radio.francebleu.android.player.mapper.IciMediaTypeMapper
import com.talviren.radio.francebleu.android.player.mapper.IciPlaybackStateCompatMapper
import com.talviren.radio.francebleu.android.player.mapper.PlayableItemMapper
import com.talviren.radio.francebleu.android.player.model.PlayerMetadata
import com.talviren.radio.francebleu.android.player.utils.MediaIdHelper
import com.talviren.radio.francebleu.android.present.common.player.PlayerPlaybackState
import com.talviren.radio.francebleu.android.present.common.player.model.IciPlayerErrorType
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PlayerProviderImpl(
    private val playerStateProvider: PlayerStateProvider,
    private val playerConnector: PlayerConnector,
    private val bleuMediaProvider: BleuMediaProviderInterface,
    private val timberProvider: TimberProvider,
    private val trackPlayerMediaUseCase: TrackPlayerMediaUseCase,
    private val trackPlayerErrorUseCase: TrackPlayerErrorUseCase,
    private val iciPlaybackStateCompatMapper: IciPlaybackStateCompatMapper,
    private val iciMediaTypeMapper: IciMediaTypeMapper,
    private val playableItemMapper: PlayableItemMapper
) : PlayerProvider {

    /**
     * Stays null until a connection succeeds; every transport call uses safe calls, so commands
     * quietly do nothing while it is null.
     */
    private var mediaController: MediaControllerCompat? = null
    /**
     * Assigned a new callback object at the start of each connect() call, so it must not be read
     * before the first connect().
     */
    private lateinit var mediaControllerCompatCallback: MediaControllerCompat.Callback

    /**
     * MainScope runs on the main dispatcher, so state emissions launched from the callback happen
     * on the main thread.
     */
    private val scope = MainScope()

    init {
        // Starts collecting in init, so tracking runs for the whole life of this instance whether
        // or not connect() is ever called.
        subscribeToPlayerStateChangesForTracking()
    }

    override fun connect() {
        mediaControllerCompatCallback =
            object : MediaControllerCompat.Callback() {
                override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
                    // Stays null for every non-error state; in STATE_ERROR, a null or empty
                    // errorMessage gives plain "Error".
                    var error: String? = null
                    if (state.state == PlaybackStateCompat.STATE_ERROR) {
                        error =
                            if (state.errorMessage?.isNotEmpty() == true) "Error : ${state.errorMessage}" else "Error"
                        timberProvider.e(LOG_TAG, "PlaybackState: $error")
                    } else {
                        timberProvider.d(LOG_TAG, "PlaybackState : ${state.state}")
                    }

                    // Read before the overwrite below so a transition can be detected.
                    val oldState = playerStateProvider.playerPlaybackState
                    val newState =
                        PlayerPlaybackState(
                            state = iciPlaybackStateCompatMapper.map(state.state),
                            mediaId = state.getMediaId(),
                            mediaType = iciMediaTypeMapper.map(state.getMediaType()),
                            mediaDuration = state.getMediaDurationMillis(),
                            playbackErrorType = IciPlayerErrorType.UNEXPECTED_ERROR,
                            playbackErrorMessage = error
                        )
                    // Stored on every callback, even when nothing is emitted, so isPlaying() and
                    // currentMediaId() always see the latest media id and state.
                    playerStateProvider.playerPlaybackState = newState

                    // Only the mapped state is compared: going from PLAYING on one media id to
                    // PLAYING on another updates the stored value but emits nothing, so the
                    // tracking collector does not see it.
                    if (oldState?.state != newState.state) {
                        scope.launch {
                            playerStateProvider.emitPlayerPlaybackState(newState)
                            if (newState.state == IciPlaybackStateCompat.ERROR) {
                                // Runs only on a transition into ERROR, so repeated error
                                // callbacks in a row are tracked once.
                                trackPlayerErrorUseCase.exec(state.parsePlaybackErrorType().toString())
                            }
                        }
                    }
                }
            }

        // An existing connection is dropped first, so every call to connect starts from a fresh
        // connection; the player is not ready again until it succeeds.
        if (playerConnector.isConnected()) {
            mediaController?.unregisterCallback(mediaControllerCompatCallback)
            playerConnector.disconnect()
            playerStateProvider.setPlayerStateNotReady()
        }

        // The callback is unregistered before it is registered so the same controller never holds
        // it twice; on error the connection is torn down and the state returns to not ready.
        playerConnector.connect(
            onSucceed = { _, mediaController ->
                this@PlayerProviderImpl.mediaController = mediaController
                mediaController.unregisterCallback(mediaControllerCompatCallback)
                mediaController.registerCallback(mediaControllerCompatCallback)
                playerStateProvider.setPlayerStateReady()
            },

            onError = { errorMessage, exception ->
                timberProvider.w(LOG_TAG, exception, "player connection error: $errorMessage")
                mediaController?.unregisterCallback(mediaControllerCompatCallback)
                playerConnector.disconnect()
                playerStateProvider.setPlayerStateNotReady()
            }
        )
    }

    override fun disconnect() {
        // Neither unregisters the callback nor changes the ready state held by
        // playerStateProvider.
        playerConnector.disconnect()
    }

    override fun toggle(
        embedAudio: AudioEmbed,
        stationDetails: StationDetails
    ) {
        val playMediaId = embedAudio.id
        // The embed id is kept separately as the play id, while the pause/resume check below uses
        // the built item's own mediaId.
        val playableItem: PlayableItem = playableItemMapper.buildPlayableItem(embedAudio, stationDetails)
        toggle(playMediaId, playableItem)
    }

    override fun toggle(audio: Audio, stationDetails: StationDetails) {
        val playMediaId = audio.id
        val playableItem: PlayableItem = playableItemMapper.buildPlayableItem(audio, stationDetails)
        toggle(playMediaId, playableItem)
    }

    override fun toggle(playAudio: Audio, station: StationDetails, audios: List<Audio>) {
        val playableItems: List<PlayableItem> = playableItemMapper.buildPlayableItems(audios, station)
        toggle(playAudio.id, playableItems)
    }

    /**
     * Pauses if this item is playing, resumes if it is paused, and otherwise loads and starts it
     * from scratch.
     */
    private fun toggle(playMediaId: String, item: PlayableItem) {
        when {
            playerStateProvider.isPlayingMediaId(item.mediaId) -> pause()
            playerStateProvider.isPausedMediaId(item.mediaId) -> play()
            else -> play(playMediaId, item)
        }
    }

    private fun toggle(playMediaId: String, playableItems: List<PlayableItem>) {
        // A playlist has no single item to check, so the id for the pause/resume check is derived
        // from the requested audio id.
        val mediaId = MediaIdHelper.aodMediaIdFrom(playMediaId)

        when {
            playerStateProvider.isPlayingMediaId(mediaId) -> pause()
            playerStateProvider.isPausedMediaId(mediaId) -> play()
            else -> play(playMediaId, playableItems)
        }
    }

    override fun play() {
        // Resumes whatever the session already holds; it does not load anything.
        mediaController?.transportControls?.play()
    }

    override fun pause() {
        mediaController?.transportControls?.pause()
    }

    override fun playLive(stationDetails: StationDetails, liveStreamUrl: String) {
        val playMediaId = stationDetails.id
        // The live item is built without live metadata; updateLiveItem fills it in later for the
        // current media id.
        val item: PlayableItem = playableItemMapper.buildLivePlayableItem(
            streamUrl = liveStreamUrl,
            stationDetails = stationDetails,
            bleu = null
        )
        playLive(playMediaId, item)
    }

    override fun seekToPosition(seekBarProgress: Long) {
        // A missing controller or playback state counts as STATE_NONE.
        val playbackStateCompat = mediaController?.playbackState?.state ?: PlaybackStateCompat.STATE_NONE
        if (playbackStateCompat == PlaybackStateCompat.STATE_NONE ||
            playbackStateCompat == PlaybackStateCompat.STATE_STOPPED ||
            playbackStateCompat == PlaybackStateCompat.STATE_ERROR
        ) {
            // With nothing loaded, stopped or failed, playback is started first so the seek below
            // has something to act on.
            play()
        }
        // Progress is in seconds and the session expects milliseconds, e.g. 90 becomes 90000.
        mediaController?.transportControls?.seekTo(seekBarProgress * 1000L)
    }

    /**
     * The item is registered first, and preparation runs only in the provider's completion
     * callback, so the session is asked for an id it already knows.
     */
    fun play(playMediaId: String, playedItem: PlayableItem) {
        execOnPlayerReady {
            bleuMediaProvider.addOrUpdateSimpleItem(
                playableItems = listOf(element = playedItem)
            ) { _, _ ->
                prepareAndPlay(playMediaId, playedItem)
            }
        }
    }

    private fun prepareAndPlay(playMediaId: String, playedItem: PlayableItem) {
        // Prepare loads the media without starting it; the play() that follows starts it.
        mediaController?.transportControls?.prepareFromMediaId(
            MediaIdHelper.diffPlayableIdFrom(playMediaId, playedItem.mediaId),
            /* extras = */
            null
        )
        play()
    }

    private fun playLive(playMediaId: String, playedItem: PlayableItem) {
        execOnPlayerReady {
            bleuMediaProvider.addOrUpdateSimpleItem(
                playableItems = listOf(element = playedItem)
            ) { _, _ ->
                prepareAndPlayLive(playMediaId, playedItem)
            }
        }
    }

    private fun prepareAndPlayLive(playMediaId: String, playedItem: PlayableItem) {
        // The live id comes from the station id alone; the item's mediaId plays no part in it.
        mediaController?.transportControls?.prepareFromMediaId(
            MediaIdHelper.livePlayableIdFrom(playMediaId),
            null
        )
        play()
    }

    private fun execOnPlayerReady(function: () -> Unit) {
        // The ready check comes before the controller check; either failure emits an error state
        // directly, skipping the stored playerPlaybackState, and the function is not run.
        if (playerStateProvider.playerState != PlayerState.READY) {
            playerStateProvider.emitPlayerPlaybackState(PlayerPlaybackState.ERROR_PLAYER_NOT_READY)
            return
        }

        if (mediaController == null) {
            playerStateProvider.emitPlayerPlaybackState(PlayerPlaybackState.ERROR_NO_MEDIA_CONTROLLER)
            return
        }

        function()
    }

    fun play(playMediaId: String, playlist: List<PlayableItem>) {
        execOnPlayerReady {
            prepareAndPlay(playMediaId, playlist)
        }
    }

    private fun prepareAndPlay(playMediaId: String, playlist: List<PlayableItem>) {
        // The whole list is registered, and playback starts in the provider's completion callback
        // using its first element id.
        bleuMediaProvider.addOrUpdatePlaylistItem(
            playableItems = playlist
        ) { firstElementId ->
            val playlistMediaId = firstElementId + MediaIdHelper.aodMediaIdFrom(playMediaId)

            // Unlike the single-item path, playFromMediaId loads and starts in one call, so no
            // separate play() follows.
            mediaController?.transportControls?.playFromMediaId(playlistMediaId, /* extras = */null)

            for (playedItem in playlist) {
                if (playedItem.mediaId.contains(playMediaId)) {
                    break
                }
            }
        }
    }

    /**
     * Returns null when the provider holds no item for this uuid.
     */
    private fun getPlayableItem(itemUuid: String): PlayableItem? =
        bleuMediaProvider.getPlayableItemFromItemUuid(itemUuid)

    private fun addOrUpdateSimpleItem(playableItem: PlayableItem) {
        bleuMediaProvider.addOrUpdateSimpleItem(playableItem)
    }

    override fun updateLiveItem(
        currentMediaId: String,
        stationDetails: StationDetails,
        bleuLiveMetadata: LiveStation.FranceBleu
    ) {
        // Does nothing when the current media id has no registered item, for example before any
        // live stream was played.
        getPlayableItem(currentMediaId)?.let { currentPlayedItem ->
            addOrUpdateSimpleItem(
                playableItemMapper.updateLiveItem(
                    playableItem = currentPlayedItem,
                    stationDetails = stationDetails,
                    bleu = bleuLiveMetadata
                )
            )
        }
    }

    private fun subscribeToPlayerStateChangesForTracking() {
        // Runs on the IO dispatcher so provider lookups stay off the main thread; states whose
        // mediaId matches no item are not tracked.
        scope.launch(context = Dispatchers.IO) {
            playerStateProvider.playerPlaybackStateFlow.collect { playerPlaybackState ->
                val playableItem =
                    bleuMediaProvider.getPlayableItemFromItemUuid(playerPlaybackState.mediaId)
                playableItem?.let {

                    trackPlayerMediaUseCase.trackAudioEvents(
                        mediaTrackingData = PlayerMetadata.getMediaTrackingData(
                            playableItem = playableItem
                        ),
                        iciPlaybackStateCompat = playerPlaybackState.state,
                        duration = playerPlaybackState.mediaDuration.fromMilliSecondsToSeconds()
                            .toInt(),
                    )
                }
            }
        }
    }

    override fun getStationId(mediaId: String): String? {
        // Null when the media id is unknown to the provider.
        return getPlayableItem(mediaId)?.let { with(PlayerMetadata) { it.stationId() } }
    }

    override fun currentMediaId(): String {
        // Returns an empty string before the first playback state arrives.
        return playerStateProvider.playerPlaybackState?.mediaId.orEmpty()
    }

    override fun isPlaying(): Boolean {
        // Returns false while no playback state has been received.
        return playerStateProvider.playerPlaybackState?.state?.isPlaying ?: false
    }

    override fun isPlayingStationId(stationId: String): Boolean {
        // The station id is converted to its live media id because the state provider compares
        // media ids, not station ids.
        val mediaId = MediaIdHelper.liveMediaIdFrom(stationId)

        return playerStateProvider.isPlayingMediaId(mediaId)
    }

    override fun aodMediaIdFrom(audioId: String): String {
        // Exposes the helper's AOD id format so callers build ids that match the ones used in the
        // toggle checks.
        return MediaIdHelper.aodMediaIdFrom(diffusionId = audioId)
    }

    override fun liveMediaIdFrom(stationId: String): String {
        return MediaIdHelper.liveMediaIdFrom(radioStationId = stationId)
    }

    companion object {
        private const val LOG_TAG = "PlayerProvider"
    }
}

package com.talviren.player.playback.device.cast

import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.common.images.WebImage
import com.talviren.player.cast.CastService
import com.talviren.player.coroutine.PlayerCoroutineScope
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.PlayerErrorType
import com.talviren.player.playback.device.Player
import com.talviren.player.playback.device.PlayerListener
import com.talviren.player.playback.isBuffering
import com.talviren.player.playback.isLive
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isStopped
import com.talviren.player.utils.DeBouncer
import com.talviren.player.utils.buildCastUri
import com.talviren.player.utils.fromSecondsToMillis
import com.talviren.player.utils.getCastImageUri
import com.talviren.player.utils.getCastMediaType
import com.talviren.player.utils.getMediaType
import org.json.JSONObject
import java.util.Calendar
import java.util.Date

/**
 * Player that plays media on a Cast device.
 */
internal class CastPlayer(
    private val coroutineScope: PlayerCoroutineScope,
    private val castService: CastService,
    private val logger: Logger
) : Player(logger) {

    private var state: Int = PlaybackStateCompat.STATE_NONE

    override fun getState(): Int = state

    override fun setState(state: Int) {
        this.state = state
    }

    /**
     * Skip silence is not supported in cast player.
     */
    override var skipSilenceParam: Boolean = false
        get() = false
        set(value) {
            logger.v(TAG, "setSkipSilenceParam is not implemented on CastPlayback")
            field = value
        }
    override var speedParam: Float = 1.0f
    override var pitchParam: Float = 1.0f
    private var fixStuckInBufferingDeBouncer: DeBouncer? = null

    fun registerToCast() {
        castService.onMetadataUpdated = { remoteMediaId: String ->
            coroutineScope.launchOnMain {
                setMetadataFromRemote(remoteMediaId)
            }
        }
        castService.onStatusUpdated = { status: Int, idleReason: Int ->
            coroutineScope.launchOnMain {
                updatePlaybackState(status, idleReason)
            }
        }
        // Created here, so any buffering status before registerToCast() starts no retry, because
        // the safe call skips it.
        fixStuckInBufferingDeBouncer = DeBouncer()
    }

    // Whether a cast session is connected.
    override val isConnected: Boolean
        get() = castService.isConnected

    override val isPlaying: Boolean
        get() = castService.isPlaying

    override fun setSpeedAndPitchParams(
        speed: Float,
        pitch: Float
    ) {
        super.setSpeedAndPitchParams(speed, pitch)

        // Only the speed goes to the device; pitch stays local.
        castService.setPlaybackRate(speed)
    }

    /**
     * Updates the playback position with the last known stream position of the cast device,
     * keeping the furthest of both.
     */
    override fun updateLastKnownStreamPosition() {
        logger.d(TAG, "updateLastKnownStreamPosition")

        // Never moves backwards: a stored 12000 ms with the device reporting 10000 ms stays at
        // 12000 ms.
        mediaTimeManager.setPlaybackPosition(
            maxOf(mediaTimeManager.getPlaybackPosition(), castService.getApproximateStreamPosition()))

        logger.d(TAG, "currentPositionInMillis is set to ${mediaTimeManager.getPlaybackPosition()}")
    }

    /**
     * Start the play for [MediaDescriptionCompat].
     * It forces the start of stream to the start position.
     * An event is sending to indicates that the current playback has changed.
     * @param startPositionInMillis Is the start position to start the player.
     */
    override suspend fun play(compat: MediaDescriptionCompat?, startPositionInMillis: Long) {
        if (isDestroying) return

        logger.d(TAG, "play - media=$compat - startPositionInMillis=$startPositionInMillis")

        if (compat == null) {
            playerListener?.onError(
                type = PlayerErrorType.NULL_MEDIA_DESCRIPTION,
                e = CastPlayerException("Cannot play a null media")
            )
            return
        }

        // A disconnected play is dropped silently, with no error to the listener.
        if (!isConnected) {
            return
        }
        castService.registerToRemoteMediaClientIfNeeded()
        try {
            currentMediaDescription = compat
            currentMediaBrowserId = currentMediaDescription?.mediaId

            mediaTimeManager.setPlaybackPosition(startPositionInMillis)
            // Reported before the load is sent, so listeners see buffering at once; a device
            // BUFFERING status after that sends no duplicate.
            changeStateAndNotify(PlaybackStateCompat.STATE_BUFFERING)
            // load will play the media (autoPlay is true)
            loadMedia(compat, true, startPositionInMillis)
        } catch (e: Exception) {
            onCastError("Exception while playing cast playback", e)
        }
    }

    /**
     * Play the current audio
     */
    override suspend fun play() {
        if (isDestroying) return

        logger.d(TAG, "play")

        if (!isConnected) {
            return
        }
        try {
            if (castService.hasMediaSession()) {
                castService.play()
            } else {
                // Throws if no media was ever played; the catch below reports it as a cast error.
                loadMedia(currentMediaDescription!!, true, mediaTimeManager.getPlaybackPosition())
            }
        } catch (e: Exception) {
            onCastError("Exception while playing cast playback", e)
        }
    }

    /**
     * Seek play to a given position
     */
    override suspend fun seekTo(positionInMillis: Long) {
        if (isDestroying) return

        logger.d(TAG, "seekTo($positionInMillis)")

        if (!isConnected) {
            return
        }
        if (currentMediaDescription == null) {
            onCastError("seekTo cannot be calling in the absence of current media.")
        } else {
            try {
                mediaTimeManager.setPlaybackPosition(positionInMillis)
                if (castService.hasMediaSession()) {
                    // Used for seeks in either direction while the device handles them.
                    changeStateAndNotify(PlaybackStateCompat.STATE_FAST_FORWARDING)

                    val options = MediaSeekOptions
                        .Builder()
                        .setPosition(positionInMillis)
                        .build()
                    castService.seek(options)
                } else {
                    // Without a session the seek becomes a paused load at the new position.
                    loadMedia(currentMediaDescription!!, false, mediaTimeManager.getPlaybackPosition())
                }
            } catch (e: Exception) {
                onCastError("Exception while seeking cast playback", e)
            }
        }
    }

    /**
     * Pause the current audio
     */
    override suspend fun pause() {
        // Unlike play and seekTo, pause and stop also run while destroying.
        logger.d(TAG, "pause")

        if (!isConnected) {
            return
        }

        try {
            if (castService.hasMediaSession()) {
                castService.pause()
                // Read right after the pause request, so it may still move slightly.
                mediaTimeManager.setPlaybackPosition(castService.getApproximateStreamPosition())
            } else {
                // Without a session, pausing means loading the media paused at the stored
                // position.
                loadMedia(currentMediaDescription!!, false, mediaTimeManager.getPlaybackPosition())
            }
        } catch (e: Exception) {
            onCastError("Exception while pausing cast playback", e)
        }
    }

    /**
     * Stop the current playback
     */
    override suspend fun stop(
        shouldNotify: Boolean,
        keepPosition: Boolean
    ) {
        logger.d(TAG, "stop - shouldNotify: $shouldNotify")

        // When disconnected, the position is zeroed whatever keepPosition says, and the state is
        // left untouched with no callback.
        if (!isConnected) {
            mediaTimeManager.setPlaybackPosition(0L)
            return
        }

        if (castService.hasMediaSession()) {
            castService.stop()
        }

        // Unregisters even when there was no media session to stop.
        castService.unregisterFromRemoteMediaClientIfNeeded()

        // Save the last position of the cast device
        mediaTimeManager.setPlaybackPosition(castService.getApproximateStreamPosition())
        // Set directly rather than through changeStateAndNotify, so callbacks get STOPPED again
        // even when already stopped.
        state = PlaybackStateCompat.STATE_STOPPED
        if (shouldNotify) {
            playerListener?.updatePlaybackState(state, null, null)
        }

        if (!keepPosition) {
            // Without keepPosition the position is set to 0
            mediaTimeManager.setPlaybackPosition(0)
        }
    }

    /**
     * Ads not supported in cast player.
     */
    override val isPlayingAdvertisement: Boolean = false

    /**
     * Ads not supported in cast player.
     */
    override fun stopAd() {}

    /**
     * Ads not supported in cast player.
     */
    override fun updateAdDeviceId(adDeviceId: String) {}

    /**
     * Ads not supported in cast player.
     */
    override fun updateAdUserConsent(consentString: String) {}

    override fun getStreamDurationInMillis(): Long = if (isConnected) {
        // -1 means both "not connected" and "duration unknown".
        castService.getStreamDuration() ?: -1
    } else {
        -1
    }

    override fun getCurrentStreamPositionInMillis(): Long {
        // Branch order matters: buffering keeps the furthest known position, live time-shift is
        // pinned to 0, and only then is the device position taken. When disconnected or stopped,
        // the stored position is returned unchanged.
        when {
            state.isBuffering ->
                updateLastKnownStreamPosition()

            currentMediaDescription.getMediaType().isLiveTimeShift ->
                mediaTimeManager.setPlaybackPosition(0)

            isConnected && !state.isStopped ->
                mediaTimeManager.setPlaybackPosition(castService.getApproximateStreamPosition())
        }

        return mediaTimeManager.getPlaybackPosition()
    }

    /**
     * No separate buffered position exists; it always equals the current position.
     */
    override fun getBufferedStreamPositionInMillis(): Long = getCurrentStreamPositionInMillis()

    /**
     * Loads [compat] on the cast device.
     *
     * @param playPositionInMillis Current playback position.
     * @param autoPlay Whether the media will automatically play (as soon as it is loaded) on the cast device.
     * @param compat The media to load.
     */
    private fun loadMedia(
        compat: MediaDescriptionCompat,
        autoPlay: Boolean,
        playPositionInMillis: Long
    ) {
        logger.d(
            TAG,
            "loadMedia - media=$compat" +
                " - autoPlay=$autoPlay - playPositionInMillis=$playPositionInMillis"
        )

        // Thrown here and from the mediaId!! below, this reaches the caller's try block and
        // becomes a cast error.
        val sourceUri =
            compat.buildCastUri() ?: throw IllegalArgumentException(
                "Cannot define sourceUri from media."
            )
        logger.d(TAG, "play cast - sourceUri: $sourceUri")

        // tell the cast device to load current media
        val customData = JSONObject()
        // The same object goes into both the MediaInfo and the load options.
        customData.put("itemId", compat.mediaId)

        val castMedia = toCastMediaMetadata(
            contentId = compat.mediaId!!,
            contentUrl = sourceUri.toString(),
            streamType = mapCastStreamType(compat.getMediaType()),
            contentType = mapCastContentType(sourceUri),
            metadata = mapCastMetadata(compat),
            customData = customData
        )
        logger.d(TAG, "remoteMediaClient.load(${castMedia}) + playbackRate: $speedParam")

        val options = MediaLoadOptions.Builder()
            .setAutoplay(autoPlay)
            .setPlaybackRate(speedParam.toDouble())
            .setCustomData(customData)
            .setPlayPosition(playPositionInMillis)
            .build()

        castService.load(castMedia, options)
    }

    /**
     * Builds an instance of [MediaInfo] from the given arguments.
     */
    private fun toCastMediaMetadata(
        contentId: String,
        contentUrl: String,
        streamType: Int,
        contentType: String,
        metadata: com.google.android.gms.cast.MediaMetadata,
        customData: JSONObject?
    ): MediaInfo {
        return MediaInfo.Builder(contentId)
            .setContentUrl(contentUrl)
            .setContentType(contentType)
            .setStreamType(streamType)
            .setMetadata(metadata)
            .setCustomData(customData)
            .build()
    }

    private fun mapCastStreamType(mediaType: Int): Int {
        // Time-shift is checked first, so a time-shifted live media maps to BUFFERED even when
        // isLive is also true.
        return if (!mediaType.isLiveTimeShift && mediaType.isLive) {
            MediaInfo.STREAM_TYPE_LIVE
        } else {
            MediaInfo.STREAM_TYPE_BUFFERED
        }
    }

    private fun mapCastContentType(uri: Uri): String {
        // Only an HLS URI gets the HLS MIME type; every other inferred type, unknown ones
        // included, is sent as audio/mpeg.
        return if (Util.inferContentType(uri) == C.TYPE_HLS) {
            MIME_TYPE_AUDIO_X_MPEG_URL
        } else {
            MIME_TYPE_AUDIO_MPEG
        }
    }

    /**
     * Builds a cast [MediaMetadata] object with the information contained in [compat].
     */
    private fun mapCastMetadata(compat: MediaDescriptionCompat?): com.google.android.gms.cast.MediaMetadata {
        // A null description still yields valid generic metadata.
        if (compat == null) return com.google.android.gms.cast.MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC)

        val castImageUrl = compat.getCastImageUri()
        val metadata =
            com.google.android.gms.cast.MediaMetadata(compat.getCastMediaType())
        if (!(TextUtils.isEmpty(castImageUrl))) {
            val image = WebImage(
                Uri.Builder()
                    .encodedPath(castImageUrl)
                    .build()
            )
            // The same image is added twice.
            metadata.addImage(image)
            metadata.addImage(image)
        }

        // Without extras, the metadata carries only the type and images.
        val bundle = compat.extras ?: return metadata
        bundle.getString(MediaMetadata.KEY_TITLE)?.let { title ->
            metadata.putString(MediaMetadata.KEY_TITLE, title)
        }
        bundle.getString(MediaMetadata.KEY_SUBTITLE)
            ?.let { subtitle ->
                metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle)
            }

        bundle.getString(MediaMetadata.KEY_ARTIST)
            ?.let { artist ->
                metadata.putString(MediaMetadata.KEY_ARTIST, artist)
            }

        // getLong gives 0 for a missing key, so 0 is treated as "no release date". Date takes
        // milliseconds, hence the conversion of the seconds value.
        bundle.getLong(MediaMetadata.KEY_RELEASE_DATE)
            .takeIf { dateInSec -> dateInSec != 0L }?.let { dateInSec ->
                val releaseDate = Calendar.getInstance().apply {
                    time = Date(dateInSec.fromSecondsToMillis())
                }
                metadata.putDate(MediaMetadata.KEY_RELEASE_DATE, releaseDate)
            }

        bundle.getString(MediaMetadata.KEY_ALBUM_ARTIST)
            ?.let { albumArtist ->
                metadata.putString(MediaMetadata.KEY_ALBUM_ARTIST, albumArtist)
            }

        bundle.getString(MediaMetadata.KEY_ALBUM_TITLE)
            ?.let { albumTitle ->
                metadata.putString(MediaMetadata.KEY_ALBUM_TITLE, albumTitle)
            }

        return metadata
    }

    /**
     * Called when the cast device sends a media browser id update.
     * @param remoteMediaBrowserId media browserId sent by the cast device
     */
    @VisibleForTesting
    internal fun setMetadataFromRemote(remoteMediaBrowserId: String?) {
        logger.d(TAG, "setMetadataFromRemote")
        logger.d(
            TAG,
            "currentMediaBrowserId = $currentMediaBrowserId - remoteMediaBrowserId = $remoteMediaBrowserId"
        )
        // TextUtils.equals treats two nulls as equal, so listeners and the position update only
        // run on a real id change, including id to null.
        if (!TextUtils.equals(currentMediaBrowserId, remoteMediaBrowserId)) {
            logger.d(TAG, "setMetadataFromRemote - setCurrentMediaBrowserId: $remoteMediaBrowserId")
            currentMediaBrowserId = remoteMediaBrowserId
            playerListener?.setCurrentMediaBrowserId(currentMediaBrowserId)
            // The position is refreshed only when the media id changes.
            updateLastKnownStreamPosition()
        }
    }

    /**
     * Called when the status of the remote media client is updated.
     *
     * Maps the remote player status and idle reason to the playback state.
     */
    @VisibleForTesting
    internal suspend fun updatePlaybackState(status: Int, idleReason: Int) {
        logger.d(TAG, "updatePlaybackState -  status = $status - idleReason = $idleReason")

        when (status) {
            MediaStatus.PLAYER_STATE_PLAYING ->
                changeStateAndNotify(PlaybackStateCompat.STATE_PLAYING)

            MediaStatus.PLAYER_STATE_PAUSED ->
                changeStateAndNotify(PlaybackStateCompat.STATE_PAUSED)

            MediaStatus.PLAYER_STATE_BUFFERING ->
                changeStateAndNotify(PlaybackStateCompat.STATE_BUFFERING)

            MediaStatus.PLAYER_STATE_IDLE ->
                when (idleReason) {
                    // The file cannot be played.
                    MediaStatus.IDLE_REASON_ERROR ->
                        // signal the error to the listener
                        run {
                            // Set without notifying updatePlaybackState; the listener learns of it
                            // only through onError.
                            state = PlaybackStateCompat.STATE_ERROR
                            onCastError("Remote cast client is in error state.")
                        }

                    // A request to load content while the MediaSession is idle has canceled
                    // the current media session.
                    MediaStatus.IDLE_REASON_CANCELED ->
                        changeStateAndNotify(PlaybackStateCompat.STATE_STOPPED)

                    // Playback has reached the requested stop point set by an End Time.
                    MediaStatus.IDLE_REASON_FINISHED -> {
                        // Becomes -1 if the session dropped or the duration is unknown.
                        mediaTimeManager.setPlaybackPosition(getStreamDurationInMillis())
                        changeStateAndNotify(PlaybackStateCompat.STATE_STOPPED)
                        playerListener?.onCompletion()
                    }

                    // A new request to load content has successfully replaced the previous playback session.
                    MediaStatus.IDLE_REASON_INTERRUPTED ->
                        changeStateAndNotify(PlaybackStateCompat.STATE_BUFFERING)

                    else -> Unit
                }

            else ->
                logger.d(TAG, "State Unknown : ", status)
        }

        // Runs after every status, not just buffering ones, so a fresh buffering report restarts
        // the 3 s wait.
        fixStuckInBuffering(status)
    }

    // Plays again when the player stays in buffering for too long.
    private fun fixStuckInBuffering(status: Int) {
        if (status.isBuffering) {
            fixStuckInBufferingDeBouncer?.debounce(
                TIME_IN_BUFFERING_BEFORE_TRYING_A_PLAY_MS,
                coroutineScope
            ) {
                playIfBuffering()
            }
        }
    }

    // Asks the cast device to play if it is still buffering.
    private fun playIfBuffering() {
        // Re-arms the debouncer after each retry, so play() is re-sent every 3 s for as long as
        // the device keeps reporting buffering.
        if (castService.isBuffering()) {
            castService.play()
            fixStuckInBuffering(MediaStatus.PLAYER_STATE_BUFFERING)
        }
    }

    private fun changeStateAndNotify(newState: Int) {
        // Repeated statuses from the device produce no duplicate callbacks.
        if (newState != state) {
            state = newState
            playerListener?.updatePlaybackState(state, null, null)
        }
    }

    private suspend fun onCastError(
        message: String,
        e: Throwable? = null
    ) {
        playerListener?.onError(
            type = PlayerErrorType.CAST_ERROR,
            e = if (e != null) CastPlayerException(message, e) else CastPlayerException(
                message
            )
        )
    }

    companion object {

        private val TAG = LogHelper.makeLogTag(CastPlayer::class.java)
        /**
         * HLS MIME type, set in mapCastContentType for HLS URIs.
         */
        private const val MIME_TYPE_AUDIO_X_MPEG_URL = "audio/x-mpegURL"
        private const val MIME_TYPE_AUDIO_MPEG = "audio/mpeg"

        // called when player is stuck in Buffering status
        // then it replays to unstuck player.
        private const val TIME_IN_BUFFERING_BEFORE_TRYING_A_PLAY_MS = 3_000L
    }
}

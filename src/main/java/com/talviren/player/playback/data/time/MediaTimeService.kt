/*
 * Decides how play, seek, pause, stop and playback-state events are carried out for each media
 * type, and reports the resulting positions through caller-supplied callbacks. Live time-shift
 * streams are tracked as a delta behind the wall clock in liveTimeShiftPositionCache: onSeekTo and
 * onPause write it, onPlay and onUpdatePlaybackState read it, and onStop clears it. Time-shift AOD
 * items carry their offset as a seek delta on the media description. AOD positions flow from
 * onUpdatePlaybackState into aodPositionCache and come back out when onPlay restores an AOD item.
 * The player is only read here; every action goes through the lambdas passed in.
 */
package com.talviren.player.playback.data.time

import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat
import com.talviren.player.logger.Logger
import com.talviren.player.playback.device.Player
import com.talviren.player.playback.model.configuration.PlayerConfiguration
import com.talviren.player.playback.model.queue.QueueItem
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isAodTimeShift
import com.talviren.player.playback.isBuffering
import com.talviren.player.playback.isLive
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isPaused
import com.talviren.player.playback.isPlaying
import com.talviren.player.playback.isSkippingToNext
import com.talviren.player.playback.isSkippingToPrevious
import com.talviren.player.playback.setLiveTimeShiftCurrentDeltaMillis
import com.talviren.player.utils.build
import com.talviren.player.utils.compareById
import com.talviren.player.utils.getLiveTimeShiftSeekMaxDelta
import com.talviren.player.utils.getTimeShiftSeekDelta
import com.talviren.player.utils.getTimeShiftUrl
import com.talviren.player.utils.setTimeShiftSeekDelta
import kotlin.math.max
import kotlin.math.min

internal class MediaTimeService(
    configuration: PlayerConfiguration,
    logger: Logger
) {

    /**
     * Read by onPlay to restore AOD positions and written by onUpdatePlaybackState.
     */
    val aodPositionCache = AodPositionCache(configuration, logger)
    val liveTimeShiftPositionCache = LiveTimeShiftPositionCache()

    /**
     * Exactly one branch runs. Time-shift AOD is checked before plain AOD, so it takes the
     * requested position as is. Plain AOD resolves a position, live time-shift rebuilds the stream
     * through playStream, and any other type reports 0.
     */
    suspend fun onPlay(
        queueItem: QueueItem,
        player: Player,
        startPosition: Long? = null,
        playStream: suspend (mediaDescription: MediaDescriptionCompat, startPosition: Long) -> Unit,
        updatePosition: suspend (playbackPosition: Long) -> Unit
    ) {
        val currentMediaType = queueItem.mediaType
        val currentMediaIsAodLive = isAodTimeShift(currentMediaType)
        val currentMediaIsAOD = isAod(currentMediaType)

        // A null startPosition becomes 0, which for plain AOD means no explicit request and lets
        // the player or the cache decide.
        val pos = startPosition ?: 0L

        if (currentMediaIsAodLive) {
            updatePosition(pos)
        } else if (currentMediaIsAOD) {
            updatePosition(getPlaybackPositionForAod(queueItem, player, pos))
        } else if(isLiveTimeShift(currentMediaType)) {
            // startPosition and updatePosition are not used for live time-shift; the position
            // comes from the cached delta instead.
            playLiveTimeShift(queueItem, playStream)
        } else {
            updatePosition(0L)
        }
    }

    /**
     * Example: requesting 0 for the item already loaded at 120000 of 600000 with no ad returns
     * 120000. For a different item it returns whatever getAodStartTimeInMillis yields.
     */
    private fun getPlaybackPositionForAod(mediaItem: QueueItem, player: Player, playbackPosition: Long): Long {
        var pos = playbackPosition

        // A non-zero requested position always has priority.
        if (pos == 0L) {
            if (isMediaSameAsInPlayer(mediaItem, player)) {
                pos = if (shouldResetPosition(mediaItem, player)) {
                    // Replay from the start when an ad is playing or the media has reached its end.
                    0
                } else {
                    // Resume the same media from the player's current position.
                    player.getCurrentStreamPositionInMillis()
                }
            } else {
                // Restore the last known position of this media.
                pos = aodPositionCache.getAodStartTimeInMillis(mediaItem)
            }
        }
        return pos
    }

    /**
     * True during an ad, or once the player has reached either its own stream duration or the
     * item's mediaDuration, e.g. position 600000 with mediaDuration 600000.
     */
    private fun shouldResetPosition(mediaItem: QueueItem, player: Player): Boolean {
        return player.isPlayingAdvertisement
                || player.getCurrentStreamPositionInMillis() == player.getStreamDurationInMillis()
                || player.getCurrentStreamPositionInMillis() >= mediaItem.mediaDuration
    }

    private fun isMediaSameAsInPlayer(mediaItem: QueueItem, player: Player): Boolean {
        return player.currentMediaDescription.compareById(mediaItem.mediaDescription)
    }

    /**
     * A cache holding another stream's id is reset first, so that stream's delta is not applied
     * here. The cached delta is kept as a positive distance behind live and set negated as the
     * seek delta. The URL is read only after that, so it reflects the delta; a zero delta keeps
     * the original URI.
     */
    private suspend fun playLiveTimeShift(
        mediaItem: QueueItem,
        skipLiveTimeShift: suspend (mediaDescription: MediaDescriptionCompat, startPosition: Long) -> Unit
    ) {
        if (!liveTimeShiftPositionCache.isSavedId(mediaItem.mediaId)) {
            liveTimeShiftPositionCache.reset()
        }
        val pos = liveTimeShiftPositionCache.getSavedDeltaPosition(mediaItem.mediaId)
        val mediaUri = if (pos == 0L) {
            mediaItem.mediaDescription.mediaUri
        } else {
            mediaItem.mediaDescription.setTimeShiftSeekDelta(pos * -1)
            val url = mediaItem.mediaDescription.getTimeShiftUrl()
            Uri.parse(url)
        }
        skipLiveTimeShift(
            mediaItem.mediaDescription.build(mediaUri = mediaUri),
            -1L
        )
    }

    suspend fun onSeekTo(
        mediaItem: QueueItem?,
        pos: Long,
        error: suspend (positionInMillis: Long) -> Unit,
        seekLiveTo: suspend (mediaDescription: MediaDescriptionCompat) -> Unit,
        playFromAodPosition: suspend (timeShiftMedia: QueueItem) -> Unit,
        seekTo: suspend () -> Unit,
    ) {
        // With no item the media type is unknown, so a plain seek is done.
        if (mediaItem == null) {
            seekTo()
            return
        }
        val currentMediaType = mediaItem.mediaType
        val mediaDescription = mediaItem.mediaDescription

        if (isLiveTimeShift(currentMediaType)) {
            // Here pos is a wall-clock time in the stream. A target in the future clamps to a
            // delta of 0, which stays on the live URI.
            val delta = max(0, System.currentTimeMillis() - pos)
            val mediaTimeShiftSeekMaxDelta = mediaDescription.getLiveTimeShiftSeekMaxDelta()
            if (delta >= mediaTimeShiftSeekMaxDelta) {
                // Beyond the time shift window: update the replay position instead.
                error(delta)
            } else {
                var newDelta = 0L
                val mediaUri = when {
                    // Far enough from the live, play from the time shift url
                    delta > LIVE_TIME_SHIFT_MIN_DELTA_DURATION_MILLIS -> {
                        // The delta is capped at the time elapsed since the item's startTime,
                        // which must be non-null here. For example, now 1000000, pos 940000 and
                        // startTime 980000 give delta 60000 and newDelta 20000.
                        newDelta = min(delta, (System.currentTimeMillis() - mediaItem.startTime!!))
                        mediaDescription.setTimeShiftSeekDelta(newDelta * -1)
                        Uri.parse(mediaDescription.getTimeShiftUrl())

                    }

                    else -> mediaDescription.mediaUri
                }
                // Saved even when 0, so a later pause or playback update for this id sees that
                // playback is at live.
                liveTimeShiftPositionCache.saveDeltaPositionForId(mediaItem.mediaId, newDelta)

                // Change media uri
                val timeShiftMediaDescription = mediaDescription.build(
                    mediaUri = mediaUri
                ).also {
                    // The same delta is written into the new description's extras when they exist.
                    it.extras?.setLiveTimeShiftCurrentDeltaMillis(newDelta)
                }
                seekLiveTo(timeShiftMediaDescription)
            }
        } else if (isAodTimeShift(currentMediaType)) {
            // For time-shift AOD the requested position itself becomes the seek delta, and the
            // item is replayed from it rather than the current stream being seeked.
            mediaDescription.setTimeShiftSeekDelta(pos)
            playFromAodPosition(mediaItem)
        } else {
            seekTo()
        }
    }

    suspend fun onPause(
        mediaItem: QueueItem?,
        pause: suspend (mediaItem: QueueItem) -> Unit,
        stop: suspend () -> Unit,
        forcePause: suspend () -> Unit
    ) {
        if (mediaItem == null) {
            forcePause()
            return
        }

        when {
            isLiveTimeShift(mediaItem.mediaType) -> {
                val delta = if (liveTimeShiftPositionCache.isSavedId(mediaItem.mediaId)) {
                    liveTimeShiftPositionCache.getSavedDeltaPosition(mediaItem.mediaId)
                } else {
                    0L
                }

                // The paused point is recorded as a wall-clock time: 60000 ms behind live, paused
                // at 1000000, is saved as 940000. With no cached entry for this id it is simply
                // the current time.
                val pos = System.currentTimeMillis() - delta
                liveTimeShiftPositionCache.savePausedPositionForId(
                    mediaItem.mediaId,
                    pos
                )
                pause(mediaItem)
            }

            isLive(mediaItem.mediaType) -> {
                stop()
            }

            else -> {
                forcePause()
            }
        }
    }

    /**
     * Clears the live time-shift slot only when it belongs to the stopped item, leaving another
     * stream's state intact.
     */
    fun onStop(mediaItem: QueueItem?) {
        if (
            mediaItem != null
            && liveTimeShiftPositionCache.isSavedId(mediaItem.mediaId)
        ) {
            liveTimeShiftPositionCache.reset()
        }
    }

    /**
     * Live types report their delta, pause point or 0 and yield no position. Time-shift AOD and
     * plain AOD yield a position that is then offered to aodPositionCache, so only AOD progress is
     * remembered.
     */
    fun onUpdatePlaybackState(
        playBackState: Int,
        media: QueueItem,
        isPlayingAdvertisement: Boolean,
        playbackPosition: Long,
        streamDurationInMillis: Long,
        onAod: () -> Unit,
        onAodTimeShiftPlaying: (pos: Long) -> Unit,
        onAodTimeShiftDelta: (positionInMillis: Long) -> Unit,
        onLiveTimeShiftDelta: (delta: Long) -> Unit,
        onLiveTimeShiftPausePosition: (mediaDate: Long) -> Unit,
        onPlaybackPositionChange: (value: Long) -> Unit
    ) {
        val currentMediaType = media.mediaType

        val pos: Long? = if (isLiveTimeShift(currentMediaType)) {
            if (liveTimeShiftPositionCache.isSavedId(media.mediaId)) {
                val delta =
                    liveTimeShiftPositionCache.getSavedDeltaPosition(media.mediaId)
                if (delta != 0L) {
                    onLiveTimeShiftDelta(delta)
                } else {
                    onPlaybackPositionChange(0)
                }

                val pausePosition =
                    liveTimeShiftPositionCache.getSavedPausedPositionInMillis(media.mediaId)
                if (pausePosition != 0L) {
                    onLiveTimeShiftPausePosition(pausePosition)
                }
            } else {
                onPlaybackPositionChange(0)
            }
            null
        } else if (isLive(currentMediaType)) {
            onPlaybackPositionChange(0)
            null
        } else if (isAodTimeShift(currentMediaType)) {
            // A missing or negative seek delta counts as 0. Delta 60000 with playbackPosition
            // 30000 gives startPosition 90000, and with a 600000 ms stream the playing callback
            // receives 510000.
            val delta = maxOf(0, media.mediaDescription.getTimeShiftSeekDelta() ?: 0)
            val startPosition = delta + playbackPosition

            if (isPlaying(playBackState)) {
                if (streamDurationInMillis > 0) {
                    onAodTimeShiftPlaying(streamDurationInMillis - startPosition)
                }
            }

            onAodTimeShiftDelta(delta)

            startPosition
        } else if (isAod(currentMediaType)) {
            onAod()
            playbackPosition
        } else {
            null
        }

        // Save AOD last know position
        pos?.let {
            // Saved only in these states and never during ads, so any other state leaves the last
            // position untouched. The enable switch and the margins are applied inside
            // saveAodKnownPositionInMillis.
            if (
                isPlaying(playBackState)
                || isPaused(playBackState)
                || isBuffering(playBackState)
                || isSkippingToNext(playBackState)
                || isSkippingToPrevious(playBackState)
            ) {
                if (!isPlayingAdvertisement) {
                    aodPositionCache.saveAodKnownPositionInMillis(
                        mediaBrowserId = media.mediaBrowserId,
                        positionInMillis = it,
                        durationInMillis = streamDurationInMillis
                    )
                }
            }
        }
    }

    /**
     * playbackState is used as a duration value. Time-shift AOD keeps duration, and plain AOD
     * takes playbackState clamped at 0 but falls back to duration when that is 0, e.g. -1 with
     * duration 300000 gives 300000. Other types give 0.
     */
    fun getMediaDuration(
        currentMediaType: Int,
        duration: Long,
        playbackState: Long
    ): Long {
        return if (isAodTimeShift(currentMediaType)) {
            duration
        } else if (isAod(currentMediaType)) {
            val playbackDuration = max(0, playbackState)
            if (playbackDuration == 0L && duration > 0L) {
                duration
            } else {
                playbackDuration
            }
        } else {
            0L
        }
    }

    companion object {
        /**
         * Live time-shift seeks at most this far behind now play the plain live URI with a delta
         * of 0.
         */
        private const val LIVE_TIME_SHIFT_MIN_DELTA_DURATION_MILLIS = 200L
    }
}

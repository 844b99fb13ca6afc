/*
 * Declares the contract for a video player built around ExoPlayer: read-only playback metrics, a
 * mutable State and Listener, and commands for preparing, seeking, track selection, speed, muting
 * and lifecycle. Callers drive the player through these commands and hear back through the single
 * Listener. Besides events, the Listener also answers two queries the player can ask:
 * shouldLoadUserPrefs and isInBackground.
 */
package fr.telrobex.player.core.video.player

import android.support.v4.media.session.MediaSessionCompat

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.text.Cue

import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.video.SurfaceRenderer
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.core.video.player.mediasession.MediaSessionAction
import fr.telrobex.player.util.QualityUtils

interface IFtvVideoPlayer {

    /**
     * Both are nullable, so the underlying ExoPlayer and media session can be absent and callers
     * must null-check them.
     */
    val exoPlayer: ExoPlayer?
    val mediaSession: MediaSessionCompat?
    var state: State
    /**
     * Non-null, so a Listener must always be assigned; every callback goes to this one object.
     */
    var listener: Listener
    val bufferPercentage: Int
    val currentPosition: Int
    val duration: Int
    val isPlaying: Boolean
    val isPlayingLiveManifest: Boolean
    val isMediaSessionPlaying: Boolean

    /**
     * available states of the player
     */
    enum class State {
        IDLE,
        PREPARING,
        BUFFERING,
        READY,
        ENDED
    }

    /**
     * exposes callbacks from the player
     */
    interface Listener {
        fun shouldLoadUserPrefs(): Boolean
        fun isInBackground(): Boolean
        fun onMediaSessionAction(action: MediaSessionAction)
        fun onMediaSessionUpdated(data: String)
        /**
         * Receives playbackState as a raw Int, unlike onPlaybackStateChanged, which gets the State
         * enum and may get null.
         */
        fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int)
        fun onPlaybackStateChanged(playerState: State?)
        fun onError(exception: Exception)
        fun onAudioFocusLost()
        fun onSeekDiscontinuity()
        fun onVideoSizeChanged(
            width: Int,
            height: Int,
            pixelWidthHeightRatio: Float
        )

        fun onRenderedFirstFrame()
        fun onRetryLive()
        fun onCuesUpdated(cues: List<Cue>)
        /**
         * Track lists are nullable ArrayLists, so receivers must handle a null list as well as an
         * empty one.
         */
        fun onAudioAndSubtitleTracksDetected(
            subtitleTracks: ArrayList<TrackFormat>?,
            audioTracks: ArrayList<TrackFormat>?
        )

        fun onVideoTracksDetected(videoTracks: ArrayList<TrackFormat>?)
        fun onAudioSelected(
            audioTrackSelected: TrackFormat?,
            origin: ActionOrigin
        )

        fun onSubtitleSelected(
            subtitleTrackSelected: TrackFormat?,
            origin: ActionOrigin
        )

        fun onUserPrefsApplied(
            audioTrack: TrackFormat?,
            subtitleTrack: TrackFormat?,
            speed: Float?,
            videoQuality: QualityUtils.Quality?
        )
    }

    fun setSurface(surface: SurfaceRenderer?)
    fun seekTo(value: Int)
    /**
     * The start position is given in seconds, while seekTo and the position properties take a
     * plain Int whose unit the interface does not fix.
     */
    fun prepare(startTimeSeconds: Int)
    fun setPlayWhenReady(playWhenReady: Boolean)
    fun setSpeed(speed: Float)
    /**
     * Audio and subtitle setters return a nullable TrackFormat, unlike setVideoTrack, which
     * returns nothing.
     */
    fun setAudioTrack(track: TrackFormat?): TrackFormat?
    fun setVideoTrack(track: TrackFormat?)
    fun setSubtitleTrack(track: TrackFormat?): TrackFormat?
    fun setVideoQuality(quality: QualityUtils.Quality)
    fun mute(muted: Boolean)
    fun onPause()
    fun onResume()
    fun onStop()
    fun stop()
    fun release()
}

/*
 * Connects an ExoPlayer Player to an Android media session. init creates and activates a
 * MediaSessionCompat, wraps it in a MediaSessionConnector, and supplies metadata built from the
 * FtvVideo's work info. Play, pause, skip, seek and caption commands from the session go to the
 * Listener, and controller callbacks report metadata and playback-state changes back to it as
 * text. release detaches the player, unregisters callbacks and clears the session and listener, so
 * a later init starts from scratch.
 */
package fr.telrobex.player.core.video.player.mediasession

import android.content.Context
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.format.DateUtils
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import fr.telrobex.player.core.init.FtvVideo

class MediaSessionManager {

    var mediaSession: MediaSessionCompat? = null
        private set
    private var mediaSessionConnector: MediaSessionConnector? = null
    private var playing = false
    /**
     * Mirrors the player's current media item index and is reported to the connector as the active
     * queue item.
     */
    private var activeQueueItemId = 0L

    var listener: Listener? = null


    fun init(context: Context, player: Player, ftvVideo: FtvVideo) {
        val session = MediaSessionCompat(context, context.packageName)
        session.isActive = true
        session.controller?.registerCallback(callbackMediaController)
        mediaSessionConnector = MediaSessionConnector(session)
        // A session holds a single callback, so this replaces any callback set on it earlier, and
        // session commands then reach mediaSessionCallback.
        session.setCallback(mediaSessionCallback)
        mediaSession = session
        mediaSessionConnector?.setCaptionCallback(captionCallback)
        mediaSessionConnector?.setPlayer(player)
        // Built each time the connector asks for metadata, so changes to ftvVideo's fields show up
        // on the next refresh.
        mediaSessionConnector?.setMediaMetadataProvider { _ ->
            val builder = MediaMetadataCompat.Builder()
            ftvVideo.infoOeuvre?.run {
                var titleRequire = title
                var subtitleRequire: String? = additionalTitle
                // When only additionalTitle is filled, it becomes the display title and no
                // subtitle is set. For example, title "" with additionalTitle "Episode 2" gives
                // display title "Episode 2".
                if (titleRequire.isNullOrEmpty() && !subtitleRequire.isNullOrEmpty()) {
                    titleRequire = subtitleRequire
                    subtitleRequire = null
                }
                if (!titleRequire.isNullOrEmpty()) builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, titleRequire)
                if (!subtitleRequire.isNullOrEmpty()) {
                    builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, subtitleRequire)
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, subtitleRequire)
                }
                // Icon precedence is the work's image, then castThumbnailUrl, then imageUrl.
                if (image.isNullOrEmpty()) {
                    if (ftvVideo.castThumbnailUrl.isNullOrEmpty()) {
                        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, ftvVideo.imageUrl)
                    } else {
                        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, ftvVideo.castThumbnailUrl)
                    }
                } else builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, image)
                // A duration of -1 means no duration, so the key is left out. Otherwise seconds
                // become milliseconds: 3600 gives 3,600,000, or 3,570,000 when live.
                if (ftvVideo.media?.duration != -1) {
                    // live streams end 30 seconds before the announced duration
                    builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, (ftvVideo.media?.duration?.toLong() ?: -1L) * 1000 - if (ftvVideo.media?.live == true) DateUtils.SECOND_IN_MILLIS * 30 else 0)
                }
            }
            builder.build()
        }
        mediaSessionConnector?.setQueueNavigator(queueNavigator)
    }

    /**
     * Only records the flag for isPlaying(); a null argument counts as not playing.
     */
    fun onPause(playing: Boolean?) {
        this.playing = playing ?: false
    }

    fun onResume() {
        mediaSession?.isActive = true
    }

    fun onStop() {
        mediaSession?.isActive = false
    }

    fun release() {
        // The player is detached and the callback unregistered before the session is released, so
        // nothing touches the released session.
        mediaSessionConnector?.setPlayer(null)
        mediaSessionConnector = null
        mediaSession?.controller?.unregisterCallback(callbackMediaController)
        mediaSession?.release()
        mediaSession = null
        playing = false
        listener = null
    }

    fun isPlaying() = playing

    private val mediaSessionCallback = object : MediaSessionCompat.Callback() {
        override fun onPlay() {
            dispatchMediaSessionAction(MediaSessionAction.PLAY)
        }

        override fun onPause() {
            dispatchMediaSessionAction(MediaSessionAction.PAUSE)
        }

        override fun onSkipToNext() {
            dispatchMediaSessionAction(MediaSessionAction.NEXT)
        }

        override fun onSkipToPrevious() {
            dispatchMediaSessionAction(MediaSessionAction.PREVIOUS)
        }

        override fun onSeekTo(pos: Long) {
            listener?.onSeekTo(pos)
        }

        override fun onSetCaptioningEnabled(enabled: Boolean) {
            listener?.onCaptionChange(enabled)
        }
    }

    private val callbackMediaController = object : MediaControllerCompat.Callback() {
        // Flattens the metadata bundle to text such as "{key=value, key2=value2}" for the
        // listener; null metadata or a null bundle is ignored.
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)
            metadata?.let { media ->
                media.bundle?.run {
                    keySet()?.joinToString(separator = ", ", "{", "}") { "$it=${get(it)}" }
                }?.run {
                    listener?.onMediaSessionUpdated(this)
                }
            }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            state?.run {
                listener?.onMediaSessionUpdated(toString())
            }
        }
    }

    private val captionCallback = object : MediaSessionConnector.CaptionCallback {
        // With no listener this is false, so the connector reports no captions.
        override fun hasCaptions(player: Player) = listener?.hasCaption() == true

        override fun onSetCaptioningEnabled(player: Player, enabled: Boolean) = Unit

        override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?) = false
    }

    private val queueNavigator = object : MediaSessionConnector.QueueNavigator {
        override fun getActiveQueueItemId(player: Player?) = activeQueueItemId

        // Both this and onTimelineChanged resync the id to the current index, so it follows item
        // changes and playlist changes.
        override fun onCurrentMediaItemIndexChanged(player: Player) {
            activeQueueItemId = player.currentMediaItemIndex.toLong()
        }

        // Skip requests do nothing here; next and previous reach the listener through
        // mediaSessionCallback instead.
        override fun onSkipToPrevious(player: Player) = Unit

        override fun onSkipToNext(player: Player) = Unit

        override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?) =
                false

        override fun onTimelineChanged(player: Player) {
            activeQueueItemId = player.currentMediaItemIndex.toLong()
        }

        override fun onSkipToQueueItem(player: Player, hashId: Long) = Unit

        // Advertises next and previous so controllers offer those buttons, even though this
        // navigator's own skip methods do nothing.
        override fun getSupportedQueueNavigatorActions(player: Player): Long = PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
    }

    private fun dispatchMediaSessionAction(action: MediaSessionAction) {
        // The check "!= false" lets the action through when the session is active and also when
        // mediaSession is null. It blocks the action only after onStop.
        if (mediaSession?.isActive != false) {
            listener?.onAction(action)
        }
    }

    /**
     * Receives session commands and session state text from MediaSessionManager, and answers
     * whether captions exist.
     */
    interface Listener {
        fun onAction(action: MediaSessionAction)
        fun onSeekTo(pos: Long)
        fun hasCaption(): Boolean
        fun onCaptionChange(enabled: Boolean)
        fun onMediaSessionUpdated(text: String)
    }
}

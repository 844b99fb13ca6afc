/*
 * Connects a media session to the player notification: it follows the session through a
 * MediaControllerCompat, hands changed playback state, metadata and session teardown to the
 * optional callback properties, and turns notification actions into transport-control commands.
 * bindToSession must run first, because controller and transportControls stay null until it does
 * and every other method then does nothing or returns null. The mediaControllerCallback receives
 * updates only while it is registered on the current controller. The cached playbackState is
 * shared between the change filter and the Cancel handling.
 */
package com.talviren.player.notification

import android.content.Context
import android.os.RemoteException
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.action.PlayerAction
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.mediaType

/**
 * Used to bind the [MediaSessionCompat] to the player notification.
 */
public class NotificationAndroidMediaBinder(
    private val logger: Logger,
) {

    public companion object {
        /**
         * Log tag shared by this class's debug and error messages.
         */
        private val TAG = LogHelper.makeLogTag(NotificationAndroidMediaBinder::class.java)
    }

    /**
     * Called when metadata part of the notification has changed since the last notification update.
     */
    public var onMetadataChanged: ((MediaMetadataCompat) -> Unit)? = null

    /**
     * Called when playback state part of the notification has changed since the last notification
     * update.
     */
    public var onPlaybackStateChanged: ((PlaybackStateCompat) -> Unit)? = null

    /**
     * Called when the session has been destroyed.
     */
    public var onSessionDestroyed: (() -> Unit)? = null

    /**
     * The current MediaSession token, set by [bindToSession].
     */
    public var sessionToken: MediaSessionCompat.Token? = null

    /**
     * Last accepted playback state; the filter in mediaControllerCallback compares incoming states
     * against it, and Cancel reads it.
     */
    public var playbackState: PlaybackStateCompat? = null
        get() {
            // With nothing cached, the getter fills the cache once from the controller, so the
            // first read after binding still returns a state.
            if (field == null) {
                field = controller?.playbackState
            }
            return field
        }

    private var controller: MediaControllerCompat? = null
    private var transportControls: MediaControllerCompat.TransportControls? = null

    private val mediaControllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // A state with the same state code and mediaType as the cached one is dropped even if
            // other fields such as position differ. For example, PLAYING followed by PLAYING for
            // the same media type causes no notification update.
            if (state == null ||
                (playbackState?.state == state.state && playbackState?.mediaType == state.mediaType)
            ) {
                //Prevent to update notification
                logger.d(TAG, "onPlaybackStateChanged Notification won't be updated as playbackstate is null or state and mediaType are the same")
                return
            }
            playbackState = state
            onPlaybackStateChanged?.invoke(state)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            if (metadata == null) {
                return
            }
            onMetadataChanged?.invoke(metadata)
        }

        override fun onSessionDestroyed() {
            onSessionDestroyed?.invoke()
        }
    }

    public fun bindToSession(context: Context, sessionToken: MediaSessionCompat.Token?, shouldRegister : Boolean) {
        // Binds only when the token differs from the current one: null to A binds, A to B rebinds,
        // and A to A or null to null does nothing.
        if ((
            this.sessionToken == null && sessionToken != null) || (
            this.sessionToken != null && this.sessionToken != sessionToken)
        ) {
            // Detaches the callback from the old controller first, so it stops sending updates
            // once it is replaced.
            unregisterCallback()
            this.sessionToken = sessionToken
            this.sessionToken?.let {
                try {
                    controller = MediaControllerCompat(context, it)
                    transportControls = controller?.transportControls
                    // With shouldRegister false, the caller must call registerCallback later to
                    // receive updates.
                    if (shouldRegister) {
                        registerCallback()
                    }
                } catch (e: RemoteException) {
                    // A failed connection is logged and not rethrown.
                    logger.e(TAG, e, "Could not connect media controller")
                }
            }
        }
    }

    public fun registerCallback() {
        controller?.registerCallback(mediaControllerCallback)
    }

    public fun unregisterCallback() {
        controller?.unregisterCallback(mediaControllerCallback)
    }

    public fun getMetadata(): MediaMetadataCompat? {
        return controller?.metadata
    }

    public fun getCastDeviceNameOrNull(): String? {
        return controller?.extras?.let {
            // Returns null when there is no controller, no extras bundle or no string stored under
            // that key.
            it.getString("com.talviren.player.CAST_CONNECTED_NAME")
        }
    }

    public fun onNotificationAction(action: NotificationAction?, onUnManagedActions: ((NotificationAction?) -> Unit)) {
        when (action) {
            Pause -> transportControls?.pause()
            Play -> transportControls?.play()
            Stop -> transportControls?.stop()
            Backward -> transportControls?.sendCustomAction(PlayerAction.Backward.type.action, PlayerAction.Backward.args)
            Forward -> transportControls?.sendCustomAction(PlayerAction.Forward.type.action, PlayerAction.Forward.args)
            Previous -> transportControls?.skipToPrevious()
            Next -> transportControls?.skipToNext()
            // Cancel stops playback only while it is playing or buffering; in any other state it
            // is passed to onUnManagedActions.
            Cancel -> {
                if (playbackState?.state == PlaybackStateCompat.STATE_PLAYING || playbackState?.state == PlaybackStateCompat.STATE_BUFFERING) {
                    transportControls?.stop()
                } else {
                    onUnManagedActions.invoke(action)
                }
            }
            else -> onUnManagedActions.invoke(action)
        }
    }

    /**
     * Returns null when no session has been bound yet.
     */
    public fun onCustomAction(customAction: PlaybackStateCompat.CustomAction): Unit? {
        return transportControls?.sendCustomAction(customAction, customAction.extras)
    }

}

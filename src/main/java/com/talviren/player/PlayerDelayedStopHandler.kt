/*
 * Stops a PlayerService after a fixed delay unless its session is then playing, buffering or
 * connecting. Messages run on the main looper. stopAfterDelay restarts the countdown, cancel drops
 * it, and handleMessage checks the playback state when the message fires.
 */
package com.talviren.player

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import java.lang.ref.WeakReference

/**
 * A simple handler that stops the service if the player is not in use (playing, buffering or connecting)
 */
internal class PlayerDelayedStopHandler(
    service: PlayerService,
    private val logger: Logger
) : Handler(Looper.getMainLooper()) {

    /**
     * Held weakly so a pending message does not keep the service alive. If the service has been
     * collected, the message does nothing.
     */
    private val weakReference: WeakReference<PlayerService> = WeakReference(service)

    fun stopAfterDelay() {
        // Clearing first means repeated calls restart the delay instead of queuing several stops.
        removeCallbacksAndMessages(null)
        sendEmptyMessageDelayed(0, STOP_DELAY.toLong())
    }

    fun cancel() {
        removeCallbacksAndMessages(null)
    }

    override fun handleMessage(msg: Message) {
        val service = weakReference.get() ?: return
        // only stop if player not in use
        if (isPlayerInUse(service.mediaSession, logger)) {
            logger.d(
                TAG,
                "Ignoring delayed stop since the media player is in use, playing or buffering."
            )
        } else {
            logger.d(TAG, "Stopping service after delay.")
            service.stop()
        }
    }

    private fun isPlayerInUse(compat: MediaSessionCompat?, logger: Logger?): Boolean {
        return try {
            // A null session or a null playback state raises a NullPointerException, caught below.
            // The player then counts as not in use and the service stops.
            val playbackState = compat!!.controller.playbackState.state
            playbackState == PlaybackStateCompat.STATE_PLAYING ||
                playbackState == PlaybackStateCompat.STATE_BUFFERING ||
                playbackState == PlaybackStateCompat.STATE_CONNECTING
        } catch (e: IllegalStateException) {
            logger?.w(TAG, e, "Accessing MediaSessionCompat failed on delayed stop handler fired: ")
            false
        } catch (e: NullPointerException) {
            logger?.w(TAG, e, "Retrieving player state failed on delayed stop handler fired: ")
            false
        }
    }

    companion object {

        private val TAG = LogHelper.makeLogTag(PlayerService::class.java)

        /**
         * In milliseconds, so 30000 ms is 30 seconds, passed to sendEmptyMessageDelayed.
         */
        private const val STOP_DELAY = 30000 // 30 sec
    }
}

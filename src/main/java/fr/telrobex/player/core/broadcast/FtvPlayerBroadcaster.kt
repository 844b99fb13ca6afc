/*
 * Publishes player events as in-process broadcasts, with one broadcaster per player UUID obtained
 * through getInstance. Each public send method builds an Intent with a fixed action string and
 * adds event extras, often the video and its duration via putVideoExtraData. It then hands the
 * intent to the private sendBroadcast. That method logs the action, stamps the player UUID so
 * receivers can tell players apart, and delivers either synchronously or through the asynchronous
 * queue of LocalBroadcastManager, depending on the synchronize flag.
 */
package fr.telrobex.player.core.broadcast

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.video.PauseCauseBy
import fr.telrobex.player.core.video.StopCauseBy
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.logger.Log

import java.util.WeakHashMap

/**
 * Central module for sending broadcast messages to multiple FtvPlayers.
 *
 * @param playerUUID The unique identifier of the player.
 */
class FtvPlayerBroadcaster private constructor(context: Context, private val playerUUID: String) {

    companion object {

        private val LOG_TAG = FtvPlayerBroadcaster::class.java.simpleName

        /**
         * Cache of broadcasters keyed by UUID; as a WeakHashMap it may drop an entry once its key
         * string is no longer strongly referenced elsewhere, after which getInstance builds a
         * fresh instance.
         */
        @Volatile
        private var sInstances = WeakHashMap<String, FtvPlayerBroadcaster>()

        /**
         * Creates the broadcaster for a UUID on first request under a class-wide lock and returns
         * the cached one afterwards; the context is only used on that first creation, so a second
         * call with another context for the same UUID gets the original instance.
         */
        fun getInstance(context: Context, playerUUID: String): FtvPlayerBroadcaster {
            synchronized(FtvPlayerBroadcaster::class.java) {
                if (!sInstances.containsKey(playerUUID)) {
                    sInstances[playerUUID] = FtvPlayerBroadcaster(context, playerUUID)
                }
            }
            return sInstances[playerUUID]!!
        }
    }

    /**
     * Rejects an empty UUID with IllegalArgumentException, which reaches the caller of getInstance
     * before anything is cached.
     */
    init {
        if (playerUUID.isEmpty()) {
            throw IllegalArgumentException("playerUUID cannot be empty.")
        }
    }

    /**
     * LocalBroadcastManager keeps delivery inside this process; its instance is shared
     * application-wide, so every broadcaster sends through the same manager and receivers see all
     * players' events.
     */
    private val broadcastManager = LocalBroadcastManager.getInstance(context)

    /**
     * Sends a broadcast of the player's [FtvPlayerException].
     *
     * @param ftvPlayerException The [FtvPlayerException]'s instance.
     */
    fun sendPlayerOnError(ftvPlayerException: FtvPlayerException, video: FtvVideo?) {
        // The broadcast carries only the action, the UUID and optional video extras; the
        // exception's code, message and details reach only the log.
        val intent = Intent("fr.telrobex.player.ACTION_PLAYER_ON_ERROR")

        putVideoExtraData(intent, video)

        sendBroadcast(intent)

        Log.w(
            LOG_TAG, "FtvPlayerError ${ftvPlayerException.code} - ${ftvPlayerException.message}"
                + ftvPlayerException.errorDetails + ftvPlayerException.getErrorStackTrace()
        )
    }

    /**
     * Sends a broadcast of the player's [DisplayMode].
     *
     * @param displayMode The [DisplayMode]'s instance.
     */
    fun sendPlayerOnDisplayModeChange(displayMode: DisplayMode, videoFitted: Boolean = false) {
        val intent = Intent("fr.telrobex.player.ACTION_PLAYER_ON_DISPLAY_MODE_CHANGE")
        intent.putExtra("fr.telrobex.player.EXTRA_PLAYER_DISPLAY_MODE", displayMode)
        sendBroadcast(intent)
    }

    /**
     * Sends a broadcast that the player UI controls are shown.
     */
    fun sendPlayerUiControllIsShown() {
        sendBroadcast(Intent("fr.telrobex.player.ACTION_PLAYER_UI_CONTROL_IS_SHOWN"))
    }

    /**
     * Sends a broadcast that the player UI controls are hidden.
     */
    fun sendPlayerUiControllIsHidden() {
        sendBroadcast(Intent("fr.telrobex.player.ACTION_PLAYER_UI_CONTROL_IS_HIDDEN"))
    }

    /**
     * Sends a broadcast of the current video.
     *
     * @param ftvVideo The [FtvVideo]'s instance.
     */
    fun sendVideoStarted(ftvVideo: FtvVideo) {
        val intent = Intent("fr.telrobex.player.ACTION_MEDIA_STARTED")
        putVideoExtraData(intent, ftvVideo)
        sendBroadcast(intent)
    }

    /**
     * Sends a broadcast of the loaded next video.
     *
     * @param ftvVideo The [FtvVideo]'s instance.
     */
    fun sendNextVideoSet(ftvVideo: FtvVideo) {
        val intent = Intent("fr.telrobex.player.ACTION_NEXT_VIDEO_SET")
        putVideoExtraData(intent, ftvVideo)
        // Sent asynchronously: the call returns before receivers run, so they may handle it after
        // a later synchronous event.
        sendBroadcast(intent, synchronize = false)
    }

    /**
     * Sends a broadcast of the loaded previous video.
     *
     * @param ftvVideo The [FtvVideo]'s instance.
     */
    fun sendPreviousVideoSet(ftvVideo: FtvVideo) {
        val intent = Intent("fr.telrobex.player.ACTION_PREVIOUS_VIDEO_SET")
        putVideoExtraData(intent, ftvVideo)
        sendBroadcast(intent, synchronize = false)
    }

    /**
     * Sends a broadcast of the started video stream.
     *
     * @param ftvVideo      The [FtvVideo]'s instance.
     * @param positionSec   The playing position, in seconds.
     * @param audioFormat    The selected audio track format.
     * @param subtilesFormat The selected subtitles track format.
     */
    fun sendVideoPlayingStarted(
        ftvVideo: FtvVideo,
        positionSec: Int,
        audioFormat: TrackFormat?,
        subtilesFormat: TrackFormat?
    ) {
        val intent = Intent("fr.telrobex.player.ACTION_MEDIA_PLAYING_STARTED")
        putVideoExtraData(intent, ftvVideo)

        intent.putExtra("fr.telrobex.player.EXTRA_MEDIA_POSITION_SEC", positionSec)

        // Track formats are added only when non-null, so receivers must handle missing format
        // extras.
        audioFormat?.let {
            intent.putExtra("fr.telrobex.player.EXTRA_AUDIO_TRACK_FORMAT", it)
        }
        subtilesFormat?.let {
            intent.putExtra("fr.telrobex.player.EXTRA_SUBTITLES_TRACK_FORMAT", it)
        }


        sendBroadcast(intent)
    }

    /**
     * Sends a broadcast of the end of the video stream.
     *
     * @param ftvVideo The [FtvVideo]'s instance.
     */
    fun sendVideoPlayingCompleted(ftvVideo: FtvVideo) {
        val intent = Intent("fr.telrobex.player.ACTION_MEDIA_PLAYING_COMPLETED")
        putVideoExtraData(intent, ftvVideo)
        sendBroadcast(intent)
    }

    fun sendVideoIsPaused(
        ftvVideo: FtvVideo, causeByValue: PauseCauseBy, positionSec: Int,
        manualAction: Boolean
    ) {
        val intent = Intent("fr.telrobex.player.ACTION_MEDIA_IS_PAUSED")
        putVideoExtraData(intent, ftvVideo)

        intent.putExtra("fr.telrobex.player.EXTRA_MEDIA_POSITION_SEC", positionSec)
        // The cause is sent as the enum ordinal, so receivers decode it by position; reordering
        // the PauseCauseBy constants changes what each number means.
        intent.putExtra("fr.telrobex.player.EXTRA_MEDIA_PAUSE_CAUSE_BY", causeByValue.ordinal)
        // A manual pause is delivered synchronously before this returns; other pauses are queued.
        sendBroadcast(intent, synchronize = manualAction)
    }

    fun sendVideoIsResumed(ftvVideo: FtvVideo, positionSec: Int) {
        val intent = Intent("fr.telrobex.player.ACTION_MEDIA_IS_RESUMED")
        putVideoExtraData(intent, ftvVideo)

        intent.putExtra("fr.telrobex.player.EXTRA_MEDIA_POSITION_SEC", positionSec)
        sendBroadcast(intent)
    }

    fun sendVideoIsStop(
        ftvVideo: FtvVideo?, causeByValue: StopCauseBy,
        positionSec: Int
    ) {
        val intent = Intent("fr.telrobex.player.ACTION_MEDIA_IS_STOP")
        putVideoExtraData(intent, ftvVideo)

        intent.putExtra("fr.telrobex.player.EXTRA_MEDIA_POSITION_SEC", positionSec)
        // The stop cause also travels as an ordinal, and the whole stop broadcast is queued rather
        // than delivered inline.
        intent.putExtra("fr.telrobex.player.EXTRA_MEDIA_STOP_CAUSE_BY", causeByValue.ordinal)
        sendBroadcast(intent, synchronize = false)
    }

    fun sendVideoPositionUpdated(ftvVideo: FtvVideo?, positionSec: Int) {
        val intent = Intent("fr.telrobex.player.ACTION_MEDIA_POSITION_UPDATED")
        putVideoExtraData(intent, ftvVideo)
        intent.putExtra("fr.telrobex.player.EXTRA_MEDIA_POSITION_SEC", positionSec)
        sendBroadcast(intent)
    }

    fun sendSubtitlesTrackSelected(subtilesFormat: TrackFormat?) {
        val intent = Intent("fr.telrobex.player.ACTION_SUBTITLES_TRACK_SELECTED")
        subtilesFormat?.let {
            intent.putExtra("fr.telrobex.player.EXTRA_SUBTITLES_TRACK_FORMAT", it)
        }
        sendBroadcast(intent)
    }

    fun sendSubtitlesTracksDetected(subtitlesTrackCodes: ArrayList<TrackFormat>?) {
        val intent = Intent("fr.telrobex.player.ACTION_SUBTITLES_TRACK_DETECTED")
        // The list is stored as-is, so a null argument yields a present but null extra rather than
        // an absent one.
        intent.putParcelableArrayListExtra(
            "fr.telrobex.player.EXTRA_SUBTITLES_TRACK_CODES_LIST",
            subtitlesTrackCodes
        )
        sendBroadcast(intent)
    }

    fun sendAudioTrackSelected(audioFormat: TrackFormat?) {
        val intent = Intent("fr.telrobex.player.ACTION_AUDIO_TRACK_SELECTED")
        audioFormat?.let {
            intent.putExtra("fr.telrobex.player.EXTRA_AUDIO_TRACK_FORMAT", it)
        }
        sendBroadcast(intent)
    }

    fun sendAudioTracksDetected(audioTrackCodes: ArrayList<TrackFormat>?) {
        val intent = Intent("fr.telrobex.player.ACTION_AUDIO_TRACK_DETECTED")
        intent.putParcelableArrayListExtra(
            "fr.telrobex.player.EXTRA_AUDIO_TRACK_CODES_LIST",
            audioTrackCodes
        )
        sendBroadcast(intent)
    }

    /**
     * Convenience overload with no extras, delivered synchronously unless told otherwise.
     */
    fun sendCustomBroadcast(action: String, synchronize: Boolean = true) {
        sendCustomBroadcast(action, null, synchronize)
    }

    fun sendCustomBroadcast(action: String, extra: Bundle?, synchronize: Boolean) {
        val intent = Intent(action)
        // Caller-supplied extras are copied into the intent first; sendBroadcast then adds the
        // UUID, overwriting any UUID key in the bundle.
        extra?.let { intent.putExtras(it) }
        sendBroadcast(intent, synchronize)
    }

    /**
     * Adds nothing for a null video; the duration extra is added only when the video has media, so
     * receivers may get the video without a duration.
     */
    private fun putVideoExtraData(intent: Intent, ftvVideo: FtvVideo?) {
        ftvVideo?.let {
            intent.putExtra("fr.telrobex.player.EXTRA_FTV_VIDEO", it)
            it.media?.let { media ->
                intent.putExtra("fr.telrobex.player.EXTRA_MEDIA_DURATION_SEC", media.duration)
            }
        }
    }

    /**
     * Sends a broadcast with the player instance id.
     *
     * @param intent The broadcast intent.
     */
    private fun sendBroadcast(intent: Intent, synchronize: Boolean = true) {
        // Every action except position updates is logged with the player UUID.
        if ("fr.telrobex.player.ACTION_MEDIA_POSITION_UPDATED" != intent.action) {
            Log.i(LOG_TAG, playerUUID + " " + intent.action)
        }

        // The UUID is written last, replacing any value already in the intent, so receivers
        // filtering on it always see this broadcaster's player.
        intent.putExtra("fr.telrobex.player.EXTRA_PLAYER_UUID", playerUUID)
        // sendBroadcastSync runs matching receivers on the calling thread before returning;
        // sendBroadcast posts them to the main thread for later delivery.
        if (synchronize) {
            broadcastManager.sendBroadcastSync(intent)
        } else {
            broadcastManager.sendBroadcast(intent)
        }
    }

    fun sendControlEvent(key: Int, url: Bundle?, manualTrigger: Boolean) {
        val intent = Intent("fr.telrobex.player.ACTION_CONTROL_EVENT")

        intent.putExtra("fr.telrobex.player.EXTRA_PLAYER_UUID", playerUUID)
        intent.putExtra("fr.telrobex.player.EXTRA_CONTROL_EVENT_KEY", key)
        intent.putExtra("fr.telrobex.player.EXTRA_CONTROL_EVENT_MANUAL_ACTION", manualTrigger)
        // Bundle keys that match the ones set above replace them, except the UUID, which
        // sendBroadcast writes again.
        url?.let { intent.putExtras(url) }
        sendBroadcast(intent, synchronize = false)
    }
}

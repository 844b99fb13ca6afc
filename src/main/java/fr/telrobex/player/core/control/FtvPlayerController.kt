package fr.telrobex.player.core.control

import android.content.Context
import android.os.Bundle
import fr.telrobex.player.core.broadcast.FtvPlayerBroadcaster
import fr.telrobex.player.core.video.TrackFormat

/**
 * This class allows you to control some player functions programmatically.
 */
class FtvPlayerController(
    private val context: Context,
    private val playerUUID: String
) {

    /**
     * Check if controller is active
     */
    private var active = true

    /**
     * Enable player controller functions
     */
    fun enable() {
        active = true
    }

    /**
     * Disable player controller functions
     */
    fun disable() {
        active = false
    }

    /**
     * To display or not tv header
     */
    fun setFullScreen(enableFullscreen: Boolean, updateButton: Boolean = true) {
        // Control event 4 enables fullscreen, 5 disables it
        sendBroadcastControlEvent(
            if (enableFullscreen) 4 else 5,
            Bundle(),
            updateButton
        )
    }

    /**
     * To stop seek bar  (when user is seeking)
     */
    fun stopSeeking() {
        // Event 6 carries no bundle and always asks for the button to be updated.
        sendBroadcastControlEvent(6, null, true)
    }

    /**
     * Allows you to change your subtitles track
     */
    fun selectSubtitlesTrack(format: TrackFormat?) {
        // A null format is passed to the broadcaster unchanged.
        FtvPlayerBroadcaster.getInstance(context, playerUUID).sendSubtitlesTrackSelected(format)
    }

    /**
     * Allows you to change your audio track
     */
    fun selectAudioTrack(format: TrackFormat?) {
        FtvPlayerBroadcaster.getInstance(context, playerUUID).sendAudioTrackSelected(format)
    }

    /**
     * Send broadcast to FtvPlayer
     */
    private fun sendBroadcastControlEvent(
        playerControlEvent: Int,
        bundle: Bundle?,
        updateButton: Boolean
    ) {
        // Only control events are gated by active; track selection below is broadcast even after
        // disable().
        if (active) {
            FtvPlayerBroadcaster.getInstance(context, playerUUID)
                .sendControlEvent(playerControlEvent, bundle, updateButton)
        }
    }

}

package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.util.InternalApi

/**
 * RESUMED -> play click
 * PAUSED -> full seeker pause, mute, fullscreen play pause click
 * STARTED -> first frame display
 * STOPPED -> stop icon click
 */
@InternalApi
sealed class MediaEventType {
    object RESUMED: MediaEventType()
    /**
     * Only PAUSED carries a cause; the other playback states are singletons without payload.
     */
    class PAUSED(val pauseCause: PauseCause): MediaEventType()
    object STARTED: MediaEventType()
    object STOPPED: MediaEventType()
    object COMPLETED: MediaEventType()

    // Specific Vanilla
    class SESSION_UPDATED(val info: String): MediaEventType()
    object BACK_ARROW_PRESSED: MediaEventType()

}

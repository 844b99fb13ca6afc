/*
 * Suspends for delayMillis, then tracks one keep-alive event with the given context.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEventContext
import kotlinx.coroutines.delay

internal suspend fun PianoTracker.rescheduleKeepAlive(
    delayMillis: Long,
    keepAliveContext: FtvPlayerTrackEventContext
) {
    // If the coroutine is cancelled during this delay, the keep-alive call is skipped.
    delay(delayMillis)
    trackKeepAliveEvent(keepAliveContext)
}

/*
 * Reports a TokenAlmostExpired interruption, sets the flag, then notifies the events manager and
 * the listener, in that order.
 */
package fr.telrobex.player.manager

import fr.telrobex.player.core.video.InterruptionCause

internal fun FtvPlayerManager.notifyTokenAlmostExpired() {
    onInterruption(InterruptionCause.TokenAlmostExpired)
    tokenAlmostExpired = true

    eventsManager.onTokenAlmostExpired()
    listener.onTokenAlmostExpired()
}

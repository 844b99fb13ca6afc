/*
 * Suspends until expiresAt, in epoch milliseconds, then notifies on the main dispatcher; a time
 * already past fires immediately.
 */
package fr.telrobex.player.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun FtvPlayerManager.scheduleTokenAlmostExpired(expiresAt: Long) {
    val delay = expiresAt - System.currentTimeMillis()
    delay(delay)
    withContext(Dispatchers.Main) {
        notifyTokenAlmostExpired()
    }
}

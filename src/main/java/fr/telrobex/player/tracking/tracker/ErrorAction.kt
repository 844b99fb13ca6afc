/*
 * Tracked error-screen steps: error raised, retry shown, clicked, and live retried.
 */
package fr.telrobex.player.tracking.tracker

enum class ErrorAction {
    ON_ERROR, ON_SHOW_RETRY, CLIC, RETRY_LIVE
}

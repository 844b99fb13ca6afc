/*
 * Enumerates three keep-alive commands: start, resume and cancel.
 */
package fr.telrobex.player.tracking.tracker

enum class KeepAliveAction {
    START,
    RESUME,
    CANCEL,
}

/*
 * Tracked reload prompt events: SHOW when it is displayed, CLIC when it is tapped.
 */
package fr.telrobex.player.tracking.tracker

enum class ReloadType {
    SHOW, CLIC
}

/*
 * Tracked settings-menu views, and clicks for quality and speed.
 */
package fr.telrobex.player.tracking.tracker

enum class SettingsAction {
    SHOW, SHOW_QUALITY, SHOW_SPEED, CLIC_QUALITY, CLIC_SPEED
}

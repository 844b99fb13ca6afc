/*
 * Tracked zoom direction changes: ZOOM_IN or ZOOM_OUT.
 */
package fr.telrobex.player.tracking.tracker

enum class ZoomAction {
    ZOOM_IN, ZOOM_OUT
}

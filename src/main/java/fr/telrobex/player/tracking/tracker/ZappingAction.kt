/*
 * Tracked zapping events, including the AMORCE and METADATA show, scroll and click steps.
 */
package fr.telrobex.player.tracking.tracker

enum class ZappingAction {
    SHOW, SET, SHOW_AMORCE, SCROLL_AMORCE, CLIC_AMORCE, SWIPE_SHOW_METADATA, CLIC_SHOW_METADATA, SCROLL_METADATA, CLIC_METADATA
}

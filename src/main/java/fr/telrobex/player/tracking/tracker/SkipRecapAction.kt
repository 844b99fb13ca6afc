/*
 * Tracked skip-recap button events: shown or clicked.
 */
package fr.telrobex.player.tracking.tracker

enum class SkipRecapAction {
    SHOW, CLICK
}

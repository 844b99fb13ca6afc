/*
 * Tracked skip-intro button events: shown or clicked.
 */
package fr.telrobex.player.tracking.tracker

enum class SkipIntroAction {
    SHOW, CLICK
}

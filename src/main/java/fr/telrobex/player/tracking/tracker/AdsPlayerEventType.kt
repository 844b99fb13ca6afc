/*
 * Tracked steps of a preroll: requested, starting, and started.
 */
package fr.telrobex.player.tracking.tracker

enum class AdsPlayerEventType {
    PREROLL_REQUEST, PREROLL_START, PREROLL_STARTED
}

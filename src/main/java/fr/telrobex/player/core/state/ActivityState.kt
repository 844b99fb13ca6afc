/*
 * Host screen lifecycle reduced to two states: resumed and paused.
 */
package fr.telrobex.player.core.state

enum class ActivityState {
    RESUMED, PAUSED
}

/*
 * Where live playback sits: at the live edge, in the current program, or earlier.
 */
package fr.telrobex.player.core.state

enum class TimeshiftState {
    LIVE, CURRENT_PROGRAM, BEFORE_PROGRAM
}

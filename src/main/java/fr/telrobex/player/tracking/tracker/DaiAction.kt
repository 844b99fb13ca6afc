/*
 * DAI_STOP carries the watch time in milliseconds; DAI_START carries nothing.
 */
package fr.telrobex.player.tracking.tracker

sealed class DaiAction {
    object DAI_START : DaiAction()
    class DAI_STOP(val watchTimeInMs: Long) : DaiAction()
}

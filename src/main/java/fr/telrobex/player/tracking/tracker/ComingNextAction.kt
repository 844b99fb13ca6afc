/*
 * Tracked interactions with the coming-next prompt: shown, clicked, or dismissed.
 */
package fr.telrobex.player.tracking.tracker

enum class ComingNextAction {
    SHOW, CLIC, DISMISS
}

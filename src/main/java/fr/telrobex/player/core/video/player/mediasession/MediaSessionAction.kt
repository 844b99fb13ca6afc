/*
 * Four media session transport commands, as plain constants.
 */
package fr.telrobex.player.core.video.player.mediasession

enum class MediaSessionAction {
    PLAY, PAUSE, NEXT, PREVIOUS
}

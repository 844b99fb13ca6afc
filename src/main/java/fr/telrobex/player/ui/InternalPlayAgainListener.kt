/*
 * Callbacks for the play-again screen's replay, fullscreen and back buttons.
 */
package fr.telrobex.player.ui

interface InternalPlayAgainListener {
    fun onPlayAgainClick()
    fun onFullScreenClick()
    fun onBackArrowClick()
}

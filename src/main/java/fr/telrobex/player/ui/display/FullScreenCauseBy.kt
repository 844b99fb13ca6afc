/*
 * Records which event switched the player into or out of fullscreen.
 */
package fr.telrobex.player.ui.display

enum class FullScreenCauseBy {
    CLICK, ORIENTATION, BACK, FULLSCREEN_ONLY, CAST
}

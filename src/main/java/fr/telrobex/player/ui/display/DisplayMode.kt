/*
 * The two layouts of the player: inline in the page, or fullscreen.
 */
package fr.telrobex.player.ui.display

enum class DisplayMode {
    InLine, Fullscreen
}

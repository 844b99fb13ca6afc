/*
 * Lists the optional items of the player's controller overlay.
 */
package fr.telrobex.player.ui

enum class FtvPlayerControllerItem {
    BACK_ARROW, FULLSCREEN, METADATA, SETTINGS, PICTURE_IN_PICTURE, ACCESSIBILITY, ECO_MODE, TUNNEL
}

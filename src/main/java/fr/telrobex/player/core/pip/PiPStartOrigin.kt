/*
 * Records where a PiP start came from, with a bracketed tracking label.
 */
package fr.telrobex.player.core.pip

enum class PiPStartOrigin(val trackingText: String) {
    PLAYER_BUTTON("[bouton]"),
    HOME("[home]"),
    BACK("[back]")
}

/*
 * Playback states in the ads package, as plain constants with no data.
 */
package fr.telrobex.player.ads

enum class MediaState {
    PLAYING, PAUSED, STOPPED, COMPLETED
}

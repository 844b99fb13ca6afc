/*
 * Enumerates the causes that can accompany a playback pause.
 */
package fr.telrobex.player.core.video

enum class PauseCause {
    UserActionPause, PlayerIsNotVisible, MidrollStarted, AudioFocusLost, HeadsetUnplugged, TokenAlmostExpired
}

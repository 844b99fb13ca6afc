/*
 * Enumerates the causes carried by FtvPlayerState.ENDED when playback stops.
 */
package fr.telrobex.player.core.video

enum class StopCause {
    UserActionStop,
    PlayerIsNotVisible,
    PlayerControlTaken,
    VideoEndReached,
    AudioFocusLost,
    HeadsetUnplugged,
    TokenAlmostExpired,
    ReinitPlayer
}

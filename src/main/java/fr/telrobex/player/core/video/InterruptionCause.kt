/*
 * StopCause and PauseCause must declare each of these names, or valueOf throws
 * IllegalArgumentException.
 */
package fr.telrobex.player.core.video

enum class InterruptionCause {
    AudioFocusLost, HeadsetUnplugged, TokenAlmostExpired;

    // Each cause stops or pauses playback under the cause of the same name.
    val stopCause: StopCause get() = StopCause.valueOf(name)
    val pauseCause: PauseCause get() = PauseCause.valueOf(name)
}

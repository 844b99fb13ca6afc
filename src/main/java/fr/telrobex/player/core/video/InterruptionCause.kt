package fr.telrobex.player.core.video

enum class InterruptionCause {
    AudioFocusLost, HeadsetUnplugged, TokenAlmostExpired
}

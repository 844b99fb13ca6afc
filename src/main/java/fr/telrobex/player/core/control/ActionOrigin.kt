/*
 * Where a playback command came from: the on-screen UI, the media session, or cast.
 */
package fr.telrobex.player.core.control

enum class ActionOrigin {
    UI, MEDIA_SESSION, CAST
}

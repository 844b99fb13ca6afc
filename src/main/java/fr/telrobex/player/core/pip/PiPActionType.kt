/*
 * Identifies which PiP overlay button each listener-supplied action pair describes.
 */
package fr.telrobex.player.core.pip

import fr.telrobex.player.util.InternalApi

@InternalApi
enum class PiPActionType {
    PLAY,
    AUDIO,
    BACKWARD,
    FORWARD
}

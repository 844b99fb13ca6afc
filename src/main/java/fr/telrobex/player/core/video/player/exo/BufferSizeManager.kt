/*
 * Singleton exposing resetBufferValue, whose call returns without touching any state.
 */
package fr.telrobex.player.core.video.player.exo

internal object BufferSizeManager {

    fun resetBufferValue() {
    }
}

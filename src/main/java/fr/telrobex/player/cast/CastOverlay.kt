/*
 * Callers set the overlay's listener, video and controller items, and call updateUI with the cast
 * device's name. The overlay reports play, zoom and back through Listener.
 */
package fr.telrobex.player.cast

import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.ui.FtvPlayerControllerItem

/**
 * The layout shown over the player while the video plays on a cast device.
 */
interface CastOverlay {

    interface Listener {
        fun onPlayVideo()
        fun isZoomed(): Boolean
        fun onBackArrowClick()
    }

    fun setListener(listener: Listener)

    fun addControllerItem(item: FtvPlayerControllerItem)

    fun removeControllerItem(item: FtvPlayerControllerItem)

    fun setPlayerVideo(video: FtvVideo)

    fun updateUI(castDeviceName: String, isInvokedByUser: Boolean)
}

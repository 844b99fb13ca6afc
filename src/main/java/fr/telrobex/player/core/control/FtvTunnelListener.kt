package fr.telrobex.player.core.control

import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.ui.display.TunnelAdapter

/**
 * Only tunnelSize, getVideoSession and getVideoPosition are required. isAutoPlayNextVideo and
 * getAdapter default to null, and saveAutoPlayNextVideo defaults to doing nothing.
 */
interface FtvTunnelListener {

    /**
     * Number of items in the tunnel.
     */
    val tunnelSize: Int

    /**
     * To provide a new tunnel item (video) according to its position
     * @param position : Requested item (video) position in the playlist
     * @return : FtvVideoSession at this position
     */
    fun getVideoSession(position: Int): FtvVideoSession?

    /**
     * To get the video position in the current adapter
     * @param video : video to get the position of
     */
    fun getVideoPosition(video: FtvVideo): Int?

    /**
     * To get the auto play activated state
     * @return true if will play next video else false
     */
    fun isAutoPlayNextVideo(): Boolean? {return null}

    /**
     * To set the auto play activated or not
     * @param activated : True if will auto play next video else false
     */
    fun saveAutoPlayNextVideo(activated: Boolean) {}

    /**
     * To get the adapter of the proposal views in the Next video view
     * @return TunnelAdapter?
     */
    fun getAdapter(): TunnelAdapter? {return null}
}

package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi

/**
 * Zapping actions performed in Tv tunnel.
 */
@InternalApi
sealed class TvTunnelZappingAction {
    /**
     * SHOW and SCROLL are singletons carrying no data; only CLICK holds details.
     */
    object SHOW : TvTunnelZappingAction()

    /**
     * The row title of the zapping if available.
     * The program transition of the zapping if available.
     */
    class CLICK(
        val rowTitle: String? = null,
        val programTransition: String? = null
    ) : TvTunnelZappingAction()

    object SCROLL : TvTunnelZappingAction()
}

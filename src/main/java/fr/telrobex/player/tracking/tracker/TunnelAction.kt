/*
 * ENABLED, SCROLL and CLICK are singletons; EXPANDED and AUTO_NEXT_CLICK carry a flag for each
 * event.
 */
package fr.telrobex.player.tracking.tracker

sealed class TunnelAction {
    object ENABLED : TunnelAction()
    object SCROLL : TunnelAction()
    object CLICK : TunnelAction()
    class EXPANDED(val fromUserClick: Boolean) : TunnelAction()
    class AUTO_NEXT_CLICK(val enabled: Boolean) : TunnelAction()
}

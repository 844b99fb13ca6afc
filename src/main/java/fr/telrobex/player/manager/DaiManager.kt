/*
 * Declares polling a URL, resuming and stopping that polling, and showing or handling a
 * click-through.
 */
package fr.telrobex.player.manager

import fr.telrobex.player.util.InternalApi

@InternalApi
interface DaiManager {
    fun startPolling(url: String)
    fun maybeShowClickThrough(position: Int)
    fun resumePolling()
    fun stopPolling(showPlayButton: Boolean)
    fun onClickThroughClick()
}

/*
 * Passes the video's highlight list to the player listener unchanged.
 */
package fr.telrobex.player.manager

import fr.telrobex.player.core.init.FtvVideo

internal fun FtvPlayerManager.notifyHighlightUpdated(video: FtvVideo) {
    listener.onHighlightUpdated(video.highlightList)
}

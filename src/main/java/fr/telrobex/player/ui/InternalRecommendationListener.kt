/*
 * Receives clicks on the current video and on recommendations; back arrow and fullscreen clicks do
 * nothing by default.
 */
package fr.telrobex.player.ui

import fr.telrobex.player.core.init.Recommendation

interface InternalRecommendationListener {
    val customPlayIcon: Int?

    fun onCurrentVideoClick()
    fun onRecommendationClick(recommendation: Recommendation)
    fun onBackArrowClick() {}
    fun onFullScreenClick() {}
}

package fr.telrobex.player.core.control

import fr.telrobex.player.core.init.Recommendation

/**
 * Only recommendations must be implemented; customPlayIcon defaults to null.
 */
interface FtvRecommendationListener {

    val recommendations: List<Recommendation>

    /**
     * Icon for the "Play Video" button, null by default
     */
    val customPlayIcon: Int? get() = null
}

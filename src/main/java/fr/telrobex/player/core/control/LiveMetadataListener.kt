/*
 * All three values are nullable, so an implementer may supply any subset of them.
 */
package fr.telrobex.player.core.control

import fr.telrobex.player.core.init.FtvVideoLogo

/**
 * Gives the titles and the channel logo of a live that the gateway cannot give.
 */
interface LiveMetadataListener {
    val title: String?
    val additionalTitle: String?
    val icon: FtvVideoLogo?
}

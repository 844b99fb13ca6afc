/*
 * Lets UI code ask for the current and next video and whether to show the previous and next
 * buttons.
 */
package fr.telrobex.player.ui.listener

import fr.telrobex.player.core.init.FtvVideo

interface InternalTunnelListener {
    fun getCurrentVideo(): FtvVideo?
    fun getNextVideo(): FtvVideo?
    fun shouldShowNextButton(): Boolean
    fun shouldShowPreviousButton(): Boolean
}

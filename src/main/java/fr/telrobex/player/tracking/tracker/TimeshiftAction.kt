/*
 * The objects are plain user actions. The classes carry what each hit needs: a seek percent and
 * position with an optional highlight, a program start position, or the broadcast time and state.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.highlights.Highlight

sealed class TimeshiftAction {
    object CLICK_BEGINNING : TimeshiftAction()
    object CLICK_LIVE : TimeshiftAction()
    object SEEK_LIVE : TimeshiftAction()
    class SEEK(val seekPercent: Int, val seekPosition: Int, val highlight: Highlight?) : TimeshiftAction()
    class SEEK_PROGRAM_START(val seekPosition: Int) : TimeshiftAction()
    class FIRST_PROGRAM(val broadcastTime: BroadcastTime?) : TimeshiftAction()
    class STATE_CHANGE(val state: TimeshiftState?, val broadcastTime: BroadcastTime?) : TimeshiftAction()
}

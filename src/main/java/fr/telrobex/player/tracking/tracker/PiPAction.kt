package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.core.pip.PiPStartOrigin
import fr.telrobex.player.util.InternalApi

/**
 * START -> Display of PiP
 * STOP -> Re-open App from PiP (Doesn't include app close)
 * CLOSE_APP -> Close App while in PiP mode
 */
@InternalApi
sealed class PiPAction {
    class START(val origin: PiPStartOrigin): PiPAction()
    /**
     * Watch time is in milliseconds as a Long; CLOSE_APP reports it the same way.
     */
    class STOP(val watchTimeInMs: Long): PiPAction()
    class CLOSE_APP(val watchTimeInMs: Long): PiPAction()
}

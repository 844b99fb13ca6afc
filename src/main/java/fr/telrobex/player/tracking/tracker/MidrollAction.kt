/*
 * Describes how a midroll break started: with ads, without ads for a given cause, or on capping.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.ads.NoMidrollCause
import fr.telrobex.player.util.InternalApi

/**
 * START_BEFORE_ADS
 * START_AFTER_ADS
 */
@InternalApi
sealed class MidrollAction {
    class START_BEFORE_ADS(val estimatedAdsDuration: Int?, val estimatedAdNumber: Int?): MidrollAction()
    /**
     * Actual figures are non-null here, while the estimates may be null.
     */
    class START_AFTER_ADS(val actualAdsDuration: Int, val actualAdNumber: Int, val estimatedAdsDuration: Int?, val estimatedAdNumber: Int?): MidrollAction()
    class START_WITHOUT_ADS(val noMidrollCause: NoMidrollCause): MidrollAction()
    object ON_CAPPING: MidrollAction()
}

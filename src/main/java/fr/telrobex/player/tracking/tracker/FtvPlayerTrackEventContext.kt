/*
 * Both values are nullable, so hits can be sent before a video or a position exists.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.util.InternalApi

/**
 * What every tracked hit carries: the video it is about and the playback position, if known.
 */
@InternalApi
interface FtvPlayerTrackEventContext {
    val video: FtvVideo?
    val position: Int?
}

/*
 * Returns nothing: a normal return means success, so callers learn of a failure only by catching
 * the exception.
 */
package fr.telrobex.player.core.scheduler

import fr.telrobex.player.core.init.FtvVideo

/**
 * Checks that the video's stream address answers before playback; throws an FtvPlayerException
 * otherwise.
 */
interface VideoPathValider {

    fun valid(ftvVideo: FtvVideo, countryCode: String)
}

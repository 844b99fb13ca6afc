/*
 * Contract for starting a dynamic ad insertion session for a video with optional consent, and for
 * polling its tracking by session URL.
 */
package fr.telrobex.player.core.scheduler

import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.tracking.consent.FreeWheelConsent
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.webservice.model.mediatailor.MediaTailorTracking

@InternalApi
interface DaiRetriever {

    suspend fun retrieveDai(video: FtvVideo, consent: FreeWheelConsent?): String

    suspend fun pollDai(sessionUrl: String): MediaTailorTracking?

}

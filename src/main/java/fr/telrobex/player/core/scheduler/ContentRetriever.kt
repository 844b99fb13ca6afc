/*
 * Contract for loading a video's content for a country, its broadcast-time segments and its
 * highlights.
 */
package fr.telrobex.player.core.scheduler

import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import fr.telrobex.player.webservice.model.highlights.HighlightList

interface ContentRetriever {

    suspend fun retrieve(video: FtvVideo, countryCode: String)

    /**
     * Takes the caller's EpgRequestState, and may return null.
     */
    suspend fun retrieveBroadcastTimes(video: FtvVideo, requestState: EpgRequestState): TimeshiftSegmentList?

    suspend fun retrieveHighlights(video: FtvVideo): HighlightList

    var countryCode: String
}

/*
 * Merges a caller-supplied recommendation map with the tracker's properties for a displayed
 * recommendation, using a fixed event label.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent

internal class RecommendationShownProperties(
    private val recommendationMap: Map<String, String>,
    private val tracker: PianoTracker,
    private val eventName: String,
    private val event: FtvPlayerTrackEvent.RecommendationEvent
) : () -> Map<String, String> {

    /**
     * On duplicate keys, the tracker-built entries win over recommendationMap.
     */
    override fun invoke(): Map<String, String> =
        recommendationMap +
                tracker.buildSpecificProperties(
                    eventName = eventName,
                    event = event,
                    nameEvent = "reco_affichee"
                )
}

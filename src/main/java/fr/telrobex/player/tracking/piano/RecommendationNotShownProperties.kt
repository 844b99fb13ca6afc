/*
 * Merges a caller-supplied recommendation map with the tracker's properties for a recommendation
 * that was not displayed, and records the cause as prop5.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent

internal class RecommendationNotShownProperties(
    private val recommendationMap: Map<String, String>,
    private val tracker: PianoTracker,
    private val eventName: String,
    private val event: FtvPlayerTrackEvent.RecommendationEvent,
    private val cause: String
) : () -> Map<String, String> {

    /**
     * Map plus keeps the right-hand value on duplicate keys, so tracker-built entries replace
     * recommendation entries that have the same name.
     */
    override fun invoke(): Map<String, String> =
        recommendationMap +
                tracker.buildSpecificProperties(
                    eventName = eventName,
                    event = event,
                    nameEvent = "reco_non_affichee",
                    prop5 = cause
                )
}

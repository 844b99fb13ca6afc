/*
 * Appends the tracker's properties for a watch action on a recommendation to a caller-supplied
 * origin map, using a fixed event label.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent

internal class RecommendationWatchProperties(
    private val originMap: Map<String, String>,
    private val tracker: PianoTracker,
    private val eventName: String,
    private val event: FtvPlayerTrackEvent.RecommendationEvent
) : () -> Map<String, String> {

    /**
     * Tracker entries override any originMap entries that share a key.
     */
    override fun invoke(): Map<String, String> =
        originMap +
                tracker.buildSpecificProperties(
                    eventName = eventName,
                    event = event,
                    nameEvent = "regarder"
                )
}

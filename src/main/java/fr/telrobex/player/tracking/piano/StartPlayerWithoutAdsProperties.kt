/*
 * Assembles start properties for playback without ads. It records the cause computed by
 * PianoHelper as prop5 and includes start preferences, but unlike the ads variants it adds no
 * preroll ad map.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent

internal class StartPlayerWithoutAdsProperties(
    private val event: FtvPlayerTrackEvent.PlayerStartEvent,
    private val tracker: PianoTracker,
    private val eventName: String
) : () -> Map<String, String> {

    override fun invoke(): Map<String, String> {
        val helper = PianoHelper
        val nameEvent = helper.getPlayOriginKey(event.video)
        val prop5 = helper.getStartNoAdsCause(event)
        // On duplicate keys, maps further along the plus chain override the base properties and
        // one another.
        return tracker.buildSpecificProperties(eventName, event, nameEvent = nameEvent, prop5 = prop5) +
                helper.buildProvenanceProperties(event) +
                helper.buildCategoriesProperties(event) +
                helper.buildStartPrefsProperties(tracker.context, event) +
                helper.buildVideoAdditionalProperties(event) +
                helper.buildLoggedStatusAndZoneProperties(event, tracker.loginRequired) +
                helper.buildAutoStartProperties(tracker.attributes)
    }
}

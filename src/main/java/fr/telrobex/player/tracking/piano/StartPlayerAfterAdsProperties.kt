/*
 * Assembles start properties for playback that begins after ads. It starts from the tracker's base
 * properties, labelled with the play origin key, and adds provenance, categories, start
 * preferences, video extras, login status and zone, preroll ad and auto-start maps.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent

internal class StartPlayerAfterAdsProperties(
    private val event: FtvPlayerTrackEvent.PlayerStartEvent,
    private val tracker: PianoTracker,
    private val eventName: String
) : () -> Map<String, String> {

    override fun invoke(): Map<String, String> {
        val helper = PianoHelper
        val nameEvent = helper.getPlayOriginKey(event.video)
        // Later maps in the plus chain override earlier ones on duplicate keys.
        return tracker.buildSpecificProperties(eventName, event, nameEvent = nameEvent) +
                helper.buildProvenanceProperties(event) +
                helper.buildCategoriesProperties(event) +
                helper.buildStartPrefsProperties(tracker.context, event) +
                helper.buildVideoAdditionalProperties(event) +
                helper.buildLoggedStatusAndZoneProperties(event, tracker.loginRequired) +
                helper.buildPrerollAdsProperties(event) +
                helper.buildAutoStartProperties(tracker.attributes)
    }
}

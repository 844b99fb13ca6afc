/*
 * Assembles start properties for playback that begins before ads. It uses the same chain as the
 * after-ads variant, except that it leaves out the start preference properties drawn from the
 * tracker context.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent

internal class StartPlayerBeforeAdsProperties(
    private val event: FtvPlayerTrackEvent.PlayerStartEvent,
    private val tracker: PianoTracker,
    private val eventName: String
) : () -> Map<String, String> {

    override fun invoke(): Map<String, String> {
        val helper = PianoHelper
        val nameEvent = helper.getPlayOriginKey(event.video)
        // Order matters: each later map replaces entries with matching keys from earlier ones.
        return tracker.buildSpecificProperties(eventName, event, nameEvent = nameEvent) +
                helper.buildProvenanceProperties(event) +
                helper.buildCategoriesProperties(event) +
                helper.buildVideoAdditionalProperties(event) +
                helper.buildLoggedStatusAndZoneProperties(event, tracker.loginRequired) +
                helper.buildPrerollAdsProperties(event) +
                helper.buildAutoStartProperties(tracker.attributes)
    }
}

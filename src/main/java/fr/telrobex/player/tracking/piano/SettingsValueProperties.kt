/*
 * Builds settings-change properties, labelling the event with the old and new setting values
 * joined by an underscore.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent

internal class SettingsValueProperties(
    private val event: FtvPlayerTrackEvent.SettingsEvent,
    private val tracker: PianoTracker,
    private val eventName: String
) : () -> Map<String, String> {

    override fun invoke(): Map<String, String> {
        // For example, currentValue auto and selectedValue hd produce auto_hd.
        val nameEvent = "${event.currentValue}_${event.selectedValue}"
        return tracker.buildSpecificProperties(
            eventName = eventName,
            event = event,
            nameEvent = nameEvent,
            withPosition = false
        )
    }
}

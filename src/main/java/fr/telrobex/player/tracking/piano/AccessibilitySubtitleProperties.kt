/*
 * Builds the property map for a subtitle choice event. It slugifies the chosen track's language
 * and tracking name, then hands them to the tracker's shared builder together with the interaction
 * derived from the action origin.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.tracking.tracker.AccessibilityAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.util.AnalyticsUtil

internal class AccessibilitySubtitleProperties(
    private val event: FtvPlayerTrackEvent.AccessibilityEvent,
    private val tracker: PianoTracker
) : () -> Map<String, String> {

    override fun invoke(): Map<String, String> {
        // Precondition: the action must be SUBTITLE, otherwise this cast throws
        // ClassCastException.
        val action = event.action as AccessibilityAction.SUBTITLE
        val track = action.track
        val nameEvent = if (track == null) AnalyticsUtil.slugify("null", "aucun")
            else AnalyticsUtil.slugify(track.lang, track.trackingName)
        val prop10 = tracker.getInteraction(action.actionOrigin)
        return tracker.buildSpecificProperties(
            eventName = "choix_sous_titres",
            event = event,
            prop10 = prop10,
            nameEvent = nameEvent,
            withPosition = false
        )
    }
}

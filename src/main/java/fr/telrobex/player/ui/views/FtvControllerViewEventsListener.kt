/*
 * Routes highlight view callbacks to the events manager and the controller view. Showing a tile
 * hides the seekbar group and live preview, and reports a pin click only when isPin is true.
 * Clicking a tile seeks in highlight mode to its timestamp, adjusted by the server delay, then
 * restores the seekbar group. Filtered highlights reach the accessibility view only while
 * accessibility is enabled.
 */
package fr.telrobex.player.ui.views

import android.view.View
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.util.AccessibilityUtils
import fr.telrobex.player.webservice.model.highlights.Highlight

internal class FtvControllerViewEventsListener(
    private val eventsManager: EventsManager,
    private val controllerView: FtvControllerView
) : HighlightView.Listener {
    override fun onHighlightDisplayed(highlight: Highlight) {
        eventsManager.onHighlightDisplayed(highlight)
    }

    override fun onHighlightTileShown(highlight: Highlight, isPin: Boolean) {
        controllerView.setVisibilityTemporarilyForSeekbarGroup(View.GONE)
        controllerView.livePreviewView.hide()
        if (isPin) {
            eventsManager.onHighlightPinClicked(highlight)
        }
    }

    override fun onHighlightTileClicked(highlight: Highlight) {
        controllerView.seekTo(highlight.highlightedAt, controllerView.highlightServerDelay, UiManager.SeekMode.HIGHLIGHT)
        controllerView.setVisibilityTemporarilyForSeekbarGroup(View.VISIBLE)
        eventsManager.onHighlightTileClicked(highlight)
    }

    override fun onHighlightsFiltered(highlights: List<Highlight>?) {
        if (AccessibilityUtils.isAccessibilityEnabled(controllerView.context)) {
            controllerView.highlightAccessibilityView?.updateHighlights(highlights)
        }
    }
}

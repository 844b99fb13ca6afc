package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.webservice.model.highlights.Highlight

/**
 * DISPLAYED -> seeker displayed in- and out-of- highlight
 * TILE_CLICK -> kewego highlight TILE click
 * PIN_CLICK -> kewego in-highlight pin click
 */
@InternalApi
sealed class HighlightAction {
    /**
     * Each case carries the Highlight it refers to; none is nullable.
     */
    class DISPLAYED(val highlight: Highlight): HighlightAction()
    class PIN_CLICK(val highlight: Highlight): HighlightAction()
    class TILE_CLICK(val highlight: Highlight): HighlightAction()
}

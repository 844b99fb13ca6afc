/*
 * Result of a preroll check: YES, or NO carrying the NoPrerollCause that blocked it.
 */
package fr.telrobex.player.ads

import fr.telrobex.player.core.video.NoPrerollCause
import fr.telrobex.player.util.InternalApi

@InternalApi
sealed class CanShowPreroll {
    object YES : CanShowPreroll()

    class NO(val cause: NoPrerollCause) : CanShowPreroll()
}

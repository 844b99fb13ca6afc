/*
 * Enumerates the causes reported when no preroll plays.
 */
package fr.telrobex.player.core.video

enum class NoPrerollCause {
    DISABLED, EMPTY_ADS, CAPPING, SERVICE_UNAVAILABLE
}

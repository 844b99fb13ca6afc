/*
 * Why no midroll plays: disabled, empty ads, or the service is not available.
 */
package fr.telrobex.player.ads

enum class NoMidrollCause {
    DISABLED, EMPTY_ADS, SERVICE_NOT_AVAILABLE
}

/*
 * Merges analytics marker sets field by field.
 */
package fr.telrobex.player.util

import fr.telrobex.player.webservice.model.gateway.Markers

@InternalApi
object MarkerUtils {

    /**
     * Each marker of newMarkers that is set replaces the current one; the others are kept.
     */
    fun copyNonNullMarkers(newMarkers: Markers?, currentMarkers: Markers?): Markers? {
        // When either side is null, the other is returned as is, not copied; both null gives null.
        if (newMarkers == null) return currentMarkers
        if (currentMarkers == null) return newMarkers
        return Markers(
            newMarkers.estat ?: currentMarkers.estat,
            newMarkers.piano ?: currentMarkers.piano,
            newMarkers.npaw ?: currentMarkers.npaw,
            newMarkers.pub ?: currentMarkers.pub
        )
    }
}

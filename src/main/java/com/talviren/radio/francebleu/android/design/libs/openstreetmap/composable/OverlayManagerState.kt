/*
 * A holder that OpenStreetMap fills with the map view's overlay manager when its effect first
 * runs, so callers can reach the overlays directly.
 */
package com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.osmdroid.views.overlay.OverlayManager

/**
 * Gives access to the overlays of the map once it is created.
 */
class OverlayManagerState {
    /**
     * Null until that effect runs. It is a plain var, not snapshot state, so reading it never
     * triggers recomposition.
     */
    var overlayManager: OverlayManager? = null
        internal set
}

@Composable
fun rememberOverlayManagerState(): OverlayManagerState = remember { OverlayManagerState() }

/*
 * Marker emits a MarkerNode wrapping an osmdroid marker into the map composition. The node adds
 * the marker to the overlay manager when attached and removes it when removed or cleared. Each
 * position or icon change updates the same marker in place and invalidates the applier.
 */
package com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.MapApplier
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.model.OsmAndNode
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker as OsmMarker

class MarkerState(geoPoint: GeoPoint) {
    var geoPoint: GeoPoint by mutableStateOf(geoPoint)
}

/**
 * Keyed on the point: a different geoPoint argument yields a fresh state and drops any position
 * set on the old one.
 */
@Composable
fun rememberMarkerState(geoPoint: GeoPoint = GeoPoint(0.0, 0.0)): MarkerState =
    remember(geoPoint) { MarkerState(geoPoint) }

internal class MarkerNode(private val mapView: MapView, val marker: OsmMarker) : OsmAndNode {
    override fun onAttached() {
        mapView.overlayManager.add(marker)
    }

    override fun onRemoved() {
        mapView.overlayManager.remove(marker)
    }

    override fun onCleared() {
        mapView.overlayManager.remove(marker)
    }
}

/**
 * A marker pinned by its bottom center at the state's point, drawn with the given icon (osmdroid's
 * default pin when null).
 */
@Composable
fun Marker(
    state: MarkerState,
    icon: Drawable? = null,
) {
    // The cast throws ClassCastException unless Marker is called inside OpenStreetMap's content.
    val applier = currentComposer.applier as MapApplier
    ComposeNode<MarkerNode, MapApplier>(
        factory = {
            val marker = OsmMarker(applier.mapView).apply {
                // Bottom-centre anchoring puts the pin's tip on the point rather than its middle.
                setAnchor(OsmMarker.ANCHOR_CENTER, OsmMarker.ANCHOR_BOTTOM)
            }
            MarkerNode(applier.mapView, marker)
        },
        update = {
            set(state.geoPoint) {
                marker.position = it
                applier.invalidate()
            }
            set(icon) {
                // A null icon leaves whatever icon the marker already has.
                if (it != null) marker.icon = it
                applier.invalidate()
            }
        },
    )
}

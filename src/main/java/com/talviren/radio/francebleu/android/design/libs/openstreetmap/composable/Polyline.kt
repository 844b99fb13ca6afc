/*
 * Polyline emits a PolylineNode holding an osmdroid polyline into the map composition. The node
 * adds the line to the overlay manager when attached and removes it when removed or cleared.
 * Points, colour, width and cap are each written to the line's outline paint only when that value
 * changes.
 */
package com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable

import android.graphics.Paint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.MapApplier
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.model.OsmAndNode
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.model.PolylineCap
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline as OsmPolyline

internal class PolylineNode(private val mapView: MapView, val polyline: OsmPolyline) : OsmAndNode {
    override fun onAttached() {
        mapView.overlayManager.add(polyline)
    }

    override fun onRemoved() {
        mapView.overlayManager.remove(polyline)
    }

    override fun onCleared() {
        mapView.overlayManager.remove(polyline)
    }
}

/**
 * A line through the points, in the given colour, width and cap. A key ties the line to its data,
 * so a line with another key is a new overlay.
 */
@Composable
fun Polyline(
    path: List<GeoPoint>,
    color: Color,
    width: Dp,
    cap: PolylineCap = PolylineCap.BUTT,
    key: String? = null,
) {
    // A different key makes Compose discard the old node, which removes its line, and build a new
    // one. A null key behaves like no key.
    key(key) {
        val applier = currentComposer.applier as MapApplier
        // The density converts the dp width to pixels; for example, 4.dp at density 2.0 becomes an
        // 8 px stroke.
        val density = LocalDensity.current
        ComposeNode<PolylineNode, MapApplier>(
            factory = { PolylineNode(applier.mapView, OsmPolyline(applier.mapView)) },
            update = {
                set(path) {
                    // setPoints replaces the whole point list with the new path.
                    polyline.setPoints(it)
                    applier.invalidate()
                }
                set(color) { polyline.outlinePaint.color = it.toArgb() }
                set(width) { polyline.outlinePaint.strokeWidth = with(density) { it.toPx() } }
                set(cap) {
                    // Each PolylineCap maps one-to-one onto the Paint.Cap of the same name.
                    polyline.outlinePaint.strokeCap = when (it) {
                        PolylineCap.BUTT -> Paint.Cap.BUTT
                        PolylineCap.ROUND -> Paint.Cap.ROUND
                        PolylineCap.SQUARE -> Paint.Cap.SQUARE
                    }
                }
            },
        )
    }
}

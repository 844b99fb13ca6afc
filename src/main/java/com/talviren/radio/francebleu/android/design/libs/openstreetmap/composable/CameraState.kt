/*
 * Holds the camera as snapshot state; the map composable keys an effect on these fields, so
 * assigning any of them reapplies the camera. applyTo first sets zoom and centre. Then, only when
 * both spans are positive and the view is already laid out, it fits the view to a box of those
 * spans centred on the point.
 */
package com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

/**
 * Where the map looks: a center and a zoom, or, once the map has a size, the span around the
 * center. Setting a field moves the map.
 */
class CameraState(property: CameraProperty) {
    var center: GeoPoint by mutableStateOf(property.center)
    var zoom: Double by mutableDoubleStateOf(property.zoom)
    var latSpan: Double by mutableDoubleStateOf(property.latSpan)
    var lonSpan: Double by mutableDoubleStateOf(property.lonSpan)

    internal fun applyTo(mapView: MapView) {
        mapView.controller.setZoom(zoom)
        mapView.controller.setCenter(center)
        // Example: centre 48.0, 2.0 with latSpan 1.0 and lonSpan 2.0 gives north 48.5, east 3.0,
        // south 47.5, west 1.0. A zero span or a view of width 0 keeps the plain zoom. The false
        // argument fits the box without animation.
        if (latSpan > 0.0 && lonSpan > 0.0 && mapView.width > 0 && mapView.height > 0) {
            mapView.zoomToBoundingBox(
                BoundingBox(
                    center.latitude + latSpan / 2,
                    center.longitude + lonSpan / 2,
                    center.latitude - latSpan / 2,
                    center.longitude - lonSpan / 2,
                ),
                false,
            )
        }
    }
}

/**
 * remember has no keys, so init runs only on first composition, and a later, different init is
 * ignored.
 */
@Composable
fun rememberCameraState(init: CameraProperty.() -> Unit = {}): CameraState =
    remember { CameraState(CameraProperty().apply(init)) }

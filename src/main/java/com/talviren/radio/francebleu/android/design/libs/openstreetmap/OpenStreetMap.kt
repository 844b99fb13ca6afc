/*
 * Hosts an osmdroid MapView in Compose and runs a child composition whose nodes are map
 * decorations, applied through MapApplier. The view is created once and kept. A disposable effect
 * hands its overlay manager to the caller's state and owns the child composition. A side effect
 * pushes the map properties after each recomposition, and a launched effect reapplies the camera
 * whenever one of its fields changes.
 */
package com.talviren.radio.francebleu.android.design.libs.openstreetmap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable.CameraState
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable.OverlayManagerState
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable.rememberCameraState
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable.rememberOverlayManagerState
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.model.MapProperties
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.model.defaultMapProperties
import org.osmdroid.views.MapView

/**
 * An osmdroid map view. The camera state moves it, the properties set how it draws, and the
 * content declares its markers, lines and popups.
 */
@Composable
fun OpenStreetMap(
    modifier: Modifier = Modifier,
    cameraState: CameraState = rememberCameraState(),
    overlayManagerState: OverlayManagerState = rememberOverlayManagerState(),
    mapProperties: MapProperties = defaultMapProperties,
    content: @Composable OsmAndroidScope.() -> Unit = {},
) {
    val context = LocalContext.current
    // remember keeps a single MapView for the composable's lifetime; the factory returns that same
    // instance, so the view is never rebuilt.
    val mapView = remember { MapView(context) }
    AndroidView(factory = { mapView }, modifier = modifier)

    // Linking the child composition to this parent lets map content read the caller's composition
    // locals.
    val parentComposition = rememberCompositionContext()
    // Holds the latest content lambda, so the child composition created once below still runs the
    // newest content after a recomposition.
    val currentContent by rememberUpdatedState(content)
    DisposableEffect(mapView) {
        overlayManagerState.overlayManager = mapView.overlayManager
        // Any ComposeNode emitted by the content goes through MapApplier instead of the UI tree.
        val composition = Composition(MapApplier(mapView), parentComposition)
        composition.setContent { MapScope.currentContent() }
        // The child composition is disposed before the view is detached, so its nodes are torn
        // down while the view still exists.
        onDispose {
            composition.dispose()
            mapView.onDetach()
        }
    }

    // Runs after every successful recomposition, so a changed MapProperties reaches the view. A
    // null tile source leaves the view's current source in place.
    SideEffect {
        mapView.setTilesScaledToDpi(mapProperties.isTilesScaledToDpi)
        mapProperties.tileSources?.let { mapView.setTileSource(it) }
        mapView.zoomController.setVisibility(mapProperties.zoomButtonVisibility.osmdroid)
        mapView.setMultiTouchControls(mapProperties.isMultiTouchControls)
    }

    // Every camera field is a key. Changing any one of them restarts the effect, which reapplies
    // the whole camera, both zoom and centre.
    LaunchedEffect(mapView, cameraState.center, cameraState.zoom, cameraState.latSpan, cameraState.lonSpan) {
        cameraState.applyTo(mapView)
    }
}

/**
 * A single stateless object serves as the receiver for the map content.
 */
private object MapScope : OsmAndroidScope

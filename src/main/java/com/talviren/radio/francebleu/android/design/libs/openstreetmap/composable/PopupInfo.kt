/*
 * PopupInfo shows Compose content in an osmdroid InfoWindow. The node builds a ComposeView tied to
 * the caller's composition and opens the window at its point when attached. It closes the window
 * when removed or cleared. Assigning a new point while the window is open reopens it there.
 */
package com.talviren.radio.francebleu.android.design.libs.openstreetmap.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.ComposeView
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.MapApplier
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.model.OsmAndNode
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.infowindow.InfoWindow

/**
 * What a popup shows and where: its title and snippet, anchored at the point.
 */
data class PopupState(
    val geoPoint: GeoPoint,
    val title: String,
    val snippet: String,
)

internal class PopupNode(
    mapView: MapView,
    parent: CompositionContext,
    content: @Composable () -> Unit,
) : OsmAndNode {

    /**
     * The parent context gives the popup content the caller's composition locals, such as the
     * theme.
     */
    private val view = ComposeView(mapView.context).apply {
        setParentCompositionContext(parent)
        setContent(content)
    }

    /**
     * onOpen and onClose do nothing; the window only places the view on the map.
     */
    private val window = object : InfoWindow(view, mapView) {
        override fun onOpen(item: Any?) = Unit
        override fun onClose() = Unit
    }

    /**
     * The setter reopens the window only when it is already open. A point set before attach is
     * just stored, and onAttached opens the window there.
     */
    var geoPoint: GeoPoint? = null
        set(value) {
            field = value
            if (window.isOpen) open()
        }

    private fun open() {
        // With a null point nothing opens. Both offsets are 0.
        geoPoint?.let { window.open(null, it, 0, 0) }
    }

    override fun onAttached() = open()

    override fun onRemoved() = window.close()

    override fun onCleared() = window.close()
}

/**
 * A popup drawn with compose content over the map, at the state's point.
 */
@Composable
fun PopupInfo(
    state: PopupState,
    content: @Composable (PopupState) -> Unit,
) {
    val applier = currentComposer.applier as MapApplier
    val parent = rememberCompositionContext()
    val currentState by rememberUpdatedState(state)
    // The factory captures these state holders once. Content inside the popup therefore still
    // reads the latest state and lambda, and only the point needs the update block.
    val currentContent by rememberUpdatedState(content)
    ComposeNode<PopupNode, MapApplier>(
        factory = { PopupNode(applier.mapView, parent) { currentContent(currentState) } },
        update = {
            set(state.geoPoint) { geoPoint = it }
        },
    )
}

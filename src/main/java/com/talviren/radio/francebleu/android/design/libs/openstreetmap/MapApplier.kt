/*
 * Keeps an osmdroid map in step with a Compose node tree. Nodes sit in a flat list under a root
 * node. Inserts add a node and call its onAttached, removals call onRemoved first, moves only
 * reorder the list, and clearing empties both the map's overlays and the list. invalidate posts a
 * redraw request.
 */
package com.talviren.radio.francebleu.android.design.libs.openstreetmap

import androidx.compose.runtime.AbstractApplier

import com.talviren.radio.francebleu.android.design.libs.openstreetmap.model.OsmAndNode
import com.talviren.radio.francebleu.android.design.libs.openstreetmap.model.OsmNodeRoot

import org.osmdroid.views.MapView

class MapApplier(
    val mapView: MapView,
) : AbstractApplier<OsmAndNode>(OsmNodeRoot) {

    private val decorations = mutableListOf<OsmAndNode>()

    /**
     * Kept empty so that each node is added only once, through insertBottomUp.
     */
    override fun insertTopDown(index: Int, instance: OsmAndNode) {
        // We insert bottom-up, ignore top-down
    }

    override fun insertBottomUp(index: Int, instance: OsmAndNode) {
        decorations.add(index, instance)
        instance.onAttached()
    }

    override fun remove(index: Int, count: Int) {
        // Runs before the list removal, while the nodes are still at index + it.
        repeat(count) { decorations[index + it].onRemoved() }
        decorations.remove(index, count)
    }

    override fun move(from: Int, to: Int, count: Int) {
        decorations.move(from, to, count)
    }

    override fun onClear() {
        mapView.overlayManager.clear()
        decorations.forEach { it.onCleared() }
        decorations.clear()
    }

    internal fun invalidate() {
        mapView.postInvalidate()
    }
}

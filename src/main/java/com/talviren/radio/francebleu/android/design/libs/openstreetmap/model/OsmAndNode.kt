/*
 * The node contract for the map composition, with no-op default hooks so each node overrides only
 * the events it reacts to.
 */
package com.talviren.radio.francebleu.android.design.libs.openstreetmap.model

/**
 * A map decoration (marker, line, popup) held by [com.talviren.radio.francebleu.android.design.libs.openstreetmap.MapApplier]:
 * it puts itself on the map when attached and takes itself off when removed or cleared.
 */
interface OsmAndNode {
    fun onAttached() {}
    fun onRemoved() {}
    fun onCleared() {}
}

/**
 * The root of the map's node tree; it draws nothing.
 */
object OsmNodeRoot : OsmAndNode

/*
 * Feeds the vertical distance a child list actually consumed into the map offset and the
 * address-bar state. Both are Compose state, so readers recompose on each scroll, and nothing is
 * consumed here.
 */
package com.talviren.radio.francebleu.android.design.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Moves the map with the list under it: whatever the list scrolls, the map follows (never below
 * its resting place), and the address bar shows once the map has left its resting place.
 */
class CollapsingMapsNestedScrollConnection : NestedScrollConnection {

    val mapOffset: MutableState<Float> = mutableFloatStateOf(0f)
    val addressVisible: MutableState<Boolean> = mutableStateOf(false)

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Example: offset 0 with consumed.y -30 gives -30 and shows the bar; a later +50 gives 20,
        // clamped to 0, which hides it again.
        mapOffset.value = (mapOffset.value + consumed.y).coerceAtMost(0f)
        addressVisible.value = mapOffset.value < 0f
        return Offset.Zero
    }
}

/*
 * Forwards spinner selections to a callback with the station adapter and position. Out-of-range
 * positions and the single muted position are dropped.
 */
package fr.talviren.alarm.ui.listener

import android.view.View
import android.widget.AdapterView
import fr.talviren.alarm.ui.adapter.StationSpinnerAdapter

/**
 * Public station selection callback
 */
class StationSpinnerListener(
    private val callback: (adapter: StationSpinnerAdapter, position: Int) -> Unit
) : AdapterView.OnItemSelectedListener {
    /**
     * Starts at 0, so selecting the first item never reaches the callback until
     * muteOnPositionSelected sets another position.
     */
    private var positionToSkip: Int = 0

    override fun onItemSelected(
        parent: AdapterView<*>?,
        selectedView: View?,
        position: Int,
        id: Long
    ) {
        if (parent == null || position < 0 || position >= parent.count) return
        if (position == positionToSkip) return
        // A spinner backed by any other adapter type makes this cast throw.
        callback(parent.adapter as StationSpinnerAdapter, position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Do not execute callback when item position EQUALS position parameter
     * @param position to skip
     */
    fun muteOnPositionSelected(position: Int) {
        positionToSkip = position
    }
}

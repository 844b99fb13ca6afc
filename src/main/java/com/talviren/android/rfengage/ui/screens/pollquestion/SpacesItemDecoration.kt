/*
 * Offsets every row except the first at its top edge, so the gap appears between rows and never
 * above the list.
 */
package com.talviren.android.rfengage.ui.screens.pollquestion

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels between consecutive rows of a vertical list.
 */
class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no offset, and neither does NO_POSITION, which is -1.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
    }
}

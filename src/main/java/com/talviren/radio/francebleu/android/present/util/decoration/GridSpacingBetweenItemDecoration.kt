/*
 * Splits horizontal and vertical spacing between the cells of a GridLayoutManager. Column index is
 * position % spanCount and row index is position / spanCount. Edge columns and rows get half
 * spacing only on their inner side, and middle ones on both sides, so two neighbouring cells
 * together make up the full spacing. No offsets are set for other layout managers or when the
 * adapter is missing.
 */
package com.talviren.radio.francebleu.android.present.util.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.ceil

/**
 * Add vertical spacing if there are multiple columns,
 * and horizontal spacing if there are multiple rows.
 */
class GridSpacingBetweenItemDecoration(
    horizontalSpacing: Int,
    verticalSpacing: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Integer halving: a spacing of 9 gives 4 per side, so the gap between cells is 8.
     */
    private val halfHorizontalSpacing = horizontalSpacing / 2
    private val halfVerticalSpacing = verticalSpacing / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        if (layoutManager !is GridLayoutManager) return

        val spanCount = layoutManager.spanCount
        val itemCount = parent.adapter?.itemCount ?: return

        // With 7 items and 3 spans, ceil(7 / 3.0) gives 3 rows, and the last row holds only
        // position 6.
        val rowCount = ceil(itemCount.toDouble() / spanCount.toDouble()).toInt()
        val position = parent.getChildAdapterPosition(view)

        // A single column gets no horizontal offsets and a single row gets no vertical ones.
        if (spanCount > 1) {
            when (position % spanCount) {
                0 -> {
                    outRect.right = halfHorizontalSpacing
                }
                spanCount - 1 -> {
                    outRect.left = halfHorizontalSpacing
                }
                else -> {
                    outRect.right = halfHorizontalSpacing
                    outRect.left = halfHorizontalSpacing
                }
            }
        }

        if (rowCount > 1) {
            // Position 4 with 3 spans lands in row 1. With 3 rows that is a middle row, so it gets
            // half spacing on top and on the bottom.
            when (position / spanCount) {
                0 -> {
                    outRect.top = 0
                    outRect.bottom = halfVerticalSpacing
                }
                rowCount - 1 -> {
                    outRect.top = halfVerticalSpacing
                    outRect.bottom = 0
                }
                else -> {
                    outRect.bottom = halfVerticalSpacing
                    outRect.top = halfVerticalSpacing
                }
            }
        }
    }
}

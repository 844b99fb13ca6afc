/*
 * Draws a divider drawable under rows of a RecyclerView whose adapter is a ConcatAdapter. It skips
 * three positions: the last row of the first ItemUiAdapter, the last row of the first
 * SectionButtonUiAdapter, and the last row overall. getItemOffsets reserves the drawable's
 * intrinsic height below each qualifying row, and onDraw paints the drawable into that gap. Both
 * use the same showDivider check, so the reserved space and the drawing stay in step. Any other
 * adapter type gets neither offset nor divider. The excluded positions are recomputed from the
 * child adapters' item counts on every check.
 */
package com.talviren.radio.francebleu.android.present.view

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.screen.horoscope.ItemUiAdapter
import com.talviren.radio.francebleu.android.present.screen.horoscope.SectionButtonUiAdapter

/**
 * The divider's intrinsic height sets both the size of the gap under a row and the thickness drawn
 * into it.
 */
class HoroscopeHomeItemDecoration(private val mDivider: Drawable) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position are left without a bottom offset.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // A plain adapter that is not a ConcatAdapter yields false here, so it gets no divider
        // space.
        val dividers = (adapter as? ConcatAdapter)?.showDivider(position) ?: false
        outRect.bottom = when (dividers) {
            true -> mDivider.intrinsicHeight
            false -> 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        // Only attached children are visited, so dividers are drawn just for rows currently laid
        // out.
        parent.children.forEachIndexed { index, _ ->
            val position = parent.getChildAdapterPosition(parent.children.elementAt(index))
            // forEachIndexed is inline, so this return leaves onDraw itself, and children after an
            // unpositioned one get no divider in this pass.
            if (position == RecyclerView.NO_POSITION) return
            val dividers = (adapter as? ConcatAdapter)?.showDivider(position) ?: false
            if (dividers) {
                val child = parent.getChildAt(index)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // Horizontal bounds are inset by both the RecyclerView's padding and the child's
                // own padding.
                val left = parent.paddingLeft + child.paddingLeft
                val right = parent.width - parent.paddingRight - child.paddingRight
                // Starting below the child's bottom margin puts the divider inside the space that
                // getItemOffsets added.
                val top = child.bottom + params.bottomMargin
                val bottom = top + mDivider.intrinsicHeight
                mDivider.setBounds(left, top, right, bottom)
                mDivider.draw(c)
            }
        }
    }

    /**
     * With child adapters of 3 rows (other), 4 (ItemUiAdapter), 1 (SectionButtonUiAdapter) and 5
     * (other), the excluded positions are 3+4-1=6, 7+1-1=7 and 13-1=12, and every other position
     * gets a divider.
     */
    private fun ConcatAdapter.showDivider(position: Int): Boolean {
        val lastDiffusionPosition = getLastDiffusionPosition(this)
        val lastButtonPosition = getButtonPosition(this)
        val lastPosition = getLastItemPosition(this)
        return position != lastDiffusionPosition &&
            position != lastButtonPosition &&
            position != lastPosition
    }

    /**
     * The result is a global position, found by summing the counts of the adapters before the
     * first ItemUiAdapter. If there is none, the total count is returned, one past the last row,
     * so nothing is excluded. An empty ItemUiAdapter yields the row just before it.
     */
    private fun getLastDiffusionPosition(adapter: ConcatAdapter): Int {
        var lastDiffusionItemPosition = 0
        for (adapterItemRef in adapter.adapters) {
            if (adapterItemRef is ItemUiAdapter) {
                return lastDiffusionItemPosition + adapterItemRef.itemCount - 1
            }
            lastDiffusionItemPosition += adapterItemRef.itemCount
        }
        return lastDiffusionItemPosition
    }

    /**
     * Works the same way as getLastDiffusionPosition, but for the first SectionButtonUiAdapter.
     * Without one, the result matches no row.
     */
    private fun getButtonPosition(adapter: ConcatAdapter): Int {
        var position = 0
        for (adapterItemRef in adapter.adapters) {
            if (adapterItemRef is SectionButtonUiAdapter) {
                return position + adapterItemRef.itemCount - 1
            }
            position += adapterItemRef.itemCount
        }
        return position
    }

    /**
     * An empty ConcatAdapter gives -1, which matches no position.
     */
    private fun getLastItemPosition(adapter: ConcatAdapter): Int {
        var lastItemPosition = 0
        for (adapterItemRef in adapter.adapters) {
            lastItemPosition += adapterItemRef.itemCount
        }
        return lastItemPosition - 1
    }
}

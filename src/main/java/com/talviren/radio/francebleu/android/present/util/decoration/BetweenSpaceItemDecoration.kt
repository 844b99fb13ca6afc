package com.talviren.radio.francebleu.android.present.util.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Applies [getSpaceBeforeItem] and [getSpaceAfterItem] as offsets before and after each item.
 * The direction is based on the orientation of the LayoutManager.
 */
open class BetweenSpaceItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * The orientation decides the edges: "before" becomes left or top, and "after" becomes right
     * or bottom.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so grids also get offsets. Other layout
        // managers leave outRect untouched.
        if (layoutManager !is LinearLayoutManager) return

        // nextHolder is null when the following item is not laid out, for example the last item or
        // one just off-screen.
        val nextHolder = parent.findViewHolderForLayoutPosition(parent.getChildAdapterPosition(view) + 1)
        val currentHolder = parent.getChildViewHolder(view)

        when (layoutManager.orientation) {
            RecyclerView.HORIZONTAL -> {
                outRect.left = getSpaceBeforeItem(currentHolder, nextHolder)
                outRect.right = getSpaceAfterItem(currentHolder, nextHolder)
            }
            RecyclerView.VERTICAL -> {
                outRect.top = getSpaceBeforeItem(currentHolder, nextHolder)
                outRect.bottom = getSpaceAfterItem(currentHolder, nextHolder)
            }
        }
    }

    /**
     * Override this to return the space to apply in the [Rect] `left` or `top` margin.
     */
    @Suppress("UnusedPrivateMember", "UNUSED_PARAMETER")
    open fun getSpaceBeforeItem(
        currentHolder: RecyclerView.ViewHolder,
        nextHolder: RecyclerView.ViewHolder?
    ): Int = 0

    /**
     * Override this to return the space to apply in the [Rect] `right` or `bottom` margin.
     */
    @Suppress("UnusedPrivateMember", "UNUSED_PARAMETER")
    open fun getSpaceAfterItem(
        currentHolder: RecyclerView.ViewHolder,
        nextHolder: RecyclerView.ViewHolder?
    ): Int = 0
}

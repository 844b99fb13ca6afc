/*
 * Spaces the items of a horizontal RecyclerView by giving every item but the last a right offset,
 * read from a dimension resource at layout time.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * Puts the given space to the right of every item but the last one of a horizontal list.
 */
internal class HorizontalSpaceItemDecoration(
    private val context: WeakReference<Context>,
    @DimenRes private val spaceRes: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // NO_POSITION covers views being removed. With 3 items, positions 0 and 1 get the space
        // and 2 gets none. Once the weakly held context is gone, the offset is 0.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.right = context.get()?.resources?.getDimensionPixelSize(spaceRes) ?: 0
        }
    }
}

/*
 * Paints a solid colour behind chosen RecyclerView items. For each attached child with a valid
 * adapter position, onDraw reads the view types of that item and of the adapter items just before
 * and after it, and asks mustDrawDecoration whether to paint. On true it fills the child's bounds,
 * stretched by separatorSize above and below. The base hook returns false, so a subclass must
 * override it for anything to appear.
 */
package com.talviren.radio.francebleu.android.present.util.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

open class BackgroundItemDecoration(
    @ColorInt private val color: Int,
    private val separatorSize: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * One Rect is reused for every painted child in each draw pass.
     */
    private val rect = Rect()

    /**
     * The Paint colour is fixed at construction and is never changed afterwards.
     */
    private val paint = Paint().apply {
        color = this@BackgroundItemDecoration.color
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val childCount = parent.childCount
        if (childCount <= 0) return
        val itemCount = adapter.itemCount

        canvas.save()

        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)

            if (position != RecyclerView.NO_POSITION) {
                val viewType = adapter.getItemViewType(position)
                // Neighbour types come from the adapter rather than from attached children, so a
                // neighbour is seen even when it is not laid out; null marks the start or end of
                // the list.
                val previousViewType =
                    if (position > 0) adapter.getItemViewType(position - 1) else null
                val nextViewType =
                    if (position < itemCount - 1) adapter.getItemViewType(position + 1) else null

                if (mustDrawDecoration(previousViewType, viewType, nextViewType)) {
                    // With child top 100, bottom 200 and separatorSize 8, the filled band runs
                    // from 92 to 208, so it also covers the separator gaps.
                    rect.set(
                        child.left,
                        child.top - separatorSize,
                        child.right,
                        child.bottom + separatorSize
                    )

                    canvas.drawRect(rect, paint)
                }
            }
        }

        canvas.restore()
    }

    /**
     * Override it to enable it
     */
    @Suppress("UnusedPrivateMember", "UNUSED_PARAMETER")
    open fun mustDrawDecoration(
        previousType: Int?,
        viewType: Int,
        nextViewType: Int?
    ): Boolean = false
}

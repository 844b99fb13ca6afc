package com.talviren.radio.francebleu.android.present.util.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

/**
 * Displays a [Drawable] between the items.
 */
open class BetweenDrawableItemDecoration(private var drawable: Drawable) : RecyclerView.ItemDecoration() {

    private val tmpRect: Rect = Rect()

    /**
     * Both edges reserve drawable.intrinsicHeight when their hook returns true, and 0 otherwise.
     * outRect is written only for the attached child that is [view], using the child before it in
     * the loop.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ): Unit = with(parent) {
        val n = childCount
        if (n <= 0) return@with
        // This is the child at the previous index, not the previous adapter position. It is null
        // for the first attached child.
        var previousViewHolder: RecyclerView.ViewHolder? = null
        for (i in 0 until n) {
            val child = getChildAt(i)
            val currentHolder = getChildViewHolder(child)
            if (child !== view) { previousViewHolder = currentHolder; continue }

            // Padding top
            outRect.top = if (mustDrawDecorationBeforeItem(currentHolder, previousViewHolder)) {
                drawable.intrinsicHeight
            } else {
                0
            }

            // Padding bottom
            outRect.bottom = if (mustDrawDecorationAfterItem(currentHolder, previousViewHolder)) {
                drawable.intrinsicHeight
            } else {
                0
            }

            previousViewHolder = currentHolder
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State): Unit = with(parent) {
        val layoutManager = layoutManager ?: return@with
        val n = childCount
        if (n <= 0) return@with
        var previousViewHolder: RecyclerView.ViewHolder? = null

        canvas.save()

        val height = drawable.intrinsicHeight
        // The strip spans the full RecyclerView width from x = 0, ignoring padding.
        val right = width

        for (i in 0 until n) {
            val child = getChildAt(i)
            val currentHolder = getChildViewHolder(child)

            // Before item
            if (mustDrawDecorationBeforeItem(currentHolder, previousViewHolder)) {
                // Adding translationY makes the strip follow items while they animate.
                val translationOffset = child.translationY.roundToInt()
                layoutManager.getDecoratedBoundsWithMargins(child, tmpRect)
                // The "before" strip starts at the decorated top edge, margins included. With
                // top 300, translationY 4.6 and height 2, the bounds are 0, 305, width, 307.
                val stripTop = tmpRect.top + translationOffset
                val left = 0
                val stripRight = left + right
                drawable.setBounds(left, stripTop, stripRight, stripTop + height)
                drawable.draw(canvas)
            }

            // After item
            if (mustDrawDecorationAfterItem(currentHolder, previousViewHolder)) {
                val translationOffset = child.translationY.roundToInt()
                layoutManager.getDecoratedBoundsWithMargins(child, tmpRect)
                // The "after" strip starts height pixels above the decorated bottom edge, margins
                // included, and extends down to that edge.
                val stripTop = tmpRect.bottom + translationOffset - height
                val left = 0
                val stripRight = left + right
                drawable.setBounds(left, stripTop, stripRight, stripTop + height)
                drawable.draw(canvas)
            }

            // The neighbour is tracked by the order of attached children, so the hooks only see
            // items that are laid out.
            previousViewHolder = currentHolder
        }

        canvas.restore()
    }

    /**
     * Override this to choose when you draw the divider after the current item.
     */
    @Suppress("UnusedPrivateMember", "UNUSED_PARAMETER")
    open fun mustDrawDecorationAfterItem(
        currentHolder: RecyclerView.ViewHolder,
        previousHolder: RecyclerView.ViewHolder?
    ): Boolean = false

    /**
     * Override this to choose when you draw the divider before the current item.
     */
    @Suppress("UnusedPrivateMember", "UNUSED_PARAMETER")
    open fun mustDrawDecorationBeforeItem(
        currentHolder: RecyclerView.ViewHolder,
        previousHolder: RecyclerView.ViewHolder?
    ): Boolean = false
}

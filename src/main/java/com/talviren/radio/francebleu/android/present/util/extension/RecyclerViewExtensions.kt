/*
 * RecyclerView helpers clear all decorations and give a view holder its context.
 */
package com.talviren.radio.francebleu.android.present.util.extension

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.removeAllItemDecoration() {
    if (itemDecorationCount > 0) {
        // Removes from the last index down so the indices left stay valid, e.g. three decorations
        // go 2, 1, 0.
        for (i in itemDecorationCount - 1 downTo 0) {
            removeItemDecorationAt(i)
        }
    }
}

val RecyclerView.ViewHolder.context: Context
    get() = itemView.context

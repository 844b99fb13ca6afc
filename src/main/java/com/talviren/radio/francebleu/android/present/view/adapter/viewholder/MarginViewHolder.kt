/*
 * Turns a spacer row into a full-width gap of the given height. The Float is truncated toward
 * zero, so 12.7 becomes 12 pixels, and assigning layoutParams back makes the view request a new
 * layout.
 */
package com.talviren.radio.francebleu.android.present.view.adapter.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewSpaceBinding

class MarginViewHolder(binding: ItemViewSpaceBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(height: Float) {
        val layoutParams = itemView.layoutParams
        layoutParams.height = height.toInt()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        itemView.layoutParams = layoutParams
    }
}

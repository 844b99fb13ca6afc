/*
 * Holds the header row of the regional list; its bind takes no data and changes nothing in the
 * inflated layout.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewForyouRegionHeaderBinding

class HeaderViewHolder(binding: ItemViewForyouRegionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind() {
    }
}

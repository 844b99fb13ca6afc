/*
 * Wires the three shortcut areas of a fixed "your bleu" block (favourites, program grid, podcasts)
 * to an optional listener.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewYourBleuBinding
import com.talviren.radio.francebleu.android.present.screen.home.replay.YourBlueClickListener

class YourBlueViewHolder(
    private val binding: ItemViewYourBleuBinding,
    private val yourBlueClickListener: YourBlueClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Takes no model because the block's content is static; each call only attaches fresh click
     * handlers, and taps do nothing when the listener is null.
     */
    fun bind() {
        binding.layoutFavShow.setOnClickListener {
            yourBlueClickListener?.onFavouritesClick()
        }
        binding.layoutProgramGrid.setOnClickListener {
            yourBlueClickListener?.onProgramGridClick()
        }
        binding.layoutPodcasts.setOnClickListener {
            yourBlueClickListener?.onPodcastsClick()
        }
    }
}

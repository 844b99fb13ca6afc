/*
 * Shows a horizontal strip of highlighted shows, with a shimmer placeholder standing in while the
 * list is empty and show taps forwarded to an optional listener.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewReplayHighlightsBinding
import com.talviren.radio.francebleu.android.present.screen.home.replay.ShowHighlightClickListener
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ShowHighlightList

class ShowsCarouselViewHolder(
    private val binding: ItemViewReplayHighlightsBinding,
    private val showHighlightClickListener: ShowHighlightClickListener?
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Set once per holder; when no listener is supplied, taps are ignored.
     */
    init {
        binding.highlightsShows.setOnHighlightClickListener {
            showHighlightClickListener?.onShowClick(it)
        }
    }

    /**
     * An empty list means loading here: the shimmer runs and the strip stays hidden, and the old
     * items are not cleared until a non-empty list arrives.
     */
    fun bind(model: ShowHighlightList) {
        if (model.items.isEmpty()) {
            binding.highlightsShows.visibility = View.GONE
            binding.highlightsShimmer.visibility = View.VISIBLE
            binding.highlightsShimmer.startShimmer()
        } else {
            binding.highlightsShows.update(model.items)
            binding.highlightsShows.visibility = View.VISIBLE
            binding.highlightsShimmer.visibility = View.GONE
            binding.highlightsShimmer.stopShimmer()
        }
    }
}

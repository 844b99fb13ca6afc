/*
 * Binds one France3DirectItem card: bind sets its title and subtitle, and a see button forwards
 * clicks to the optional listener given at creation. The listener is attached once in init, so a
 * recycled holder keeps the same callback for every item. create inflates the layout without
 * attaching it, since RecyclerView adds item views itself.
 */
package com.talviren.radio.francebleu.android.present.screen.home.direct

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.databinding.ItemFrance3LiveBinding
import com.talviren.radio.francebleu.android.present.screen.home.live.model.France3DirectItem

class France3LiveViewHolder(
    private val binding: ItemFrance3LiveBinding,
    private val onStationPlayClickListener: (() -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            liveActionSee.setOnClickListener { onStationPlayClickListener?.invoke() }
        }
    }

    fun bind(model: France3DirectItem) {
        with(binding) {
            liveTitle.setText(model.title)
            liveSubtitle.setText(model.subtitle)
        }
    }

    companion object {
        fun create(parent: ViewGroup, onStationPlayClickListener: (() -> Unit)?) =
            France3LiveViewHolder(
                ItemFrance3LiveBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onStationPlayClickListener
            )
    }
}

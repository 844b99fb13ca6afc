/*
 * Binds one HighlightItem into an item layout: the title text, an image loaded with Glide using
 * the home thumbnail preset, and a click handler. The create factory inflates the binding against
 * the parent without attaching it, because the RecyclerView attaches item views itself, and hands
 * the adapter's shared click callback to each holder.
 */
package com.talviren.radio.francebleu.android.present.view.component.highlights

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.databinding.ItemViewHighlightBinding
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.util.extension.context

class HighlightViewHolder(
    private val binding: ItemViewHighlightBinding,
    private val onHighlightClickListener: (HighlightItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: HighlightItem) {
        binding.highlightTitle.text = model.title
        // Glide takes the holder's context, and the fallbackId drawable is used as the error image
        // when the load fails.
        Glide.with(context)
            .customLoad(
                model.mainVisual,
                ImageUrlTools.Preset.HOME_THUMBNAIL
            )
            .error(model.fallbackId)
            .into(binding.highlightIcon)

        // The listener is set again on every bind, so a recycled view reports the item it shows
        // now rather than an earlier one.
        binding.root.setOnClickListener { onHighlightClickListener(model) }
    }

    companion object {
        fun create(parent: ViewGroup, onHighlightClickListener: (HighlightItem) -> Unit): HighlightViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemViewHighlightBinding.inflate(inflater, parent, false)
            return HighlightViewHolder(binding, onHighlightClickListener)
        }
    }
}

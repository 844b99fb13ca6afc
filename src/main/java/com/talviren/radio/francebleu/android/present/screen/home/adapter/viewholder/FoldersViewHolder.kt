/*
 * Row whose root view shows folder highlights: the click listener is set once at construction and
 * bind only passes the new item list to the root view.
 */
package com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.databinding.ItemViewFoldersBinding
import com.talviren.radio.francebleu.android.present.screen.home.live.model.FoldersItem
import com.talviren.radio.francebleu.android.present.view.component.highlights.HighlightItem

class FoldersViewHolder(
    private val binding: ItemViewFoldersBinding,
    onHighlightClickListener: ((HighlightItem) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // A null listener is passed through as it is.
        binding.root.setOnHighlightClickListener(onHighlightClickListener)
    }

    fun bind(model: FoldersItem) {
        binding.root.update(model.items)
    }
}

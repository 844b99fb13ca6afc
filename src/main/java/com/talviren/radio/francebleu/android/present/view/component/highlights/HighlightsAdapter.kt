/*
 * Supplies a list of HighlightItem to a RecyclerView. It creates HighlightViewHolder instances and
 * binds each one by position, and every holder shares the click callback passed to the
 * constructor.
 */
package com.talviren.radio.francebleu.android.present.view.component.highlights

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class HighlightsAdapter(
    private val onHighlightClickListener: (HighlightItem) -> Unit
) : RecyclerView.Adapter<HighlightViewHolder>() {

    private var highlightItems: List<HighlightItem> = emptyList()

    override fun getItemCount() = highlightItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder {
        return HighlightViewHolder.create(parent, onHighlightClickListener)
    }

    override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) {
        holder.bind(highlightItems[position])
    }

    /**
     * Swaps in the new list by reference and redraws every item. An empty list shows nothing.
     */
    fun refreshData(highlights: List<HighlightItem>) {
        highlightItems = highlights
        notifyDataSetChanged()
    }
}

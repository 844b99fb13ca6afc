/*
 * Feeds a list of daily cards to a RecyclerView. Each refresh replaces the whole list and lets
 * DiffUtil work out which rows to notify.
 */
package com.talviren.radio.francebleu.android.present.screen.home.daily

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.screen.home.daily.model.DailyCard

class DailyAdapter : RecyclerView.Adapter<DailyItemViewHolder>() {

    private var items = listOf<DailyCard>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyItemViewHolder {
        return DailyItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: DailyItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Refresh the list of daily cards.
     * @param newItems List of daily cards.
     */
    fun refreshData(newItems: List<DailyCard>) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return items.size
            }

            override fun getNewListSize(): Int {
                return newItems.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Two cards count as the same item whenever their runtime classes match. Rows
                // therefore pair up by class, and a card whose data changed is reported as a
                // content change.
                return items[oldItemPosition]::class.java == newItems[newItemPosition]::class.java
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition] == newItems[newItemPosition]
            }
        }).apply {
            // The diff has already run against the old list. Items must hold the new list before
            // dispatching, because the notify calls make RecyclerView read it through getItemCount
            // and onBindViewHolder.
            items = newItems
            dispatchUpdatesTo(this@DailyAdapter)
        }
    }
}

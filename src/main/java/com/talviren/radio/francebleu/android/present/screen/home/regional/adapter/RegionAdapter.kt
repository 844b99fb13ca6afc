/*
 * Shows a list of regions under a single header row in a RecyclerView. Position 0 is always the
 * header and every later position maps to the region one index earlier, so getItemViewType,
 * getItemCount and onBindViewHolder must all keep the same offset of one.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.databinding.ItemViewForyouRegionHeaderBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewRegionBinding
import com.talviren.radio.francebleu.android.present.modelui.RegionUi
import com.talviren.radio.francebleu.android.present.screen.home.regional.viewholder.HeaderViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.regional.viewholder.RegionViewHolder

class RegionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list owned by the adapter; updateData replaces its whole content rather than
     * merging.
     */
    private val regions: MutableList<RegionUi> = mutableListOf()

    companion object {
        private const val HEADER = 1
        private const val REGION = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER -> {
                HeaderViewHolder(
                    ItemViewForyouRegionHeaderBinding.inflate(layoutInflater, parent, false)
                )
            }
            REGION -> {
                RegionViewHolder(
                    ItemViewRegionBinding.inflate(layoutInflater, parent, false)
                )
            }
            else -> {
                // Any view type other than the two returned by getItemViewType is rejected.
                throw IllegalArgumentException()
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so an empty list still shows one row; with 3 regions the
        // count is 4.
        return regions.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind()
        } else if (holder is RegionViewHolder) {
            // Shifted by one for the header row: position 2 binds regions[1].
            holder.bind(regions[position - 1])
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(items: List<RegionUi>) {
        regions.clear()
        regions.addAll(items)
        // Every row is redrawn because the whole list was swapped at once.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER
        else REGION
    }

}

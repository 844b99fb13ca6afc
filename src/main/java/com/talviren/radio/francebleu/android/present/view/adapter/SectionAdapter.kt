/*
 * Always exposes exactly one row, a section header bound with the title of the current SectionUI.
 * That SectionUI starts as a default instance and is replaced by refreshData, which rebinds the
 * row.
 */
package com.talviren.radio.francebleu.android.present.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewSectionBinding
import com.talviren.radio.francebleu.android.present.modelui.SectionUI
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.SectionViewHolder

class SectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A default SectionUI, so the header row can bind before any data arrives.
     */
    private var section: SectionUI = SectionUI()

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_view_section
    }

    override fun getItemCount(): Int {
        // The count never changes, so no insert or remove is ever signalled, only rebinds.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return createArticleViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder) {
            holder.bind(section.title)
        }
    }

    /**
     * notifyDataSetChanged rebinds the single row, which then shows the new section's title.
     */
    fun refreshData(newSection: SectionUI) {
        section = newSection
        notifyDataSetChanged()
    }

    private fun createArticleViewHolder(inflater: LayoutInflater, parent: ViewGroup): SectionViewHolder {
        val sectionBinding = ItemViewSectionBinding.inflate(inflater, parent, false)
        return SectionViewHolder(sectionBinding)
    }
}

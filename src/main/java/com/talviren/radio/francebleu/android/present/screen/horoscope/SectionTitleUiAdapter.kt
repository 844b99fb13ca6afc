/*
 * Adapter with one row that shows a section title. The title is fixed in the constructor and there
 * is no setter, so showing a different title needs a new adapter. The layout id is used as the
 * single view type.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewSectionBinding

/**
 * Defaults to an empty title when none is given.
 */
class SectionTitleUiAdapter(
    private val title: String = "",
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int =
        R.layout.item_view_section

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SectionTitleViewHolder(
            ItemViewSectionBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionTitleViewHolder -> holder.bind(title)
        }
    }
}

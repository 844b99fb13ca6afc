/*
 * Holds a section header row and binds its single label on each bind.
 */
package com.talviren.radio.francebleu.android.present.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewSectionBinding
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone

class SectionViewHolder(
    private val binding: ItemViewSectionBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The text goes through setTextElseGone, then accessibilityHeading runs on the same view, so a
     * recycled holder gets both applied again for its new row.
     */
    fun bind(text: String?) {
        binding.tvSection.setTextElseGone(text)
        binding.tvSection.accessibilityHeading()
    }
}

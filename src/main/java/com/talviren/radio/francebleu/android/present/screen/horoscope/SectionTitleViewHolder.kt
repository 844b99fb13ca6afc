/*
 * Shows a section title and applies the accessibilityHeading extension to the title view every
 * time it is bound.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewSectionBinding
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading

class SectionTitleViewHolder(
    private val binding: ItemViewSectionBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String) {
        binding.tvSection.text = title
        binding.tvSection.accessibilityHeading()
    }
}
